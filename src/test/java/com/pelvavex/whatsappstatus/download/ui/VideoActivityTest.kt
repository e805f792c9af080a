package com.pelvavex.whatsappstatus.download.ui

import android.content.Intent
import android.net.Uri
import app.helper.FilesKt
import app.helper.StatusTree.document
import app.helper.StatusTree.grantTree
import app.helper.StatusTree.waitFor
import com.google.android.exoplayer2.Player
import com.pelvavex.whatsappstatus.download.SaverApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    /**
     * Two seconds of silence as 8 kHz 16-bit mono WAV, a file the player can read without a decoder,
     * as a status of the granted tree; returns its document URI.
     */
    private fun media(): String {
        // 8000 samples/s × 2 bytes × 2 s = 32000 data bytes.
        val size = 32000
        // The header is 44 bytes. The RIFF size is 36 + data, which is the file length minus the 8
        // bytes before it.
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(size)
        grantTree()
        // The name marks it as a video status although its bytes are WAV.
        File(FilesKt.mediaStatusPath, "v1.mp4").writeBytes(wav.array())
        return document("v1.mp4")
    }

    private fun start(path: String) = Robolectric.buildActivity(
        VideoActivity::class.java, Intent(SaverApp.instance, VideoActivity::class.java).putExtra("video_path", path)
    ).setup().get()

    @Test
    fun playsATreeStatusAndFollowsTheControls() {
        val path = media()
        val activity = start(path)
        val player = activity.player
        val binding = activity.binding
        assertEquals(Uri.parse(path), player.currentMediaItem!!.playbackProperties!!.uri)
        assertNotEquals(Player.STATE_IDLE, player.playbackState)
        assertTrue(player.playWhenReady)
        // 32000 bytes at 16000 bytes/s gives 2000 ms.
        waitFor { player.duration == 2000L }
        assertNull(player.playerError)

        val bar = binding.progress
        val seek = shadowOf(bar).onSeekBarChangeListener
        // Starting a drag pauses playback, and tapping the cover resumes it.
        seek.onStartTrackingTouch(bar)
        assertFalse(player.playWhenReady)
        binding.cover.performClick()
        assertTrue(player.playWhenReady)

        // Progress is a percentage of the duration: 50 of 2000 ms is 1000 ms.
        seek.onProgressChanged(bar, 50, true)
        assertEquals(1000L, player.currentPosition)
        waitFor { bar.progress >= 50 }

        binding.replay.performClick()
        assertEquals(0L, player.currentPosition)

        binding.share.performClick()
        val sent = PhotoActivityTest.shared()
        assertEquals("video/*", sent.type)
        assertEquals(Uri.parse(path), sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyPathCloses() {
        // An empty path finishes the screen during setup.
        assertTrue(start("").isFinishing)
    }
}
