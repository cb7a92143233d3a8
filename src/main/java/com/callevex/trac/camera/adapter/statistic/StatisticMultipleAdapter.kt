/*
 * Binds a heterogeneous list of statistics cards, where each item's integer type picks a layout
 * and a branch in convert that renders tables, a hit-rate view, a small grid, name columns with
 * scrolling data rows, a cumulative score line chart or a team comparison. Items enter through
 * addItemIfSupported, which accepts only the types registered in init through
 * addSupportedItemType. Raw response items are turned into typed beans by a JSON round trip before
 * they reach the child adapters. Binding also feeds shared state: the last bound table scroll
 * view, a member-selection callback, and EventBus posts of member data and horizontal scroll
 * offsets.
 */
package com.callevex.trac.camera.adapter.statistic

import android.graphics.DashPathEffect
import org.greenrobot.eventbus.EventBus
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.Logger
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.adapter.statistic.item.ManOfMatchAdapter
import com.callevex.trac.camera.adapter.statistic.item.TeamContrastAdapter
import com.callevex.trac.camera.adapter.statistic.item.UserCenterStatisticDataAdapter
import com.callevex.trac.camera.adapter.statistic.item.VideoMemberStatisticDataAdapter
import com.callevex.trac.camera.adapter.statistic.item.VideoTeamStatisticDataAdapter
import com.callevex.trac.camera.bean.ChooseMemberBean
import com.callevex.trac.camera.bean.CloudVideoStatisticMultipleItem
import com.callevex.trac.camera.bean.HitRateDataBean
import com.callevex.trac.camera.bean.ManOfMatchBean
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.bean.TeamScoreBean
import com.callevex.trac.camera.bean.VideoTeamLineChartStatisticBean
import com.callevex.trac.camera.databinding.CloudVideoLineTitleHscrollItemBinding
import com.callevex.trac.camera.databinding.CloudVideoLinechartItemBinding
import com.callevex.trac.camera.databinding.CloudVideoMemberStatisticItemBinding
import com.callevex.trac.camera.databinding.CloudVideoTeamScoreBeyondItemBinding
import com.callevex.trac.camera.databinding.CloudVideoTitleHscrollItemBinding
import com.callevex.trac.camera.databinding.MemberStatisticDataMultipleItemBinding
import com.callevex.trac.camera.databinding.StatisticHitRateMultipleItemBinding
import com.callevex.trac.camera.databinding.TeamStatisticDataMultipleItemBinding
import com.callevex.trac.camera.databinding.UserCenterStatisticMulitpleItemBinding
import com.callevex.trac.camera.databinding.VerticalTextLineViewBinding
import com.callevex.trac.camera.extension.shrinkTextSize
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.view.AutoBreakTextView
import com.callevex.trac.camera.view.TouchHorizontalScrollRecyclerView
import app.event.VideoMemberStatisticDataEven
import app.event.VideoMemberStatisticSvSmoothEvent
import kotlin.comparisons.compareValues

/**
 * Each convert branch fully rebuilds its views, because holders are recycled between items of the
 * same type.
 */
