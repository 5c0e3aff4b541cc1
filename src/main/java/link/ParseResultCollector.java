/*
 * Turns each LinkState value into UI on the fragment. create copies the incoming value into the
 * state field, and invoke runs invokeSuspend directly, so each value is handled in one synchronous
 * pass. A success launches ShowResultsJob with the link list on the main dispatcher in the
 * fragment's lifecycle scope. A parsing state shows a loading dialog built once and kept on the
 * fragment. An error dismisses that dialog and offers browser or retry buttons; idle and other
 * states do nothing.
 */
package link;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.download2.Failures;

import checks.ObjectChecks;

import com.drarelor.link.ui.LinkFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drarelor.supdownloader.R;

import dialogs.ParsingDialogBuilder;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ParseResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The LinkState being handled; create sets it before invokeSuspend reads it.
     */
    public Object state;
    public final LinkFragment fragment;

    public ParseResultCollector(LinkFragment linkFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = linkFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ParseResultCollector parseResultCollector = new ParseResultCollector(this.fragment, continuation);
        parseResultCollector.state = obj;
        return parseResultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped and Unit is always returned.
        ParseResultCollector parseResultCollector = (ParseResultCollector) create((LinkState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        parseResultCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        LinkState linkState2 = (LinkState) this.state;
        if (linkState2 instanceof SuccessState) {
            List list = ((SuccessState) linkState2).links;
            LinkFragment linkFragment = this.fragment;
            int i2 = LinkFragment.$r8$clinit;
            Objects.requireNonNull(linkFragment);
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(linkFragment);
            // lifecycleScope is cancelled when the fragment's lifecycle is destroyed, so the
            // results job does not outlive the fragment.
            ObjectChecks.launch(lifecycleScope, Dispatchers.getMain(), 0, (scope, completion) -> new ShowResultsJob(linkFragment, list).run((Continuation) completion), 2);
        }
        if (linkState2 instanceof ParsingState) {
            LinkFragment linkFragment2 = this.fragment;
            // The dialog is built only on the first parsing state and then reused, so later parses
            // show the same dialog again.
            if (linkFragment2.loadingDialog == null) {
                ParsingDialogBuilder parsingDialogBuilder = new ParsingDialogBuilder(linkFragment2.S());
                TextView textView = (TextView) parsingDialogBuilder.lazyView.getValue();
                if (textView != null) {
                    textView.setText("parsing");
                }
                TextView textView2 = (TextView) parsingDialogBuilder.lazyView.getValue();
                if (textView2 != null) {
                    textView2.setVisibility(View.VISIBLE);
                }
                linkFragment2.loadingDialog = parsingDialogBuilder.build();
            }
            Dialog dialog = linkFragment2.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        if (linkState2 instanceof ErrorState) {
            LinkFragment linkFragment3 = this.fragment;
            int i3 = LinkFragment.$r8$clinit;
            Dialog dialog2 = linkFragment3.loadingDialog;
            // This is null if no parsing state has arrived yet, and then only the error dialog
            // appears.
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // A new error dialog is built for each error state, so two error states in a row show
            // two dialogs.
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(linkFragment3.S(), R.style.M3DialogTheme);
            materialAlertDialogBuilder.setTitle(R.string.error_twitter_link_parsing);
            // The positive button is type 0, which hands the link to the browser tab; the negative
            // button is type 1, which retries the parse.
            materialAlertDialogBuilder.setPositiveButton(R.string.link_browser_to_sniff, new DialogClickListener(linkFragment3, 0));
            materialAlertDialogBuilder.setNegativeButton(R.string.link_paring_try, new DialogClickListener(linkFragment3, 1));
            materialAlertDialogBuilder.show();
        }
        return Unit.INSTANCE;
    }
}
