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
import app.ads.AdTracker
import app.helper.Analytics
import app.helper.AppPrefs
import app.helper.SettingsContract
import app.helper.StatusFileMgr
import app.helper.StatusFolderContract
import app.helper.StatusPermissions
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
import app.ui.StatusViewModel
import app.ui.VideosFragment
import com.pelvavex.whatsappstatus.download.R
import com.pelvavex.whatsappstatus.download.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), DrawerLayout.DrawerListener {
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var settingsLauncher: ActivityResultLauncher<Unit>
    private var mediaPermissionLauncher: ActivityResultLauncher<String>? = null
    private val fragments: ArrayList<StatusListFragment> = arrayListOf(ImagesFragment(), VideosFragment(), SavedFragment())
    private var adController: AdCache? = null
    private var refreshJob: Job? = null

    private lateinit var pageCallBack: ViewPager2.OnPageChangeCallback
    private var loadJob: Job? = null

    override val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override val navigationBarColor: Int get() = Color.WHITE
    override val navigationBarDividerColor: Int get() = Color.parseColor("#F6F7FB")

    override fun setupViews() {
        // Reset so that the next resume triggers a refresh
        AppPrefs.lastRefreshTime = 0L

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MainPermissionCallback(this, 0)
        )
        settingsLauncher = registerForActivityResult(
            SettingsContract(),
            MainPermissionCallback(this, 4)
        )

        // This launcher exists only on API 30 and above; on older devices it stays null, so
        // callers must handle null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaPermissionLauncher = registerForActivityResult(
                StatusFolderContract(),
                MainPermissionCallback(this, 5)
            )
        }

        ViewUtils.setSpacing(binding.image, 19)
        ViewUtils.setSpacing(binding.video, 19)
        ViewUtils.setSpacing(binding.download, 19)
        ViewUtils.setSpacing(binding.howDetails, 24)
        ViewUtils.setSpacing(binding.guide, 24)
        ViewUtils.setSpacing(binding.permission, 26)
        ViewUtils.setSpacing(binding.openApp, 26)

        binding.how.setOnClickListener(MainTabClickListener(this, 1))

        binding.bg.setOnClickListener(MainTabClickListener(this, 2))
        binding.privacy.setOnClickListener(MainTabClickListener(this, 3))
        binding.permission.setOnClickListener(MainTabClickListener(this, 4))
        binding.edit.setOnClickListener(MainTabClickListener(this, 5))
        binding.settings.setOnClickListener(MainTabClickListener(this, 6))

        // Consumes taps on the menu so they do not fall through to the views beneath the drawer.
        binding.menu.setOnClickListener(NoOpClickListener)

        // The drawer starts locked closed; onDrawerOpened unlocks it and onDrawerClosed locks it
        // again, so while closed it opens only from code.
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.root.addDrawerListener(this)
        binding.openApp.setOnClickListener(MainTabClickListener(this, 0))

        // Show permission banner only when access not granted
        if (!StatusPermissions.hasAccess()) {
            binding.permission.visibility = View.VISIBLE
        }

        StatusViewModel.get().permissionState.observe(
            this,
            MainPermissionCallback(this, 1)
        )
        StatusViewModel.get().loadState.observe(
            this,
            MainPermissionCallback(this, 2)
        )

        StatusViewModel.get().statusChanged.observe(
            this,
            MainPermissionCallback(this, 3)
        )

        binding.pager.adapter = MainPagerAdapter(this)

        pageCallBack = TabPageChangeListener(this)
        binding.pager.registerOnPageChangeCallback(pageCallBack)

        binding.image.setOnClickListener(MainTabClickListener(this, 7))
        binding.video.setOnClickListener(MainTabClickListener(this, 8))
        binding.download.setOnClickListener(MainTabClickListener(this, 9))

        // Makes the menu drawer span the full screen width, measured when the activity is set up.
        val params = binding.menu.layoutParams as DrawerLayout.LayoutParams
        params.width = resources.displayMetrics.widthPixels
        binding.menu.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen("home_page")

        loadStatus()

        // Auto-refresh only if 30+ seconds passed
        val now = System.currentTimeMillis()
        // Refreshes at most once per 30 s across resumes. setupViews zeroes the stored time, so
        // the first resume after creation always refreshes; e.g. with now at 45000 ms and the last
        // refresh at 20000 ms, the gap of 25000 ms skips it.
        if (now - AppPrefs.lastRefreshTime >= 30000L) {
            // Cancels a refresh still running so two refreshes never overlap on the IO dispatcher.
            refreshJob?.cancel()
            refreshJob = lifecycleScope.launch(Dispatchers.IO) {
                StatusFileMgr.refreshStatuses(this@MainActivity)
            }
        }

        lifecycleScope.launch {
            AdTracker.track(AdTracker.Event.CLICK)
            AdTracker.track(AdTracker.Event.BACK)
        }

        // Below API 30 the guide skips the second step
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding.howTwoImg.visibility = View.GONE
            binding.howTwoText.visibility = View.GONE
            binding.howThreeText.text = getString(R.string.how_three_2)
        }
    }

    private fun loadStatus() {
        // Each resume restarts loading; the previous load is cancelled so repeated resumes never
        // stack parallel loads.
        loadJob?.cancel()
        // Both loads are children of this job, so cancelling loadJob stops images and videos
        // together while each runs in parallel.
        loadJob = lifecycleScope.launch {
            launch(Dispatchers.IO) { StatusFileMgr.loadImages() }
            launch(Dispatchers.IO) { StatusFileMgr.loadVideos() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback instance registered in setupViews, so the pager holds no
        // reference to this activity after it is destroyed.
        binding.pager.unregisterOnPageChangeCallback(pageCallBack)
        adController?.release()
        // Clears the shared statusChanged value so a later activity does not receive a stale
        // change on observing.
        StatusViewModel.get().statusChanged.value = null
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is closed.
        if (binding.root.isDrawerOpen(Gravity.START)) {
            binding.root.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
