/*
 * Parses per-placement ad configs from a JSON object and loads one ad per placement by trying
 * those configs in priority order. loadConfigs must have filled configsByPlacement for a placement
 * before preloadAd can start a load. preloadAd waits for two app flags, then launches a coroutine
 * that tries each config on the main thread and stops at the first success. The winning AdCache
 * goes into selectedConfigs, which getConfig reads, while pendingLoads holds the running job so
 * repeated calls share it.
 */
package app.ads

import app.helper.Settings
import app.ads.NativeAdLoadCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.pelvavex.whatsappstatus.download.SaverApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

object AdHolder {
    val configsByPlacement = HashMap<String, ArrayList<AdConfig>?>()
    @JvmField
    val selectedConfigs = HashMap<String, AdCache>()
    val pendingLoads = HashMap<String, Job?>()

    fun getConfig(placement: Placement) = selectedConfigs[placement.key]

    fun loadConfigs(cfg: JSONObject, item: Placement) {
        val arr = cfg.optJSONArray(item.key)
        // A missing or empty array stores null, so preloadAd later returns null for this
        // placement.
        val lst = if (arr == null || arr.length() == 0) null else {
            ArrayList<AdConfig>().also { out ->
                var index = 0
                while (index < arr.length()) {
                    val js = arr.optJSONObject(index++)
                    out.add(
                        AdConfig(
                            js.optString("dls"),
                            js.optString("ltof"),
                            js.optString("odkg"),
                            js.optInt("nbm")
                        )
                    )
                }
                // Sorting puts the highest adPri first, so priorities 1, 3, 2 are tried as 3, 2,
                // 1.
                if (out.size > 1) out.sortWith(AdPriorityComparator())
            }
        }

        // Each call replaces any earlier list for the same key.
        configsByPlacement[item.key] = lst
    }

    suspend fun preloadAd(placement: Placement): Job? {
        // wait until the app is ready to load ads
        while (!(SaverApp.instance.remoteConfigLoaded && SaverApp.instance.adsInitialized)) {
            delay(20)
        }
        val pk = placement.key
        // show/click limits reached
        if (Settings.instance.getAdShow() >= loadLimit || Settings.instance.getAdClick() >= dailyLimit) return null
        // An ad already held for this placement blocks a new load.
        if (selectedConfigs[pk] != null) return null
        // Returning the active job lets concurrent callers await the same load instead of starting
        // another.
        if (pendingLoads[pk]?.isActive == true) return pendingLoads[pk]
        val cfgs = configsByPlacement[pk]
        if (cfgs.isNullOrEmpty()) return null
        pendingLoads[pk] = GlobalScope.launch {
            // try the configs in priority order until one loads
            for (cfg in cfgs) {
                val cc = AdCache(placement)
                // suspendCoroutine turns the loader callbacks into a Boolean, so each config
                // finishes before the next is tried.
                val cached = suspendCoroutine<Boolean> { cont ->
                    launch(Dispatchers.Main) loadFunc@{
                        val key = cc.pos.key
                        cc.adId = cfg.adId
                        cc.adType = cfg.adType
                        val cbk: (Boolean) -> Unit = { cont.resume(it) }
                        // Type "o" picks app open, "i" interstitial and "n" native; any other type
                        // reports failure through loadFailed.
                        if (cfg.adType == "o") {
                            // app open
                            AppOpenAd.load(
                                SaverApp.instance,
                                cfg.adId,
                                AdRequest.Builder().build(),
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                AppOpenCallback(cc, cbk)
                            )
                            return@loadFunc
                        }
                        if (cfg.adType == "i") {
                            // interstitial
                            InterstitialAd.load(
                                SaverApp.instance,
                                cfg.adId,
                                AdRequest.Builder().build(),
                                InterstitialCallback(cc, cbk)
                            )
                            return@loadFunc
                        }
                        if (cfg.adType == "n") {
                            // native
                            AdLoader.Builder(SaverApp.instance, cfg.adId)
                                .forNativeAd(NativeAdLoadCallback(cc, cbk))
                                .withAdListener(NativeAdListener(cc, cbk))
                                .withNativeAdOptions(NativeAdOptions.Builder().build())
                                .build()
                                .loadAd(AdRequest.Builder().build())
                            return@loadFunc
                        }
                        cc.loadFailed("Config type is error", cbk)
                    }
                }
                // On the first success the ad is stored and the pending job cleared; on failure
                // the loop moves to the next config.
                if (cached) {
                    selectedConfigs[pk] = cc
                    pendingLoads[pk] = null
                    return@launch
                }
            }
            // Reached only when every config failed, leaving selectedConfigs without an entry for
            // this placement.
            pendingLoads[pk] = null
        }
        return pendingLoads[pk]
    }

    enum class Placement(@JvmField val key: String) {
        START("staver_lfa"),
        NATIVE("staver_qlc"),
        CLICK("staver_clq"),
        BACK("staver_yui")
    }

    data class AdConfig(val adPlt: String, val adId: String, val adType: String, val adPri: Int)

    var loadLimit = 0

    var dailyLimit = 0

    class AdPriorityComparator : Comparator<AdConfig> {
        override fun compare(a: AdConfig, b: AdConfig): Int {
            // Comparing b to a reverses the natural order, giving a descending sort by priority.
            return b.adPri.compareTo(a.adPri)
        }
    }
}
