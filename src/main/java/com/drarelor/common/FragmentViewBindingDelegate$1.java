/*
 * Implements g_2's a and onDestroy, and each one throws a NullPointerException, because throw null
 * throws one.
 */
package com.drarelor.common;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.g_2;

public final class FragmentViewBindingDelegate$1 implements g_2 {
   @Override
   public final void a(a0_2 owner) {
      throw null;
   }

   @Override
   public final void onDestroy(a0_2 owner) {
      throw null;
   }
}
