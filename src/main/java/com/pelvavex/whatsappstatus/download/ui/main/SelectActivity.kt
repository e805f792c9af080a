/*
 * Shows one of the app's shared status lists in a two-column grid for picking items, with a
 * toolbar and a side drawer. setupViews reads a list index and an optional preselected item from
 * the launching intent, takes the list from SaverApp.instance, marks that item and gives the
 * adapter a copy of the list. The drawer stays locked closed except while it is open.
 */
package com.pelvavex.whatsappstatus.download.ui.main

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvavex.whatsappstatus.download.R
import com.pelvavex.whatsappstatus.download.SaverApp
import com.pelvavex.whatsappstatus.download.databinding.ActivitySelectedBinding
import app.main.AlwaysTrueFunction
import app.main.FileListAdapter
import app.main.NoOpClickListener
import app.main.SelectClickListener
import model.StatusFile
import app.ui.BaseActivity

class SelectActivity: BaseActivity(), DrawerLayout.DrawerListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Picks the shared list: 0 is images, 1 is videos and anything else is saved statuses. Values
     * above 1 also swap the download button for delete.
     */
    var position = 0

    lateinit var files: ArrayList<StatusFile>

    val adapterLazy = lazy { FileListAdapter(true, ItemClickHandler(this), AlwaysTrueFunction.INSTANCE) }
    /**
     * Inflates without a parent. binding.root must be the DrawerLayout, since the drawer lock
     * modes and the listener are set on it.
     */
    val bindingLazy = lazy { ActivitySelectedBinding.bind(layoutInflater.inflate(R.layout.activity_selected, null, false)) }

    /**
     * Index of the item to mark as selected on open. The default of -1 marks nothing.
     */
    var selectPosition = -1

    override fun getBinding(): ActivitySelectedBinding = bindingLazy.value
    val adapter by adapterLazy

    override fun getNavigationBarDividerColor(): Int = Color.parseColor("#F0F0EB")
    override fun getNavigationBarColor(): Int = Color.parseColor("#F6F7FB")

    override fun onDrawerStateChanged(newState: Int) {}
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    /**
     * Relocking on close stops an edge swipe from reopening the drawer, so only code that opens it
     * directly can.
     */
    override fun onDrawerClosed(drawerView: View) {
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
    /**
     * Unlocking while open lets the user swipe the drawer shut.
     */
    override fun onDrawerOpened(drawerView: View) {
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun setupViews() {
        this.position = intent.getIntExtra("position", DEFAULT_POSITION)
        this.selectPosition = intent.getIntExtra("select_position", -1)

        if (position > 1) {
            binding.download.visibility = View.GONE
            binding.delete.visibility = View.VISIBLE
        } else {
            binding.download.visibility = View.VISIBLE
            binding.delete.visibility = View.GONE
        }

        binding.list.layoutManager = GridLayoutManager(this, 2)
        binding.list.adapter = adapter

        binding.cancel.setOnClickListener(SelectClickListener(this, 0))
        binding.download.setOnClickListener(SelectClickListener(this, 1))
        binding.delete.setOnClickListener(SelectClickListener(this, 2))
        binding.share.setOnClickListener(SelectClickListener(this, 3))
        binding.settings.setOnClickListener(SelectClickListener(this, 4))
        binding.menu.setOnClickListener(NoOpClickListener.INSTANCE)
        binding.how.setOnClickListener(SelectClickListener(this, 5))
        binding.contact.setOnClickListener(SelectClickListener(this, 6))
        binding.privacy.setOnClickListener(SelectClickListener(this, 7))

        // The drawer starts locked so a swipe cannot pull it out. The listener registered next
        // switches the lock as the drawer opens and shuts.
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding.root.addDrawerListener(this)

        // Makes the drawer panel as wide as the screen, so when open it covers everything.
        val layoutParams = binding.menu.layoutParams as DrawerLayout.LayoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        binding.menu.layoutParams = layoutParams

        // Any position other than 0 or 1, including negative values, falls through to the saved
        // list.
        files = when (position) {
            0 -> SaverApp.instance.imageStatuses
            1 -> SaverApp.instance.videoStatuses
            else -> SaverApp.instance.downloadStatuses
        }

        // This sets the flag on the StatusFile object inside the shared SaverApp list, not on a
        // copy. An index past the end throws and is only logged. For example, select_position 5 on
        // a 3-item list logs an IndexOutOfBoundsException and leaves nothing selected.
        if (selectPosition >= 0) {

            try {
                files[selectPosition].selected = true
            } catch (e: Throwable) {
                Log.w("SelectActivity", e)
            }
        }

        // The adapter gets a new ArrayList, so later adds or removals on the shared list do not
        // reach it. Its items are still the same StatusFile objects.
        adapter.submitList(ArrayList(files))
    }
}
