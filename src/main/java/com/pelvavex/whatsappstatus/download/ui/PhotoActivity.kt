package com.pelvavex.whatsappstatus.download.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.whatsappstatus.download.SaverApp
import com.pelvavex.whatsappstatus.download.databinding.ActivityPhotosBinding
import com.pelvavex.whatsappstatus.download.databinding.ItemPhotoBinding
import model.StatusFile
import app.ads.AdHolder
import app.ui.BaseActivity
import app.ui.events.PhotoActionClickListener
import app.ui.events.PhotoPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoActivity : BaseActivity() {

    private val viewBinding: ActivityPhotosBinding by lazy {
        ActivityPhotosBinding.inflate(layoutInflater)
    }

    /**
     * Points at one of the shared lists in SaverApp, not a copy, so the pager sees that list as
     * it is and changes to it.
     */
    lateinit var files: ArrayList<StatusFile>
    private var position: Int = DEFAULT_POSITION
    private var selectPosition: Int = -1

    override fun getBinding(): ActivityPhotosBinding = viewBinding

    override fun setupViews() {
        // 0 selects the image statuses, 1 the video statuses, and any other value the saved files.
        // A missing extra falls back to 0.
        position = intent.getIntExtra("position", DEFAULT_POSITION)
        // Index of the page to open first. A missing extra opens the first page.
        selectPosition = intent.getIntExtra("select_position", 0)
        // Deleting is only offered for the saved files list
        viewBinding.delete.visibility = if (position > 1) View.VISIBLE else View.GONE
        files = when (position) {
            0 -> SaverApp.instance.imageStatuses
            1 -> SaverApp.instance.videoStatuses
            else -> SaverApp.instance.downloadStatuses
        }
        viewBinding.apply {
            back.setOnClickListener(
                PhotoActionClickListener(
                    this@PhotoActivity,
                    0
                )
            )
            delete.setOnClickListener(
                PhotoActionClickListener(
                    this@PhotoActivity,
                    1
                )
            )
            share.setOnClickListener(
                PhotoActionClickListener(
                    this@PhotoActivity,
                    2
                )
            )
            pager.adapter = PhotoPagerAdapter(this@PhotoActivity)
            indicator.attachToViewPager2(pager)
            // A single page needs no indicator. An empty list still shows it.
            if (files.size == 1) {
                indicator.visibility = View.GONE
            }
            // Jumps straight to the chosen page without a scroll animation.
            pager.setCurrentItem(selectPosition, false)
        }
    }

    inner class BindingViewHolder(@JvmField val binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField val activity = this@PhotoActivity
    }

    /**
     * Back always goes through the ad path, which finishes the screen itself when no ad is cached.
     */
    override fun onBackPressed() {
        handleActionButton()
    }

    override fun getNavigationBarColor(): Int = Color.parseColor("#222222")

    override fun getNavigationBarDividerColor(): Int = Color.parseColor("#222222")

    // Shows the cached back ad if there is one, otherwise just closes the screen.
    fun handleActionButton() {
        val adController = AdHolder.getConfig(AdHolder.Placement.BACK)
        if (adController == null) {
            finish()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                adController.showActivityAd(this@PhotoActivity) { success ->
                    if(success) launch { photoAdBack() } else {
                        launch { photoAdWait() }
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
