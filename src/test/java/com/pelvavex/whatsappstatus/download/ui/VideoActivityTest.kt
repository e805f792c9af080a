package com.pelvavex.whatsappstatus.download.ui

import android.content.Intent
import android.os.Environment
import app.helper.FilesKt
import app.helper.StatusTree.waitFor
import com.google.android.exoplayer2.Player
import com.pelvavex.whatsappstatus.download.SaverApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
    /** Two seconds of silence as 8 kHz 16-bit mono WAV, a file the player can read without a decoder. */
    private fun media(): File {
        val size = 32000
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(size)
        val file = File(Environment.getExternalStorageDirectory(), "Download/v.wav")
        file.parentFile!!.mkdirs()
        file.writeBytes(wav.array())
        return file
    }

    private fun start(path: String) = Robolectric.buildActivity(
        VideoActivity::class.java, Intent(SaverApp.instance, VideoActivity::class.java).putExtra("video_path", path)
    ).setup().get()

    @Test
    fun playsTheFileAndFollowsTheControls() {
        PhotoActivityTest.clearFileRoots()
        val file = media()
        val activity = start(file.path)
        val player = activity.player
        val binding = activity.binding
        assertEquals(FilesKt.toUri(file), player.currentMediaItem!!.playbackProperties!!.uri)
        assertNotEquals(Player.STATE_IDLE, player.playbackState)
        assertTrue(player.playWhenReady)
        waitFor { player.duration == 2000L }

        val bar = binding.progress
        val seek = shadowOf(bar).onSeekBarChangeListener
        seek.onStartTrackingTouch(bar)
        assertFalse(player.playWhenReady)
        binding.cover.performClick()
        assertTrue(player.playWhenReady)

        seek.onProgressChanged(bar, 50, true)
        assertEquals(1000L, player.currentPosition)
        waitFor { bar.progress >= 50 }

        binding.replay.performClick()
        assertEquals(0L, player.currentPosition)

        binding.share.performClick()
        assertEquals("video/*", PhotoActivityTest.shared().type)

        binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyPathCloses() {
        assertTrue(start("").isFinishing)
    }
}
