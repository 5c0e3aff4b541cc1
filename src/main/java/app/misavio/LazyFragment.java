/*
 * Tracks whether a fragment is really on screen and turns the host's resume, pause and hide events
 * into onVisible, onVisibleAgain and onInvisible calls. The loaded flag holds the current state,
 * so a hook fires only when that state changes, and each change is passed down to child
 * LazyFragments. A child can become visible only while a LazyFragment parent is loaded, so
 * visibility cascades from the top down.
 */
package app.misavio;

import androidx.fragment.app.Fragment;

import checks.ObjectChecks;

import java.util.Iterator;
import java.util.List;

public class LazyFragment extends Fragment {
   /**
    * Cleared on the first visible dispatch; after that, every visible dispatch also calls
    * onVisibleAgain.
    */
   public boolean firstLoad = true;
   public boolean loaded;

   public LazyFragment(int layoutId) {
      super(layoutId);
   }

   public LazyFragment() {
      this(0);
   }

   @Override
   public final void onHiddenChanged(boolean hidden) {
      if (hidden) {
         this.dispatchInvisible();
      } else {
         this.dispatchVisible();
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      this.dispatchInvisible();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.dispatchVisible();
   }

   public final void dispatchInvisible() {
      if (this.loaded) {
         // Cleared before the children are visited; children are hidden without any parent check.
         this.loaded = false;
         this.onInvisible();
         List children = this.getChildFragmentManager().getFragments();
         ObjectChecks.checkNotNullExpressionValue(children, "childFragmentManager.fragments");
         Iterator iterator = children.iterator();

         while (iterator.hasNext()) {
            Fragment child = (Fragment)iterator.next();
            if (child instanceof LazyFragment) {
               ((LazyFragment)child).dispatchInvisible();
            }
         }
      }
   }

   public final void dispatchVisible() {
      Fragment parent = this.getParentFragment();
      // Stay invisible while a lazy parent is not loaded.
      if (parent == null || !(parent instanceof LazyFragment) || ((LazyFragment) parent).loaded) {
         boolean stateReady;
         if (this.isResumed()) {
            stateReady = true;
         } else {
            stateReady = false;
         }

         // All four must hold, and the last one makes repeated onResume calls no-ops while already
         // visible.
         if (stateReady && !this.isHidden() && this.getUserVisibleHint() && !this.loaded) {
            // Set before the children are visited, so their parent check sees this fragment as
            // loaded.
            this.loaded = true;
            this.onVisible();
            if (this.firstLoad) {
               this.firstLoad = false;
            } else {
               this.onVisibleAgain();
            }

            List children = this.getChildFragmentManager().getFragments();
            ObjectChecks.checkNotNullExpressionValue(children, "childFragmentManager.fragments");
            Iterator iterator = children.iterator();

            while (iterator.hasNext()) {
               Fragment child = (Fragment)iterator.next();
               if (child instanceof LazyFragment) {
                  ((LazyFragment)child).dispatchVisible();
               }
            }
         }
      }
   }

   public void onInvisible() {
   }

   public void onVisible() {
   }

   public void onVisibleAgain() {
   }
}
