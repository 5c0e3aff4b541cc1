package ya;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.DownloadBottomSheet;

import java.util.ArrayList;
import java.util.List;

/** The tweet's video variants to pick from and download: the app's download sheet, filled with them. */
public final class MediaDialog {
    public final DownloadBottomSheet sheet;
    public final List items;

    public MediaDialog(Context context, List items) {
        this.sheet = new DownloadBottomSheet((AppCompatActivity) context);
        this.items = items;
    }

    public final void show() {
        this.sheet.setItems(new ArrayList(this.items));
    }
}
