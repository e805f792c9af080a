package com.pelvavex.whatsappstatus.download.ui

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads.AdManager
import ads.AdManager.AdPlacement
import app.ui.BaseActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import databinding.ActivityStartBinding
import helper.AppAnalytics
import helper.AppPrefs
import app.helper.AppReport
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class StartActivity : BaseActivity() {
    private val binding by lazy {
        ActivityStartBinding.inflate(layoutInflater)
    }

    override fun getBinding(): ViewBinding {
        return binding
    }

    override fun getNavigationBarColor(): Int {
        return Color.parseColor("#25DFBE")
    }

    override fun getNavigationBarDividerColor(): Int {
        return Color.parseColor("#25DFBE")
    }

    override fun finishCreate() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The whole splash wait is capped at ten seconds; on timeout the block yields null and
            // the code falls through to the cache check.
            withTimeoutOrNull(10_000) {
                // keeps the splash on screen for at least one second
                launch { delay(1000) }
                val splashJob = AdManager.load(AdPlacement.START)
                splashJob?.await()
                // A null from load means nothing more is pending, so the wait ends early instead
                // of awaiting again.
                val deferred = AdManager.load(AdPlacement.START) ?: return@withTimeoutOrNull
                deferred.await()
            }
            // With no cached start ad, the main screen opens straight away.
            val holder = AdManager.cacheFor(AdPlacement.START)
            if (holder == null) {
                openMain()
                return@launch
            }
            // Polls every 20 ms until the activity is resumed, so the ad is shown only over a
            // visible screen.
            while (!resumed) {
                delay(20)
            }
            holder.showActivityAd(this@StartActivity) {
                // The main screen opens here only when the callback reports false.
                if (!it) {
                    openMain()
                }
            }

        }
        // These tasks run in GlobalScope, so they outlive this activity after it finishes.
        GlobalScope.launch {
            launch {
                runCatching {
                    AppReport.saveDeviceInfo()
                }
            }
            launch {
                val remoteConfig = Firebase.remoteConfig
                remoteConfig.fetchAndActivate().addOnCompleteListener {
                    if (it.isSuccessful) {
                        savedToPrefs()
                    }
                }
            }
            launch {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val today = sdf.format(Date(System.currentTimeMillis()))

                // Daily counters reset only when the stored date differs from today in the
                // default-locale yyyy-MM-dd form.
                if (AppPrefs.lastResetDate != today) {
                    AppPrefs.dailyCountA = 0
                    AppPrefs.dailyCountB = 0
                }
                AppPrefs.lastResetDate = today
            }
        }
        lifecycleScope.launch {
            AdManager.load(AdPlacement.NATIVE)
            AdManager.load(AdPlacement.CLICK)
            AdManager.load(AdPlacement.BACK)
        }
        // Launches with the hot extra set to true skip the open event.
        if (!intent.getBooleanExtra("hot", false)) {
            AppAnalytics.logEvent("open_status_saver")
        }
    }

    private fun openMain() {
        lifecycleScope.launch {
            startActivity(Intent(this@StartActivity, MainActivity::class.java))
            if (!isFinishing)
                finish()
        }
    }


}
