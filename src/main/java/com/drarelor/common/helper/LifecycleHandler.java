/*
 * A Handler that adds itself as an observer of its owner's lifecycle when it is constructed. On
 * ON_DESTROY it drops its pending callbacks and messages and unregisters, so work queued before
 * destruction does not run afterwards.
 */
package com.drarelor.common.helper;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import checks.ObjectChecks;

public class LifecycleHandler extends Handler implements LifecycleObserver {
   public final LifecycleOwner owner;

   public LifecycleHandler(LifecycleOwner lifecycleOwner) {
      ObjectChecks.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      this.owner = lifecycleOwner;
      lifecycleOwner.getLifecycle().addObserver(this);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public final void onDestroy() {
      // A null token makes Handler remove every pending callback and message, not only those
      // posted with one token object.
      this.removeCallbacksAndMessages((Object)null);
      this.owner.getLifecycle().removeObserver(this);
   }
}
