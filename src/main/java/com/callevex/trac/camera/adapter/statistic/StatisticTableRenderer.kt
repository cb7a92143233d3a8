/*
 * Builds the header cells and connects the row adapters for two horizontally scrolling statistics
 * tables, a member table and a team table, both filled from a MemberStatisticResponse. Each header
 * cell is an AutoBreakTextView whose pixel width is computed, applied and also appended to a width
 * list; that list goes to the row adapter so its columns can follow the header widths. In the team
 * table the first header and each item's first statistic form a separate first column, and the
 * remaining headers form the scrolling header row. The team adapter lives in the renderer between
 * calls, so later calls can append or replace rows without rebuilding it. Horizontal scroll
 * offsets are posted as HomeMemberStatisticSvSmoothEvent on the default EventBus.
 */
package com.callevex.trac.camera.adapter.statistic

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.event.HomeMemberStatisticSvSmoothEvent
import org.greenrobot.eventbus.EventBus
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.adapter.statistic.item.MemberStatisticDataAdapter
import com.callevex.trac.camera.adapter.statistic.item.TeamMemberInfoAdapter
import com.callevex.trac.camera.adapter.statistic.item.TeamStatisticDataAdapter
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.databinding.MemberStatisticDataMultipleItemBinding
import com.callevex.trac.camera.databinding.TeamStatisticDataMultipleItemBinding
import com.callevex.trac.camera.extension.clampFloat
import com.callevex.trac.camera.extension.clampInt
import com.callevex.trac.camera.http.response.MemberStatisticResponse
import com.callevex.trac.camera.view.AutoBreakTextView

class StatisticTableRenderer {

    /**
     * Stays null until renderTeamTable runs with isNeedData true. While it is null,
     * renderTeamTable treats every call as a first build, even when isAdd is set.
     */
    private var teamAdapter: TeamStatisticDataAdapter? = null
    
    /**
     * Clears and rebuilds the header row on every call. If binding or statisticsBean is null,
     * nothing is changed.
     */
    fun renderMemberTable(
        binding: MemberStatisticDataMultipleItemBinding?,
        statisticsBean: MemberStatisticResponse?,
        isFoundationData: Boolean,
        isNeedData: Boolean
    ) {
        if (binding == null || statisticsBean == null) return

        // Header widths in pixels, in header order. MemberStatisticDataAdapter receives this list.
        val itemMemberInfoList = ArrayList<Int>()
        
        // Headers rendering
        binding.llFoundationTitle.removeAllViews()
        // A null header list leaves the title row empty and the width list empty.
        val headers = if (isFoundationData) statisticsBean.basicHeaders else statisticsBean.advancedHeaders
        headers?.forEach { headerClientView ->
            val title = AutoBreakTextView(binding.root.context).also { binding.llFoundationTitle.addView(it) }
            (title.layoutParams as LinearLayout.LayoutParams).apply {
                val textColorResId = title.context.getColorRes(R.color.common_color_3f465f)
                title.setTextColor(textColorResId)
                title.gravity = Gravity.CENTER
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.context.getDimension(R.dimen.sp12))
                // The width is the measured text plus dp32, bounded by clampInt between dp68 and
                // dp90. For example, 40px of text plus 32px (dp32 at density 1) gives 72 before
                // clampInt.
                val textWidth = title.paint.measureText(headerClientView) + title.context.getDimension(R.dimen.dp32)
                val titleWidthFinal = textWidth.toInt().clampInt(title.context.getDimensionOffset(R.dimen.dp68),
                    title.context.getDimensionOffset(R.dimen.dp90)
                )
                // The width is recorded as each cell is built, so the list order matches the
                // header order.
                itemMemberInfoList.add(titleWidthFinal)
                width = titleWidthFinal
            }
            title.text = headerClientView
        }

