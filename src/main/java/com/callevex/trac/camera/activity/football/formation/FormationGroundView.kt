/*
 * Draws a football pitch with a fixed set of named slots beside a grid of team members, and lets
 * the user drag members onto slots, between slots, or back to the list. After the first layout, a
 * posted initPositions measures the ground image into seven vertical bands (groundLines) and
 * builds 30 FormationGroundPosition slots, each shown as a placeholder view. A drag from the list
 * is fed through the RecyclerView's item touch listener into onDragTouch, and on release
 * updateMemberOutGround hands the view to ViewDragHelper to settle onto a slot. A drag of a member
 * already on the pitch goes through ViewDragHelper directly, and on release updateMemberInGround
 * decides the drop. Occupancy lives in each slot's member field and in the adapter's alphaMap, and
 * both are kept in step. setFormationData or setMemberList supplies the data, and callers read the
 * result through getInGroundPosition.
 */
package com.callevex.trac.camera.activity.football.formation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.FormationGroundPosition
import com.callevex.trac.camera.bean.FormationPositionBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ItemFootballFormationMemberDraggingBinding
import com.callevex.trac.camera.databinding.ItemFootballFormationMemberInGroundBinding
import com.callevex.trac.camera.databinding.ViewFootballFormationGroundBinding
import com.callevex.trac.camera.http.response.FootballFormationResponse
import app.event.JumpToMainPageEvent
import app.event.SwitchTeamTabPageEvent
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Member and placeholder views are direct children of this FrameLayout and are placed only through
 * leftMargin and topMargin, so any move must write those margins for the next layout to keep it.
 */
class FormationGroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object

    /**
     * Chooses the jersey drawable for member views created after it is set, and whether the list
     * adapter shows clothing.
     */
    private var homeTeam: Boolean = false
    /**
     * Receives the number of currently occupied slots. Only an explicit false result blocks
     * dropping a list member into an empty slot, so a null callback allows it.
     */
    var onCanDragInGround: ((Int) -> Boolean)? = null
    /**
     * Invoked after every change to which member occupies which slot, and after each data update.
     */
    var onInGroundMemberChange: (() -> Unit)? = null
    /**
     * Invoked with the adapter position and member when the iv_edit child of a list item is
     * clicked.
     */
    var onMemberEditClickListener: ((Int, MemberBean) -> Unit)? = null
    var onMemberCreateClickListener: (() -> Unit)? = null
    /**
     * Width and height in px of every member and placeholder view. Half of it is used to centre
     * views on a band.
     */
    private val memberSize: Int = context.getDimensionOffset(R.dimen.dp40)
    private val binding: ViewFootballFormationGroundBinding =
        ViewFootballFormationGroundBinding.inflate(context.inflater, this)
    private val outGroundAdapter: FormationOutGroundAdapter = FormationOutGroundAdapter()
    /**
     * Band rects in ivGround's space: left at the computed x, top 0, bottom at ivGround.bottom.
     * They are shifted by clContent's origin before being compared with drag rects, and their
     * indexes 0 to 6 name the line_ views.
     */
    private val groundLines = mutableListOf<Rect>()
    /**
     * Filled once by initPositions. Each entry's member field is the only record of who stands in
     * that slot.
     */
    private val groundPositions = mutableListOf<FormationGroundPosition>()
    /**
     * Keyed by a view's "member_<id>" tag. It holds the slot margins a view dragged in from the
     * list must settle to. onViewReleased removes the entry and uses it instead of running
     * updateMemberInGround.
     */
    private val dragOrigins = mutableMapOf<String?, IntArray>()
    /**
     * Read by getInGroundPosition for position codes and names. It is replaced on each
     * setFormationData call.
     */
    private var formationResponse: FootballFormationResponse? = null
    /**
     * Used to resolve a view's tag back to its MemberBean. Placed members missing from it are
     * removed by setMemberList.
     */
    private var members: List<MemberBean>? = null
    private val viewDragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Refuses a new capture while a released view is still animating to its slot. A new
            // capture would take over the helper before the settle finishes.
            if (viewDragHelper.viewDragState == ViewDragHelper.STATE_SETTLING) {
                return false
            }
            // member_ 前缀的才允许拖动
            return child.tag?.toString()?.startsWith("member_") == true
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return clampLeft(left)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return clampTop(top)
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // Raised above the other children so it draws over placeholders. The 1.6 scale is drag
            // feedback, undone in onViewReleased.
            bringChildToFront(capturedChild)
            capturedChild.scaleX = 1.6f
            capturedChild.scaleY = 1.6f
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Copies the helper's offsets into the margins so that a later layout pass keeps the
            // view where it was moved instead of snapping it back.
            val params = changedView.layoutParams as LayoutParams
            params.leftMargin = left
            params.topMargin = top
            // Band guides and slot highlight follow only a finger drag. While settling, both are
            // cleared.
            if (viewDragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) {
                updateLinesForRect(Rect(left, top, left + changedView.measuredWidth, top + changedView.measuredHeight))
            } else {
                resetLines()
                highlightPosition(null)
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            releasedChild.scaleX = 1f
            releasedChild.scaleY = 1f
            draggingView = null
            dragging = false
            // An entry exists only for a view just captured by updateMemberOutGround, whose slot
            // is already assigned, so it only needs to settle. Any other release is a drag within
            // the pitch.
            val origin = dragOrigins.remove(releasedChild.tag?.toString())
            if (origin != null) {
                viewDragHelper.settleCapturedViewAt(origin[0], origin[1])
                invalidate()
            } else {
                updateMemberInGround(releasedChild)
            }
        }
    }
    /**
     * The callback above reads this property only when its methods run, which is after
     * construction, so declaring it afterwards works.
     */
    private val viewDragHelper: ViewDragHelper = ViewDragHelper.create(this, viewDragCallback)
    /**
     * True from a list long-press until the drop. While true, the RecyclerView's touches are
     * intercepted and routed to onDragTouch.
     */
    private var dragging: Boolean = false
    /**
     * View inflated on long-press. It is not attached to this layout until the first ACTION_MOVE.
     */
    private var draggingView: View? = null
    /**
     * Decides whether the empty list shows the invite panel (true) or the plain invite text
     * (false).
     */
    private var currentTeam: Boolean = false

    init {
        if (!LanguageUtil.isChineseLocale()) {
            (binding.ivGroundBottom.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMarginStart(context.getDimensionOffset(R.dimen.dp4))
                it.setMarginEnd(context.getDimensionOffset(R.dimen.dp4))
            }
        }
        with(binding.rvOutGround) {
            setHasFixedSize(true)
            // Starts with four columns. layoutInviteTexts drops it to two when the panel is
            // narrow.
            layoutManager = GridLayoutManager(context, 4)
            adapter = outGroundAdapter
        }
        outGroundAdapter.setOnItemLongClickListener { _, _, position ->
            if (outGroundAdapter.alphaMap.getOrDefault(position, false)) {
                return@setOnItemLongClickListener false
            }
            val member = outGroundAdapter.getItem(position)
            val squadNumber = member.squadNumber
            if (squadNumber.isNullOrEmpty()) {
                return@setOnItemLongClickListener false
            }
            // Setting this makes the item touch listener intercept the rest of the gesture.
            dragging = true
            val memberView: ItemFootballFormationMemberDraggingBinding =
            ItemFootballFormationMemberDraggingBinding.inflate(context.inflater)
            // Uses the same tag format as addMemberToGround, so tryCaptureView, findMemberByView
            // and dragOrigins all recognise this view.
            memberView.root.tag = "member_${outGroundAdapter.data[position].teamUserId}"
            memberView.root.setText(outGroundAdapter.data[position].squadNumber)
            memberView.root.scaleX = 1.6f
            memberView.root.scaleY = 1.6f
            memberView.root.setBackgroundResource(if(homeTeam) R.drawable.football_clothing else R.drawable.football_clothing_yellow)
            draggingView = memberView.root
            // Marks the member as placed at once. The ACTION_UP path or toReturn removes the mark
            // if the drop fails.
            syncMemberSelection(outGroundAdapter.getItem(position))
            return@setOnItemLongClickListener true
        }
        outGroundAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_edit) {
                onMemberEditClickListener?.invoke(position, outGroundAdapter.getItem(position))
            }
        }
        binding.rvOutGround.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Takes over the list's gesture only during a drag, so normal scrolling and
                    // clicks still work otherwise.
                    return dragging
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    // Events arrive in the RecyclerView's coordinates. onDragTouch converts them
                    // into this view's space.
                    draggingView?.let {
                        onDragTouch(it, e)
                    }
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                }
            }
        )
        binding.tvCreateMember.setDebouncedClickListener {
            onMemberCreateClickListener?.invoke()
        }
        binding.includeInviteView.tvInvite.setDebouncedClickListener {
            // Opens the main activity and then posts two page-switch events on the default
            // EventBus.
            RouteNavigator.navigate("/main/main_activity")
            EventBus.getDefault().post(JumpToMainPageEvent(2))
            EventBus.getDefault().post(SwitchTeamTabPageEvent(2))
        }
        // Both are posted so that they run after the first layout, when measured widths and
        // positions are available.
        initPositionsLater()
        layoutInviteLater()
    }

    override fun computeScroll() {
        // Advances the settle animation one frame at a time and keeps invalidating until the
        // helper reports it has finished.
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always consumes the event so the helper sees every event of a gesture it intercepted.
        viewDragHelper.processTouchEvent(event)
        return true
    }

    private fun initPositionsLater() {
        post {
            initPositions()
        }
    }

    /**
     * Each band's left is ivGround's width times a numerator over 450, and its width is the size
     * argument over 450 of the same width. For example, a 900 px wide image gives band 0 a left of
     * 42 and a width of 80, so its centerX is 82. offsetLeft and offsetTop then shift from
     * clContent into this view's coordinates.
     */
    private fun initPositions() {
        val offsetLeft = binding.clContent.left
        val offsetTop = binding.clContent.top
        val offset = memberSize / 2
        addGroundLine((binding.ivGround.measuredWidth * (21f / 450)).toInt(), 40f)
        addGroundLine((binding.ivGround.measuredWidth * (65f / 450)).toInt(), 40f)
        addGroundLine((binding.ivGround.measuredWidth * (109f / 450)).toInt(), 40f)
        addGroundLine((binding.ivGround.measuredWidth * (153f / 450)).toInt(), 72f)
        addGroundLine((binding.ivGround.measuredWidth * (228f / 450)).toInt(), 40f)
        addGroundLine((binding.ivGround.measuredWidth * (272f / 450)).toInt(), 112f)
        addGroundLine((binding.ivGround.measuredWidth * (388f / 450)).toInt(), 40f)
        // The order of the addGroundLine calls above fixes these indexes. setLineVisible and
        // updateLinesForRect rely on the same order.
        val lineCF = groundLines[0]
        val lineST = groundLines[1]
        val lineCAM = groundLines[2]
        val lineCM = groundLines[3]
        val lineCDM = groundLines[4]
        val lineCB = groundLines[5]
        val lineGK = groundLines[6]
        // A centred slot sits at centerX minus offset and centerY minus memberSize/2. With
        // memberSize 40, ST's top is centerY+offsetTop−20, and RS's top is
        // centerY+offsetTop−60−dp20. That leaves a dp20 gap above ST, and LS mirrors it below.
        // Slots on the wider bands are aligned to the band's right edge (memberSize back from it)
        // or its left edge instead.
        val positions = arrayOf(

            FormationGroundPosition(
                lineCF.centerX() + offsetLeft - offset, lineCF.centerY() + offsetTop - memberSize /2,
                memberSize, memberSize, "ST"
            )
            ,
            FormationGroundPosition(
                lineCF.centerX() + offsetLeft - offset, lineCF.centerY() + offsetTop - offset * 3 - context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize,  "RS"
            )
            ,
            FormationGroundPosition(
                lineCF.centerX() + offsetLeft - offset, lineCF.centerY() + offsetTop + offset + context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "LS"
            )
            ,
            FormationGroundPosition(
                lineST.centerX() + offsetLeft - offset, lineST.centerY() + offsetTop - memberSize /2,
                memberSize, memberSize, "CF"
            )
            ,
            FormationGroundPosition(
                lineST.centerX() + offsetLeft - offset, lineST.centerY() + offsetTop - offset * 3 - context.getDimensionOffset(R.dimen.dp12),
                memberSize, memberSize, "RF"
            )
            ,
            FormationGroundPosition(
                lineST.centerX() + offsetLeft - offset, lineST.centerY() + offsetTop - offset * 5 - context.getDimensionOffset(R.dimen.dp12) * 2,
                memberSize, memberSize, "RW"
            )
            ,
            FormationGroundPosition(
                lineST.centerX() + offsetLeft - offset, lineST.centerY() + offsetTop + offset + context.getDimensionOffset(R.dimen.dp12),
                memberSize, memberSize, "LF"
            )
            ,
            FormationGroundPosition(
                lineST.centerX() + offsetLeft - offset, lineST.centerY() + offsetTop + offset * 3 + context.getDimensionOffset(R.dimen.dp12) * 2,
                memberSize, memberSize, "LW"
            )
            ,
            FormationGroundPosition(
                lineCAM.centerX() + offsetLeft - offset, lineCAM.centerY() + offsetTop - memberSize /2,
                memberSize, memberSize, "CAM"
            )
            ,
            FormationGroundPosition(
                lineCAM.centerX() + offsetLeft - offset, lineCAM.centerY() + offsetTop - offset * 3 - context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "RCAM"
            )
            ,
            FormationGroundPosition(
                lineCAM.centerX() + offsetLeft - offset, lineCAM.centerY() + offsetTop + offset + context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "LCAM"
            )
            ,
            FormationGroundPosition(
                lineCM.right + offsetLeft - memberSize, lineCM.centerY() + offsetTop - memberSize /2,
                memberSize, memberSize, "CM"
            )
            ,
            FormationGroundPosition(
                lineCM.right + offsetLeft - memberSize, lineCM.centerY() + offsetTop - offset * 3 - context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "RM"
            )
            ,
            FormationGroundPosition(
                lineCM.right + offsetLeft - memberSize, lineCM.centerY() + offsetTop + offset + context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "LM"
            )
            ,
            FormationGroundPosition(
                lineCM.left + offsetLeft, lineCM.centerY() + offsetTop - memberSize - context.getDimensionOffset(R.dimen.dp10),
                memberSize, memberSize, "RCM"
            )
            ,
            FormationGroundPosition(
                lineCM.left + offsetLeft, lineCM.centerY() + offsetTop - memberSize * 2 - context.getDimensionOffset(R.dimen.dp30),
                memberSize, memberSize, "RWM"
            )
            ,
            FormationGroundPosition(
                lineCM.left + offsetLeft, lineCM.centerY() + offsetTop + context.getDimensionOffset(R.dimen.dp10),
                memberSize, memberSize, "LCM"
            )
            ,
            FormationGroundPosition(
                lineCM.left + offsetLeft, lineCM.centerY() + offsetTop + memberSize + context.getDimensionOffset(R.dimen.dp30),
                memberSize, memberSize, "LWM"
            )
            ,
            FormationGroundPosition(
                lineCDM.centerX() + offsetLeft - offset, lineCDM.centerY() + offsetTop - memberSize /2,
                memberSize, memberSize, "CDM"
            )
            ,
            FormationGroundPosition(
                lineCDM.centerX() + offsetLeft - offset, lineCDM.centerY() + offsetTop - offset * 3 - context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "RCDM"
            )
            ,
            FormationGroundPosition(
                lineCDM.centerX() + offsetLeft - offset, lineCDM.centerY() + offsetTop + offset + context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "LCDM"
            )
            ,
            FormationGroundPosition(
                lineCB.right + offsetLeft - memberSize, lineCB.centerY() + offsetTop - memberSize /2,
                memberSize, memberSize, "CWP"
            )
            ,
            FormationGroundPosition(
                lineCB.centerX() + offsetLeft - offset, lineCB.centerY() + offsetTop - memberSize /2,
                memberSize, memberSize, "CB"
            )
            ,
            FormationGroundPosition(
                lineCB.centerX() + offsetLeft - offset, lineCB.centerY() + offsetTop - offset * 3 - context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "RB"
            )
            ,
            FormationGroundPosition(
                lineCB.centerX() + offsetLeft - offset, lineCB.centerY() + offsetTop + offset + context.getDimensionOffset(R.dimen.dp20),
                memberSize, memberSize, "LB"
            )
            ,
            FormationGroundPosition(
                lineCB.left + offsetLeft, lineCB.centerY() + offsetTop - memberSize - context.getDimensionOffset(R.dimen.dp10),
                memberSize, memberSize, "RCB"
            )
            ,
            FormationGroundPosition(
                lineCB.left + offsetLeft, lineCB.centerY() + offsetTop - memberSize * 2 - context.getDimensionOffset(R.dimen.dp30),
                memberSize, memberSize, "RWB"
            )
            ,
            FormationGroundPosition(
                lineCB.left + offsetLeft, lineCB.centerY() + offsetTop + context.getDimensionOffset(R.dimen.dp10),
                memberSize, memberSize, "LCB"
            )
            ,
            FormationGroundPosition(
                lineCB.left + offsetLeft, lineCB.centerY() + offsetTop + memberSize + context.getDimensionOffset(R.dimen.dp30),
                memberSize, memberSize, "LWB"
            )
            ,
            FormationGroundPosition(
                lineGK.centerX() + offsetLeft - offset, offsetTop + lineGK.centerY() - memberSize /2,
                memberSize, memberSize, "GK"
            )

        )
        // setFormationData can only fill slots that exist, so formation data set before this
        // posted call runs places no members.
        this.groundPositions.addAll(positions)
        this.groundPositions.forEach {
            // Placeholders are added here, before any member view, so member views added later
            // draw on top of them.
            addPositionView(it)
        }
    }

    private fun layoutInviteLater() {
        post {
            layoutInviteTexts()
        }
    }

    private fun layoutInviteTexts() {
        // Compacts the panel when llMember is narrower than 125/406 of this view. For a view 812
        // px wide, the cut-off is 250 px: the create text is cleared, the grid drops to two
        // columns, and the invite fonts shrink.
        if (binding.llMember.measuredWidth * 1f / measuredWidth < 125f / 406) {
            binding.tvCreateMember.setText("")
            binding.rvOutGround.layoutManager = GridLayoutManager(context, 2)
            binding.includeInviteView.apply {
                tvInviteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp8))
                tvInviteWay1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp8))
                tvInviteWay2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp8))
            }
            binding.tvInviteMember.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp10))
        }
    }

    private fun addGroundLine(left: Int, size: Float) {
        // Example: size 112 on a 900 px image gives a width of 224. Every band spans from top 0
        // down to ivGround.bottom.
        val measuredWidth = (size / 450 * binding.ivGround.measuredWidth).toInt()
        groundLines.add(Rect(left, 0, left + measuredWidth, binding.ivGround.bottom))
    }

    /**
     * Compares by the string form of teamUserId, because the id comes out of a view tag.
     */
    private fun findMemberById(id: String) : MemberBean ?= members?.find {
        it.teamUserId.toString() == id
    }
    /**
     * Removes the "member_" prefix from the tag and looks up the remaining id.
     */
    private fun findMemberByView(view: View) : MemberBean ?= findMemberById((view.tag?.toString() ?: "").replace("member_", ""))

    private fun findNearestPosition(rect: Rect): FormationGroundPosition? {
        // Only slots whose rect overlaps the drag rect qualify, and the one with the nearest
        // centre wins. Returns null when nothing overlaps, however near a slot is.
        return groundPositions.filter { it.checkIntersect(rect) }.sortedWith(DistanceComparator(rect)).firstOrNull()
    }

    /**
     * Orders slots by the straight-line distance from their centre to the rect's centre. For a
     * rect centred at (100,100), a slot centred at (103,104) is at distance 5 and sorts before one
     * at distance 10.
     */
    class DistanceComparator(private val rect: Rect) : Comparator<FormationGroundPosition> {
        override fun compare(o1: FormationGroundPosition?, o2: FormationGroundPosition?): Int {
            val distance1 = sqrt((rect.centerX() - o1!!.centerX()).toFloat().pow(2f) + (rect.centerY() - o1!!.centerY()).toFloat().pow(2f))
            val distance2 = sqrt((rect.centerX() - o2!!.centerX()).toFloat().pow(2f) + (rect.centerY() - o2!!.centerY()).toFloat().pow(2f))
            return distance1.compareTo(distance2)
        }

    }

    private fun addMemberToGround(member: MemberBean, position: FormationGroundPosition) {
        // Built like the long-press view but unscaled, and added with the slot's margins. No
        // dragOrigins entry is made, so later drags of it go through updateMemberInGround.
        val memberView = ItemFootballFormationMemberDraggingBinding.inflate(context.inflater, this, false)
        memberView.root.tag = "member_${member.teamUserId}"
        memberView.root.setText(member.squadNumber)
        memberView.root.setBackgroundResource(if(homeTeam) R.drawable.football_clothing else R.drawable.football_clothing_yellow)
        addView(
            memberView.root,
            LayoutParams(memberSize, memberSize).apply {
                leftMargin = position.leftMargin
                topMargin = position.topMargin
            }
        )
    }

    private fun addPositionView(position: FormationGroundPosition) {
        val memberView = ItemFootballFormationMemberInGroundBinding.inflate(context.inflater, this, false)
        memberView.tvNumber.setText(position.term)
        // The "position_<term>" tag is what highlightPosition looks for.
        memberView.root.tag = "position_${position.term}"
        addView(
            memberView.root,
            LayoutParams(memberSize, memberSize).apply {
                leftMargin = position.leftMargin
                topMargin = position.topMargin
            }
        )
    }

    private fun clampLeft(left: Number): Int {
        // Bounds left only from below, at clContent's left edge. There is no right-hand limit.
        return max(left.toInt(), binding.clContent.left)
    }

    private fun clampTop(top: Number): Int {
        // Keeps the top between ivGround.top and ivGround.bottom minus dp40. Example: with top 0
        // and bottom 600, a request of 590 becomes 600 minus dp40.
        return min(max(top.toInt(), binding.ivGround.top), binding.ivGround.bottom - context.getDimensionOffset(R.dimen.dp40))
    }

    private fun setLineVisible(index: Int, show: Boolean) {
        // Guide views are made on first demand and only toggled afterwards. Each is a translucent
        // white View tagged line_<index>, sized to the band, and constrained to iv_ground's start
        // with the band's left as margin.
        val line = binding.clContent.children.find { it.tag?.toString() == "line_${index}" }
        if (line != null) {
            line.setVisibleIf(show)
        } else if (show) {
            val lineView = View(context).apply {
                tag = "line_${index}"
                setBackgroundColor(context.getColor(R.color.common_alpha_20_color_ffffff))
            }
            val params = ConstraintLayout.LayoutParams(groundLines[index].width(), groundLines[index].height()).apply {
                startToStart = R.id.iv_ground
                setMarginStart(groundLines[index].left)
            }
            lineView.layoutParams = params
            binding.clContent.addView(lineView)
        }
    }

    private fun updateLinesForRect(rect: Rect) {
        groundLines.forEachIndexed { index, line ->
            setLineVisible(index, Rect(line).apply { offset(binding.clContent.left, binding.clContent.top) }.intersect(rect))
        }
        // Highlights whichever slot findNearestPosition picks for the same rect.
        highlightPosition(findNearestPosition(rect))
    }

    private fun resetLines() {
        groundLines.forEachIndexed { index, _ ->
            setLineVisible(index, false)
        }
    }

    private fun removeMemberViews() {
        // The matches are copied with toList before removal, so the child sequence is not changed
        // while it is being walked.
        children.filter { it.tag?.toString()?.startsWith("member_") == true }.toList().forEach { removeView(it) }
    }

    private fun onDragTouch(view: View, event: MotionEvent) {
        when(event.action){
            MotionEvent.ACTION_MOVE -> {
                // Converts from RecyclerView to this view's space by adding the rv, llMember and
                // clContent offsets, then shifts up and left by memberSize. Example: event.x 100,
                // memberSize 40, rv.left 10, llMember.left 500, clContent.left 0 gives left 570.
                val left = event.x - memberSize + binding.rvOutGround.left + binding.llMember.left + binding.clContent.left
                val top = event.y - memberSize + binding.rvOutGround.top + binding.llMember.top + binding.clContent.top
                // The first move attaches the view, so a long-press released without moving never
                // adds it.
                if (indexOfChild(view) == -1) {
                    addView(
                        view, memberSize, memberSize
                    )
                }
                val params = (view.layoutParams as LayoutParams).apply {
                    leftMargin = clampLeft(left)
                    topMargin = clampTop(top)
                }
                updateLinesForRect(
                    Rect(params.leftMargin, params.topMargin, params.leftMargin + view.measuredWidth, params.topMargin + view.measuredHeight)
                )
                // Margins were changed in place, so a new layout is needed for them to take
                // effect.
                view.requestLayout()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL-> {
                dragging = false
                view.scaleX = 1f
                view.scaleY = 1f
                // A view that was never attached did not reach the pitch, so the member's placed
                // mark from the long-press is undone. Otherwise updateMemberOutGround resolves the
                // drop.
                if (indexOfChild(view) == -1) {
                    draggingView = null
                    findMemberByView(view)?.let { syncMemberSelection(willOutGround = it) }
                } else {
                    updateMemberOutGround(view, event)
                }
                resetLines()
                highlightPosition(null)
            }
        }
    }

    private fun updateMemberInGround(child: View) {
        // Handles the release of a member already on the pitch. The list panel is nested deeper
        // than the member view, so overlap with it is tested using screen coordinates.
        val member = findMemberByView(child) ?: run {
            Logger.error("FormationGroundView Error, updateDstLocationInGround findMemberByView == null ")
            return
        }
        val locationInWindow = IntArray(2)
        child.getLocationOnScreen(locationInWindow)
        val globalRect = Rect(locationInWindow[0], locationInWindow[1], locationInWindow[0] + child.measuredWidth, locationInWindow[1] + child.measuredHeight)
        val memberPanelLocation = IntArray(2)
        binding.llMember.getLocationOnScreen(memberPanelLocation)
        val memberPanelRect = Rect(memberPanelLocation[0], memberPanelLocation[1], memberPanelLocation[0] + binding.llMember.measuredWidth, memberPanelLocation[1] + binding.llMember.measuredHeight)
        // Dropping onto the list panel takes the member off the pitch: its view is removed, its
        // list mark and slot are cleared, and listeners are told.
        if (memberPanelRect.intersect(globalRect)) {
            removeView(child)
            syncMemberSelection(willOutGround = member)
            findPositionByMember(member)?.member = null
            onInGroundMemberChange?.invoke()
            return
        }
        // The rect comes from margins, so it is in the same space as the slot rects used by
        // findNearestPosition.
        val rect = Rect(
            (child.layoutParams as LayoutParams).leftMargin,
            (child.layoutParams as LayoutParams).topMargin,
            (child.layoutParams as LayoutParams).leftMargin + child.measuredWidth,
            (child.layoutParams as LayoutParams).topMargin + child.measuredHeight
        )
        val formationGroundPositionByMember = findPositionByMember(member) ?: run {
            Logger.error("FormationGroundView Error, updateDstLocationInGround findGroundPositionByMember == null ")
            return
        }
        val nearestPosition = findNearestPosition(rect)
        if (nearestPosition != null) {
            // If the nearest slot is empty, the member moves there and its old slot is cleared.
            if (nearestPosition.member == null) {
                nearestPosition.member = member
                formationGroundPositionByMember.member = null
                viewDragHelper.settleCapturedViewAt(nearestPosition.leftMargin, nearestPosition.topMargin)
                invalidate()
                onInGroundMemberChange?.invoke()
                return
            } else if (nearestPosition.member?.teamUserId != member.teamUserId) {
                val oldMember = nearestPosition.member!!
                nearestPosition.member = member
                findMemberView(oldMember)?.let{ memberView->
                    (memberView.layoutParams as LayoutParams).leftMargin = formationGroundPositionByMember.leftMargin
                    (memberView.layoutParams as LayoutParams).topMargin = formationGroundPositionByMember.topMargin
                    memberView.requestLayout()
                    formationGroundPositionByMember.member = oldMember
                    ItemFootballFormationMemberInGroundBinding.bind(memberView).tvNumber.setText(oldMember.squadNumber)
                }
                viewDragHelper.settleCapturedViewAt(nearestPosition.leftMargin, nearestPosition.topMargin)
                invalidate()
                onInGroundMemberChange?.invoke()
                return
            }
        }
        // Reached when no slot overlaps or the nearest slot is the member's own: the view settles
        // back to its current slot.
        viewDragHelper.settleCapturedViewAt(formationGroundPositionByMember.leftMargin, formationGroundPositionByMember.topMargin)
        invalidate()
    }

    /**
     * Handles a drop of a list-dragged view that is attached to this layout. Placing it means
     * capturing the view with ViewDragHelper and replaying the up or cancel event. That makes the
     * helper release the view at once, and onViewReleased then finds the dragOrigins entry and
     * animates the view onto the slot.
     */
    private fun updateMemberOutGround(child: View, event: MotionEvent) {
        val rect = Rect(
            (child.layoutParams as LayoutParams).leftMargin, (child.layoutParams as LayoutParams).topMargin,
            (child.layoutParams as LayoutParams).leftMargin + child.measuredWidth, (child.layoutParams as LayoutParams).topMargin + child.measuredHeight
        )
        val nearestPosition = findNearestPosition(rect)
        val member = findMemberByView(child) ?: run {
            Logger.error("FormationGroundView Error, updateDstLocationOutGround findMemberByView == null ")
            return
        }

        // Abandons the drop: removes the dragged view, clears the drag state and removes the
        // member's placed mark.
        fun toReturn() {
            removeView(draggingView)
            draggingView = null
            dragging = false
            syncMemberSelection(willOutGround = member)
        }
        if (nearestPosition == null) {
            toReturn()
        } else if (nearestPosition.member == null) {
            // The count passed is the number of occupied slots before this member is added.
            if (onCanDragInGround?.invoke(getInGroundPosition().size) == false) {
                toReturn()
                return
            }
            dragOrigins[child.tag?.toString()] = intArrayOf(nearestPosition.leftMargin, nearestPosition.topMargin)
            viewDragHelper.captureChildView(child, 6)
            // The helper is now dragging, so this up or cancel event makes it release the view and
            // call onViewReleased.
            viewDragHelper.processTouchEvent(event)
            nearestPosition.member = member
            syncMemberSelection(member)
            onInGroundMemberChange?.invoke()
        } else {
            dragOrigins[child.tag?.toString()] = intArrayOf(nearestPosition.leftMargin, nearestPosition.topMargin)
            viewDragHelper.captureChildView(child, 6)
            viewDragHelper.processTouchEvent(event)
            // Replaces the occupant: the previous member's view is removed, the previous member's
            // list mark is cleared, and the new member's is set.
            nearestPosition.member?.let { oldMember ->
                nearestPosition.member = member
                findMemberView(oldMember)?.let { memberView ->
                    removeView(memberView)
                }
                syncMemberSelection(member, oldMember)
                onInGroundMemberChange?.invoke()
            }
        }
    }

    private fun highlightPosition(dstPosition: FormationGroundPosition?) {
        // The target slot gets full alpha and every other placeholder gets 0.3. A null target dims
        // them all, because no term equals null.
        children.forEach { view ->
            val tag = view.tag?.toString() ?: return@forEach
            if (tag.startsWith("position_")) {
                val term = tag.replace("position_", "")
                if (term == dstPosition?.term) {
                    view.alpha = 1f
                } else {
                    view.alpha = 0.3f
                }
            }
        }
    }

    fun setCurrentTeam(currentTeam: Boolean) {
        // Only stored here. It takes effect at the next updateEmptyState.
        this.currentTeam = currentTeam
    }

    /**
     * Exposed to Java as applyHomeTeam. Member views already on the pitch keep the drawable they
     * were created with.
     */
    @JvmName("applyHomeTeam")
    fun setHomeTeam(homeTeam: Boolean) {
        this.homeTeam = homeTeam
        outGroundAdapter.clothingEnabled = homeTeam
    }

    fun setFormationData(
        formation: FootballFormationResponse?,
        memberList: List<MemberBean>?
    ) {
        // Rebuilds everything from scratch: list marks, member views and slot occupancy are all
        // cleared before the formation is applied.
        this.formationResponse = formation
        this.members = memberList
        outGroundAdapter.alphaMap.clear()
        removeMemberViews()
        groundPositions.forEach { it.member = null }
        if (formation != null) {
            for (gameFormationArrangement in formation.gameFormationArrangement ?: emptyList<FormationPositionBean>()) {
                // A null or 0 teamUserId counts as an empty slot and is skipped.
                if (gameFormationArrangement.teamUserId == null || gameFormationArrangement.teamUserId == 0L)
                    continue
                val indexOfMember =
                    memberList?.indexOfFirst { member -> member.teamUserId == gameFormationArrangement.teamUserId }
                        ?: -1
                if(indexOfMember != -1) {
                    // Slots are matched by positionName against term. A member whose position name
                    // matches no slot is still marked in the list but gets no view.
                    groundPositions.find { it.term == gameFormationArrangement.positionName }?.apply {
                        member = memberList!![indexOfMember]
                        addMemberToGround(member!!, position = this)
                    }
                    // alphaMap is keyed by index in memberList, which is the list handed to the
                    // adapter just below, so the indexes line up.
                    outGroundAdapter.alphaMap.put(indexOfMember, true)
                }
            }
        }
        outGroundAdapter.setList(memberList)
        onInGroundMemberChange?.invoke()
        updateEmptyState()
    }

    fun setMemberList(memberList: List<MemberBean>?) {
        this.members = memberList
        // Placed marks are carried over by id, because indexes change with the new list. If member
        // 7 moves from index 2 to index 0, the mark moves to index 0.
        val inGroundIds = outGroundAdapter.data.filterIndexed { index, _ -> outGroundAdapter.alphaMap.getOrDefault(index, false) }.map { it.teamUserId }
        outGroundAdapter.alphaMap.clear()
        memberList?.forEachIndexed { index, member ->
            if (member.teamUserId in inGroundIds) outGroundAdapter.alphaMap[index] = true
        }
        outGroundAdapter.setList(memberList)
        groundPositions.forEach {
            // A slot whose member is absent from the new list is emptied and its view removed.
            if(members?.any { member-> member.teamUserId == it.member?.teamUserId } != true) {
                it.member?.let { member->
                    findMemberView(member)?.let { memberView->
                        removeView(memberView)
                    }
                    it.member = null
                }
            }
        }
        onInGroundMemberChange?.invoke()
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // With no members, the list is hidden, and currentTeam decides whether the invite panel or
        // the invite text shows.
        if (outGroundAdapter.data.isEmpty()) {
            binding.rvOutGround.setGone()
            if (currentTeam) {
                binding.includeInviteView.root.setVisible()
                binding.tvInviteMember.setGone()
            } else {
                binding.includeInviteView.root.setGone()
                binding.tvInviteMember.setVisible()
            }
        } else {
            binding.rvOutGround.setVisible()
            binding.includeInviteView.root.setGone()
            binding.tvInviteMember.setGone()
        }
    }

    fun findMemberView(member: MemberBean): View? {
        // Finds the member's view on the pitch by tag. Returns null when that member has no view
        // here.
        val memberTag  = "member_${member.teamUserId}"
        return children.find { it.tag?.toString() == memberTag }
    }

    private fun findPositionByMember(member: MemberBean): FormationGroundPosition? {
        return groundPositions.find { it.member?.teamUserId == member.teamUserId }
    }

    fun hideCreateMember() {
        binding.tvCreateMember.setGone()
    }

    private fun syncMemberSelection(willInGround: MemberBean? = null, willOutGround: MemberBean? = null) {
        // Matches by teamUserId, so one call can mark one member and unmark another, as in a
        // replacement. Each matched item is redrawn.
        outGroundAdapter.data.forEachIndexed { index, member ->
            if(member.teamUserId == willInGround?.teamUserId) {
                outGroundAdapter.alphaMap[index] = true
                outGroundAdapter.notifyItemChanged(index)
            }
            if(member.teamUserId == willOutGround?.teamUserId) {
                outGroundAdapter.alphaMap.remove(index)
                outGroundAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Lists members in the order of the formation's arrangement, with each entry's code and name.
     * An arrangement entry whose slot is empty or unknown is left out, and the list is empty when
     * no formation was set.
     */
    fun getInGroundPosition() : List<FormationPositionBean> {
        val positions = mutableListOf<FormationPositionBean>()
        val formation = formationResponse ?: return positions
        formation.gameFormationArrangement?.forEach { position ->
            val formationGroundPosition = groundPositions.find { it.term == position.positionName }
            formationGroundPosition?.member?.teamUserId?.let {
                positions.add(
                    FormationPositionBean(
                        position.positionCode, position.positionName, it
                    )
                )
            }
        }
        return positions
    }
}
