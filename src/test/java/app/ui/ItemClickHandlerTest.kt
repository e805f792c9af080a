package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHolder
import app.helper.FilesKt
import app.helper.StatusTree.grantPermissions
import app.helper.StatusTree.grantTree
import app.helper.StatusTree.waitFor
import app.helper.StatusTree.write
import com.google.android.gms.ads.AdActivity
import com.pelvavex.whatsappstatus.download.SaverApp
import com.pelvavex.whatsappstatus.download.ui.PhotoActivity
import com.pelvavex.whatsappstatus.download.ui.PhotoActivityTest
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Tapping a status opens the photo pager at it, after the click ad when one is cached. */
@RunWith(RobolectricTestRunner::class)
class ItemClickHandlerTest {
    /**
     * Shadow of the application, which records every activity it is asked to start.
     */
    private val started = shadowOf(SaverApp.instance)

    @Before
    fun statuses() {
        // Cleared so that ad configs from another test cannot decide whether a click ad appears.
        AdHolder.selectedConfigs.clear()
        grantPermissions()
        grantTree()
        File(FilesKt.mediaStatusPath).listFiles()!!.forEach { it.delete() }
        write(FilesKt.mediaStatusPath, "a.jpg")
        write(FilesKt.mediaStatusPath, "b.jpg")
    }

    private fun tapSecondImage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Starts made while the activity was built are dropped, so only the tap's start is seen.
        started.clearNextStartedActivities()
        val list: RecyclerView = activity.fragments[0].getBinding().list
        // The list binds its rows later, so wait for the second row to exist before tapping it.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { started.peekNextStartedActivity() != null }
    }

    private fun assertOpensPhotoAtSecondImage() {
        val photo = started.nextStartedActivity
        assertEquals(PhotoActivity::class.java.name, photo.component!!.className)
        // position stays 0 while select_position carries the tapped item's index.
        assertEquals(0, photo.getIntExtra("position", -1))
        assertEquals(1, photo.getIntExtra("select_position", -1))
    }

    @Test
    fun tapOpensThePhotoPagerAtThatItem() {
        tapSecondImage()
        assertOpensPhotoAtSecondImage()
    }

    @Test
    fun cachedClickAdShowsFirst() {
        PhotoActivityTest.cacheAd(AdHolder.Placement.CLICK)
        tapSecondImage()
        val ad = started.nextStartedActivity
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        // Finishing the ad is what lets the photo pager open afterwards.
        Robolectric.buildActivity(AdActivity::class.java, ad).setup().get().finish()
        waitFor { started.peekNextStartedActivity() != null }
        assertOpensPhotoAtSecondImage()
    }
}
