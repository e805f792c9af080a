package metrics

import android.content.res.Resources

/** Sizes of the anchor strips: the system's navigation bar (end) and status bar (top), in pixels. */
object Anchor {
    @JvmStatic
    fun thickness(): Int = systemDimen("navigation_bar_height")

    @JvmStatic
    fun topHeight(): Int = systemDimen("status_bar_height")

    private fun systemDimen(name: String): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        // getIdentifier gives 0 for an unknown name; the size is then 0 rather than an exception.
        return if (id != 0) resources.getDimensionPixelSize(id) else 0
    }
}
