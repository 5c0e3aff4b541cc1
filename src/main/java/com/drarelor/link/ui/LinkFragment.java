package com.drarelor.link.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.drarelor.supdownloader.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

import link.ButtonClickListener;
import link.LinkViewModel;
import link.ParseResultCollector;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * The "paste a tweet link" screen: the parse button checks the link and parses it, the paste button
 * takes a link from the clipboard; the view model's states drive the dialogs (ParseResultCollector).
 */
public final class LinkFragment extends Fragment {
    public static int $r8$clinit;

    public android.support.v4.media.b_2 binding;
    public String linkText = "";
    /** The loading dialog, built on the first parsing state. */
    public Dialog loadingDialog;

    public LinkFragment() {
        super(R.layout.fragment_link);
    }

    public final LinkViewModel getViewModel() {
        return new ViewModelProvider(this).get(LinkViewModel.class);
    }

    /** What stands over the screen while parsing (the loading dialog), closed before results show. */
    public final Dialog getContentAd() {
        return this.loadingDialog;
    }

    public final FragmentActivity S() {
        return requireActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding = android.support.v4.media.b_2.bind(view);
        this.binding.a.setOnClickListener(new ButtonClickListener(this, 0));
        this.binding.b.setOnClickListener(new ButtonClickListener(this, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, completion) -> FlowKt.collectLatest(getViewModel().state,
                        new ParseResultCollector(this, null), (Continuation) completion));
    }

    @Override
    public void onDestroyView() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        this.binding = null;
        super.onDestroyView();
    }

    /** The tip for an empty or unusable link. */
    public final void showErrorDialog() {
        new MaterialAlertDialogBuilder(requireContext(), R.style.M3DialogTheme)
                .setMessage(R.string.link_invalid_tip)
                .setPositiveButton(R.string.dialogPosBtn, null)
                .show();
    }
}