        if (isNeedData) { // 是否显示数据
            // Both adapters below receive this same list object.
            val items = ArrayList(JsonUtils.getList(statisticsBean.items, MemberStatisticBean::class.java))
            binding.rvData.adapter = MemberStatisticDataAdapter(isFoundationData, items, itemMemberInfoList)
            binding.rvMemberInfoData.adapter = TeamMemberInfoAdapter(items)
            // The listener is replaced on each call and forwards every horizontal offset.
            binding.hsRight.setOnScrollChangeListener { _: View?, scrollX: Int, _: Int, _: Int, _: Int ->
                // 当前 水平滚动的距离
                EventBus.getDefault().post(HomeMemberStatisticSvSmoothEvent(scrollX))
            }
        } else {
            // In this branch no adapter is set, so rvData keeps whatever it had before.
            binding.hsRight.intercept = true // 拦截滚动
        }
    }
    
    /**
     * With isAdd, rows are appended to the existing first column and adapter. Without it, both are
     * rebuilt. The right-hand header row is rebuilt in every case.
     */
    fun renderTeamTable(
        binding: TeamStatisticDataMultipleItemBinding?,
        statisticsBean: MemberStatisticResponse?,
        isFoundationData: Boolean,
        isNeedData: Boolean,
        isAdd: Boolean = false,
        onHorizontalScrollCallBack: ((scrollX: Int) -> Unit)? = null
    ) {
        if (binding == null || statisticsBean == null) return

        val itemMemberInfoList = ArrayList<Int>()

        // When isAdd, earlier first-column cells stay and the new ones are added below them.
        if (!isAdd) binding.llFirstLineRoot.removeAllViews()
        binding.llRightTitle.removeAllViews()

        val items = ArrayList(JsonUtils.getList(statisticsBean.items, MemberStatisticBean::class.java))

        /**
         * 第一栏：
         *  第一个数据是session，其他是名字
         */
        val firstLinesList = mutableListOf<String>()//第一栏的数据
        val rightSpecialLine = mutableListOf<String>()//其他栏的表头（除第一个外）

        // For example, headers [Session, A, B] and two items give a first column of [Session, x1,
        // x2] and right headers [A, B]. An item whose statistics list is null adds no first-column
        // cell.
        if (isFoundationData) {
            statisticsBean.basicHeaders?.get(0)?.let {
                firstLinesList.add(it)
            }
            items.forEach { item ->
                item.basicStatistics?.get(0)?.let {
                    firstLinesList.add(it)
                }
            }
            statisticsBean.basicHeaders?.forEachIndexed { index, header ->
                if (index > 0) {
                    rightSpecialLine.add(header)
                }
            }
        } else {
            statisticsBean.advancedHeaders?.get(0)?.let {
                firstLinesList.add(it)
            }
            items.forEach { item ->
                item.advancedStatistics?.get(0)?.let {
                    firstLinesList.add(it)
                }
            }
            statisticsBean.advancedHeaders?.forEachIndexed { index, header ->
                if (index > 0) {
                    rightSpecialLine.add(header)
                }
            }
        }

        // 第一栏，需要重新添加
        val firstLineSubList: MutableList<String> =
            if (teamAdapter == null || !isAdd) {
                // 如果是受限，则只显示第一个（session）
                if (!isNeedData) firstLinesList.subList(0, 1) else firstLinesList
            } else {
                // 追加数据时，显示除了第一个（session）的其他数据
                firstLinesList.subList(1, firstLinesList.size)
            }

        // 第一栏
        firstLineSubList.forEachIndexed { index, headerClientView ->
            val title = AutoBreakTextView(binding.root.context).also {
                // The cells come from firstLineSubList. It holds only the Session header when
                // isNeedData is false. On an append to an existing adapter it drops index 0,
                // because that header is already shown.
                binding.llFirstLineRoot.addView(it)
            }
            (title.layoutParams as LinearLayout.LayoutParams).apply titleParams@{
                width = ViewGroup.LayoutParams.MATCH_PARENT

                // Header styling applies to index 0 unless rows are appended to an existing
                // teamAdapter; then index 0 is a row and gets the row style and a separator.
                if (index == 0 && (teamAdapter == null || !isAdd)) {
                    title.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        title.context.getDimension(R.dimen.sp12)
                    )
                    val textColorResId =
                        title.context.getColorRes(R.color.common_color_3f465f)
                    title.setTextColor(textColorResId)

                    val bgColorResId =
                        title.context.getColorRes(R.color.color_e5e6ed)
                    title.setBackgroundColor(bgColorResId)
                    // This dp32 header height matches the right header cells, so the two header
                    // rows line up.
                    height = title.context.getDimensionOffset(R.dimen.dp32)
                } else {
                    title.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        title.context.getDimension(R.dimen.sp13)
                    )

                    val textColorResId =
                        title.context.getColorRes(R.color.common_1c1f2a)
                    title.setTextColor(textColorResId)

                    // 分隔线
                    val dividerView = View(title.context).apply {
                        // The divider is added after its title cell, so it sits below that row's
                        // cell. It is 1 pixel high.
                        binding.llFirstLineRoot.addView(this)
                        val lineColor = title.context.getColorRes(R.color.common_color_cacedc)
                        this.setBackgroundColor(lineColor)
                        if (this.layoutParams is LinearLayout.LayoutParams) {
                            with(this.layoutParams as LinearLayout.LayoutParams) {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = 1
                            }
                            // The dp61 row height is set only when the divider's layout params are
                            // LinearLayout.LayoutParams.
                            this@titleParams.height = title.context.getDimensionOffset(R.dimen.dp61)
                        }
                    }
                }

                // Only left padding is applied, so text starts dp16 from the edge and is centred
                // vertically.
                val padding = title.context.getDimensionOffset(R.dimen.dp16)
                title.setPadding(
                    padding.toInt(),
                    0,
                    0,
                    0
                )

                title.gravity = Gravity.CENTER_VERTICAL

            }
            title.text = headerClientView
        }
        rightSpecialLine.forEach { headerClientView ->
            val title = AutoBreakTextView(binding.root.context).also { binding.llRightTitle.addView(it) }
            (title.layoutParams as LinearLayout.LayoutParams).apply {
                // 字体颜色
                title.setTextColor(
                    title.context.getColorRes(R.color.common_color_3f465f)
                )
                // 字体大小
                title.gravity = Gravity.CENTER
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.context.getDimension(R.dimen.sp12))

                // 計算寬度
                val padding = title.context.getDimensionOffset(R.dimen.dp5)
                title.setPadding(
                    padding.toInt(),
                    0,
                    padding.toInt(),
                    0
                )
                // With three or fewer headers, the free screen width is shared evenly. With more,
                // each cell fits its text. An empty header list never reaches this division.
                // Example: a 1080px screen at density 3 with two headers gives (1080 − 300) / 2 =
                // 390 before clampFloat, whose bounds at that density are 204 and 300.
                val textWidth = if (rightSpecialLine.size <= 3) {
                    // 如果小於等於3，就留白延展顯示
                    (ScreenUtils.getScreenWidth(title.context) - title.context.getDimension(R.dimen.dp100)) / rightSpecialLine.size
                } else {
                    title.paint.measureText(headerClientView) + title.context.getDimension(R.dimen.dp10)
                }
                // 限制寬度範圍
                val titleWidthFinal = textWidth.clampFloat(title.context.getDimension(R.dimen.dp68),
                    title.context.getDimension(R.dimen.dp100)
                ).toInt()
                // These widths cover only the right-hand columns, not the first column. They reach
                // the adapter only when it is first created.
                itemMemberInfoList.add(titleWidthFinal)
                width = titleWidthFinal
                height = title.context.getDimensionOffset(R.dimen.dp32)
            }
            title.text = headerClientView
        }

        if (isNeedData) { //是否显示数据
            // This resets the interception a restricted call may have set, so scrolling works
            // again.
            binding.hsScroll.intercept = false
            // The adapter is created once and kept across calls; later calls append their items
            // when isAdd (as the first column does) and replace them otherwise, so isFoundationData
            // and the column widths from the first build stay in use.
            if (teamAdapter == null) {
                teamAdapter = TeamStatisticDataAdapter(isFoundationData, items, itemMemberInfoList)
                binding.rvData.adapter = teamAdapter
            } else {
                if (isAdd) teamAdapter?.addData(items) else teamAdapter?.setList(items)
            }
            // A null hasMore hides the "more data" view, just as false does.
            binding.tvMoreData.visibility =
                if (statisticsBean.hasMore == true) View.VISIBLE else View.GONE
        } else {
            // In the restricted branch the adapter and the "more data" view are left as they were.
            binding.hsScroll.intercept = true // 拦截滚动
        }

        // 添加滚动监听（如果有外部回调，也添加）
        binding.hsScroll.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            // 当前 水平滚动的距离
            // 如果需要数据，发布滚动事件；否则只调用回调
            notifyHorizontalScroll(onHorizontalScrollCallBack, isNeedData, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

    }
    
    /**
     * The external callback gets every offset whatever isNeedData is. The EventBus post happens
     * only when isNeedData is true. The other scroll values are passed in but are not used here.
     */
    private fun notifyHorizontalScroll(onHorizontalScrollCallBack: ((Int) -> Unit)?, 
                                    isNeedData: Boolean, 
                                    v: View?, 
                                    scrollX: Int, 
                                    scrollY: Int, 
                                    oldScrollX: Int, 
                                    oldScrollY: Int) {
        onHorizontalScrollCallBack?.invoke(scrollX)
        // 只有在需要数据的情况下才发布事件
        if (isNeedData) {
            // This is the same event that renderMemberTable posts.
            EventBus.getDefault().post(HomeMemberStatisticSvSmoothEvent(scrollX))
        }
    }
}
