/*
 * A horizontally scrolling timeline that shows action events as coloured, tappable labels in up to
 * three rows and reports a video time in milliseconds through onSeekBarCallBack. Times become
 * pixels through timeToPixel, where the view's width covers 30 seconds in landscape or 20 seconds
 * in portrait. onSizeChanged uses videoTotalDuration to size the rows, so setVideoTotalDuration
 * has to be called before layout. setData sorts events into rows by lineIndex, and each row is
 * filled after a post. The scroll view has half a view width of padding on each side, so scrollX
 * maps to the time under the centre.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.setGone
import com.callevex.common.view.MyHorizontalScrollView
import com.callevex.common.view.MyHorizontalScrollView.ScrollType
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.databinding.CloudVideoAnalysisSeekbarBinding
import com.callevex.trac.camera.util.FormatUtils

/**
 * 云录像-分析-seekbar ，滚动进度条
 */
class CloudVideoAnalysisSeekBar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs){

    private val binding = CloudVideoAnalysisSeekbarBinding.inflate(context.inflater, this)

    private var viewWidth = 0
    private var viewHeight = 0
    private var videoTotalDuration = 0L
    private var contentWidth = 0
    private var actionEvents: ArrayList<ActionEventBean>?=null
    private var homeTeamId: Long? = null
    private var isCompact = false  // 是否紧凑模式，只显示射门事件，单行模式
    private var scrollListener: MyHorizontalScrollView.OnScrollChangedListener? = null

    var onSeekBarCallBack: ((Long) -> Unit)? = null
    /**
     * How many milliseconds of video one view width shows, read again on every call so a rotation
     * takes effect.
     */
    private val onScreenTimeMillSecond:Int
        get() = if(context.isLandscape()) 30 *1000 else 20 *1000

    /**
     * Worked example: in portrait with viewWidth 1080, 5000 ms gives 5000 / 20000 * 1080 = 270 px.
     * This returns 0 until onSizeChanged has set viewWidth.
     */
    fun timeToPixel(time: Long): Int {
        return (time * 1.0f / onScreenTimeMillSecond * viewWidth).toInt()
    }


    init {
        setBackgroundColor(context.getColor(R.color.common_color_2E3244))
        scrollListener = object : MyHorizontalScrollView.OnScrollChangedListener{
            override fun onScrollChanged(scrollType: ScrollType?, scrollX: Int) {
                // Reports only once scrolling stops, so a fling or drag sends a single seek.
                if(scrollType == ScrollType.IDLE){
                    // This inverts timeToPixel over the whole content. With a 60000 ms video at
                    // width 1080 in portrait, contentWidth is 3240, so scrollX 1620 gives 30000
                    // ms.
                    val postProgress = (scrollX *1.0f/ contentWidth * videoTotalDuration).toLong()
                    onSeekBarCallBack?.invoke(postProgress)
                }
            }
        }
        binding.scrollView.mScrollViewListener = scrollListener
    }


    /**
     * 设置数据
     */
    fun setData(dataList: ArrayList<ActionEventBean>?, homeTeamId: Long?) {
        // Only the first non-null team id is kept. Later calls cannot replace it.
        if(this.homeTeamId == null){
            this.homeTeamId = homeTeamId
        }
        actionEvents = dataList
        binding.flShoot.removeAllViews()
        binding.flAttack.removeAllViews()
        binding.flDefend.removeAllViews()

        // 转换数据为展示数据
        val shootDataList: ArrayList<ActionEventBean> = arrayListOf()
        val attackDataList: ArrayList<ActionEventBean> = arrayListOf()
        val defendDataList: ArrayList<ActionEventBean> = arrayListOf()
        // Compact mode puts every event in the shoot row, whatever its lineIndex. The other two
        // rows stay empty because they were cleared above.
        if (isCompact) {
            // 只显示射门到
            shootDataList.addAll(dataList?: arrayListOf())
            binding.flShoot.postEventRow(shootDataList, 101)
            return
        }
        // Events with a lineIndex other than 1, 2 or 3 are dropped.
        dataList?.forEach {
           when(it.lineIndex){
               1 ->{
                   shootDataList.add(it)
               }
               2 ->{
                   attackDataList.add(it)
               }
               3 ->{
                   defendDataList.add(it)
               }
           }

        }
        binding.flShoot.postEventRow(shootDataList, 101)
        binding.flAttack.postEventRow(attackDataList, 1)
        binding.flDefend.postEventRow(defendDataList, 2)
    }

