package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelvavex.whatsappstatus.download.ui.HowActivity;
import com.pelvavex.whatsappstatus.download.ui.StartActivity;

public abstract class BaseActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// scale the display metrics so that the screen height always spans 760 dp
		float density = getResources().getDisplayMetrics().heightPixels / 760.0F;
		// These writes change the shared Resources metrics, so every dp and sp value resolved
		// after this point uses the new scale, including the layout inflated by setContentView
		// below.
		getResources().getDisplayMetrics().density = density;
		getResources().getDisplayMetrics().scaledDensity = density;
		getResources().getDisplayMetrics().densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);

		ad.b_2 statusBar = new ad.b_2();
		statusBar.b.a();
		statusBar.d.a();
		statusBar.a = true;
		statusBar.c = false;
		statusBar.a = false;
		// Every activity except StartActivity gets the light status bar flag, and this overrides
		// the value set two lines above.
		statusBar.c = !(this instanceof StartActivity);
		bd.a_2.l(this);
		zc.b_2 barManager = zc.b_2.a_2.a;
		boolean navigationBarLight = barManager.g(this).c;
		g0.g_2.c(this, statusBar.c, navigationBarLight);
		bd.a_2.q(this, statusBar);
		bd.a_2.d(this);
		bd.a_2.c(this, false);

		ad.b_2 navigationBar = new ad.b_2();
		navigationBar.b.a();
		navigationBar.d.a();
		navigationBar.a = true;
		navigationBar.c = false;
		// Only HowActivity gets a light navigation bar.
		navigationBar.c = this instanceof HowActivity;
		bd.a_2.l(this);
		g0.g_2.c(this, barManager.l(this).c, navigationBar.c);
		bd.a_2.o(this, navigationBar);
		bd.a_2.e(this);
		bd.a_2.c(this, false);

		// Runs after the bar setup above, so the subclass colour is the one that stays in effect.
		getWindow().setNavigationBarColor(getNavigationBarColor());
		// setNavigationBarDividerColor exists only from API 28 onward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			getWindow().setNavigationBarDividerColor(getNavigationBarDividerColor());
		}
		// getBinding is called here, before setupViews, so subclasses can use their views inside
		// setupViews.
		setContentView(getBinding().getRoot());
		setupViews();
	}
	/**
	 * This is true only between onResume and onPause; every later lifecycle step clears it again.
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
		// Passing zero animations makes the screen close without a transition; HowActivity keeps
		// the default animation.
		if (!(this instanceof HowActivity)) {
			overridePendingTransition(0, 0);
		}
	}
	public abstract ViewBinding getBinding();
	public abstract void setupViews();
	public abstract int getNavigationBarColor();
	public abstract int getNavigationBarDividerColor();
}
