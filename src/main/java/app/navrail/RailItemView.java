/*
 * Navigation item view that supplies the rail's item layout and icon margin resources to
 * NavigationBarItemView and adjusts its measured height.
 */
package app.navrail;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;
import com.drarelor.supdownloader.R;

public final class RailItemView extends NavigationBarItemView {
   @Override
   public final int getItemDefaultMarginResId() {
      return R.dimen.mtrl_navigation_rail_icon_margin;
   }

   @Override
   public final int getItemLayoutResId() {
      return R.layout.mtrl_navigation_rail_item;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // With an unspecified height, take at least the size given in the spec.
      if (MeasureSpec.UNSPECIFIED == MeasureSpec.getMode(heightMeasureSpec)) {
         int size = MeasureSpec.getSize(heightMeasureSpec);
         // Example: a spec size of 72 with content measured at 56 gives 72; the width keeps its
         // state bits through getMeasuredWidthAndState.
         this.setMeasuredDimension(this.getMeasuredWidthAndState(), Math.max(this.getMeasuredHeight(), size));
      }
   }

   protected RailItemView(Context context) {
      super(context);
   }
}
