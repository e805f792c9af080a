package com.pelvavex.whatsappstatus.download.ui

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHolder
import app.helper.FilesKt
import app.helper.StatusTree.document
import app.helper.StatusTree.grantTree
import app.helper.StatusTree.waitFor
import app.helper.StatusTree.write
import com.google.android.gms.ads.AdActivity
import com.pelvavex.whatsappstatus.download.SaverApp
import kotlinx.coroutines.runBlocking
import model.StatusFile
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {
    /**
     * These are JvmStatic so the Java tests can call them, and VideoActivityTest uses shared().
     */
    companion object {
        /** Caches a placeholder ad for the placement the way the app loads one. */
        @JvmStatic
        fun cacheAd(placement: AdHolder.Placement) {
            SaverApp.instance.remoteConfigLoaded = true
            SaverApp.instance.adsInitialized = true
            AdHolder.loadLimit = 5
            AdHolder.dailyLimit = 5
            AdHolder.loadConfigs(JSONObject("""{"${placement.key}":[{"ltof":"unit","odkg":"i","nbm":1}]}"""), placement)
            // runBlocking waits only for preloadAd to return. The job it returns may still be
            // running, so the wait below also checks it, and a null job counts as done.
            val job = runBlocking { AdHolder.preloadAd(placement) }
            waitFor { AdHolder.getConfig(placement) != null && job?.isCompleted != false }
        }

        /** FileProvider keeps the first test's storage root for good; each test has its own. */
        @JvmStatic
        fun clearFileRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

        /** Writes a file under the Download folder and adds it to the page list. */
        @JvmStatic
        fun status(list: ArrayList<StatusFile>, name: String, video: Boolean = false): File {
            val file = File(File(Environment.getExternalStorageDirectory(), "Download"), name)
            file.parentFile!!.mkdirs()
            // Writing the name as the content gives each file different bytes.
            file.writeText(name)
            list.add(StatusFile(file.path, video, false, false, 0))
            return file
        }

        /** The intent inside the chooser that was started next. */
        @JvmStatic
        fun shared(): Intent {
            // Waits because the chooser can start after the click returns.
            waitFor { shadowOf(SaverApp.instance).peekNextStartedActivity() != null }
            val chooser = shadowOf(SaverApp.instance).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The double bang fails the test when the chooser carries no EXTRA_INTENT.
            return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
        }
    }

    private val app get() = SaverApp.instance

    @Before
    fun reset() {
        // AdHolder state is static. Clearing it keeps the ad cached by
        // backShowsTheCachedBackAdThenCloses out of the other tests.
        AdHolder.selectedConfigs.clear()
        clearFileRoots()
    }

    /**
     * position picks the list, as these tests use it: 0 for images, 1 for videos, 2 for downloads.
     * select is the page shown first.
     */
    private fun start(position: Int, select: Int): PhotoActivity = Robolectric.buildActivity(
        PhotoActivity::class.java,
        Intent(app, PhotoActivity::class.java).putExtra("position", position).putExtra("select_position", select)
    ).setup().get()

    @Test
    fun opensAtTheChosenPageSwipesAndSharesTheShownTreeImage() {
        grantTree()
        for (name in listOf("a.jpg", "b.jpg", "c.jpg")) {
            // Each status path is the tree document URI of the file just written.
            app.imageStatuses.add(StatusFile(document(write(FilesKt.mediaStatusPath, name).name), false, false, false, 0))
        }
        val binding = start(0, 1).binding
        assertEquals(1, binding.pager.currentItem)
        assertEquals(3, binding.pager.adapter!!.itemCount)
        // Delete is hidden on the images tab; deleteOnTheSavedTabRemovesPagesThenCloses shows it
        // visible on the saved tab.
        assertEquals(View.GONE, binding.delete.visibility)

        binding.pager.currentItem = 2
        binding.share.performClick()
        val sent = shared()
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        assertEquals(Uri.parse(document("c.jpg")), sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun videoPageOpensThePlayerAndSharesAsVideo() {
        val video = status(app.videoStatuses, "v.mp4", true)
        val activity = start(1, 0)
        // The pager's first child is the RecyclerView that holds its pages.
        val pages = activity.binding.pager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(0) != null }
        val holder = pages.findViewHolderForAdapterPosition(0) as PhotoActivity.BindingViewHolder
        assertEquals(View.VISIBLE, holder.binding.videoPlay.visibility)

        holder.binding.video.performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, play.component!!.className)
        assertEquals(video.path, play.getStringExtra("video_path"))

        activity.binding.share.performClick()
        assertEquals("video/*", shared().type)
    }

    @Test
    fun deleteOnTheSavedTabRemovesPagesThenCloses() {
        val a = status(app.downloadStatuses, "a.jpg")
        val b = status(app.downloadStatuses, "b.jpg")
        val activity = start(2, 0)
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.delete.visibility)

        binding.delete.performClick()
        // After one delete a single page is left, and the indicator hides.
        waitFor { !a.exists() && binding.indicator.visibility == View.GONE }
        assertEquals(1, binding.pager.adapter!!.itemCount)
        assertTrue(b.exists())

        binding.delete.performClick()
        // Deleting the last page closes the screen.
        waitFor { activity.isFinishing && !b.exists() }
    }

    @Test
    fun backClosesWhenNoAdIsCached() {
        status(app.imageStatuses, "a.jpg")
        val activity = start(0, 0)
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backShowsTheCachedBackAdThenCloses() {
        status(app.imageStatuses, "a.jpg")
        cacheAd(AdHolder.Placement.BACK)
        val activity = start(0, 0)
        activity.onBackPressed()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val ad = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        // The screen stays open while the ad shows. Closing the ad is what finishes it.
        assertFalse(activity.isFinishing)

        Robolectric.buildActivity(AdActivity::class.java, ad).setup().get().finish()
        waitFor { activity.isFinishing }
    }
}
