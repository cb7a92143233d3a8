/*
 * Tracks live activities once init registers it for the Application's lifecycle callbacks. Each
 * created activity is added under its identity hash and removed when destroyed. LinkedHashMap
 * keeps creation order, so the last value is the newest live activity. clear finishes them all and
 * empties the map; exitApp then kills the process.
 */
package app.imageutil

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process

/**
 * The app's live activities in the order they were created; the last one is the current one.
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {

    private val activityMap = LinkedHashMap<Int, Activity>()

    companion object {
        private val instance = ActivityStack()

        fun getInstance(): ActivityStack = instance
    }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getActivityMap(): Map<Int, Activity> = activityMap

    /**
     * Null before init, or when no activity is alive.
     */
    fun currentActivity(): Activity? = activityMap.values.lastOrNull()

    /** Finishes every activity. */
    fun clear() {
        // Finishes a copied list rather than the live map, then empties the map without waiting
        // for the destroy callbacks.
        activityMap.values.toList().forEach { it.finish() }
        activityMap.clear()
    }

    fun exitApp() {
        clear()
        Process.killProcess(Process.myPid())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityMap[System.identityHashCode(activity)] = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityMap.remove(System.identityHashCode(activity))
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
