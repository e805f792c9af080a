package com.pelvavex.whatsappstatus.download

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.helper.FilesKt
import app.helper.StatusTree
import com.pelvavex.whatsappstatus.download.ui.StartActivity
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the manifest's Application and StartActivity, copies the sample
 * status files of -Dstatus.samples=FOLDER into the status folder first, follows the app's own
 * intents to the main screen and prints and pictures each screen that opens under target/screens.
 * The device has storage permission and has granted the status folder's tree, which the test
 * provider StatusTree serves from disk (SDK 35 reads statuses through it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app get() = RuntimeEnvironment.getApplication()
    private var count = 0

    /**
     * Advances the main looper's clock in 20 ms steps and also sleeps real time, so both scheduled
     * messages and background threads get to run. For example, 1000 ms is 50 steps, and less than
     * 20 ms does nothing.
     */
    private fun idle(millis: Long) {
        repeat((millis / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun endAnimations(view: View) {
        view.clearAnimation()
        if (view is ViewGroup) (0 until view.childCount).forEach { endAnimations(view.getChildAt(it)) }
    }

    private fun picture(activity: Activity) {
        idle(1000)
        val view = activity.window.decorView
        // Both sizes are at least 1 because createBitmap throws on a zero width or height, which a
        // view that was never laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Nothing advances view animations' drawing time here, so the list's fade-in is ended before drawing again.
        endAnimations(view)
        view.draw(Canvas(bitmap))
        // The zero-padded number sorts the pictures in the order the screens opened. The count
        // goes up before formatting, so the first picture is 01.
        val file = File("target/screens/%02d-%s.png".format(++count, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $count: ${activity.javaClass.name} -> ${file.path}")
    }

    @Test
    fun start() {
        StatusTree.grantPermissions()
        StatusTree.grantTree()
        val statusFolder = File(FilesKt.mediaStatusPath)
        // Without the property nothing is copied. A sample replaces any status file that has the
        // same name.
        System.getProperty("status.samples")?.let { samples ->
            File(samples).listFiles()?.filter { it.isFile }?.forEach { it.copyTo(File(statusFolder, it.name), true) }
        }
        var activity: Activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        picture(activity)
        // Only MainActivity ends the loop. A finished ad leaves activity unchanged, so the error
        // message names the screen shown before the ad.
        while (activity !is MainActivity) {
            var intent = shadowOf(app).nextStartedActivity
            // Polls for up to 1000 × 20 ms, about 20 seconds, before failing.
            repeat(1000) {
                if (intent == null) {
                    idle(20)
                    intent = shadowOf(app).nextStartedActivity
                }
            }
            val next = intent ?: error("No screen opened after ${activity.javaClass.name}")
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            val opened = Robolectric.buildActivity(screen, next).setup().get()
            picture(opened)
            // A full-screen ad is closed the way its user closes it, so the app goes on.
            if (opened is com.google.android.gms.ads.AdActivity) opened.finish() else activity = opened
        }
        println("Main screen: ${SaverApp.instance.statusFiles.value?.size ?: 0} statuses, ${SaverApp.instance.imageStatuses.size} on the images tab")
    }
}
