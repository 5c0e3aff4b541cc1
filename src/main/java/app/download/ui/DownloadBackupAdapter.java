package app.download.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.e_2;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.download.widget.ZzHorizontalProgressBar;
import com.drarelor.supdownloader.R;

import app.download.SuperFile;

import java.math.BigDecimal;
import java.util.Map;

import app.animation.AnimatableTransform;

import diff.AdapterConfig;

import callbacks.ItemClickListener;

import strings.TextJoiner;
import text.TextUtil;
import logging.Logger;
import checks.ObjectChecks;
import app.media.list.MediaItemMenuClickListener;
import util.ThreadChecks;
import collection.LookupMap;

/**
 * RecyclerView adapter for SuperFile download rows. getItemCount and onBindViewHolder both read
 * the same list held by the differ, so the count and the bound items stay in step.
 */
public final class DownloadBackupAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer differ;

    public final LayoutInflater layoutInflater;

    public ItemClickListener clickListener;

    public ItemClickListener longClickListener;

    public DownloadBackupAdapter(Context context) {
        AdapterConfig config = new AdapterConfig(1);
        AsyncListDiffer listDiffer = new AsyncListDiffer(this, config);
        differ = listDiffer;
        LayoutInflater from = LayoutInflater.from(context);
        ObjectChecks.checkNotNullValue(from, "from(context)");
        layoutInflater = from;
    }

    /**
     * Writes the grey type and size line into the description view. Media types 2 and 3 show
     * downloaded size and total size. Every other type shows size, resolution and duration. The
     * label is "M3U8" only when mediaType is 1, and "MP4" otherwise.
     */
    public static void updateFileDesc(AnimatableTransform viewBinding, SuperFile clickedItem) {
        if (clickedItem.mediaType == 3 || clickedItem.mediaType == 2) {
            TextView fileDescView = (TextView) viewBinding.opacity;
            ObjectChecks.checkNotNullValue(fileDescView, "tvFileDec");
            String fileType;
            if (clickedItem.mediaType == 1) {
                fileType = "M3U8";
            } else {
                fileType = "MP4";
            }
            TextUtil.setColoredText(fileDescView, fileType + ": " + ObjectChecks.formatSize(new BigDecimal(clickedItem.fileSize)) + " / " + ObjectChecks.formatSize(new BigDecimal(clickedItem.totalSize)), Color.parseColor("#aaaaaa"));
        } else {
            TextView textView = (TextView) viewBinding.opacity;
            ObjectChecks.checkNotNullValue(textView, "tvFileDec");
            String fileType;
            if (clickedItem.mediaType == 1) {
                fileType = "M3U8";
            } else {
                fileType = "MP4";
            }
            TextUtil.setColoredText(textView, fileType + ": " + ObjectChecks.formatSize(new BigDecimal(clickedItem.fileSize)) + " / " + clickedItem.resolution + " / " + clickedItem.duration, Color.parseColor("#aaaaaa"));
        }
    }

    @Override
    public final int getItemCount() {
        return differ.f.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder holder2 = (DownloadViewHolder) holder;
        ObjectChecks.checkNotNullParameter(holder2, "holder");
        SuperFile item = (SuperFile) differ.f.get(position);
        // TextUtils.isEmpty treats null the same as "". An empty cover URL shows the default cover
        // layout and hides the image; otherwise the default layout is hidden and the URL is
        // loaded.
        if (!TextUtils.isEmpty(item.coverUrl)) {
            LinearLayout layoutVideoCoverDefault = (LinearLayout) holder2.binding.scale;
            ObjectChecks.checkNotNullValue(layoutVideoCoverDefault, "layoutVideoCoverDefault");
            layoutVideoCoverDefault.setVisibility(8);
            ImageView ivImg = (ImageView) holder2.binding.matrixValues;
            ObjectChecks.checkNotNullValue(ivImg, "ivImg");
            m3_2.s(ivImg);
            View itemView = holder2.itemView;
            Context context = itemView.getContext();
            // The request manager lookup needs the item view's context. It throws here rather than
            // failing inside the lookup.
            if (context == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            // Pick the request manager bound to the lifecycle of the fragment or activity hosting the item view
            RequestManagerRetriever retriever = Glide.b(context).n;
            retriever.getClass();
            RequestManager requestManager;
            // Off the main thread, no activity or fragment is searched for. The application
            // context is passed instead.
            if (ThreadChecks.isBackgroundThread()) {
                requestManager = retriever.f(itemView.getContext().getApplicationContext());
            } else {
                if (itemView.getContext() == null) {
                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                }
                // If no activity is found from the view's context, this falls through to the
                // application-context branch further down.
                Activity activity = RequestManagerRetriever.a(itemView.getContext());
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        // This map is shared by the retriever. It is cleared before it is filled
                        // and again after the walk, so no view-to-fragment entries carry over
                        // between binds.
                        LookupMap arrayMap = retriever.p;
                        arrayMap.clear();
                        RequestManagerRetriever.c(fragmentActivity.m().I(), arrayMap);
                        androidx.fragment.app.Fragment foundFragment = null;
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        View view = itemView;
                        // This walks up from the item view toward android.R.id.content, and the
                        // first ancestor that maps to a fragment wins. It stops when a parent is
                        // not a View, and the content view itself is never looked up.
                        while (!view.equals(content)) {
                            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) arrayMap.getOrDefault(view, null);
                            if (fragment != null) {
                                foundFragment = fragment;
                                break;
                            }
                            ViewParent parent = view.getParent();
                            view = parent instanceof View ? (View) parent : null;
                            if (view == null) {
                                break;
                            }
                        }
                        androidx.fragment.app.Fragment fragment = foundFragment;
                        arrayMap.clear();
                        if (fragment != null) {
                            if (fragment.m() == null) {
                                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                            }
                            if (ThreadChecks.isBackgroundThread()) {
                                requestManager = retriever.f(fragment.m().getApplicationContext());
                            } else {
                                FragmentHostCallback host = fragment.K;
                                FragmentActivity hostActivity;
                                if (host != null) {
                                    hostActivity = (FragmentActivity) host.o;
                                } else {
                                    hostActivity = null;
                                }
                                if (hostActivity != null) {
                                    if (host != null) {
                                        hostActivity = (FragmentActivity) host.o;
                                    }
                                    retriever.s.f();
                                }
                                androidx.fragment.app.FragmentManager childManager = fragment.l();
                                Context fragmentContext = fragment.m();
                                if (((Map) retriever.o.b).containsKey(e_2.class)) {
                                    Glide glide = Glide.b(fragmentContext.getApplicationContext());
                                    requestManager = retriever.t.a(fragmentContext, glide, fragment.n0, childManager, fragment.w());
                                } else {
                                    requestManager = retriever.j(fragmentContext, childManager, fragment, fragment.w());
                                }
                            }
                        } else {
                            // No fragment owns the item view, so the activity itself is passed.
                            requestManager = retriever.g(fragmentActivity);
                        }
                    } else {
                        // Framework fragments are collected into their own map, not the one used
                        // for FragmentActivity. It follows the same clear-before-and-after rule.
                        LookupMap arrayMap2 = retriever.q;
                        arrayMap2.clear();
                        retriever.b(activity.getFragmentManager(), arrayMap2);
                        Fragment fragment2 = null;
                        View content2 = activity.findViewById(android.R.id.content);
                        View view2 = itemView;
                        while (!view2.equals(content2)) {
                            Fragment frameworkFragment = (Fragment) arrayMap2.getOrDefault(view2, null);
                            if (frameworkFragment != null) {
                                fragment2 = frameworkFragment;
                                break;
                            }
                            ViewParent parent2 = view2.getParent();
                            view2 = parent2 instanceof View ? (View) parent2 : null;
                            if (view2 == null) {
                                break;
                            }
                        }
                        arrayMap2.clear();
                        if (fragment2 == null) {
                            // No framework fragment encloses the view, so the lookup falls back to
                            // the activity.
                            requestManager = retriever.e(activity);
                        } else {
                            if (fragment2.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (ThreadChecks.isBackgroundThread()) {
                                requestManager = retriever.f(fragment2.getActivity().getApplicationContext());
                            } else {
                                if (fragment2.getActivity() != null) {
                                    fragment2.getActivity();
                                    retriever.s.f();
                                }
                                FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
                                requestManager = retriever.d(fragment2.getActivity(), childFragmentManager, fragment2, fragment2.isVisible());
                            }
                        }
                    }
                } else {
                    requestManager = retriever.f(itemView.getContext().getApplicationContext());
                }
            }
            requestManager.m(item.coverUrl).w(ivImg);
        } else {
            LinearLayout layoutVideoCoverDefault2 = (LinearLayout) holder2.binding.scale;
            ObjectChecks.checkNotNullValue(layoutVideoCoverDefault2, "layoutVideoCoverDefault");
            m3_2.s(layoutVideoCoverDefault2);
            ImageView ivImg2 = (ImageView) holder2.binding.matrixValues;
            ObjectChecks.checkNotNullValue(ivImg2, "ivImg");
            ivImg2.setVisibility(8);
        }
        AnimatableTransform binding = holder2.binding;
        ((CardView) binding.matrix).setOnLongClickListener(new ItemLongClickListener(this, holder2));
        CardView root = (CardView) binding.matrix;
        root.setOnClickListener(new MediaItemMenuClickListener(this, holder2, 2));
        // This sets the description before the status branches run. Statuses 1 and 2 rewrite it,
        // and statuses 0 and 7 replace it with "connecting...".
        updateFileDesc(binding, item);
        TextView textView = (TextView) binding.skewAngle;
        // Resets the speed text so a recycled holder shows no leftover speed. Statuses 0, 1 and 7
        // overwrite it with item.speed, and status 2 blanks it.
        textView.setText("0/kb");
        TextView textView2 = (TextView) binding.tempMatrix2;
        textView2.setText(item.fileName);
        Logger.log(String.valueOf(item.status), "ST--->下载状态");
        int i = item.status;
        // Status values drive which rows and icons show. Status 1 gets the start icon, 2 the pause
        // icon, and 3 hides the action icon. Status 6 shows the composing row, and 0 and 7 share
        // the code after this block. Any other value only shows the downloading row and hides the
        // composing row.
        if (i != 0) {
            if (i == 1) {
                LinearLayout layoutDownloading = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading, "layoutDownloading");
                m3_2.s(layoutDownloading);
                LinearLayout layoutComposing = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing, "layoutComposing");
                layoutComposing.setVisibility(8);
                ZzHorizontalProgressBar pb1 = (ZzHorizontalProgressBar) binding.rotation;
                ObjectChecks.checkNotNullValue(pb1, "pb1");
                m3_2.s(pb1);
                TextView tvFileDec = (TextView) binding.opacity;
                ObjectChecks.checkNotNullValue(tvFileDec, "tvFileDec");
                m3_2.s(tvFileDec);
                updateFileDesc(binding, item);
                TextView tvDowloadSpeed = (TextView) binding.skewAngle;
                tvDowloadSpeed.setText(item.speed);
                TextView tvSizeDesc = (TextView) binding.startOpacity;
                tvSizeDesc.setText(" / ");
                TextView tvProgress = (TextView) binding.skew;
                // The text keeps the raw progress value, while the bar gets it cast to int. Any
                // fraction is dropped, so 42.7 reads "42.7%" but the bar is set to 42.
                tvProgress.setText(item.progress + "%");
                ((ZzHorizontalProgressBar) binding.rotation).setProgress((int) item.progress);
                ImageView ivDownloadAction = (ImageView) binding.tempMatrix3;
                ObjectChecks.checkNotNullValue(ivDownloadAction, "ivDownloadAction");
                m3_2.s(ivDownloadAction);
                ivDownloadAction.setImageResource(R.drawable.ic_download_start);
                return;
            }
            if (i == 2) {
                LinearLayout layoutDownloading2 = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading2, "layoutDownloading");
                m3_2.s(layoutDownloading2);
                LinearLayout layoutComposing2 = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing2, "layoutComposing");
                layoutComposing2.setVisibility(8);
                ZzHorizontalProgressBar pb1 = (ZzHorizontalProgressBar) binding.rotation;
                ObjectChecks.checkNotNullValue(pb1, "pb1");
                m3_2.s(pb1);
                TextView tvFileDec = (TextView) binding.opacity;
                ObjectChecks.checkNotNullValue(tvFileDec, "tvFileDec");
                m3_2.s(tvFileDec);
                updateFileDesc(binding, item);
                TextView tvDowloadSpeed = (TextView) binding.skewAngle;
                tvDowloadSpeed.setText("");
                TextView tvSizeDesc = (TextView) binding.startOpacity;
                tvSizeDesc.setText("");
                TextView tvProgress = (TextView) binding.skew;
                tvProgress.setText(item.progress + "%");
                ((ZzHorizontalProgressBar) binding.rotation).setProgress((int) item.progress);
                ImageView ivDownloadAction2 = (ImageView) binding.tempMatrix3;
                ObjectChecks.checkNotNullValue(ivDownloadAction2, "ivDownloadAction");
                m3_2.s(ivDownloadAction2);
                ivDownloadAction2.setImageResource(R.drawable.ic_download_pause);
                return;
            }
            if (i == 3) {
                LinearLayout layoutDownloading3 = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading3, "layoutDownloading");
                m3_2.s(layoutDownloading3);
                LinearLayout layoutComposing3 = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing3, "layoutComposing");
                layoutComposing3.setVisibility(8);
                ((ZzHorizontalProgressBar) binding.rotation).setProgress((int) item.progress);
                ImageView ivDownloadAction3 = (ImageView) binding.tempMatrix3;
                ObjectChecks.checkNotNullValue(ivDownloadAction3, "ivDownloadAction");
                ivDownloadAction3.setVisibility(8);
                return;
            } else if (i == 6) {
                // Merging: show the composing row with the merge percentage
                LinearLayout layoutDownloading4 = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading4, "layoutDownloading");
                layoutDownloading4.setVisibility(8);
                ImageView ivDownloadAction4 = (ImageView) binding.tempMatrix3;
                ObjectChecks.checkNotNullValue(ivDownloadAction4, "ivDownloadAction");
                ivDownloadAction4.setVisibility(8);
                LinearLayout layoutComposing4 = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing4, "layoutComposing");
                m3_2.s(layoutComposing4);
                String mergingText = root.getContext().getResources().getString(R.string.merging);
                ObjectChecks.checkNotNullValue(mergingText, "holder.binding.root.cont…tString(C.string.merging)");
                TextView tvComposing = (TextView) binding.endOpacity;
                // The text becomes the merging string, then "...", then the whole-number percent.
                // For progress 57.9 that is the merging string followed by "...57%".
                tvComposing.setText(TextJoiner.concat(mergingText, "...").append((int) item.progress).append('%').toString());
                ((ZzHorizontalProgressBar) binding.rotation).setProgress((int) item.progress);
                return;
            } else if (i != 7) {
                LinearLayout layoutDownloading5 = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading5, "layoutDownloading");
                m3_2.s(layoutDownloading5);
                LinearLayout layoutComposing5 = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing5, "layoutComposing");
                layoutComposing5.setVisibility(8);
                return;
            }
        }
        // Status 0 or 7: waiting for the connection
        ZzHorizontalProgressBar pb0 = (ZzHorizontalProgressBar) binding.rotation;
        ObjectChecks.checkNotNullValue(pb0, "pb1");
        m3_2.s(pb0);
        ImageView ivDownloadAction6 = (ImageView) binding.tempMatrix3;
        ivDownloadAction6.setImageResource(R.drawable.ic_download_start);
        ((ZzHorizontalProgressBar) binding.rotation).setProgress(0);
        TextView tvFileDec = (TextView) binding.opacity;
        tvFileDec.setText("connecting...");
        LinearLayout layoutDownloading6 = (LinearLayout) binding.position;
        ObjectChecks.checkNotNullValue(layoutDownloading6, "layoutDownloading");
        m3_2.s(layoutDownloading6);
        TextView tvSpeed = (TextView) binding.skewAngle;
        tvSpeed.setText(item.speed);
        LinearLayout layoutComposing6 = (LinearLayout) binding.anchorPoint;
        ObjectChecks.checkNotNullValue(layoutComposing6, "layoutComposing");
        layoutComposing6.setVisibility(8);
        m3_2.s(ivDownloadAction6);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ObjectChecks.checkNotNullParameter(parent, "parent");
        // The inflate call passes the parent so the layout params from the XML apply. attachToRoot
        // is false because RecyclerView attaches the item view itself.
        View inflate = layoutInflater.inflate(R.layout.item_file_download_back_up, parent, false);
        ObjectChecks.checkNotNullValue(inflate, "layoutInflater.inflate(\n…      false\n            )");
        return new DownloadViewHolder(inflate);
    }
}
