/*
 * Renders a view into a Bitmap. captureView draws into an ARGB_8888 bitmap. snapshotView uses the
 * configurable defaults, fills the background colour first, and returns null instead of throwing.
 */
package com.callevex.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import android.view.View

object ViewSnapshotUtils {

    /**
     * RGB_565 has no alpha channel, so transparent areas of the view show the background fill.
     */
    @JvmField
    var defaultConfig: Bitmap.Config = Bitmap.Config.RGB_565
    /**
     * The colour int 0 is transparent black; under RGB_565 it renders as black.
     */
    @JvmField
    var defaultBackgroundColor: Int = 0
    @JvmField
    var paint: Paint = Paint()
    @JvmField
    val TAG: String = ViewSnapshotUtils::class.java.simpleName

    fun captureView(view: View): Bitmap {
        val screenShot =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenShot)
        view.draw(canvas)
        // Detaches the bitmap so the canvas keeps no reference to it.
        canvas.setBitmap(null)
        return screenShot
    }

    /**
     * 快照
     *
     * @param view
     * @param config
     * @param backgroundColor
     * @return Bitmap
     */
    @JvmOverloads
    fun snapshotView(
        view: View?, config: Bitmap.Config? = defaultConfig,
        backgroundColor: Int = defaultBackgroundColor
    ): Bitmap? {
        return try {
            if (view == null || config == null) {
                return null
            }
            val result = Bitmap.createBitmap(view.width, view.height, config)
            result.let {
                val canvas = Canvas(it)
                canvas.drawColor(backgroundColor)
                view.layout(view.left, view.top, view.right, view.bottom)
                view.draw(canvas)
            }
            result
        } catch (e: Exception) {
            Log.e(TAG, "snapshotByView")
            null
        }
    }
}
