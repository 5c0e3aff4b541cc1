/*
 * Handles the two buttons of the parsing-error dialog, and the type fixed at construction picks
 * the branch. Type 0 posts the fragment's last link, then a request to switch to the browser tab,
 * both through LifecycleCallbacks.launchPending. Every other type launches ResolveTweetJob again
 * on the same link. Both branches read linkText as the parse button left it.
 */
package link;

import android.content.DialogInterface;

import app.lifecycle.LifecycleCallbacks;

import checks.ObjectChecks;

import com.drarelor.link.ui.LinkFragment;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LinkFragment fragment;

    public DialogClickListener(LinkFragment linkFragment, int i) {
        this.type = i;
        this.fragment = linkFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        LinkFragment linkFragment = this.fragment;
        // type 0 hands the link over to the browser tab, any other type retries parsing
        switch (i2) {
            case 0:
                int i3 = LinkFragment.$r8$clinit;
                ObjectChecks.checkNotNullParameter(linkFragment, "this$0");
                LinkedHashMap pending = LifecycleCallbacks.pendingCallbacks;
                // The link is posted first and the tab switch second, as two separate calls.
                LifecycleCallbacks.launchPending(linkFragment.linkText, "url from other app");
                LifecycleCallbacks.launchPending(Unit.INSTANCE, "select browser tab");
                return;
            default:
                int i4 = LinkFragment.$r8$clinit;
                ObjectChecks.checkNotNullParameter(linkFragment, "this$0");
                LinkViewModel viewModel = linkFragment.getViewModel();
                String str = linkFragment.linkText;
                Objects.requireNonNull(viewModel);
                ObjectChecks.checkNotNullParameter(str, "url");
                // This repeats the parse button's launch with the stored linkText and does not
                // check the pattern again.
                ObjectChecks.launch(com.bumptech.glide.c_2.w(viewModel), null, 0, (scope, completion) -> new ResolveTweetJob(viewModel, str).run((Continuation) completion), 3);
                return;
        }
    }
}
