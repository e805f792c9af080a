package com.pelvavex.whatsappstatus.download.ui

import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import com.pelvavex.whatsappstatus.download.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The how-to and privacy screens. */
@RunWith(RobolectricTestRunner::class)
class HowActivityTest {
    /**
     * Puts SDK_INT back to 35 after each test because belowApi30StepTwoIsHidden overwrites this
     * static field.
     */
    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)

    @Test
    fun showsAllStepsAndBackCloses() {
        val activity = Robolectric.setupActivity(HowActivity::class.java)
        assertEquals(View.VISIBLE, activity.binding.howTwoText.visibility)
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun belowApi30StepTwoIsHidden() {
        // Set before the activity is built, so the screen is created as on API 29.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        val binding = Robolectric.setupActivity(HowActivity::class.java).binding
        assertEquals(View.GONE, binding.howTwoImg.visibility)
        assertEquals(View.GONE, binding.howTwoText.visibility)
        // With step two hidden, step three shows the how_three_2 wording.
        assertEquals(binding.root.context.getString(R.string.how_three_2), binding.howThreeText.text.toString())
    }

    @Test
    fun privacyLoadsThePolicyWithJavaScriptAndKeepsLinksInside() {
        val activity = Robolectric.setupActivity(PrivacyActivity::class.java)
        val web = activity.binding.webView
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing", shadowOf(web).lastLoadedUrl)

        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://docs.google.com/document/d/OTHER")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the WebView handles the link itself. The next line checks that the
        // link loaded in the same view.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals("https://docs.google.com/document/d/OTHER", shadowOf(web).lastLoadedUrl)

        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }
}