class StatisticMultipleAdapter :
    BaseMultiItemQuickAdapter<CloudVideoStatisticMultipleItem, BaseViewHolder>() {

    /**
     * Called from the type 2 card's member-name label with that response's selectList; it is
     * assigned only through setHorizontalScrollListener.
     */
    var memberSelectListener: ((ArrayList<ChooseMemberBean>?) -> Unit)? = null
        private set
    /**
     * Overwritten on each bind of a type 1 item, or a type 4 item that has a response, so it
     * refers to whichever of those was bound last.
     */
    private var horizontalScrollView: TouchHorizontalScrollRecyclerView? = null
    /**
     * Item types registered by addSupportedItemType, which addItemIfSupported checks; type 7 is
     * never registered here, so type 7 items are dropped.
     */
    private val itemTypes = ArrayList<Int>()

    /**
     * Registers nine type-to-layout pairs, and tv_more_data so its clicks reach the base adapter's
     * child click listener rather than being handled here.
     */
    init {
        addSupportedItemType(1, R.layout.member_statistic_data_multiple_item)
        addSupportedItemType(2, R.layout.statistic_hit_rate_multiple_item)
        addSupportedItemType(3, R.layout.user_center_statistic_mulitple_item)
        addSupportedItemType(4, R.layout.team_statistic_data_multiple_item)
        addSupportedItemType(5, R.layout.cloud_video_title_hscroll_item)
        addSupportedItemType(6, R.layout.cloud_video_member_statistic_item)
        addSupportedItemType(8, R.layout.cloud_video_line_title_hscroll_item)
        addSupportedItemType(9, R.layout.cloud_video_linechart_item)
        addSupportedItemType(10, R.layout.cloud_video_team_score_beyond_item)
        addChildClickViewIds(R.id.tv_more_data)
    }

    /**
     * Stores the callback in memberSelectListener; passing null makes the type 2 label's clicks do
     * nothing.
     */
    fun setHorizontalScrollListener(listener: ((ArrayList<ChooseMemberBean>?) -> Unit)?) {
        this.memberSelectListener = listener
    }

    /**
     * Returns the view recorded in convert, or null when no type 1 or type 4 table has been bound
     * yet.
     */
    fun getHorizontalScrollListener(): TouchHorizontalScrollRecyclerView? = horizontalScrollView

    /**
     * Unregistered types are ignored without error, so adding a type 7 item leaves the list
     * unchanged.
     */
    fun addItemIfSupported(data: CloudVideoStatisticMultipleItem) {
        if (itemTypes.contains(data.itemType)) {
            addData(data)
        }
    }

    /**
     * Keeps the base adapter's layout map and itemTypes in step; a type must be registered here
     * before its items can be added.
     */
    fun addSupportedItemType(itemType: Int, layoutId: Int) {
        addItemType(itemType, layoutId)
        itemTypes.add(itemType)
    }

    /**
     * Branches that read item.response skip all work when it is null, except type 1, which hands a
     * possibly null response to the renderer.
     */
    override fun convert(holder: BaseViewHolder, item: CloudVideoStatisticMultipleItem) {
        when (item.itemType) {
            // 成员数据对比
            1 -> {
                // A new renderer is created on each bind, so no table state carries over between
                // recycled holders.
                val statisticTableRenderer = StatisticTableRenderer()
                val binding = holder.getViewBinding(MemberStatisticDataMultipleItemBinding::bind)
                statisticTableRenderer.renderMemberTable(
                    binding = binding,
                    statisticsBean = item.response,
                    isFoundationData = item.isFoundationData == true,
                    isNeedData = true
                )
                // Recorded only after rendering, so getHorizontalScrollListener returns this
                // table's scroll view from here on.
                horizontalScrollView = binding.hsRight
            }
            // 命中率数据
            2 -> {
                val binding = holder.getViewBinding(StatisticHitRateMultipleItemBinding::bind)
                // Each raw item is serialized and parsed again as a HitRateDataBean; items that
                // fail to parse are dropped, and a null items list becomes an empty list.
                item.response?.let { response ->
                    binding.hitRateView.setData(response.items?.mapNotNullTo(ArrayList()) {
                        JsonUtils.fromJson(JsonUtils.toJson(it), HitRateDataBean::class.java)
                    } ?: arrayListOf())
                    // Cleared first, then set when a selected entry exists.
                    binding.tvSortMemberName.text = ""
                    response.selectList?.find { it.selected == true }?.let { bean ->
                        binding.tvSortMemberName.text = bean.userName
                    }
                    // Visibility depends only on selectList being non-empty, so the label can be
                    // visible but blank when no entry is marked selected.
                    binding.tvSortMemberName.setVisibleIf(!response.selectList.isNullOrEmpty())
                    // The click reads the selectList captured in this bind, so a recycled holder
                    // reports its current item's list.
                    binding.tvSortMemberName.setDebouncedClickListener {
                        memberSelectListener?.invoke(response.selectList)
                    }
                }
            }
            // 个人中心，基础/高阶数据
            3 -> {
                val binding = holder.getViewBinding(UserCenterStatisticMulitpleItemBinding::bind)
                item.response?.let { response ->
                    val rvData = binding.rvData
                    // The grid sits inside the outer list and does not scroll itself, which is why
                    // nested scrolling is turned off.
                    rvData.setHasFixedSize(true)
                    rvData.isNestedScrollingEnabled = false
                    // Four columns; five statistics fill one row and put one cell on a second row.
                    val gridLayoutManager = GridLayoutManager(context, 4)
                    // Holders are recycled, so the decoration added on an earlier bind is removed
                    // first; otherwise the 6dp offsets would pile up on each rebind.
                    if (rvData.itemDecorationCount >= 1) {
                        rvData.removeItemDecorationAt(0)
                    }
                    rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                        ) {
                            // With 6dp on both sides of every cell, adjacent cells end up 12dp
                            // apart.
                            outRect.right = context.getDimensionOffset(R.dimen.dp6)
                            outRect.left = context.getDimensionOffset(R.dimen.dp6)
                        }
                    })
                    gridLayoutManager.orientation = RecyclerView.VERTICAL
                    rvData.layoutManager = gridLayoutManager
                    val beans = response.items?.mapNotNull {
                        JsonUtils.fromJson(JsonUtils.toJson(it), MemberStatisticBean::class.java)
                    }
                    // The header list and the statistics list are picked by the same flag, so
                    // labels and values come from the same group.
                    val headers = if (item.isFoundationData == true) {
                        response.basicHeaders
                    } else {
                        response.advancedHeaders
                    }
                    // Only the first bean is shown. With no beans, rvData is left without an
                    // adapter.
                    rvData.adapter = null
                    // Each value is paired with the header at the same index, or with an empty
                    // label when headers is null; with headers A and B and values 12 and 5 the
                    // grid shows A to 12 and B to 5.
                    beans?.firstOrNull()?.let { bean ->
                        val userCenterStatisticDataAdapter = UserCenterStatisticDataAdapter(
                            (if (item.isFoundationData == true) bean.basicStatistics else bean.advancedStatistics)?.mapIndexedTo(ArrayList()) { index, s ->
                                headers?.get(index)
                                    .orEmpty() to s
                            } ?: arrayListOf())
                        rvData.adapter = userCenterStatisticDataAdapter
                    }
                }
            }
            4 -> {
                // Unlike type 1, the table is rendered and its scroll view recorded only when the
                // response is non-null.
                val statisticTableRenderer = StatisticTableRenderer()
                val binding = holder.getViewBinding(TeamStatisticDataMultipleItemBinding::bind)
                item.response?.let { response ->
                    statisticTableRenderer.renderTeamTable(
                        binding = binding,
                        statisticsBean = response,
                        isFoundationData = item.isFoundationData == true,
                        isNeedData = true
                    )
                    horizontalScrollView = binding.hsScroll
                }
            }
            5 -> {
                val binding = holder.getViewBinding(CloudVideoTitleHscrollItemBinding::bind)
                item.response?.let { response ->
                    binding.tvStatisticData.apply {
                        text = response.title
                    }
                    val beans = response.items?.mapNotNullTo(ArrayList()) {
                        JsonUtils.fromJson(JsonUtils.toJson(it), ManOfMatchBean::class.java)
                    }
                    // A null items list gives an empty adapter rather than leaving an old one on
                    // the recycled view.
                    binding.rvStatisticData.adapter = ManOfMatchAdapter(beans ?: ArrayList())
                }
            }
            6 -> {
                // Builds a fixed left column of names and a separate data list whose horizontal
                // scroll offset is broadcast.
                val binding = holder.getViewBinding(CloudVideoMemberStatisticItemBinding::bind)
                item.response?.let { response ->
                    binding.tvStatisticData.text = response.title
                    val beans = response.items?.mapNotNullTo(ArrayList()) {
                        JsonUtils.fromJson(JsonUtils.toJson(it), MemberStatisticBean::class.java)
                    }
                    // Passes the full bean list, or an empty one when items is null, into
                    // VideoMemberStatisticDataEven before the name column is built.
                    EventBus.getDefault().post(VideoMemberStatisticDataEven(beans ?: arrayListOf()))

                    // Name rows are inflated fresh on each bind, so any rows from a previous item
                    // are removed first.
                    binding.llTeamNameRoot.removeAllViews()
                    // Counts header rows, so successive headers get the tags headPosition0,
                    // headPosition1 and so on, in list order.
                    var mHeaderPosition = 0
                    beans?.forEach { bean ->
                        val viewTeamNameSpaceBinding = VerticalTextLineViewBinding.inflate(
                            context.inflater,
                            binding.llTeamNameRoot,
                            true
                        )
                        viewTeamNameSpaceBinding.tvTitle.text = bean.userName
                        // Header rows hide the squad number and divider and use the grey
                        // background; other rows show the divider on white.
                        if (bean.isHeader == true) {
                            viewTeamNameSpaceBinding.tvSquadNum.setGone()
                            viewTeamNameSpaceBinding.viewVerticalLine.setGone()
                            viewTeamNameSpaceBinding.root.tag = "headPosition$mHeaderPosition"
                            viewTeamNameSpaceBinding.root.setBackgroundColor(context.getColorRes(R.color.color_e5e6ed))
                            mHeaderPosition++
                            viewTeamNameSpaceBinding.tvTitle.shrinkTextSize()
                        } else {
                            viewTeamNameSpaceBinding.viewVerticalLine.setVisible()
                            // A null squad number hides its text view, and that then decides the
                            // title alignment below.
                            if (bean.squadNumber != null) {
                                viewTeamNameSpaceBinding.tvSquadNum.setVisible()
                                viewTeamNameSpaceBinding.tvSquadNum.text = bean.squadNumber.toString()
                            } else {
                                viewTeamNameSpaceBinding.tvSquadNum.setGone()
                            }
                            viewTeamNameSpaceBinding.root.setBackgroundColor(context.getColorRes(R.color.common_color_ffffff))
                        }
                        // The title's margin params are changed in place, so every row sets
                        // marginStart explicitly and a recycled setting does not leak through.
                        val layoutParams = viewTeamNameSpaceBinding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
                        if (bean.isHeader == true) {
                            viewTeamNameSpaceBinding.tvTitle.gravity = Gravity.LEFT
                            layoutParams.marginStart = context.getDimensionOffset(R.dimen.dp16)
                        } else {
                            // Rows with a visible squad number left-align the name next to it;
                            // rows without one centre the name.
                            if (viewTeamNameSpaceBinding.tvSquadNum.isVisible()) {
                                viewTeamNameSpaceBinding.tvTitle.gravity = Gravity.LEFT
                                layoutParams.marginStart = 0
                            } else {
                                viewTeamNameSpaceBinding.tvTitle.gravity = Gravity.CENTER
                                layoutParams.marginStart = 0
                            }
                        }
                    }
                    // Gets the same bean list as the name column, so data rows line up one to one
                    // with the name rows built above.
                    binding.rvStatisticData.adapter = VideoMemberStatisticDataAdapter(beans ?: ArrayList())
                    // Each horizontal scroll change posts the new scrollX; the view holds a single
                    // listener, so rebinding replaces the old one.
                    binding.hscrollView.setOnScrollChangeListener(
                        object : View.OnScrollChangeListener {
                            override fun onScrollChange(
                                v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
                            ) {
                                EventBus.getDefault().post(
                                    VideoMemberStatisticSvSmoothEvent(scrollX)
                                )
                            }
                        }
                    )
                }
            }
            8 -> {
                val binding = holder.getViewBinding(CloudVideoLineTitleHscrollItemBinding::bind)
                item.response?.let { response ->
                    binding.tvTitle.setText(response.title)
                    binding.llFoundationTitle.removeAllViews()
                    // Column width starts at 50dp and is widened when all headers fit on screen.
                    var defaultWidth = context.getDimensionOffset(R.dimen.dp50)
                    // Available width is the screen width minus svContent's start and end margins.
                    // With a 1080px screen, 48px margins and 150px for 50dp, the width is 984;
                    // five headers need 750, so each column becomes 196px, while seven headers
                    // need 1050 and stay at 150px.
                    response.basicHeaders?.let { headList ->
                        val width = ScreenUtils.getScreenWidth(context) - binding.svContent.marginStart -
                            binding.svContent.marginEnd
                        // 标题总宽度不超过可用宽度时，平分可用宽度
                        if (headList.isNotEmpty() && headList.size * defaultWidth <= width) {
                            // Integer division drops the remainder, so a few pixels of the
                            // available width stay unused.
                            defaultWidth = width / headList.size
                        }
                        for (title in headList) {
                            val autoBreakTextView = AutoBreakTextView(context)
                            // The view is added before its layoutParams are read, because
                            // LinearLayout assigns default LinearLayout.LayoutParams on addView
                            // and the cast below depends on that.
                            binding.llFoundationTitle.addView(autoBreakTextView)
                            val layoutParams = autoBreakTextView.layoutParams as LinearLayout.LayoutParams
                            autoBreakTextView.setTextColor(context.getColorRes(R.color.common_color_3f465f))
                            autoBreakTextView.gravity = Gravity.CENTER
                            // getDimension is paired with COMPLEX_UNIT_PX here, so the dimension
                            // is applied as a raw pixel value.
                            autoBreakTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp12))
                            // The same width is later passed to VideoTeamStatisticDataAdapter so
                            // data columns line up under these titles.
                            layoutParams.width = defaultWidth
                            autoBreakTextView.text = title
                        }
                    }
                    val beans = response.items?.mapNotNullTo(ArrayList()) {
                        JsonUtils.fromJson(JsonUtils.toJson(it), MemberStatisticBean::class.java)
                    }
                    binding.rvData.adapter =
                        VideoTeamStatisticDataAdapter(beans ?: arrayListOf(), defaultWidth)
                }
            }
            9 -> {
                // Plots cumulative home and guest scores against time from game start as two
                // lines.
                val binding = holder.getViewBinding(CloudVideoLinechartItemBinding::bind)
                item.response?.let { response ->
                    val statisticTeamBeans = response.items?.mapNotNull {
                        JsonUtils.fromJson(JsonUtils.toJson(it), VideoTeamLineChartStatisticBean::class.java)
                    }
                    // Home and guest are the first beans with isHomeTeam true and false; a bean
                    // whose flag is null matches neither.
                    val homeStatisticBean = statisticTeamBeans?.find { it.isHomeTeam == true }
                    val guestStatisticBean = statisticTeamBeans?.find { it.isHomeTeam == false }

                    val lineChart = binding.lineChart
                    val chartDescription = lineChart.description
                    chartDescription.isEnabled = false
                    lineChart.apply {
                        // Touch and drag are disabled, so the chart is display-only inside the
                        // scrolling list.
                        setTouchEnabled(false)
                        isDragEnabled = false
                        setNoDataText(context.getString(R.string.common_no_data))
                        legend.apply {
                            // 设置图例的水平对齐方式，右对齐
                            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                            verticalAlignment = Legend.LegendVerticalAlignment.TOP
                            form = Legend.LegendForm.CIRCLE
                            textColor = context.getColorRes(R.color.common_color_b0b5ca)
                            // The chart library converts dp to pixels in these size setters, so
                            // pixel dimensions are converted to dp first to keep the intended
                            // size.
                            setFormSize(Utils.convertPixelsToDp(context.getDimension(R.dimen.dp15)))
                            setDrawInside(true)
                        }
                        // x轴格式
                        setBackgroundColor(context.getColorRes(R.color.common_color_ffffff))
                        val xAxis = xAxis
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.textSize = Utils.convertPixelsToDp(context.getDimension(R.dimen.sp10))
                        // 设置X轴标签颜色
                        xAxis.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
                        xAxis.setGridColor(context.getColorRes(R.color.common_color_b0b5ca))
                        xAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 5f))
                        // Labels are derived from both teams' beans rather than from the entries,
                        // so the formatter needs both even when one is null.
                        xAxis.valueFormatter = TeamScoreAxisFormatter(xAxis, homeStatisticBean, guestStatisticBean)
                        val axisLeft = lineChart.axisLeft
                        // The y axis starts at 0, matching the origin point that both lines begin
                        // at.
                        axisLeft.setAxisMinimum(0.0f)
                        axisLeft.textSize = Utils.convertPixelsToDp(context.getDimension(R.dimen.sp10))
                        // 设置Y轴标签颜色
                        axisLeft.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
                        axisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 5f))
                        lineChart.axisRight.isEnabled = false
                        // Every line starts at the origin, so a team with no statistics still
                        // plots a single point at 0,0.
                        val xValsHome = ArrayList<Entry>().apply {
                            add(Entry(0f, 0f))
                        }
                        //比分数据
                        homeStatisticBean?.basicStatistics?.apply {
                            var sum: Int
                            // Sorted by quarter with nulls first; the sort is stable, so entries
                            // in the same quarter keep their incoming order.
                            val sortedScores = sortedWith(QuarterComparator<TeamScoreBean>()).toMutableList()
                            sortedScores.forEachIndexed { index, teamScoreBean ->
                                sum = 0
                                // The y value is the running total of results up to this index,
                                // with null results counted as zero; results 20, 18, null and 25
                                // give 20, 38, 38 and 63.
                                for (i in 0..index) {
                                    sortedScores[i].result?.let {
                                        sum += it
                                    }
                                }
                                // A missing timeFromGameStart places the point at x 0; the entry
                                // carries its quarter as data.
                                val xValData = Entry(teamScoreBean.timeFromGameStart?.toFloat() ?: 0f, sum.toFloat())
                                xValData.data = teamScoreBean.quarter
                                xValsHome.add(xValData)
                            }
                        }

                        // 主队
                        val dataSetHome = LineDataSet(xValsHome, homeStatisticBean?.teamName).apply {
                            // The legend label is the team name and may be null when the team or
                            // its name is missing.
                            setColor(context.getColorRes(R.color.common_color_388bff))
                            setDrawCircles(false)
                            setDrawValues(false)
                        }

                        val xValsGuest = ArrayList<Entry>().apply {
                            add(Entry(0f, 0f))
                        }
                        //比分数据
                        guestStatisticBean?.basicStatistics?.apply {
                            var sum: Int
                            // Uses the same cumulative procedure as the home line; this comparator
                            // also orders by quarter with nulls first.
                            val sortedScores = sortedWith(QuarterOrderComparator<TeamScoreBean>()).toMutableList()
                            sortedScores.forEachIndexed { index, teamScoreBean ->
                                sum = 0
                                for (i in 0..index) {
                                    sortedScores[i].result?.let {
                                        sum += it
                                    }
                                }
                                val xValData = Entry(teamScoreBean.timeFromGameStart?.toFloat() ?: 0f, sum.toFloat())
                                xValData.data = teamScoreBean.quarter
                                xValsGuest.add(xValData)
                            }
                        }
                        // 客队
                        val dataSetGuest = LineDataSet(xValsGuest, guestStatisticBean?.teamName).apply {
                            setColor(context.getColorRes(R.color.common_color_f18d13))
                            setDrawCircles(false)
                            setDrawValues(false)
                        }
                        // Both data sets are always added, so the legend shows two entries even
                        // when a team was not found.
                        val dataSets = listOf(dataSetHome, dataSetGuest)
                        val data = LineData(dataSets)
                        lineChart.data = data
                    }
                }
            }
            10 -> {
                val binding = holder.getViewBinding(CloudVideoTeamScoreBeyondItemBinding::bind)
                item.response?.let { response ->
                    binding.tvTeamContrastTitle.setText(response.title)
                    response.teamInfoList?.let { list ->
                        list.firstOrNull()?.let {
                            // An avatar is loaded only when its URL is non-null, with the default
                            // drawable passed for that load.
                            it.homeTeamAvatarUrl?.let { url ->
                                binding.ivHomeAvatar.loadAvatar(url, R.drawable.vector_default_avatar)
                            }
                            binding.tvHomeTeamName.text = it.homeTeamName
                            it.awayTeamAvatarUrl?.let { url ->
                                binding.ivAwayAvatar.loadAvatar(url, R.drawable.vector_default_avatar)
                            }
                            binding.tvAwayTeamName.text = it.awayTeamName
                        }
                    }
                    val beans = response.items?.mapNotNullTo(ArrayList()) {
                        JsonUtils.fromJson(JsonUtils.toJson(it), ManOfMatchBean::class.java)
                    }
                    binding.rvTeamContrast.adapter = TeamContrastAdapter(beans ?: ArrayList())
                }
            }
            else -> {}
        }
    }

    /**
     * Orders scores by quarter through compareValues, which puts null quarters before any non-null
     * one.
     */
    class QuarterComparator<T> : Comparator<TeamScoreBean> {
        override fun compare(o1: TeamScoreBean, o2: TeamScoreBean) =
            compareValues(o1.quarter, o2.quarter)
    }

    /**
     * Compares exactly like QuarterComparator: by quarter, nulls first.
     */
    class QuarterOrderComparator<T> : Comparator<TeamScoreBean> {
        override fun compare(o1: TeamScoreBean, o2: TeamScoreBean) =
            compareValues(o1.quarter, o2.quarter)
    }

    /**
     * Labels x-axis ticks with section names and blanks a tick when the next tick falls in the
     * same section, so each section is named once.
     */
    class TeamScoreAxisFormatter(
        val axis: XAxis,
        val homeStatisticBean: VideoTeamLineChartStatisticBean?,
        val guestStatisticBean: VideoTeamLineChartStatisticBean?,
    ) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Logs the tick value and the current axis range on each formatting call.
            Logger.d("getFormattedValue ${value} ${axis.axisMinimum} ${axis.axisMaximum}")
            // The origin tick at 0 is left blank.
            if (value != 0f) {
                val quarterLabel = FormatUtils.getChartSectionName(homeStatisticBean, guestStatisticBean, value)
                // mEntries holds the axis's computed tick positions and only the first mEntryCount
                // of them are valid, so the loop is bounded by the count, not the array size.
                var axisEntries = axis.mEntries
                var nextValue: Float? = null
                // Finds this value among the ticks and takes the following tick if there is one;
                // the last tick, or a value not found, has no next value.
                for (index in 0 until axis.mEntryCount) {
                    if (axisEntries[index] == value) {
                        if ((index + 1) <= axis.mEntryCount - 1) {
                            nextValue = axisEntries[index + 1]
                        }
                        break
                    }
                }
                // 与下一个刻度同属一节时不重复显示标签
                nextValue?.let {
                    val nextQuarterLabel = FormatUtils.getChartSectionName(homeStatisticBean, guestStatisticBean, it)
                    // With ticks 300, 600 and 900 where 300 and 600 share a section, 300 returns
                    // blank and 600 shows the label, so each section is named at its last tick.
                    if (quarterLabel == nextQuarterLabel) {
                        return ""
                    }
                }
                return quarterLabel
            }
            // Reached only for the origin value, which gets no label.
            return ""
        }
    }
}
