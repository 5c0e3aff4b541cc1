package com.drarelor.common.helper;

import android.os.Handler;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;

import da.c_2;

public class LifecycleHandler extends Handler implements z_2 {
   public final a0_2 owner;

   public LifecycleHandler(a0_2 lifecycleOwner) {
      c_2.f(lifecycleOwner, "lifecycleOwner");
      this.owner = lifecycleOwner;
      // Registers this handler through the owner, which lets onDestroy below be delivered.
      lifecycleOwner.q().a(this);
   }

   @k0_2(r_2.ON_DESTROY)
   public final void onDestroy() {
      // A null token matches everything, so all pending messages and callbacks are dropped.
      this.removeCallbacksAndMessages((Object)null);
      // Undoes the registration made in the constructor.
      this.owner.q().b(this);
   }
}
