/*
 * Base screen that, before any subclass view exists, rescales display metrics to a fixed 760 dp
 * height and draws the status and navigation bars transparently behind the content. Only then does
 * it attach the subclass binding root and call setupViews. It also tracks whether the screen is
 * resumed, and drops the exit transition on finish for every screen except HowActivity.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelvavex.whatsappstatus.download.ui.HowActivity;
import com.pelvavex.whatsappstatus.download.ui.StartActivity;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXKt;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXManager;
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

public abstract class BaseActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// scale the display metrics so that the screen height always spans 760 dp
		float density = getResources().getDisplayMetrics().heightPixels / 760.0F;
		getResources().getDisplayMetrics().density = density;
		getResources().getDisplayMetrics().scaledDensity = density;
		// For example, heightPixels 1520 gives density 2.0 and densityDpi 2.0 × 160 = 320.
		getResources().getDisplayMetrics().densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);

		BarConfig statusBar = new BarConfig();
		statusBar.background.transparent();
		statusBar.lvLightBackground.transparent();
		statusBar.fitWindow = true;
		statusBar.light = false;
		statusBar.fitWindow = false;
		// Only these final values count: fitWindow ends false, and the status bar is marked light
		// on every screen except StartActivity.
		statusBar.light = !(this instanceof StartActivity);
		UltimateBarXKt.layoutBehindBars(this);
		UltimateBarXManager barManager = UltimateBarXManager.Holder.INSTANCE;
		UltimateBarXKt.setLightBars(this, statusBar.light, barManager.getNavigationBarConfig(this).light);
		UltimateBarXKt.updateStatusBar(this, statusBar);
		UltimateBarXKt.defaultNavigationBar(this);
		UltimateBarXKt.addObserver(this, false);

		BarConfig navigationBar = new BarConfig();
		navigationBar.background.transparent();
		navigationBar.lvLightBackground.transparent();
		navigationBar.fitWindow = true;
		navigationBar.light = false;
		// The navigation bar is marked light only on HowActivity.
		navigationBar.light = this instanceof HowActivity;
		UltimateBarXKt.layoutBehindBars(this);
		UltimateBarXKt.setLightBars(this, barManager.getStatusBarConfig(this).light, navigationBar.light);
		UltimateBarXKt.updateNavigationBar(this, navigationBar);
		UltimateBarXKt.defaultStatusBar(this);
		UltimateBarXKt.addObserver(this, false);

		getWindow().setNavigationBarColor(getNavigationBarColor());
		// setNavigationBarDividerColor exists from API 28 (P) on, so older devices keep their
		// default divider.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			getWindow().setNavigationBarDividerColor(getNavigationBarDividerColor());
		}
		// Content is set only after the bars are configured, and setupViews runs once the binding
		// root is attached.
		setContentView(getBinding().getRoot());
		setupViews();
	}
	/**
	 * True only between onResume and the next onPause, onStop or onDestroy.
	 */
	public boolean resumed = false;
	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}
	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}
	@Override
	public void onStop() {
		super.onStop();
		resumed = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		resumed = false;
	}
	@Override
	public void finish() {
		super.finish();
		// Passing 0, 0 turns off the closing animation; HowActivity keeps the default one.
		if (!(this instanceof HowActivity)) {
			overridePendingTransition(0, 0);
		}
	}
	public abstract ViewBinding getBinding();
	public abstract void setupViews();
	public abstract int getNavigationBarColor();
	public abstract int getNavigationBarDividerColor();
}
