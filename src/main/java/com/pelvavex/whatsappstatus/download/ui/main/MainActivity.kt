/*
 * Runs the app's main screen: a drawer layout holding a pager of image, video and saved status
 * lists, with buttons that pass integer codes to MainTabClickListener. setupViews creates the
 * activity-result launchers and LiveData observers, and routes each one to MainPermissionCallback
 * with its own code. Every onResume restarts the status and download-folder loads, may start a
 * background refresh, and preloads two ad placements. The drawer stays locked closed unless it is
 * open, and the back key closes it before anything else.
 */
package com.pelvavex.whatsappstatus.download.ui.main

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdCache
import app.ads.AdHolder
import app.helper.AnalyticsKt
import app.helper.FilesKt
import app.helper.PermissionHelper
import app.helper.Settings
import app.helper.SettingsContract
import app.helper.StatusFolderContract
import app.helper.ViewUtils
import app.main.MainPagerAdapter
import app.main.MainPermissionCallback
import app.main.MainTabClickListener
import app.main.NoOpClickListener
import app.main.TabPageChangeListener
import app.ui.BaseActivity
import app.ui.ImagesFragment
import app.ui.SavedFragment
import app.ui.StatusListFragment
import app.ui.VideosFragment
import com.pelvavex.whatsappstatus.download.R
import com.pelvavex.whatsappstatus.download.SaverApp
import com.pelvavex.whatsappstatus.download.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as its own drawer listener so that it can change the drawer lock mode as the drawer opens
 * and closes.
 */
class MainActivity : BaseActivity(), DrawerLayout.DrawerListener {
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var settingsLauncher: ActivityResultLauncher<Unit>
    /**
     * Stays null below API 30 because it is only registered on R and later, so callers must
     * null-check it.
     */
    @JvmField var mediaPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * The list is built once per activity instance, in the order images, videos, saved.
     */
    @JvmField val fragments: ArrayList<StatusListFragment> = arrayListOf(ImagesFragment(), VideosFragment(), SavedFragment())
    private var adController: AdCache? = null
    /**
     * The job is kept so that a later resume can cancel the previous refresh before starting a new
     * one.
     */
    private var refreshJob: Job? = null

    private lateinit var pageCallBack: ViewPager2.OnPageChangeCallback
    /**
     * Held so that each call to loadStatus can cancel the earlier load before starting again.
     */
    private var loadJob: Job? = null

    /**
     * The layout is inflated on the first call to getBinding, so layoutInflater is only read at
     * that point.
     */
    private val bindingLazy = lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    override fun getBinding(): ActivityMainBinding = bindingLazy.value

    override fun getNavigationBarColor(): Int = Color.WHITE
    override fun getNavigationBarDividerColor(): Int = Color.parseColor("#F6F7FB")

    /**
     * registerForActivityResult throws once the lifecycle has reached STARTED, so this method must
     * run before that.
     */
    override fun setupViews() {
        // Reset so that the next resume triggers a refresh
        Settings.instance.lasMainAdTime = 0L

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MainPermissionCallback(this, 0)
        )
        settingsLauncher = registerForActivityResult(
            SettingsContract(),
            MainPermissionCallback(this, 4)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaPermissionLauncher = registerForActivityResult(
                StatusFolderContract(),
                MainPermissionCallback(this, 5)
            )
        }

        ViewUtils.roundCorners(binding.image, 19)
        ViewUtils.roundCorners(binding.video, 19)
        ViewUtils.roundCorners(binding.download, 19)
        ViewUtils.roundCorners(binding.howDetails, 24)
        ViewUtils.roundCorners(binding.guide, 24)
        ViewUtils.roundCorners(binding.permission, 26)
        ViewUtils.roundCorners(binding.openApp, 26)

        binding.how.setOnClickListener(MainTabClickListener(this, 1))

        binding.bg.setOnClickListener(MainTabClickListener(this, 2))
        binding.privacy.setOnClickListener(MainTabClickListener(this, 3))
        binding.permission.setOnClickListener(MainTabClickListener(this, 4))
        binding.edit.setOnClickListener(MainTabClickListener(this, 5))
        binding.settings.setOnClickListener(MainTabClickListener(this, 6))

