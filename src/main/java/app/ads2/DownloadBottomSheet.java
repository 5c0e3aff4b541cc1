/*
 * Bottom sheet that lists media items, lets the user edit a file name and shows a banner ad. The
 * constructor inflates the layout and resolves each child view into the k4_2 binding. It then
 * wires the adapter, text watcher, click listeners and show/dismiss callbacks, and finally
 * creates, sizes and loads the AdView. setItems later fills the cover, hint and list, then shows
 * the sheet. lastAdTime is shared state: AdBannerListener writes it after each successful load,
 * and AdRefreshListener reads it to decide whether showing the sheet should request a new banner.
 */
package app.ads2;

import adapters.FileListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.u_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BaseBottomSheet;

import checks.ObjectChecks;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.drarelor.supdownloader.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import lang.LazyValue;

import kotlin.collections.CollectionsKt;

import app.model.MediaItem;

import p4.f_2;
import p4.g_2;

import config.RegexHolder;
import androidx.viewbinding.ViewBindings;

public final class DownloadBottomSheet extends BaseBottomSheet {
   /**
    * Views are read back by casting fields: b is the FrameLayout ad container, d the cover
    * ImageView, e the default-cover LinearLayout, f the RecyclerView, i the TextInputEditText and
    * j its TextInputLayout.
    */
   public final k4_2 binding;
   /**
    * Built from ContextProvider kind 0, so getValue yields the FileListAdapter; read only through
    * getAdapter.
    */
   public final LazyValue adapterLazy;
   public AdView adView;
   public long lastAdTime;
   /**
    * Kept so that repeated setItems calls add the kind-0 watcher to the input just once.
    */
   private FileNameWatcher itemsWatcher;

