package com.pelvavex.whatsappstatus.download.ui

import android.content.Intent
import android.os.Looper
import android.util.Log
import app.ads.AdHolder
import app.helper.Settings
import com.google.android.gms.ads.AdActivity
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * AdHolder state is static. Clearing it keeps the start ad configured in one test out of the
     * others.
     */
    @Before
    fun setUp() {
        AdHolder.selectedConfigs.clear()
        AdHolder.configsByPlacement.clear()
        AdHolder.pendingLoads.clear()
    }

    private fun remoteConfig(json: String) {
        val file = folder.newFile()
        file.writeText(json)
        // The property outlives the test, so every test sets its own file before building the
        // activity.
        System.setProperty("remoteconfig.file", file.path)
    }

    /**
     * Returns the first started intent, polling up to 1000 times with 10 ms sleeps before failing.
     */
    private fun nextStarted(activity: StartActivity): Intent {
        repeat(1000) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no screen opened")
    }

    @Test
    fun launchWithoutAdsResetsTheDailyCountersAndOpensMain() {
        remoteConfig("{}")
        // An old date makes this launch a new day, so both counters should drop to 0 and the date
        // should become today.
        Settings.instance.lastOpenDate = "2000-01-01"
        Settings.instance.adShow = 3
        Settings.instance.adClick = 2
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(start).component!!.className)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), Settings.instance.lastOpenDate)
        assertEquals(0, Settings.instance.adShow)
        assertEquals(0, Settings.instance.adClick)
    }

    @Test
    fun launchShowsTheStartAdBeforeMain() {
        remoteConfig("""{"ad_json": {"staver_lfa": [{"dls": "admob", "ltof": "start-unit", "odkg": "i", "nbm": 1}]},
            "ad_show_limit": 5, "ad_click_limit": 5}""")
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val adIntent = nextStarted(start)
        assertEquals(AdActivity::class.java.name, adIntent.component!!.className)
        // Finishing the ad activity stands in for the user closing it. Main opens only after that.
        Robolectric.buildActivity(AdActivity::class.java, adIntent).setup().get().finish()
        assertEquals(MainActivity::class.java.name, nextStarted(start).component!!.className)
    }

    @Test
    fun coldStartLogsTheOpenEventAndHotStartDoesNot() {
        remoteConfig("{}")
        Robolectric.buildActivity(StartActivity::class.java).setup()
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg == "open_status_saver" && it.type == Log.INFO })
        ShadowLog.clear()
        // With the hot extra set, the launch counts as a hot start and must not log the open
        // event.
        Robolectric.buildActivity(StartActivity::class.java, Intent().putExtra("hot", true)).setup()
        assertFalse(ShadowLog.getLogsForTag("FA").any { it.msg == "open_status_saver" })
    }
}
