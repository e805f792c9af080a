/*
 * Runs the splash screen. It waits up to ten seconds for the START placement ad, then shows it
 * once the activity is resumed, or opens MainActivity when there is no config or the ad reports
 * false. setupViews also starts background work: saving device info, a remote-config fetch whose
 * success stores ad settings through savedToPrefs, a daily reset of the ad counters, and preloads
 * of three more placements.
 */
package com.pelvavex.whatsappstatus.download.ui

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.AdHolder
import app.ads.AdHolder.Placement
import app.helper.AnalyticsKt
import app.helper.Settings
import app.ui.BaseActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.pelvavex.whatsappstatus.download.SaverApp
import com.pelvavex.whatsappstatus.download.databinding.ActivityStartBinding
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity
import app.helper.AppReport
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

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

    override fun setupViews() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The code after this block runs whether the ads loaded, the ten seconds ran out or
            // preloadAd returned null.
            withTimeoutOrNull(10_000) {
                // keeps the splash on screen for at least one second
                launch { delay(1000) }
                val splashJob = AdHolder.preloadAd(Placement.START)
                splashJob?.join()
                // A null result returns from the timeout block early, skipping the second join.
                val deferred = AdHolder.preloadAd(Placement.START) ?: return@withTimeoutOrNull
                deferred.join()
            }
            // A null config sends the user straight to the main screen without an ad.
            val holder = AdHolder.getConfig(Placement.START)
            if (holder == null) {
                openMain()
                return@launch
            }
            while (!resumed) {
                delay(20)
            }
            // Only a false result from the ad navigates here; on true this callback opens nothing.
            holder.showActivityAd(this@StartActivity) {
                if (!it) {
                    openMain()
                }
            }

        }
        // GlobalScope jobs are not cancelled when this activity is destroyed.
        GlobalScope.launch {
            launch {
                // runCatching swallows any exception thrown by saveDeviceInfo.
                runCatching {
                    AppReport.saveDeviceInfo()
                }
            }
            launch {
                val remoteConfig = Firebase.remoteConfig
                // savedToPrefs is called only when fetch-and-activate succeeds.
                remoteConfig.fetchAndActivate().addOnCompleteListener {
                    if (it.isSuccessful) {
                        savedToPrefs()
                    }
                }
            }
            launch {
                // The date string uses the default locale; when it differs from the stored
                // lastOpenDate, the first open of a new day zeroes the show and click counters.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val today = sdf.format(Date(System.currentTimeMillis()))

                if (Settings.instance.lastOpenDate != today) {
                    Settings.instance.adShow = 0
                    Settings.instance.adClick = 0
                }
                // Written on every open, so later opens on the same day keep the counters.
                Settings.instance.lastOpenDate = today
            }
        }
        // These preloads use lifecycleScope, so they are cancelled with the activity.
        lifecycleScope.launch {
            AdHolder.preloadAd(Placement.NATIVE)
            AdHolder.preloadAd(Placement.CLICK)
            AdHolder.preloadAd(Placement.BACK)
        }
        // The event is logged only when the "hot" extra is absent or false.
        if (!intent.getBooleanExtra("hot", false)) {
            AnalyticsKt.logEvent("open_status_saver")
        }
    }

    private fun openMain() {
        lifecycleScope.launch {
            startActivity(Intent(this@StartActivity, MainActivity::class.java))
            // Skips finish when the activity is already finishing.
            if (!isFinishing)
                finish()
        }
    }

    // Stores the ad settings of the activated remote config: the ad JSON, each placement's configs
    // and the show and click limits; ads may load from then on.
    private fun savedToPrefs() {
        val remoteConfig = Firebase.remoteConfig
        val adJson = remoteConfig.getString("ad_json")
        Settings.instance.setAdJson(adJson)
        // A blank string becomes an empty object, so loadConfigs still runs for every placement.
        val cfg = if (adJson.isBlank()) JSONObject() else JSONObject(adJson)
        for (placement in Placement.values()) {
            AdHolder.loadConfigs(cfg, placement)
        }
        // getLong values are narrowed to Int: ad_show_limit feeds loadLimit and ad_click_limit
        // feeds dailyLimit.
        AdHolder.loadLimit = remoteConfig.getLong("ad_show_limit").toInt()
        AdHolder.dailyLimit = remoteConfig.getLong("ad_click_limit").toInt()
        // Set last, after the configs and both limits are stored.
        SaverApp.instance.remoteConfigLoaded = true
    }


}