   /**
    * Either completes with a bound layout and a banner load in flight, or throws
    * NullPointerException naming the first required view the layout lacks.
    */
   public DownloadBottomSheet(final AppCompatActivity host) {
      super(host);
      // Kind 0 makes the provider return a FileListAdapter built with the host activity as
      // context.
      ContextProvider provider = new ContextProvider(host, 0);
      this.adapterLazy = new LazyValue(provider);
      NoOpCallback dismissCallback = new NoOpCallback(0);
      AdRefreshListener showCallback = new AdRefreshListener(this);
      // Seeded with construction time so the first show within 20 of TimeUtils' units does not
      // request a second banner right after the initial load below.
      this.lastAdTime = System.currentTimeMillis();
      this.setContentLayout(R.layout.file_bottom_sheet_content);
      View root = this.contentView;
      // setContentLayout is expected to have set contentView; everything below dereferences root.
      ObjectChecks.checkNotNull(root);
      // missingId is advanced before each lookup, so a null result falls through to the throw with
      // that view's ID. Example: a layout without tvDownload throws naming R.id.tvDownload.
      int missingId = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(root, R.id.adContainer);
      if (adContainer != null) {
         missingId = R.id.cvVb;
         CardView cardView = (CardView)ViewBindings.findChildViewById(root, R.id.cvVb);
         if (cardView != null) {
            missingId = R.id.ivVideoCover;
            ImageView videoCover = (ImageView)ViewBindings.findChildViewById(root, R.id.ivVideoCover);
            if (videoCover != null) {
               missingId = R.id.layoutVideoCoverDefault;
               LinearLayout coverDefault = (LinearLayout)ViewBindings.findChildViewById(root, R.id.layoutVideoCoverDefault);
               if (coverDefault != null) {
                  missingId = R.id.recy;
                  RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(root, R.id.recy);
                  if (recycler != null) {
                     missingId = R.id.tvCancel;
                     TextView cancelView = (TextView)ViewBindings.findChildViewById(root, R.id.tvCancel);
                     if (cancelView != null) {
                        missingId = R.id.tvDownload;
                        TextView downloadView = (TextView)ViewBindings.findChildViewById(root, R.id.tvDownload);
                        if (downloadView != null) {
                           missingId = R.id.tvFileNameInput;
                           TextInputEditText fileNameInput = (TextInputEditText)ViewBindings.findChildViewById(root, R.id.tvFileNameInput);
                           if (fileNameInput != null) {
                              missingId = R.id.tvFileNameInputLayout;
                              TextInputLayout fileNameLayout = (TextInputLayout)ViewBindings.findChildViewById(root, R.id.tvFileNameInputLayout);
                              if (fileNameLayout != null) {
                                 missingId = R.id.tvShare;
                                 TextView shareView = (TextView)ViewBindings.findChildViewById(root, R.id.tvShare);
                                 if (shareView != null) {
                                    // Reached only when all ten child views were found. binding is
                                    // final, so every other path ends in the throw.
                                    this.binding = new k4_2((ConstraintLayout)root, adContainer, cardView, videoCover, coverDefault, recycler, cancelView, downloadView, fileNameInput, fileNameLayout, shareView);
                                    ((RecyclerView)this.binding.f).setAdapter(this.getAdapter());
                                    TextView inputView = (TextInputEditText)this.binding.i;
                                    ObjectChecks.checkExpressionNotNull(inputView, "tvFileNameInput");
                                    // Edits to the file name are copied into the adapter's current
                                    // item title.
                                    inputView.addTextChangedListener(new FileNameWatcher(this, 1));
                                    ((TextView)this.binding.g).setOnClickListener(new ActionClickListener(this, 0));
                                    ((TextView)this.binding.h).setOnClickListener(new ActionClickListener(this, 1));
                                    ((TextView)this.binding.k).setOnClickListener(new ActionClickListener(this, 2));
                                    ((List)dismissCallbacks.getValue()).add(dismissCallback);
                                    ((List)showCallbacks.getValue()).add(showCallback);
                                    // host must be an Activity, because its window manager
                                    // supplies display metrics for sizing and it is the AdView's
                                    // context.
                                    Activity activity = (Activity)host;
                                    Context context = activity;
                                    AdView newAdView = new AdView(context);
                                    this.adView = newAdView;
                                    ((FrameLayout)this.binding.b).addView(newAdView);
                                    AdView unitView = this.adView;
                                    if (unitView != null) {
                                       Pattern pattern = RegexHolder.pattern;
                                       unitView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                                    }

                                    AdView listenerView = this.adView;
                                    if (listenerView != null) {
                                       // Set before the load request at the end, so that request's
                                       // success or failure reaches AdBannerListener.
                                       listenerView.setAdListener(new AdBannerListener(this));
                                    }

                                    AdView sizedView = this.adView;
                                    if (sizedView != null) {
                                       Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                                       DisplayMetrics metrics = new DisplayMetrics();
                                       defaultDisplay.getMetrics(metrics);
                                       float density = metrics.density;
                                       // During construction the container has usually not been
                                       // laid out yet, so its width can be 0.
                                       float containerWidth = ((FrameLayout)this.binding.b).getWidth();
                                       // fall back to the screen width while the container has no width yet
                                       int widthDp = (int)((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density);
                                       g_2 defaultSize = g_2.i;
                                       qr0 adsConfig = wp.b;
                                       // Screen height is taken from application resources when
                                       // available, otherwise from the activity's own resources.
                                       Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
                                       DisplayMetrics displayMetrics;
                                       int screenHeightDp;
                                       if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                                          screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                                       } else {
                                          // -1 marks the screen height as unknown and selects the
                                          // fixed g_2.q size instead of a computed one.
                                          screenHeightDp = -1;
                                       }

                                       g_2 size;
                                       if (screenHeightDp == -1) {
                                          size = g_2.q;
                                       } else {
                                          // Caps the height at 15% of the screen height in dp and
                                          // never above 90. Example: an 800 dp screen gives
                                          // min(90, 120) = 90.
                                          int maxHeight = Math.min(90, Math.round((float)screenHeightDp * 0.15F));
                                          int height;
                                          // Width bands either scale a reference banner shape or
                                          // use a fixed height. Above 655 dp scales 728x90;
                                          // 633–655 dp uses 81; 527–632 dp scales 468x60; 433–526
                                          // dp uses 68; otherwise it scales 320x50. Example: 411
                                          // dp gives round(411 / 320 * 50) = round(64.22) = 64.
                                          if (widthDp > 655) {
                                             height = Math.round((float)widthDp / 728.0F * 90.0F);
                                          } else if (widthDp > 632) {
                                             height = 81;
                                          } else if (widthDp > 526) {
                                             height = Math.round((float)widthDp / 468.0F * 60.0F);
                                          } else if (widthDp > 432) {
                                             height = 68;
                                          } else {
                                             height = Math.round((float)widthDp / 320.0F * 50.0F);
                                          }

                                          // Clamps the height into [50, maxHeight], and the floor
                                          // of 50 wins when maxHeight is smaller. Example: height
                                          // 64 under a cap of 90 stays 64, giving g_2(411, 64).
                                          size = new g_2(widthDp, Math.max(Math.min(height, maxHeight), 50));
                                       }

                                       size.d = true;
                                       sizedView.setAdSize(size);
                                    }

                                    // The initial banner request, made once the unit ID, listener
                                    // and size are set.
                                    if (this.adView != null) {
                                       u_2 builder = new u_2(13);
                                       f_2 request = new f_2(builder);
                                       AdView loadingView = this.adView;
                                       if (loadingView != null) {
                                          loadingView.a(request);
                                       }
                                    }

                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName yields the full package:type/name form, so the message identifies the
      // absent view.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final FileListAdapter getAdapter() {
      // The cast relies on adapterLazy being built from ContextProvider kind 0.
      return (FileListAdapter)this.adapterLazy.getValue();
   }

   /**
    * Only a non-empty list updates the cover and the adapter. The first item's title becomes the
    * hint, and the hint is cleared to null when the list is empty.
    */
   public final void setItems(ArrayList list) {
      boolean empty = list.isEmpty();
      String hint = null;
      MediaItem first = (MediaItem)(empty ? null : list.get(0));
      k4_2 views = this.binding;
      if (first != null) {
         String coverUrl = first.cover;
         // With a cover URL, Glide loads it into the image, the default layout is hidden and the
         // image goes to m3_2.s. Without one, the default layout goes to m3_2.s and the image is
         // hidden.
         if (!TextUtils.isEmpty(coverUrl)) {
            com.bumptech.glide.Glide.with(((ImageView)views.d).getContext()).load(coverUrl).into((ImageView)views.d);
            View coverDefault = (LinearLayout)views.e;
            ObjectChecks.checkExpressionNotNull(coverDefault, "layoutVideoCoverDefault");
            coverDefault.setVisibility(View.GONE);
            ImageView cover = (ImageView)views.d;
            ObjectChecks.checkExpressionNotNull(cover, "ivVideoCover");
            m3_2.s(cover);
         } else {
            LinearLayout coverDefault = (LinearLayout)views.e;
            ObjectChecks.checkExpressionNotNull(coverDefault, "layoutVideoCoverDefault");
            m3_2.s(coverDefault);
            View cover = (ImageView)views.d;
            ObjectChecks.checkExpressionNotNull(cover, "ivVideoCover");
            cover.setVisibility(View.GONE);
         }
      }

      MediaItem firstOrNull = (MediaItem)CollectionsKt.firstOrNull(list);
      if (firstOrNull != null) {
         hint = firstOrNull.title;
      }

      ((TextInputLayout)views.j).setHint(hint);
      FileListAdapter adapter = this.getAdapter();
      adapter.getClass();
      // The selection is forced and the list submitted only when there are items. An empty list
      // leaves the adapter's differ untouched.
      if (!list.isEmpty()) {
         if (list.size() > 0) {
            // select the first item when none is selected yet
            boolean anySelected = false;
            if (!list.isEmpty()) {
               Iterator iterator = list.iterator();
               while (iterator.hasNext()) {
                  if (((MediaItem)iterator.next()).selected) {
                     anySelected = true;
                     break;
                  }
               }
            }

            // Mutates the item in place before submission. Example: three unselected items make
            // the first selected; if the second is already selected, nothing changes.
            if (!anySelected) {
               ((MediaItem)CollectionsKt.first(list)).selected = true;
            }
         }

         // Submitted after the selection pass, so the adapter receives a list with at least one
         // selected item.
         adapter.differ.submitList(list);
      }

      TextView inputView = (TextInputEditText)views.i;
      ObjectChecks.checkExpressionNotNull(inputView, "tvFileNameInput");
      // The first call creates and attaches the watcher; later calls reuse the field, so watchers
      // do not pile up on the input.
      if (this.itemsWatcher == null) {
         this.itemsWatcher = new FileNameWatcher(this, 0);
         inputView.addTextChangedListener(this.itemsWatcher);
      }
      if (list.isEmpty()) {
         this.dismissSheet();
      }

      this.showSheet();
   }
}
