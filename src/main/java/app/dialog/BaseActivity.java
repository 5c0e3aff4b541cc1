/*
 * Abstract base activity that sets up every subclass's window in onCreate. It lays content out
 * under a transparent status bar with dark icons, hides the support action bar if it is showing,
 * and colours the navigation bar from a theme colour resource. The constructor also registers an
 * activity-result callback that ignores its result.
 */
package app.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.drarelor.supdownloader.R;
import app.download2.Failures;

public abstract class BaseActivity extends AppCompatActivity {
	
	
	public static final int NO_FLAGS = 0;
	
	/**
	 * Registering in the constructor happens before the activity reaches STARTED, which the
	 * androidx result registry requires; registering later throws.
	 */
	public BaseActivity() {
		// registers an activity result callback under the next local request key
		registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// LIGHT_STATUS_BAR gives dark status icons, and LAYOUT_FULLSCREEN with LAYOUT_STABLE lets
		// content draw behind the status bar with steady insets.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		// setStatusBarColor only takes effect while the window has
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);

		// Any failure while hiding the bar is handed to Failures.create so that onCreate still
		// finishes.
		try {
			ActionBar supportActionBar = getSupportActionBar();
			if (supportActionBar != null) {
				// hide the action bar unless it is already hidden
				if (supportActionBar.isShowing()) {
					supportActionBar.hide();
				}
			}
		} catch (Throwable e) {
			Failures.create(e);
		}

		final Window window_ = getWindow();
		window_.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window_.setNavigationBarColor(getResources().getColor(R.color.shrine_theme_light_shadow));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
