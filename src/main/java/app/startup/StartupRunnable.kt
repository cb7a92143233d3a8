/*
 * Runs one startup component as a Runnable: it sets the thread priority from an optional Priority
 * annotation, calls toWait, then creates the component inside a trace section with start and end
 * timing. The result is cached in StartupCacheManager and then passed, with the sort store, to the
 * dispatcher.
 */
package app.startup

import android.content.Context
import android.os.Process
import app.annotation.Priority
import com.rousetime.android_startup.Startup
import com.rousetime.android_startup.manager.StartupCacheManager
import dispatcher.StartupDispatcher
import model.StartupResult
import model.StartupSortStore
import trace.TraceSection
import utils.StartupLogger
import utils.StartupTracer

internal class StartupRunnable(
    private val context: Context,
    private val startup: Startup<*>,
    private val sortStore: StartupSortStore,
    private val dispatcher: StartupDispatcher,
) : Runnable {
    override fun run() {
        val annotation: Priority? = startup::class.java.getAnnotation<Priority>(Priority::class.java)
        // Without the annotation the priority falls back to 0, the default thread priority.
        Process.setThreadPriority(annotation?.priority ?: 0)

        startup.toWait()

        StartupLogger.d(startup::class.java.simpleName + " being create.")

        TraceSection.begin(startup::class.java.simpleName)

        StartupTracer.recordStart(
            startup::class.java,
            startup.callCreateOnMainThread(),
            startup.waitOnMainThread(),
        )

        val result: kotlin.Any? = startup.create(context)

        StartupTracer.recordEnd(startup::class.java)

        TraceSection.end()

        // The result is cached before dispatch, so it is already stored when the dispatcher is
        // told this startup finished.
        StartupCacheManager.getInstance().saveInitializedComponent(startup::class.java, StartupResult(result))

        StartupLogger.d(startup::class.java.simpleName + " was completed.")

        dispatcher.dispatch(startup, result, sortStore)
    }
}
