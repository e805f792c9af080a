@file:JvmName("UiHelper")

package app.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast

fun showToast(context: Context, text: String) {
    // callers on background threads (the download and delete coroutines) toast on the main thread
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler(Looper.getMainLooper()).post { showToast(context, text) }
        return
    }
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/**
 * block runs before startActivity, so any extras it adds reach the started screen.
 */
fun Activity.startTarget(target: Class<*>, block: (Intent.() -> Unit)? = null) {
    val intent = Intent(this, target)
    block?.invoke(intent)
    startActivity(intent)
}

fun Activity.startTargetNoAnim(target: Class<*>, block: Intent.() -> Unit) {
    startTarget(target, block)
    // Must come after startActivity; zero ids turn off the transition of the screen just started.
    overridePendingTransition(0, 0)
}

/** Highlights the selected tab with its icon and clears the other two. */
fun selectTab(selected: TextView, other: TextView, another: TextView, icon: Int) {
    // icon is a drawable resource id drawn above the text; 0 removes the drawable.
    selected.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    selected.setTextColor(Color.parseColor("#222222"))
    for (tab in arrayOf(other, another)) {
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tab.setTextColor(Color.parseColor("#8A8A8A"))
    }
}
