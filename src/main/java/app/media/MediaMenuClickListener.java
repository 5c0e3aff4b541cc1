/*
 * One click listener class serves four controls of the media fragment, chosen by the action code
 * fixed at construction. Code 0 opens the player-choice popup, 1 leaves selection mode and hides
 * the delete bar, 2 toggles select-all on the adapter's items, and any other code asks for
 * confirmation and then clears media. Each branch works directly on the fragment's view binding,
 * adapter or lifecycle scope. Action 1 needs a non-null binding, or its checkNotNull calls fail.
 */
package app.media;

import android.view.View;
import android.widget.PopupMenu;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.k4_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.media.MediaFragment;
import com.drarelor.supdownloader.R;

import checks.ObjectChecks;
import app.localvideo.LocalVideo;
import logging.Logger;
import app.media.list.MediaAdapter;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import popup.DismissListener;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MediaMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MediaFragment fragment;

    public MediaMenuClickListener(MediaFragment mediaFragment, int i) {
        this.action = i;
        this.fragment = mediaFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = MediaFragment.DEFAULT_INDEX;

        switch (this.action) {
            case 0:
                MediaFragment mediaFragment = this.fragment;
                ObjectChecks.checkNotNullParameter(mediaFragment, "this$0");
                ObjectChecks.checkNotNullExpressionValue(view, "it");
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                // 8388613 is Gravity.END, so the popup aligns to the end edge of the clicked view.
                popupMenu.setGravity(8388613);
                popupMenu.getMenuInflater().inflate(R.menu.sup_local_video_more_menu, popupMenu.getMenu());
                // Player choice: 0 is the system player, anything else the other player.
                if (((Number) com.bumptech.glide.c_2.t("PlayCoreId", 0)).intValue() == 0) {
                    popupMenu.getMenu().findItem(R.id.systemPlayer).setChecked(true);
                } else {
                    popupMenu.getMenu().findItem(R.id.otherPlayer).setChecked(true);
                }
                popupMenu.show();
                // The item listener gets this same popup so it can move the check mark to the
                // player that was picked. Both listeners are attached after show() and still work,
                // because they are consulted only on later taps and dismissal.
                PlayerMenuItemClickListener onMenuItemClickListener = new PlayerMenuItemClickListener(popupMenu);
                popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                DismissListener dismissListener = new DismissListener(1);
                popupMenu.setOnDismissListener(dismissListener);
                return;
            case 1:
                MediaFragment mediaFragment2 = this.fragment;
                ObjectChecks.checkNotNullParameter(mediaFragment2, "this$0");
                k4_2 binding = mediaFragment2.binding;
                ObjectChecks.checkNotNull(binding);
                // The delayed transition must begin before any view in this branch changes, since
                // it records the current layout state. The visibility changes below are then
                // animated with the fragment's lazily created transition.
                TransitionManager.beginDelayedTransition((ConstraintLayout) binding.h, (Transition) mediaFragment2.lazyLayoutTwo.getValue());
                k4_2 binding2 = mediaFragment2.binding;
                ObjectChecks.checkNotNull(binding2);
                ConstraintLayout layoutTop = (ConstraintLayout) binding2.h;
                ObjectChecks.checkNotNullExpressionValue(layoutTop, "binding.layoutTop");
                m3_2.s(layoutTop);
                k4_2 binding3 = mediaFragment2.binding;
                ObjectChecks.checkNotNull(binding3);
                ConstraintLayout layoutDeleteView = (ConstraintLayout) binding3.g;
                ObjectChecks.checkNotNullExpressionValue(layoutDeleteView, "binding.layoutDeleteView");
                // GONE also removes the delete bar from the layout pass, so the remaining views
                // can take its space.
                layoutDeleteView.setVisibility(View.GONE);
                mediaFragment2.adapter.setSelectionMode(false);
                return;
            case 2:
                MediaFragment mediaFragment3 = this.fragment;
                ObjectChecks.checkNotNullParameter(mediaFragment3, "this$0");
                MediaAdapter mediaAdapter = mediaFragment3.adapter;
                ArrayList arrayList = mediaAdapter.items;
                // Gathers the selected items so their count can be compared with the full list.
                // For example, with 5 items and 5 selected every flag is cleared, while with 5
                // items and 3 selected all 5 become selected. An empty list counts as fully
                // selected (0 == 0), so it takes the clearing branch, which changes nothing.
                ArrayList arrayList2 = new ArrayList();
                for (Object obj4 : arrayList) {
                    if (((LocalVideo) obj4).is_select) {
                        arrayList2.add(obj4);
                    }
                }
                // Toggles between selecting all items and none.
                if (arrayList2.size() == arrayList.size()) {
                    ArrayList arrayList3 = mediaAdapter.items;
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        ((LocalVideo) it.next()).is_select = false;
                    }
                    // notifyDataSetChanged rebinds every row so each one shows its new flag.
                    mediaAdapter.notifyDataSetChanged();
                } else {
                    ArrayList arrayList4 = mediaAdapter.items;
                    Iterator it2 = arrayList4.iterator();
                    while (it2.hasNext()) {
                        ((LocalVideo) it2.next()).is_select = true;
                    }
                    mediaAdapter.notifyDataSetChanged();
                }
                // The counter is refreshed after either branch, once every flag holds its final
                // value.
                mediaFragment3.updateCounter();
                return;
            default:
                MediaFragment mediaFragment4 = this.fragment;
                ObjectChecks.checkNotNullParameter(mediaFragment4, "this$0");
                // Logs the adapter's selected count before the confirmation dialog is shown.
                Logger.debug(mediaFragment4.adapter.getSelectedCount(), "ST--->选中的数目");
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mediaFragment4.requireContext(), R.style.M3DialogTheme);
                materialAlertDialogBuilder.setMessage(R.string.deleteLocalFiles);
                // Clearing runs only when the positive button is tapped. It is launched through
                // ObjectChecks.launch on the fragment's lifecycle scope, with ClearMediaList as
                // the body, while the negative button only dismisses the dialog.
                DialogInterface.OnClickListener dialogClickListener = (d, w) -> ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(mediaFragment4), null, 0, (s, c) -> ClearMediaListKt.ClearMediaList(mediaFragment4, (kotlin.coroutines.Continuation) c), 3);
                materialAlertDialogBuilder.setPositiveButton(R.string.dialogPosBtn, dialogClickListener);
                materialAlertDialogBuilder.setNegativeButton(R.string.dialogNavBtn, null);
                materialAlertDialogBuilder.show();
                return;
        }
    }
}
