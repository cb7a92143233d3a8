/*
 * A popup that shows a single row of top-level football scoring categories above a grid of
 * second-level events, and reports the tapped second-level event when it closes. Tapping a
 * category in the first adapter marks it as chosen and calls updateSecondEvents, which reloads the
 * grid from FootballScoringEventHelper, picks a column count and passes it to the second adapter.
 * Tapping an enabled grid cell stores it in selectedEvent and dismisses the popup. The dismiss
 * listener then restores the window alpha and hands selectedEvent to the listener set through
 * setOnEventSelectedListener, so that listener must be set before the popup closes. showAsDropDown
 * dims the host window while the popup is shown.
 */
package com.callevex.trac.camera.popupwindow

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.KeyboardUtils
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.databinding.FootballFirstEventItemBinding
import com.callevex.trac.camera.databinding.FootballSecondEventItemBinding
import com.callevex.trac.camera.databinding.FootballSecondEventPopupwindowBinding
import com.callevex.trac.camera.util.FootballScoringEventHelper
import com.callevex.common.extension.setDebouncedClickListener

/**
 * 足球二级事件选择弹窗
 */
class FootballSecondEventPopupWindow(
    val context: Context,
    rvEventWidth: Int,
    private val firstEventItemHeight: Int,
    chooseEventBean: LiveScoringEventBean?,
    firstEventList: MutableList<LiveScoringEventBean>,
    private val isPro: Boolean,
    private val isExpand: Boolean,
    eventSortName: String,
    private val isPenaltyShootOut: Boolean,
    private val isPadLayout: Boolean
) : PopupWindow(
    FootballSecondEventPopupwindowBinding.inflate(context.inflater).root,
    rvEventWidth, context.getDimensionOffset(R.dimen.dp250)) {

    companion object {

        /**
         * 监听PopupWindow是否消失
         */
        private fun onPopupDismiss(hornSecondEventPopupWindow: FootballSecondEventPopupWindow) {
            // Undoes the 0.4 dim applied in showAsDropDown; it runs on every dismissal, whatever
            // the cause.
            hornSecondEventPopupWindow.setWindowAlpha(1f)
            // selectedEvent is set only by tapping a grid cell, so closing through the root area
            // or an outside touch delivers null unless a cell was tapped earlier.
            hornSecondEventPopupWindow.onEventSelected?.invoke(hornSecondEventPopupWindow.selectedEvent)
            (hornSecondEventPopupWindow.context as? FragmentActivity)?.apply {

                // System bars are hidden again only when the context is a FragmentActivity; any
                // other context skips this step.
                ImmersionBar.with(this).apply {
                    hideBar(BarHide.FLAG_HIDE_BAR)
                }.init()
            }
        }
    }

    private val rvFirstEventList = contentView.findViewById<RecyclerView>(R.id.rv_first_event_list)
    private val rvSecondEvent = contentView.findViewById<RecyclerView>(R.id.rv_second_event_list)
    private val tvEventSortName = contentView.findViewById<TextView>(R.id.tv_event_sort_name)

    /**
     * The first adapter gets the full popup width, so each category cell is that width divided by
     * the number of categories.
     */
    private val firstEventAdapter = FootballFirstEventAdapter(rvEventWidth, firstEventList)
    private val secondEventAdapter = FootballSecondEventAdapter()
    private var onEventSelected: ((LiveScoringEventBean?) -> Unit)? = null // 点击回调监听器
    private var selectedEvent: LiveScoringEventBean? = null // 当前选择的项

    /**
     * Adapters are attached before the listeners are bound and the grid is filled, so the initial
     * updateSecondEvents call has a ready adapter. A null chooseEventBean passes a null topLevel
     * to the helper.
     */
    init {
        tvEventSortName.text = eventSortName
        // The category list is exactly one item tall, so the categories form a single row.
        rvFirstEventList.layoutParams.height = firstEventItemHeight
        rvFirstEventList.adapter = firstEventAdapter
        // Clips the grid to rounded corners, which the per-cell backgrounds below rely on at the
        // outer edges.
        rvSecondEvent.setRoundCornerOutlineFit(context.getDimension(R.dimen.dp20))
        rvSecondEvent.adapter = secondEventAdapter
        configureFocus()
        bindListeners()
        updateSecondEvents(chooseEventBean)
    }

    /**
     * 设置点击回调
     * @param listener 点击回调监听器
     */
    fun setOnEventSelectedListener(listener: ((LiveScoringEventBean?) -> Unit)?) {
        onEventSelected = listener
    }

    /**
     * 设置窗口透明度
     */
    private fun setWindowAlpha(alpha: Float) {
        // Requires the context to be an Activity, otherwise the cast throws; the attributes must
        // be assigned back for the new alpha to take effect.
        val window = (context as Activity).window
        val layoutParams = window.attributes
        layoutParams.alpha = alpha
        window.attributes = layoutParams
    }

    /**
     * 更新第二个事件列表
     */
    private fun updateSecondEvents(chooseEventBean: LiveScoringEventBean?) {
        val scoringEventList: ArrayList<LiveScoringEventBean> =
            FootballScoringEventHelper.getScoringEventsBySortType(chooseEventBean?.topLevel, isPro)
        // During a penalty shootout only events with shootType 1 and shootResult 1, 2 or 3 stay
        // enabled. For example, shootType 1 with shootResult 4 is disabled. Outside a shootout,
        // isEnable keeps whatever value the helper set.
        if (isPenaltyShootOut) {
            scoringEventList.forEach {
                // 点球大战时只有符合射门类型和射门结果的事件才能选择
                it.isEnable =
                    (it.shootType == 1
                            && (it.shootResult == 1
                            || it.shootResult == 2
                            || it.shootResult == 3))
            }
        }
        rvSecondEvent.apply {
            // Eight events give 4 columns, which is two rows of four. Any other size puts every
            // event in one row, for example 5 events give 5 columns. GridLayoutManager needs at
            // least one span, so the list must not be empty.
            val spanCount = when (scoringEventList.size) {
                8 -> {
                    4
                }

                else -> {
                    scoringEventList.size
                }
            }
            layoutManager = GridLayoutManager(this@FootballSecondEventPopupWindow.context, spanCount)
            secondEventAdapter.apply {
                // columnCount has to be set before setList, because convert uses it to decide
                // which cells are row edges.
                this.columnCount = spanCount
                // The chosen category decides which grid cells get the linkage highlight.
                this.chosenEvent = chooseEventBean
                setList(scoringEventList)
            }
        }
    }

    /**
     * 点击事件
     */
    private fun bindListeners() {
        // The first adapter has already updated isChoose before this runs, so only the grid needs
        // rebuilding.
        firstEventAdapter.setOnEventChosen {
            updateSecondEvents(it)
        }
        setOnDismissListener { onPopupDismiss(this) }
        // Tapping the root area dismisses the popup without selecting anything, which delivers
        // null unless a cell was tapped earlier.
        contentView.findViewById<View>(R.id.root).setDebouncedClickListener {
            // 点击根布局关闭弹窗
            dismiss()
        }
    }

    private fun configureFocus() {
        // Together these let an outside touch or the back key dismiss the popup.
        isOutsideTouchable = true
        isFocusable = true
    }

    /**
     * The caller's yoff is ignored and firstEventItemHeight is used instead, so the popup opens
     * one item height below the anchor.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        setWindowAlpha(0.4f)
        // 开始正常弹窗
        isFocusable = false
        super.showAsDropDown(anchor, xoff, firstEventItemHeight, gravity)
        // 设置内容区域的系统UI可见性
        contentView.systemUiVisibility = KeyboardUtils.getSystemUiVisibility()
        isFocusable = true
        update()
    }

    /**
     * Inner class so it can read isExpand, isPadLayout, isPenaltyShootOut and firstEventItemHeight
     * from the popup. It draws one cell per category and reports taps through onEventChosen.
     */
    inner class FootballFirstEventAdapter(
        private val eventWidth: Int,
        datas: MutableList<LiveScoringEventBean>,
    ) : BaseQuickAdapter<LiveScoringEventBean, BaseViewHolder>(
        R.layout.football_first_event_item,
        datas
    ) {

        private var onEventChosen: ((LiveScoringEventBean) -> Unit)? = null
        fun setOnEventChosen(handle: ((LiveScoringEventBean) -> Unit)?) {
            onEventChosen = handle
        }

        override fun convert(holder: BaseViewHolder, item: LiveScoringEventBean) {
            val binding = holder.getViewBinding(FootballFirstEventItemBinding::bind)
            val ivArrowLayoutParams = binding.ivArrow.layoutParams as LinearLayout.LayoutParams
            // The arrow sits 10dp from the top in the expanded layout and 25dp otherwise.
            ivArrowLayoutParams.topMargin = if (isExpand) context.getDimensionOffset(

                R.dimen.dp10
            ) else context.getDimensionOffset(R.dimen.dp25)
            // Integer division, so 1000px across 3 categories gives cells of 333px and leaves 1px
            // unused.
            val itemWidth = eventWidth / data.size
            binding.root.layoutParams.width = itemWidth
            binding.root.layoutParams.height = firstEventItemHeight
            binding.tvEventName.text = item.eventName
            binding.tvEventName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, when {
                    isPadLayout -> {   //平板布局字体为10sp
                        context.getDimension(R.dimen.sp10)
                    }

                    LanguageUtil.isChineseLocale() -> {   //当为中文时字体加大
                        context.getDimension(if (isExpand) R.dimen.sp13 else R.dimen.sp18)
                    }

                    else -> {   //展开态12sp，否则14sp
                        context.getDimension(if (isExpand) R.dimen.sp12 else R.dimen.sp14)
                    }
                }
            )
            val drawableCreatorBuilder =
                DrawableCreator.Builder().setGradientAngle(180).setStrokeWidth(
                    context.getDimension(R.dimen.dp1)
                ).setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
            val radius = context.getDimension(R.dimen.dp20)
            // The first cell rounds one pair of corners and the last cell rounds the opposite
            // pair, while middle cells stay square. A list with a single item matches only the
            // first branch.
            if (holder.adapterPosition == 0) {
                drawableCreatorBuilder.setCornersRadius(
                    radius,
                    0f,
                    radius,
                    0f
                )
            } else if (holder.adapterPosition == data.size - 1) {
                drawableCreatorBuilder.setCornersRadius(
                    0f,
                    radius,
                    0f,
                    radius
                )
            }
            // The chosen state takes priority over the linked state, and the linked state is
            // ignored during a penalty shootout. Everything else uses the light default style.
            if (item.isChoose) {
                // 选择态
                drawableCreatorBuilder.setGradientColor(
                    context.getColorRes(

                        R.color.common_1c1f2a
                    ), context.getColorRes(R.color.common_color_3f465f)
                )
                binding.tvEventName.setTextColor(
                    context.getColorRes(

                        R.color.common_color_ffffff
                    )
                )
                binding.ivArrow.setImageResource(R.drawable.ic_horn_white_down)
            } else if (item.isLinkAge && !isPenaltyShootOut) {
                // 联动态，点球大战不联动
                drawableCreatorBuilder.setGradientColor(
                    context.getColorRes(

                        R.color.common_color_1f845a
                    ), context.getColorRes(R.color.common_color_22a06b)
                )
                binding.tvEventName.setTextColor(
                    context.getColorRes(

                        R.color.common_color_ffffff
                    )
                )
                binding.ivArrow.setImageResource(R.drawable.ic_horn_white_up)
            } else {
                // 其他态(默认状态)
                drawableCreatorBuilder.setGradientColor(
                    context.getColorRes(R.color.color_e5e6ed),
                    context.getColorRes(R.color.common_color_ffffff)
                )
                binding.tvEventName.setTextColor(context.getColorRes(R.color.common_color_3f465f))
                binding.ivArrow.setImageResource(R.drawable.ic_horn_up_b)
            }
            val layoutParams = binding.ivArrow.layoutParams as ViewGroup.MarginLayoutParams
            // In the collapsed layout the arrow is offset 8dp from the text.
            layoutParams.leftMargin = if (isExpand) 0 else context.getDimensionOffset(

                R.dimen.dp8
            )
            // Disabled categories are drawn at 20% opacity and do not receive clicks.
            if (item.isEnable) {
                binding.root.isEnabled = true
                binding.root.alpha = 1f

            } else {
                binding.root.isEnabled = false
                binding.root.alpha = 0.2f
            }
            binding.root.background = drawableCreatorBuilder.build()
            binding.root.setDebouncedClickListener {
                // Selection is matched by eventName, so every category sharing the tapped name
                // becomes chosen.
                data.forEach {
                    it.isChoose = it.eventName == item.eventName
                }
                // A full refresh is needed so the previously chosen cell redraws in its default
                // style.
                notifyDataSetChanged()
                onEventChosen?.invoke(item)
            }
        }
    }

    /**
     * Starts with no data and is filled only through setList in updateSecondEvents.
     */
    inner class FootballSecondEventAdapter : BaseQuickAdapter<LiveScoringEventBean, BaseViewHolder>(
        R.layout.football_second_event_item,
        null
    ) {

        var chosenEvent: LiveScoringEventBean? = null // 第二个事件所属第一分类列表中，当前被选择的项
        /**
         * The default of 4 is overwritten by updateSecondEvents before any list is set.
         */
        var columnCount = 4

        override fun convert(holder: BaseViewHolder, item: LiveScoringEventBean) {
            val binding = holder.getViewBinding(FootballSecondEventItemBinding::bind)
            // On a phone with a Chinese locale, the text size from the layout is kept.
            if (isPadLayout) {  //平板布局为10sp
                binding.tvEventName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getDimension(R.dimen.sp10))
            } else { //不为中文时字体为12sp
                if (LanguageUtil.isNotChineseLocale()) {
                    binding.tvEventName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getDimension(R.dimen.sp12))
                }
            }
            binding.tvEventName.text = item.eventName
            val drawableCreatorBuilder = DrawableCreator.Builder().setGradientAngle(180)
            // With 4 columns, positions 0 and 4 are row starts and positions 3 and 7 are row ends.
            // With 1 column, no cell counts as first and every cell counts as an end.
            val isFirst = (holder.adapterPosition + 1) % columnCount == 1
            val isEnd = (holder.adapterPosition + 1) % columnCount == 0
            binding.viewBgStart.setVisibleIf(isFirst)
            binding.viewBgEnd.setVisibleIf(isEnd)
            binding.viewBgCenter.setVisibleIf(!isFirst && !isEnd)
            // The builder has no colours set, so the name area gets a background built from the
            // gradient angle alone.
            binding.llEventName.background = drawableCreatorBuilder.build()
            // A cell with secondLevel 101 and result 1 shows the goal icon, but only the cell at
            // position columnCount - 1 gets the rounded grey gradient.
            if (item.secondLevel == 101 && item.result == 1) {
                binding.ivGoalState.setVisible()
                if ((holder.adapterPosition + 1) == columnCount) {
                    val rootBgBuilder = DrawableCreator.Builder().setGradientColor(
                        context.getColorRes(R.color.common_color_cacedc),
                        context.getColorRes(R.color.common_alpha_0_color_cacedc)
                    ).setCornersRadius(0f, 0f, 0f, context.getDimension(R.dimen.dp20))
                    // 设置渐变背景
                    binding.root.background = rootBgBuilder.build()
                } else {
                    binding.root.background = null
                }
            } else {
                binding.ivGoalState.setGone()
                binding.root.background = null
            }
            // 联动态时设置渐变背景
            chosenEvent.let {
                if (it?.isLinkAge ?: false) {
                    val linkAgeStatus = (it?.topLevel == 3 && item.secondLevel == 206) ||
                            (it?.topLevel == 5 && item.secondLevel == 102)
                    if (linkAgeStatus) {
                        val rootBgBuilder = DrawableCreator.Builder().setGradientColor(
                            context.getColorRes(R.color.common_color_baf3db),
                            context.getColorRes(R.color.common_alpha_0_color_baf3db)
                        ).setCornersRadius(
                            0f, 0f, 0f,
                            if ((holder.adapterPosition + 1) == columnCount) context.getDimension(

                                R.dimen.dp20
                            ) else 0f
                        )
                        // 设置渐变背景
                        binding.root.background = rootBgBuilder.build()
                    }
                }
            }

            // Disabled events, such as those filtered out during a penalty shootout, are dimmed to
            // 20% and cannot be tapped.
            if (item.isEnable) {
                binding.root.isEnabled = true
                binding.root.alpha = 1f

            } else {
                binding.root.isEnabled = false
                binding.root.alpha = 0.2f
            }
            binding.root.setDebouncedClickListener {
                // The selection is stored before dismissing so that onPopupDismiss can deliver it
                // to the listener.
                this@FootballSecondEventPopupWindow.selectedEvent = item
                dismiss()
            }
        }
    }
}
