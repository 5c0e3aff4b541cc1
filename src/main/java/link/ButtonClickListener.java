/*
 * Handles the two buttons of the link screen with one listener class, and the type fixed at
 * construction picks the branch. The parse branch reads the text field, stores the text on the
 * fragment and checks it against the view model's status-link pattern. On a match it launches a
 * ResolveTweetJob in the view model's coroutine scope. The paste branch reads the clipboard and
 * copies a matching http link into the text field without parsing it. Every rejected input ends in
 * the fragment's error dialog.
 */
package link;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import checks.ObjectChecks;

import clipboard.ClipboardHelper;

import com.drarelor.link.ui.LinkFragment;

import java.util.Objects;

import kotlin.coroutines.Continuation;

import logging.Logger;

public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final LinkFragment fragment;

    public ButtonClickListener(LinkFragment linkFragment, int i) {
        this.type = i;
        this.fragment = linkFragment;
    }

    @Override
    public final void onClick(View view) {
        String url;
        int i = this.type;
        LinkFragment linkFragment = this.fragment;
        // type 0 parses the entered link, any other type pastes a link from the clipboard
        switch (i) {
            case 0:
                int i2 = LinkFragment.$r8$clinit;
                ObjectChecks.checkNotNullParameter(linkFragment, "this$0");
                android.support.v4.media.b_2 linkBinding = linkFragment.binding;
                ObjectChecks.checkNotNull(linkBinding);
                Editable text = ((AppCompatEditText) linkBinding.d).getText();
                // String.valueOf turns a null Editable into the text "null", which is not empty,
                // so that case goes on to the pattern check and fails there; the stored linkText
                // is also what the error dialog's retry and browser buttons read later.
                linkFragment.linkText = String.valueOf(text);
                if (!TextUtils.isEmpty(linkFragment.linkText)) {
                    LinkViewModel viewModel = linkFragment.getViewModel();
                    String str = linkFragment.linkText;
                    Objects.requireNonNull(viewModel);
                    ObjectChecks.checkNotNullParameter(str, "url");
                    if (!viewModel.twitterPattern.matcher(str).find()) {
                        linkFragment.showErrorDialog();
                        return;
                    } else {
                        LinkViewModel parseViewModel = linkFragment.getViewModel();
                        String parseUrl = linkFragment.linkText;
                        Objects.requireNonNull(parseViewModel);
                        ObjectChecks.checkNotNullParameter(parseUrl, "url");
                        // The URL is captured in the lambda and the job runs in the view model's
                        // scope, so the click returns at once without waiting for the parse.
                        ObjectChecks.launch(com.bumptech.glide.c_2.w(parseViewModel), null, 0, (scope, completion) -> new ResolveTweetJob(parseViewModel, parseUrl).run((Continuation) completion), 3);
                        return;
                    }
                } else {
                    linkFragment.showErrorDialog();
                    return;
                }
            default:
                int i3 = LinkFragment.$r8$clinit;
                ObjectChecks.checkNotNullParameter(linkFragment, "this$0");
                FragmentActivity activity = linkFragment.S();
                String clipboardText = ClipboardHelper.getText(activity);
                if (TextUtils.isEmpty(clipboardText) || !clipboardText.startsWith("http")) {
                    url = null;
                } else {
                    url = ClipboardHelper.getText(activity);
                }
                Logger.log(url, "ST--->获取粘贴的内容");
                if (TextUtils.isEmpty(url)) {
                    linkFragment.showErrorDialog();
                    return;
                }
                LinkViewModel viewModel2 = linkFragment.getViewModel();
                ObjectChecks.checkNotNullExpressionValue(url, "url");
                Objects.requireNonNull(viewModel2);
                // A matching link only fills the text field; parsing waits until the parse button
                // is pressed.
                if (viewModel2.twitterPattern.matcher(url).find()) {
                    android.support.v4.media.b_2 linkBinding2 = linkFragment.binding;
                    ObjectChecks.checkNotNull(linkBinding2);
                    ((AppCompatEditText) linkBinding2.d).setText(url);
                    return;
                }
                linkFragment.showErrorDialog();
                return;
        }
    }
}
