package app.helper

import android.app.Activity
import com.pelvavex.whatsappstatus.download.SaverApp
import com.pelvavex.whatsappstatus.download.ui.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityCallbacksTest {
    @Test
    fun screensCloseFiveSecondsInTheBackgroundAndTheReturnStartsAHotStart() {
        val left = Robolectric.buildActivity(Activity::class.java).setup()
        left.pause().stop()
        // Real time passes here: 5500 ms is past the five-second limit for a screen in the
        // background.
        Thread.sleep(5500)
        assertTrue(left.get().isFinishing)

        val back = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The next screen created after that close starts StartActivity with "hot" set.
        val intent = shadowOf(back).nextStartedActivity
        assertEquals(StartActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("hot", false))
    }

    @Test
    fun screensStayWhileAPermissionRequestRuns() {
        // While this flag is set, screens in the background are not closed.
        SaverApp.instance.permissionRequesting = true
        val left = Robolectric.buildActivity(Activity::class.java).setup()
        left.pause().stop()
        Thread.sleep(5500)
        assertFalse(left.get().isFinishing)
    }
}
