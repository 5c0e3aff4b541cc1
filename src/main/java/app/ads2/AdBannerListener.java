/*
 * Reacts to banner ad events for a DownloadBottomSheet through its ad container. A failed load
 * hides the container and logs the error's c field. A successful load logs, passes the container
 * to m3_2.s and stamps the sheet's lastAdTime. AdRefreshListener reads that time when the sheet is
 * shown.
 */
package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import checks.ObjectChecks;

import com.google.android.gms.internal.measurement.m3_2;

import logging.Logger;

import p4.c_2;
import p4.j_2;

public final class AdBannerListener extends c_2 {
   public final DownloadBottomSheet owner;

   public AdBannerListener(final DownloadBottomSheet v) {
      super();
      this.owner = v;
   }

   @Override
   public final void a() {
      // The container is read from the owner's binding on every event rather than cached, and is
      // passed to m3_2.l.
      FrameLayout container = (FrameLayout)this.owner.binding.b;
      ObjectChecks.checkExpressionNotNull(container, "binding.adContainer");
      m3_2.l(container);
   }

   @Override
   public final void b(j_2 error) {
      View container = (FrameLayout)this.owner.binding.b;
      ObjectChecks.checkExpressionNotNull(container, "binding.adContainer");
      // GONE removes the container from layout, so a failed banner leaves no empty space in the
      // sheet.
      container.setVisibility(View.GONE);
      Logger.log((String)error.c, "ST--->加载广告失败");
   }

   @Override
   public final void c() {
      Logger.log("onAdImpression", "ST--->加载广告");
   }

   @Override
   public final void d() {
      Logger.log("onAdLoaded", "ST--->加载广告");
      FrameLayout container = (FrameLayout)this.owner.binding.b;
      ObjectChecks.checkExpressionNotNull(container, "binding.adContainer");
      m3_2.s(container);
      // Only a successful load updates this time. AdRefreshListener measures elapsed time from it
      // before requesting another banner.
      this.owner.lastAdTime = System.currentTimeMillis();
   }

   @Override
   public final void e() {
      Logger.log("onAdOpened", "ST--->加载广告");
   }

   @Override
   public final void z() {
   }
}
