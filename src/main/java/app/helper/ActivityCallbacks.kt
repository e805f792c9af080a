/*
 * Sends the app back to its start screen after it has stayed in the background for a while. When
 * the last started activity stops and no permission request is running, a coroutine waits 5 s,
 * sets finishPending and finishes every created activity except MainActivity. Any start or stop
 * before then cancels that countdown. The next started activity then opens StartActivity with the
 * "hot" extra.
 */
package app.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdActivity
import com.pelvavex.whatsappstatus.download.SaverApp
import com.pelvavex.whatsappstatus.download.ui.StartActivity
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Guarded by its own lock, separate from startedActivities, because the background job reads
     * it too.
     */
    private val createdActivities = HashSet<Activity>()
    private val startedActivities = HashSet<Activity>()
    private var stopJob: Job? = null
    /**
     * Set by the delayed job and read and cleared by the next onActivityStarted.
     */
    private var finishPending = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(createdActivities) {
            createdActivities.add(activity)
        }
    }
    override fun onActivityDestroyed(activity: Activity) {
        synchronized(createdActivities) {
            createdActivities.remove(activity)
        }
    }
    override fun onActivityStopped(activity: Activity) {
        // Cancelling first leaves at most one countdown pending.
        stopJob?.cancel()
        synchronized(startedActivities) {
            startedActivities.remove(activity)
            if (startedActivities.isEmpty() && !SaverApp.instance.permissionRequesting) {
                // After 5 s in the background, close every screen but the main one
                // and show the start screen again when the app comes back.
                stopJob = GlobalScope.launch {
                    delay(5000)
                    finishPending = true
                    // Loop over a copy, taken under the set's lock, because finishing a screen
                    // leads to onActivityDestroyed removing it from the set during the loop.
                    for (activity in synchronized(createdActivities) { ArrayList(createdActivities) }) {
                        // MainActivity is the one screen kept alive by the finish pass.
                        if (activity is MainActivity)
                            continue
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Coming back within 5 s cancels the countdown, so no screens are finished.
        stopJob?.cancel()
        synchronized(startedActivities) {
            startedActivities.add(activity)
            if (finishPending && activity !is StartActivity && activity !is AdActivity) {
                activity.startTargetNoAnim(StartActivity::class.java) {
                    putExtra("hot", true)
                }
            }
            // Cleared on every start, so only the first start after the finish pass can open
            // StartActivity, and not when that start is StartActivity or AdActivity itself.
            finishPending = false
        }
    }
}
