package com.pelvavex.whatsappstatus.download.ui.main

/** A tap on the select screen marks the item, or clears its mark. */
class ItemClickHandler(private val activity: SelectActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val file = activity.adapter.currentList[position]
        // The item is toggled in place, then only its row is redrawn.
        file.selected = !file.selected
        activity.adapter.notifyItemChanged(position)
    }
}
