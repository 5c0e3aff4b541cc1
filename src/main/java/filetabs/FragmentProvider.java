package filetabs;

import android.app.Activity;

import com.drarelor.download.ui.DownloadFragment;
import com.drarelor.media.MediaFragment;

import kotlin.jvm.functions.Function0;

/** Builds a tab of the files screen: kind 0 the download list, kind 1 the media library. */
public final class FragmentProvider implements Function0 {
    public final Activity activity;
    public final int kind;

    public FragmentProvider(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 0 ? new DownloadFragment() : new MediaFragment();
    }
}
