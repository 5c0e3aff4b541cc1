package app.ads2;

import androidx.appcompat.app.u_2;

import app.dialog.OnDialogShowCallback;
import app.dialog.CallbackDialog;

import com.google.android.gms.ads.BaseAdView;

import p4.f_2;

import time.TimeUtils;

public final class AdRefreshListener implements OnDialogShowCallback {
   public final DownloadBottomSheet owner;

   public AdRefreshListener(final DownloadBottomSheet v) {
      super();
      this.owner = v;
   }

   // reloads the banner when the sheet is shown and the last ad is at least 20 units old
   @Override
   public final void show(CallbackDialog dialog) {
      DownloadBottomSheet owner = this.owner;
      // lastAdTime starts at sheet construction and is reset on each loaded ad. Showing the sheet
      // again soon after either of those sends no new request.
      if (TimeUtils.elapsedSeconds(owner.lastAdTime, System.currentTimeMillis()) >= 20L && owner.adView != null) {
         u_2 builder = new u_2(13);
         f_2 request = new f_2(builder);
         BaseAdView v = owner.adView;
         if (v != null) {
            v.a(request);
         }
      }
   }
}
