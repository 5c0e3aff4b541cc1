/*
 * Implements y_2 with method b, which switches on the event's ordinal. Its static block reads the
 * system display density once, when the class loads.
 */
package com.drarelor.browserlib;

import android.content.res.Resources;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.y_2;

public final class SupBrowser implements y_2 {

   static {
      float density = Resources.getSystem().getDisplayMetrics().density;
   }

   @Override
   public final void b(a0_2 owner, r_2 event) {
      switch (event.ordinal()) {
      }

   }
}
