package app.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import app.helper.FilesKt
import app.helper.StatusTree.grantPermissions
import app.helper.StatusTree.grantTree
import app.helper.StatusTree.waitFor
import app.helper.StatusTree.write
import com.pelvavex.whatsappstatus.download.SaverApp
import com.pelvavex.whatsappstatus.download.ui.HowActivity
import com.pelvavex.whatsappstatus.download.ui.PrivacyActivity
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The menu's how-to, privacy, contact and messenger entries. */
@RunWith(RobolectricTestRunner::class)
class MainTabClickListenerTest {
    /**
     * Built lazily, once per test. Starts made during setup are cleared so that next() only sees
     * what the clicks start.
     */
    private val activity: MainActivity by lazy {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            shadowOf(SaverApp.instance).clearNextStartedActivities()
        }
    }

    /**
     * As the assertions show, action 0 opens the messenger, 1 the how-to, 2 contact and 3 privacy.
     */
    private fun click(action: Int) = MainTabClickListener(activity, action).onClick(null)

    private fun next() = shadowOf(SaverApp.instance).nextStartedActivity

    @Test
    fun howAndPrivacyOpenTheirScreens() {
        grantPermissions()
        grantTree()
        File(FilesKt.mediaStatusPath).listFiles()!!.forEach { it.delete() }
        write(FilesKt.mediaStatusPath, "c.mp4")
        click(1)
        assertEquals(HowActivity::class.java.name, next().component!!.className)
        click(3)
        assertEquals(PrivacyActivity::class.java.name, next().component!!.className)
        val empty = activity.fragments[0]
        // The fragment's view appears later, so wait until it exists and the how button is visible
        // before clicking it.
        waitFor { empty.view != null && empty.getBinding().how.visibility == View.VISIBLE }
        empty.getBinding().how.performClick()
        assertEquals(HowActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun contactOpensAMailChooserOrToastsTheAddress() {
        click(2)
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@mailbox.example", mail.dataString)

        // With activity checking on, an intent no activity can handle cannot be started, so the
        // contact action falls back to toasting the address.
        shadowOf(SaverApp.instance).checkActivities(true)
        click(2)
        assertEquals("Contact us by email:help@mailbox.example", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun messengerOpensWhenInstalledElseToasts() {
        click(0)
        // With the messenger not installed, the action shows a toast instead of starting anything.
        assertEquals("We need your Whatsapp, please download WhatsApp", ShadowToast.getTextOfLatestToast())

        val main = ComponentName("com.whatsapp", "com.whatsapp.Main")
        val packages = shadowOf(activity.packageManager)
        // The package, its main activity and a launcher filter are all needed for the launch
        // intent to resolve.
        packages.installPackage(PackageInfo().apply {
            packageName = main.packageName
            applicationInfo = ApplicationInfo().apply { packageName = main.packageName }
        })
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        click(0)
        assertEquals(main, next().component)
    }
}