    fun ViewGroup.postEventRow(dataList: ArrayList<ActionEventBean>?, type:Int) {
        // Deferred so the row has been laid out, because addEventView reads parentView.height.
        // Clearing again inside the post means that when several posts are queued, only the last
        // one's views remain.
        post {
            removeAllViews()
            dataList?.forEach {
                addEventView(it, this, type)
            }
        }
    }

    fun addEventView(event: ActionEventBean, parentView:ViewGroup, lineIndex: Int){
        // Missing times count as 0. An event whose end is not after its start gets no label.
        val startTime = event.gameEventStartTime?:0L
        val endTime = event.gameEventEndTime?:0L
        val duration = endTime - startTime
        // The right padding of half a view width lets the last events reach the centre.
        if(parentView.layoutParams is LinearLayout.LayoutParams){
            (parentView.layoutParams as LinearLayout.LayoutParams).width = timeToPixel(videoTotalDuration)
        }

        if(duration > 0){
            val startPosX = timeToPixel(startTime)
            val textView = TextView(context).apply {
                // The view is added before its params are edited, so layoutParams are the ones the
                // parent generates. The FrameLayout cast relies on parentView being a FrameLayout.
                parentView.addView(this)
                val durationPixel = timeToPixel(duration)
                // The label is 6dp shorter than its row and centred vertically in it.
                val textViewHeight = parentView.height - context.getDimensionOffset(R.dimen.dp6)
                this.layoutParams.let {
                    (it as FrameLayout.LayoutParams).apply {
                        width = durationPixel
                        height = textViewHeight
                        leftMargin = startPosX
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp10))
                if(event.isEligibleEvent){
                    setTextColor(context.getColorRes(R.color.common_color_ffffff))
                }else{
                    setTextColor(context.getColorRes(R.color.common_color_alpha_30_ffffff))
                }
                setPadding(context.getDimensionOffset(R.dimen.dp2), 0, 0, 0)
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                // The fill colour depends on the event, the row type passed in and homeTeamId.
                background = DrawableCreator.Builder()
                    .setCornersRadius(context.getDimension(R.dimen.sp4))
                    .setSolidColor(context.getColorRes(FormatUtils.getEventColor(event, lineIndex, homeTeamId)))
                    .build()
                text = event.eventName
                setOnClickListener {
                    // Tapping a label seeks to the event's start time.
                    onSeekBarCallBack?.invoke(startTime)
                }
            }
        }
    }

    /**
     * 切换为紧凑模式，只显示射门事件，单行模式
     */
    fun enableCompactMode() {
        // setData reads this flag, so call this first for compact mode to affect the rows.
        this.isCompact = true

        // 调整高度，横屏60dp，竖屏56dp
        if(context.isLandscape()){
            layoutParams.height = context.getDimensionOffset(R.dimen.dp60)
        }else{
            layoutParams.height = context.getDimensionOffset(R.dimen.dp56)
        }
        binding.flAttack.setGone()
        binding.flDefend.setGone()
        binding.llStroke.setGone()
        requestLayout()
    }

    /**
     * 滚动带中间的某个值，value小于video total duration
     */
    fun scrollToPosition(currentPosition: Long, isAnim: Boolean = true) {
        // Because of the half-width left padding, scrolling to the time's pixel offset puts that
        // time under the centre of the view.
        val scrollPosition = timeToPixel(currentPosition)
        if(isAnim){
            binding.scrollView.smoothScrollTo(scrollPosition, 0)
        }else{
            binding.scrollView.scrollTo(scrollPosition, 0)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set again here because onDetachedFromWindow clears it.
        binding.scrollView.mScrollViewListener = scrollListener
    }

    public override fun onDetachedFromWindow() {
        binding.scrollView.mScrollViewListener = null
        super.onDetachedFromWindow()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The half-width padding on each side lets the timeline start and end both reach the
        // centre.
        binding.scrollView.setPadding(viewWidth/2, 0, viewWidth/2, 0)
        // This uses the duration known at this moment. A duration set later does not resize the
        // rows until the size changes again.
        contentWidth = timeToPixel(videoTotalDuration)
        binding.flShoot.layoutParams.width = contentWidth
        binding.flAttack.layoutParams.width = contentWidth
        binding.flDefend.layoutParams.width = contentWidth
    }

    fun setSeekBarPosition(currentPosition: Long) {
        // Playback only moves the bar while the user is not scrolling it, so it does not fight a
        // drag.
        if(binding.scrollView.scrollType == ScrollType.IDLE){
            scrollToPosition(currentPosition)
        }
    }

    fun setVideoTotalDuration(totalDuration: Long) {
        videoTotalDuration = totalDuration
    }

    companion object

}
