package app.ads

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.helper.Settings
import app.ui.BaseActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pelvavex.whatsappstatus.download.R
import com.pelvavex.whatsappstatus.download.SaverApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdHolderTest {
    /**
     * A minimal screen that hosts ads, bound to an empty frame layout.
     */
    class TestScreen : BaseActivity() {
        private val root by lazy { FrameLayout(this) }
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so it is in place when the activity builds
            // its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        override fun getBinding() = ViewBinding { root }
        override fun setupViews() {}
        override fun getNavigationBarColor() = Color.WHITE
        override fun getNavigationBarDividerColor() = Color.WHITE
    }

    @Before
    fun setUp() {
        // The holder is shared state; clearing it keeps one test's configs, loads and limits out
        // of the next.
        AdHolder.selectedConfigs.clear()
        AdHolder.configsByPlacement.clear()
        AdHolder.pendingLoads.clear()
        AdHolder.loadLimit = 5
        AdHolder.dailyLimit = 5
        SaverApp.instance.remoteConfigLoaded = true
    }

    /**
     * Polls up to 500 times, running main-looper tasks and sleeping 10 ms each, so it fails after
     * about 5 s.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Builds {"key": [ads...]} for one placement and loads it.
     */
    private fun config(placement: AdHolder.Placement, vararg ads: String) =
        AdHolder.loadConfigs(JSONObject("{\"${placement.key}\": [${ads.joinToString()}]}"), placement)

    private fun load(placement: AdHolder.Placement): AdCache? {
        val job = runBlocking { AdHolder.preloadAd(placement) }
        // A null job means nothing was loaded; otherwise wait for it to finish.
        waitFor { job == null || job.isCompleted }
        return AdHolder.getConfig(placement)
    }

    @Test
    fun configsAreSortedByPriority() {
        config(AdHolder.Placement.BACK, """{"ltof":"a","odkg":"i","nbm":1}""", """{"ltof":"b","odkg":"i","nbm":5}""",
            """{"ltof":"c","odkg":"i","nbm":3}""")
        // nbm values 5, 3 and 1 give the order b, c, a, highest first.
        assertEquals(listOf("b", "c", "a"), AdHolder.configsByPlacement["staver_yui"]!!.map { it.adId })
    }

    @Test
    fun preloadTriesConfigsInOrderAndSharesTheLoadInFlight() {
        // The top config has an empty ltof, so loading has to fall through to unit-b.
        config(AdHolder.Placement.CLICK, """{"ltof":"","odkg":"i","nbm":9}""", """{"ltof":"unit-b","odkg":"i","nbm":5}""")
        val first = runBlocking { AdHolder.preloadAd(AdHolder.Placement.CLICK) }
        // A second call while the first load runs returns the same job.
        assertSame(first, runBlocking { AdHolder.preloadAd(AdHolder.Placement.CLICK) })
        waitFor { first!!.isCompleted }
        val cache = AdHolder.getConfig(AdHolder.Placement.CLICK)!!
        assertEquals("unit-b", cache.adId)
        assertTrue(cache.ad is InterstitialAd)
        // Once a cache exists, preloading returns null.
        assertNull(runBlocking { AdHolder.preloadAd(AdHolder.Placement.CLICK) })
    }

    @Test
    fun showLimitStopsLoading() {
        config(AdHolder.Placement.BACK, """{"ltof":"unit","odkg":"i","nbm":1}""")
        // adShow already equals the limits of 5 set in setUp.
        Settings.instance.adShow = 5
        assertNull(load(AdHolder.Placement.BACK))
    }

    @Test
    fun fullScreenAdCountsShowAndClickAndAFailedShowPurges() {
        config(AdHolder.Placement.BACK, """{"ltof":"unit","odkg":"o","nbm":1}""")
        val cache = load(AdHolder.Placement.BACK)!!
        val screen = Robolectric.buildActivity(TestScreen::class.java).setup().get()
        val results = ArrayList<Boolean>()
        GlobalScope.launch(Dispatchers.Main) { cache.showActivityAd(screen) { results += it } }
        var intent: android.content.Intent? = null
        // The ad starts its own activity; capture that intent to build it.
        waitFor { shadowOf(screen).nextStartedActivity.also { intent = it } != null }
        val ad = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        assertEquals(listOf(true), results)
        assertEquals(1, Settings.instance.adShow)
        // A shown ad leaves the cache at once.
        assertNull(AdHolder.getConfig(AdHolder.Placement.BACK))
        (ad.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Clicking the ad's first content view counts one click.
        assertEquals(1, Settings.instance.adClick)
        ad.finish()
        // Closing the ad activity reports false as the second result.
        assertEquals(listOf(true, false), results)

        // Puts the already shown ad back; showing it again fails.
        AdHolder.selectedConfigs["staver_yui"] = cache
        GlobalScope.launch(Dispatchers.Main) { cache.showActivityAd(screen) { results += it } }
        waitFor { results.size == 3 }
        assertEquals(false, results[2])
        // A failed show also purges the cache.
        assertNull(AdHolder.getConfig(AdHolder.Placement.BACK))
    }

    @Test
    fun nativeAdBindsItsAssetsIntoTheContainer() {
        config(AdHolder.Placement.NATIVE, """{"ltof":"unit-n","odkg":"n","nbm":1}""")
        val cache = load(AdHolder.Placement.NATIVE)!!
        val screen = Robolectric.buildActivity(TestScreen::class.java).setup().get()
        val container = FrameLayout(screen)
        GlobalScope.launch(Dispatchers.Main) { cache.showNativeAd(container) {} }
        // Binding happens on the main thread; wait until the view is added.
        waitFor { container.childCount == 1 }
        val view = container.getChildAt(0) as NativeAdView
        assertEquals("Ad", view.requireViewById<TextView>(R.id.headline).text.toString())
        assertTrue(view.requireViewById<TextView>(R.id.body).text.contains("unit-n"))
        val action = view.requireViewById<TextView>(R.id.action)
        assertEquals("Open", action.text.toString())
        val icon = view.requireViewById<ImageView>(R.id.icon)
        assertTrue(action.visibility == View.VISIBLE && icon.visibility == View.VISIBLE && icon.drawable != null)
        // Binding a native ad counts as one show.
        assertEquals(1, Settings.instance.adShow)
    }
}
