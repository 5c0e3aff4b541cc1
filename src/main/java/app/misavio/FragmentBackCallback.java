/*
 * Back-press callback for a LazyFragment that asks a TabBackHandler, used as a Boolean-returning
 * function, whether it consumed the press, and otherwise lets the activity's normal back handling
 * run.
 */
package app.misavio;

import androidx.activity.OnBackPressedCallback;

import app.jobs.TabBackHandler;
import kotlin.jvm.functions.Function0;

public final class FragmentBackCallback extends OnBackPressedCallback {
   public final Function0<Boolean> enabledCondition;
   public final LazyFragment fragment;

   public FragmentBackCallback(TabBackHandler enabledCondition, LazyFragment fragment) {
      super(true);
      this.enabledCondition = enabledCondition;
      this.fragment = fragment;
   }

   @Override
   public final void handleOnBackPressed() {
      // When the condition does not consume the press, pass it on to the activity.
      if (!(Boolean) this.enabledCondition.invoke()) {
         // Disabling first keeps the re-dispatched press from reaching this callback again and
         // looping; it is re-enabled for the next press.
         this.setEnabled(false);
         this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
         this.setEnabled(true);
      }
   }
}
