package diff;

import androidx.recyclerview.widget.DiffUtil;

import com.drarelor.database.file.SuperFile;

import java.util.Objects;

/** List diff rules; mode 1 compares download rows (SuperFile): same row by id and url key, same content by equals. */
public final class AdapterConfig extends DiffUtil.ItemCallback {
    public final int mode;

    public AdapterConfig(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        SuperFile a = (SuperFile) oldItem;
        SuperFile b = (SuperFile) newItem;
        return a.id == b.id && Objects.equals(a.urlCode, b.urlCode);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
