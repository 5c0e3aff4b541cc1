/*
 * Lazily builds one object tied to the browser layout's activity, chosen by the action code. Code
 * 0 builds a DownloadBottomSheet, code 1 a HomeLayout, and code 2 inflates the tab browser popup
 * menu. Any other code wraps the layout's popup view in a configured PopupWindow. Each call to
 * invoke builds a new object, and every branch fails instead of returning when layout._activity is
 * still null.
 */
package app.browser.jobs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.browser.widget.BrowserLayout;
import com.drarelor.browser.widget.HomeLayout;
import com.drarelor.supdownloader.R;

import app.ads2.DownloadBottomSheet;
import checks.ObjectChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrowserLazyFactory extends Lambda implements Function0 {
    public final int action;
    public final BrowserLayout layout;

    public BrowserLazyFactory(BrowserLayout layout, int action) {
        super(0);
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        BrowserLayout layout = this.layout;
        switch (action) {
            case 0: {
                AppCompatActivity activity = layout._activity;
                if (activity != null) {
                    return new DownloadBottomSheet(activity);
                }
                ObjectChecks.throwUninitialized("_activity");
                // throw null makes sure the branch never falls through, even if throwUninitialized
                // returned; in Java it raises a NullPointerException.
                throw null;
            }
            case 1: {
                AppCompatActivity activity = layout._activity;
                if (activity != null) {
                    return new HomeLayout(activity, null);
                }
                ObjectChecks.throwUninitialized("_activity");
                throw null;
            }
            case 2: {
                Activity activity = layout._activity;
                if (activity != null) {
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    ObjectChecks.requireValue(layoutInflater, "_activity.layoutInflater");
                    // With a null parent, the root layout params from the XML are not applied
                    // until the view is attached somewhere.
                    return layoutInflater.inflate(R.layout.popup_tab_browser_menu, null);
                }
                ObjectChecks.throwUninitialized("_activity");
                throw null;
            }
            default: {
                View view = layout.getPopupView();
                int r = m3_2.r(240);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for the height. The true makes the
                // window focusable, so it takes input focus while shown.
                PopupWindow popupWindow = new PopupWindow(view, r, -2, true);
                AppCompatActivity activity = layout._activity;
                if (activity != null) {
                    Resources resources = activity.getResources();
                    // An empty bitmap background is still a background. On older platform versions
                    // a PopupWindow only dismisses on an outside touch when it has one.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(resources, (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setAnimationStyle(R.style.Animation);
                    // The dismiss listener attached here has an empty body.
                    popupWindow.setOnDismissListener(new PopupDismissListener());
                    return popupWindow;
                }
                ObjectChecks.throwUninitialized("_activity");
                throw null;
           }
        }
    }
}