        binding.menu.setOnClickListener(NoOpClickListener.INSTANCE)

        // Locked closed, a swipe cannot open the drawer, and onDrawerOpened and onDrawerClosed
        // toggle the lock after that.
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.root.addDrawerListener(this)
        binding.openApp.setOnClickListener(MainTabClickListener(this, 0))

        // Show permission banner only when access not granted
        if (!PermissionHelper.hasPermissions()) {
            binding.permission.visibility = View.VISIBLE
        }

        // Observing with this activity as owner means the callbacks fire only while the activity
        // is at least STARTED, and they are removed on destroy.
        SaverApp.instance.statusFiles.observe(
            this,
            MainPermissionCallback(this, 1)
        )
        SaverApp.instance.loadState.observe(
            this,
            MainPermissionCallback(this, 2)
        )

        SaverApp.instance.downloadEvent.observe(
            this,
            MainPermissionCallback(this, 3)
        )

        binding.pager.adapter = MainPagerAdapter(this)

        // The callback is stored in a field so that onDestroy can unregister the same instance.
        pageCallBack = TabPageChangeListener(this)
        binding.pager.registerOnPageChangeCallback(pageCallBack)

        binding.image.setOnClickListener(MainTabClickListener(this, 7))
        binding.video.setOnClickListener(MainTabClickListener(this, 8))
        binding.download.setOnClickListener(MainTabClickListener(this, 9))

        // This sets the drawer to full screen width; on a 1080-pixel-wide display, the menu
        // becomes 1080 pixels wide.
        val params = binding.menu.layoutParams as DrawerLayout.LayoutParams
        params.width = resources.displayMetrics.widthPixels
        binding.menu.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        AnalyticsKt.logEvent("home_page")

        loadStatus()

        // Auto-refresh only if 30+ seconds passed
        val now = System.currentTimeMillis()
        // setupViews set the timestamp to 0, so on the first resume now minus 0 is the current
        // epoch time, far above 30000 ms, and the refresh runs; a timestamp 45000 ms old would
        // also pass, but one 10000 ms old would not.
        if (now - Settings.instance.lasMainAdTime >= 30000L) {
            refreshJob?.cancel()
            // The refresh runs on the IO dispatcher inside lifecycleScope, so destroying the
            // activity cancels it.
            refreshJob = lifecycleScope.launch(Dispatchers.IO) {
                FilesKt.refreshStatuses(this@MainActivity)
            }
        }

        // The preloads run in lifecycleScope, placing CLICK before BACK, and are cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            AdHolder.preloadAd(AdHolder.Placement.CLICK)
            AdHolder.preloadAd(AdHolder.Placement.BACK)
        }

        // Below API 30 the guide skips the second step
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding.howTwoImg.visibility = View.GONE
            binding.howTwoText.visibility = View.GONE
            binding.howThreeText.text = getString(R.string.how_three_2)
        }
    }

    /**
     * onResume calls this on every resume, and cancelling first means repeated calls restart both
     * loads instead of stacking them.
     */
    fun loadStatus() {
        loadJob?.cancel()
        // Both loads are children of this job, so cancelling loadJob stops the status load and the
        // download-folder load together while each runs in parallel.
        loadJob = lifecycleScope.launch {
            launch(Dispatchers.IO) { FilesKt.loadStatuses() }
            launch(Dispatchers.IO) { FilesKt.clearDownloadFolder() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pager.unregisterOnPageChangeCallback(pageCallBack)
        adController?.release()
        // Clearing the value stops LiveData from replaying the last download event to a later
        // observer, such as the next instance of this activity.
        SaverApp.instance.downloadEvent.value = null
    }

    override fun onBackPressed() {
        // When the drawer is open, back only closes it; the activity finishes on a later press.
        if (binding.root.isDrawerOpen(Gravity.START)) {
            binding.root.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        // Unlocking while the drawer is open lets the user swipe it shut.
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        // Locking again once the drawer is closed keeps edge swipes from reopening it.
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
