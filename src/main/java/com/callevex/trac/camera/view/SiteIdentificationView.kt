/*
 * Lets the user drag site markers (the SiteTranslateView children inflated from the binding) over
 * a camera preview with one or more fingers, then turns their positions into normalized
 * coordinates for a live-start request. Touches go from onTouchEvent through findSiteViewAt into a
 * pointer-id map, and moveSiteView moves each tracked marker by changing its layout margins. After
 * each move the listener gets a player-relative rectangle for the last tracked marker. The view is
 * the player size plus a border of one marker size on every side, and placement, clamping and
 * normalization all subtract that border. setSiteRelativePlayerViewPosition must run once the
 * player is laid out, so that viewWidth and viewHeight hold the final size before
 * relayoutSiteViews places the markers.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isTouchInView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.SiteIdentificationViewBinding
import com.callevex.trac.camera.player.playmanager.CameraPreviewPlayerView
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import com.callevex.common.utils.Logger

/**
 * Every child must be a SiteTranslateView, because findSiteViewAt, relayoutSiteViews and
 * updateSiteAlphas cast each child without checking.
 */
class SiteIdentificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface SiteTouchListener {
        /**
         * Called after every ACTION_MOVE with a rectangle the size of the dragged marker's circle,
         * centered on the clamped touch point and shifted into player coordinates by removing the
         * border.
         */
        fun onSiteRectChanged(left: Int, right: Int, top: Int, bottom: Int)
        /**
         * Called only on ACTION_UP or ACTION_CANCEL, after every tracked marker has been released.
         */
        fun onAllSitesRemoved()
    }

    companion object {
        /**
         * Upper bound of the normalized coordinate range that computeNormalizedTag clamps both
         * axes into.
         */
        private const val MATRIX_SITE_VALUE = 8192
    }

    init {
        if (isInEditMode) {

        }
    }

    /**
     * Kept in sync by onSizeChanged and also set directly in setSiteRelativePlayerViewPosition, so
     * positionSiteView can use the new size before the next layout pass.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Last clamped touch point written by moveSiteView; getLastPointViewBitmap reads it.
     */
    private var touchX = 0
    private var touchY = 0
    var onSiteTouchListener: SiteTouchListener? = null

    /**
     * Set on every onTouchEvent call to the event being handled.
     */
    var eventAction: MotionEvent? = null
    private val binding =
        SiteIdentificationViewBinding.inflate(context.inflater, this)

    /**
     * Twice the left-top marker's height, read live, so it is 0 until that marker is measured;
     * half of it is the border above and below the player area.
     */
    private val siteViewOffHeight: Int get() = binding.siteLeftTop.height * 2

    private val siteViewOffWidth: Int get() = binding.siteLeftTop.width * 2

    /**
     * Maps pointer id to the marker that pointer holds. Insertion order matters: in ACTION_MOVE
     * the last entry is moved last, so touchX and touchY belong to the same marker that
     * getLastPointViewBitmap picks.
     */
    private var siteViewsByPointer: LinkedHashMap<Int, SiteTranslateView> =
        LinkedHashMap<Int, SiteTranslateView>()

    private fun getLastPointViewBitmap() {
        var lastPointView: SiteTranslateView? = null
        // Walks to the last entry in insertion order; there is nothing to report when the map is
        // empty.
        siteViewsByPointer.forEach { point, view ->
            lastPointView = view
        }
        val site = lastPointView
        if (site != null) {
            val width = site.circleCenterWidth
            val height = site.circleCenterHeight
            // Example: touchX 200, circle width 50, border half 40 gives l = 200 - 25 - 40 = 135
            // and r = 185.
            val l = (touchX - width / 2 - siteViewOffWidth / 2)
            val r = l + width
            val t = (touchY - height / 2 - siteViewOffHeight / 2)
            val b = t + height
            onSiteTouchListener?.onSiteRectChanged(l, r, t, b)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    /**
     * Returns true for every event so the whole gesture, including later pointers, keeps coming to
     * this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        eventAction = event
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                addPointerSites(event)
            }

            MotionEvent.ACTION_MOVE -> {
                for (pointerId in siteViewsByPointer.keys) {
                    // Each tracked id is looked up again in every event, because a pointer's index
                    // can change between events while its id stays fixed.
                    val index = event.findPointerIndex(pointerId)
                    val x = event.getX(index)
                    val y = event.getY(index)
                    siteViewsByPointer[pointerId]?.let {
                        moveSiteView(x, y, it)
                    }

                }
                getLastPointViewBitmap()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Collects the ids of the pointers that stay down, skipping the one being lifted
                // at actionIndex.
                val pointerIdList = ArrayList<Int>()
                val pointerId = event.getPointerId(event.actionIndex)
                for (index in 0 until event.pointerCount) {
                    val id = event.getPointerId(index)
                    if (pointerId != id) {
                        pointerIdList.add(id)
                    }
                }
                val removeSiteViewList = ArrayList<SiteTranslateView>()
                // Any tracked marker whose pointer is not among the remaining ones is released.
                // Usually this is only the marker under the lifted finger.
                siteViewsByPointer.forEach { key, view ->
                    if (pointerIdList.contains(key).not()) {
                        removeSiteViewList.add(view)
                    }
                }
                for (view in removeSiteViewList) {
                    removeSiteView(view)
                }

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With no argument, removeSiteView releases all markers and fires
                // onAllSitesRemoved.
                removeSiteView()
            }
        }
        return true
    }

    private fun addPointerSites(event: MotionEvent) {
        // Hit-tests every pointer in the event, not only the new one, so pointers already down are
        // mapped again; a pointer that hits no marker is not added.
        for (index in 0 until event.pointerCount) {
            val pointerId = event.getPointerId(index)
            val findSiteViewAt = findSiteViewAt(event, pointerId, index)
            if (findSiteViewAt != null) {
                siteViewsByPointer[pointerId] = findSiteViewAt
                // Dims the markers that are not held as soon as any marker is grabbed.
                updateSiteAlphas()
            }
        }
    }

    fun getSiteTag(siteTranslateView: SiteTranslateView, videoWidth: Int, videoHeight: Int): String {
        // Returns "x,y" in the 0..MATRIX_SITE_VALUE range for the marker's circle center relative
        // to the player area.
        return computeNormalizedTag(siteTranslateView, videoWidth, videoHeight)
    }


    fun findSiteViewAt(event: MotionEvent, pointerId: Int, pointIndex: Int): SiteTranslateView? {
        // 命中检测：在所有 SiteTranslateView 中找到被触点命中且层级最高的视图
        var maxZ = -1
        var view: SiteTranslateView? = null
        // A child with a higher index draws on top, and ">=" lets a later child win ties, so the
        // topmost marker under the finger is picked.
        for (i in 0 until childCount) {
            val child = getChildAt(i) as SiteTranslateView
            val z = indexOfChild(child)
            if (child.isTouchInView(event, pointIndex)) {
                if (z >= maxZ) {
                    maxZ = z
                    view = child
                }
            }
        }
        view?.apply {
            // Marks the hit marker with the pointer that grabbed it; removeSiteView uses this id
            // to find its map entry.
            this.pointerId = pointerId
        }
        return view
    }


    fun buildSiteAnnotation(
        videoWidth: Int,
        videoHeight: Int,
        myCourtType: Int,
        myViewMode: Int
    ): StartLiveRequestBean.SiteAnnotation {
        // Each of the eleven bound markers is normalized with the same video size; court type and
        // view mode are copied unchanged.
        val siteAnnotation = StartLiveRequestBean.SiteAnnotation()
        siteAnnotation.leftTop =
            getSiteTag(binding.siteLeftTop, videoWidth, videoHeight)
        siteAnnotation.rightTop =
            getSiteTag(binding.siteRightTop, videoWidth, videoHeight)
        siteAnnotation.leftBottom =
            getSiteTag(binding.siteLeftBottom, videoWidth, videoHeight)
        siteAnnotation.rightBottom =
            getSiteTag(binding.siteRightBottom, videoWidth, videoHeight)
        siteAnnotation.leftBallPlate =
            getSiteTag(binding.siteLeftRim, videoWidth, videoHeight)
        siteAnnotation.rightBallPlate =
            getSiteTag(binding.siteRightRim, videoWidth, videoHeight)
        siteAnnotation.leftFreeThrow =
            getSiteTag(binding.siteLeftFreeThrow, videoWidth, videoHeight)
        siteAnnotation.rightFreeThrow =
            getSiteTag(binding.siteRightFreeThrow, videoWidth, videoHeight)
        siteAnnotation.leftEquinox =
            getSiteTag(binding.siteLeftEquinox, videoWidth, videoHeight)
        siteAnnotation.rightEquinox =
            getSiteTag(binding.siteRightEquinox, videoWidth, videoHeight)
        siteAnnotation.centerLine =
            getSiteTag(binding.siteCenterPosition, videoWidth, videoHeight)
        siteAnnotation.courtType = myCourtType
        siteAnnotation.viewMode = myViewMode
        return siteAnnotation
    }


    fun updateSiteTitles(mathDetailBean: MathDetailBean?) {
        // Relabels only the two rim markers, and only when gameSportType is 1; a null bean or any
        // other value keeps the existing titles.
        if (mathDetailBean?.gameSportType == 1) {
            binding.siteLeftRim.setTitle(R.string.site_identification_left_goal)
            binding.siteRightRim.setTitle(R.string.site_identification_right_goal)
        }
    }

    private fun positionSiteView(position: Int, siteTranslateView: SiteTranslateView):
            SiteTranslateView {
        // Runs after the marker has been measured, so width, height and circle values are real
        // rather than 0.
        siteTranslateView.post {
            siteTranslateView.measureCircle()
            // 标签改为记录视图尺寸 "宽,高"，拖动时使用
            siteTranslateView.tag = "${siteTranslateView.width},${siteTranslateView.height}"
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // A position outside 1..11 keeps zero margins, so the marker ends up at the top-left
            // of the player area.
            when (position) {
                1 -> {
                    params.leftMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp12)
                    params.topMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp12)
                }

                2 -> {
                    params.leftMargin = viewWidth - siteTranslateView.context
                        .getDimensionOffset(R.dimen.dp12) - siteTranslateView.width
                    params.topMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp12)
                }

                3 -> {
                    params.leftMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp12)
                    params.topMargin =
                        viewHeight - siteTranslateView.height - siteTranslateView.context
                            .getDimensionOffset(R.dimen.dp12)
                }

                4 -> {
                    params.leftMargin = viewWidth - siteTranslateView.context
                        .getDimensionOffset(R.dimen.dp12) - siteTranslateView.width
                    params.topMargin =
                        viewHeight - siteTranslateView.height - siteTranslateView.context
                            .getDimensionOffset(R.dimen.dp12)
                }

                5 -> {
                    params.leftMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp40)
                    params.topMargin =
                        (viewHeight - siteTranslateView.height - siteTranslateView.circleCenterHeight) / 2
                }

                6 -> {
                    params.leftMargin = viewWidth - siteTranslateView.context
                        .getDimensionOffset(R.dimen.dp40) - siteTranslateView.width
                    params.topMargin =
                        (viewHeight - siteTranslateView.height - siteTranslateView.circleCenterHeight) / 2
                }

                7 -> {
                    params.leftMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp12)
                    params.topMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp117)
                }

                8 -> {
                    params.leftMargin = viewWidth - siteTranslateView.context
                        .getDimensionOffset(R.dimen.dp12) - siteTranslateView.width
                    params.topMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp117)
                }

                9 -> {
                    params.leftMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp100)
                    params.topMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp117)
                }

                10 -> {
                    params.leftMargin = viewWidth - siteTranslateView.context
                        .getDimensionOffset(R.dimen.dp12) - siteTranslateView.width * 2 - siteTranslateView
                        .context.getDimensionOffset(R.dimen.dp26)
                    params.topMargin = siteTranslateView.context.getDimensionOffset(R.dimen.dp117)
                }

                11 -> {
                    params.leftMargin = (viewWidth - siteTranslateView.width) / 2
                    params.topMargin = viewHeight - siteTranslateView.height -
                            siteTranslateView.context.getDimensionOffset(R.dimen.dp23)
                }
            }
            // Shifts the player-relative margins by the border. Example: a 40 px marker gives
            // siteViewOffWidth 80, so position 1 with dp12 = 12 px ends up at leftMargin 52.
            params.leftMargin += siteViewOffWidth / 2
            params.topMargin += siteViewOffHeight / 2

            siteTranslateView.layoutParams = params
        }

        return siteTranslateView
    }

 fun relayoutSiteViews() {
    for (i in 0 until childCount) {
        val site = getChildAt(i) as SiteTranslateView
        // Each child's tag must be a String holding an integer position at this point, otherwise
        // the cast or toInt throws.
        val position = (site.tag as String).toInt()
        positionSiteView(position, site)
    }
}


    fun removeSiteView(siteTranslateView: SiteTranslateView? = null) {
        if (siteTranslateView != null) {
            // A released marker moves to the top of the z-order, so it wins later hit tests where
            // markers overlap.
            bringChildToFront(siteTranslateView)
            siteTranslateView.pointerId?.let { pointId ->
                siteViewsByPointer.remove(pointId)
            }
            // Clearing the id keeps updateSiteAlphas from treating this marker as held.
            siteTranslateView.pointerId = null
        } else {
            // 未指定视图时释放所有被按住的点位
            val removeView = LinkedHashMap<Unit, SiteTranslateView>()
            siteViewsByPointer.entries.forEach {
                bringChildToFront(it.value)
                removeView[Unit] = it.value
            }
            siteViewsByPointer.clear()
            // The listener is notified even when no marker was held.
            onSiteTouchListener?.onAllSitesRemoved()
        }

        updateSiteAlphas()

    }

    private fun updateSiteAlphas() {
        for (i in 0 until childCount) {
            val site = getChildAt(i) as SiteTranslateView
            // With nothing held, every marker's id is cleared and every marker is fully opaque.
            // Otherwise held markers get 1 and the rest 0.3; a null pointerId finds no entry.
            if (siteViewsByPointer.size == 0) {
                site.pointerId = null
            }
            site.alpha =
                (if (siteViewsByPointer.size == 0 || siteViewsByPointer.get(site.pointerId) != null)
                    1f else 0.3f)

        }
    }

    fun moveSiteView(x: Float, y: Float, siteTranslateView: SiteTranslateView) {
        touchX = x.toInt()
        touchY = y.toInt()
        val parentWidth: Int = width
        val parentHeight: Int = height
        // Reads the first tag field, the marker width stored by positionSiteView; with no tag the
        // marker's left edge follows the finger.
        val circleCenterWidth: Int =
            if (siteTranslateView.tag == null) 0
            else (siteTranslateView.tag as String).split(",")[0].toInt()

        // Keeps the touch point inside the player area. Example: border half 40 and touchX 10
        // clamps to 40; in a 1000 px wide view, touchX 990 clamps to 960.
        if (touchX < siteViewOffWidth / 2) {
            touchX = siteViewOffWidth / 2
        } else if (touchX > parentWidth - siteViewOffWidth / 2) {
            touchX = parentWidth - siteViewOffWidth / 2
        }
        if (touchY < siteViewOffHeight / 2) {
            touchY = siteViewOffHeight / 2
        } else if (touchY > parentHeight - siteViewOffHeight / 2) {
            touchY = parentHeight - siteViewOffHeight / 2
        }

        val params = siteTranslateView.layoutParams as LayoutParams
        params.leftMargin = touchX - circleCenterWidth / 2
        // Uses circleCenterY so that the circle center, not the marker's top edge, sits under the
        // finger.
        params.topMargin = touchY - siteTranslateView.circleCenterY


        siteTranslateView.layoutParams = params
    }

    fun setSiteRelativePlayerViewPosition(cameraPreviewPlayerView: CameraPreviewPlayerView) {
        // The nested posts wait for the player's layout and then run on this view's queue, so the
        // player's width and height are final.
        cameraPreviewPlayerView.post {
            post {
                val width = cameraPreviewPlayerView.width
                val height = cameraPreviewPlayerView.height

                val layoutParams = this.layoutParams
                // Adds one marker size on each side, half of siteViewOff per edge, so markers can
                // reach the player's edges.
                layoutParams.width = width + siteViewOffWidth
                layoutParams.height = height + siteViewOffHeight
                this.layoutParams = layoutParams
                viewWidth = layoutParams.width
                viewHeight = layoutParams.height
                relayoutSiteViews()
            }
        }
    }

    // 将圆心相对视频画面的位置归一化到 0..MATRIX_SITE_VALUE，格式 "x,y"
    private fun computeNormalizedTag(
        siteTranslateView: SiteTranslateView,
        videoWidth: Int,
        videoHeight: Int,
    ): String {
        // Removes the border, giving the circle center relative to the player's top-left corner.
        val deltaX = siteTranslateView.circleOnTopParentX - siteViewOffWidth / 2f
        val deltaY = siteTranslateView.circleOnTopParentY - siteViewOffHeight / 2f

        // Example: deltaX 960 with videoWidth 1920 gives 8192 * 960 / 1920 = 4096. The math is
        // Float, so a videoWidth of 0 gives an infinity or NaN, and the clamp below then turns
        // that into 8192 or 0.
        var normalizeX = (MATRIX_SITE_VALUE * deltaX / videoWidth).toInt()
        var normalizeY = (MATRIX_SITE_VALUE * deltaY / videoHeight).toInt()

        if (normalizeX < 0) {
            normalizeX = 0
        } else if (normalizeX > MATRIX_SITE_VALUE) {
            normalizeX = MATRIX_SITE_VALUE
        }
        if (normalizeY < 0) {
            normalizeY = 0
        } else if (normalizeY > MATRIX_SITE_VALUE) {
            normalizeY = MATRIX_SITE_VALUE
        }
        Logger.log(
            " SiteIdentificationView translate  ${siteTranslateView.title} $normalizeX $normalizeY $deltaX $deltaY"
        )
        return "$normalizeX,$normalizeY"
    }
}
