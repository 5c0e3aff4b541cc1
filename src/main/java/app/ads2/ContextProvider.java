/*
 * Supplies a value chosen by kind. Kind 0 returns a new FileListAdapter for the context;
 * DownloadBottomSheet wraps this in a LazyValue. Any other kind returns the context's scaled
 * maximum fling velocity, boxed as a Float.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewConfiguration;

import adapters.FileListAdapter;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

public final class ContextProvider extends Lambda implements Function0 {
   public final int kind;
   public final Context context5;

    public ContextProvider(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context5 = context;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return new FileListAdapter(context5);
            default:
                return (float) ViewConfiguration.get(context5).getScaledMaximumFlingVelocity();
        }
    }
}
