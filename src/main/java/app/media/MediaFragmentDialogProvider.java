/*
 * A zero-argument function whose result depends on the kind fixed at construction. Kinds 0 and 2
 * build constraints from the fragment through MediaFragment.createConstraints, passing false for 0
 * and true for 2. Every other kind returns the fragment's host activity, cast to
 * AppCompatActivity.
 */
package app.media;

import androidx.appcompat.app.AppCompatActivity;

import com.drarelor.media.MediaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaFragmentDialogProvider extends Lambda implements Function0 {
    public final int kind;
    public final MediaFragment fragment;

    public MediaFragmentDialogProvider(MediaFragment mediaFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = mediaFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MediaFragment fragment = this.fragment;
        switch (kind) {
            case 0:
            case 2:
                int kind2 = this.kind;
                fragment = this.fragment;
                // The inner switch reads the same kind again, so only 0 gets false. Kind 2 falls
                // to default and gets true.
                switch (kind2) {
                    case 0:
                        return MediaFragment.createConstraints(fragment, false);
                    default:
                        return MediaFragment.createConstraints(fragment, true);
                }
            default:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and the cast fails for a host that is not an AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                return activity;
        }
    }
}
