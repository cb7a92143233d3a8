/*
 * A fixed-aspect tactics board in which member views can be dragged and free-hand paths drawn.
 * dispatchTouchEvent routes each gesture. Touches on a member, or any touch while a drag is
 * active, go through the normal dispatch to the ViewDragHelper. Its callback writes the new
 * position into the layout params and customMemberPositions, and moves the ball with its holder.
 * Touches on empty ground append TacticsBoardActionBean entries to actions and extend the last
 * one, which onDraw renders. The floating path panel follows the latest point, and its buttons
 * retype or remove the last action.
 */
package com.callevex.trac.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticsBoardActionBean
import com.callevex.trac.camera.bean.TacticsMemberActionBean
import com.callevex.trac.camera.bean.TacticsMemberBean
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType
import com.callevex.trac.camera.databinding.ItemTacticsBallBinding
import com.callevex.trac.camera.databinding.ItemTacticsMemberInGroundBinding
import com.callevex.trac.camera.databinding.ViewTacticsFormationContainerBinding
import com.callevex.trac.camera.util.TacticsStepUtils
import com.callevex.trac.camera.util.dpToPx
import com.callevex.common.utils.Logger
import androidx.customview.widget.ViewDragHelper

/**
 * Description : 创建一个支持拖拽成员的容器
 */
class TacticsBoardContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  /**
   * Inflated with this as the parent, so the path panel is a child of the board from construction
   * on.
   */
  private val mVB =
    ViewTacticsFormationContainerBinding.inflate(context.inflater, this)

  // 创建 ViewDragHelper.Callback 实例
  private val mViewDragHelperCallback = object : ViewDragHelper.Callback() {
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
      return clampLeft(child, left)
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
      return clampTop(child, top)
    }

    // The helper moves the child by offsetting it, so the margins are written too; otherwise the
    // next layout pass would put the member back at its old margins.
    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
      val layoutParams = changedView.layoutParams as LayoutParams
      layoutParams.leftMargin = left
      layoutParams.topMargin = top
      // The stored Point is updated in place, so a later addMember for the same id reuses the
      // dragged position.
      customMemberPositions.getOrPut(getMemberIdFromView(changedView)) {
        Point(left, top)
      }.apply {
        x = left
        y = top
      }
      if (getMemberIdFromView(changedView) == currentChooseBallMemberId) {
        // The ball sits centred on the holder's top-right corner: with a holder width of 100 and
        // ballSize 24, the ball goes to x+88, y-12.
        val left = changedView.measuredWidth - ballSize / 2
        val top = -ballSize / 2
        mBallVB?.root?.let {
          it.x = changedView.x + left
          it.y = changedView.y + top
        }
      }
    }

    /**
     * 当拖拽开始时调用
     */
    override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
      // Hides the path panel as soon as a member is picked up.
      updatePathPanel(false)
    }

    // 松手后成员停留在当前位置
    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
    }

    /**
     * 仅在可拖动时允许捕获成员视图
     */
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
      // Only views tagged "member_..." can be captured, so the ball and the path panel never move
      // with a drag.
      return dragEnabled && child.tag?.toString()?.startsWith("member_") == true
    }

  }

  // 创建 ViewDragHelper 实例
  private val viewDragHelper: ViewDragHelper = ViewDragHelper.create(this, mViewDragHelperCallback)

  // 球员默认位置（百分比坐标，基于容器宽高）
  private val basketballFormation = mapOf(
    1 to PointF(0.5514706f, 0.45350733f),
    2 to PointF(0.6691176f, 0.26427406f),
    3 to PointF(0.6691176f, 0.64600325f),
    4 to PointF(0.8180147f, 0.08646003f),
    5 to PointF(0.8180147f, 0.822186f),

    -1 to PointF(0.4779412f, 0.45350733f),
    -2 to PointF(0.5955882f, 0.26427406f),
    -3 to PointF(0.5955882f, 0.64600325f),
    -4 to PointF(0.7444853f, 0.08646003f),
    -5 to PointF(0.7444853f, 0.822186f),
  )

  /**
   * Keys are member ids, positive for one side and negative for the other, and values are
   * fractions of the measured width and height; addMember places ids missing from the map at
   * (0,0).
   */
  private val footballFormation = mapOf(
    1 to PointF(0.9183856f, 0.4735376f),

    2 to PointF(0.6430493f, 0.16016713f),
    3 to PointF(0.7237668f, 0.5779944f),
    4 to PointF(0.7237668f, 0.36908078f),
    5 to PointF(0.6430493f, 0.7869081f),

    6 to PointF(0.44035876f, 0.5779944f),
    7 to PointF(0.44035876f, 0.36908078f),

    8 to PointF(0.35964125f, 0.16016713f),
    9 to PointF(0.35964125f, 0.7869081f),

    10 to PointF(0.19372198f, 0.5779944f),
    11 to PointF(0.19372198f, 0.36908078f),

    -1 to PointF(0.87533635f, 0.4735376f),

    -2 to PointF(0.6f, 0.16016713f),
    -3 to PointF(0.68071747f, 0.5779944f),
    -4 to PointF(0.68071747f, 0.36908078f),
    -5 to PointF(0.6f, 0.7869081f),

    -6 to PointF(0.39730942f, 0.5779944f),
    -7 to PointF(0.39730942f, 0.36908078f),

    -8 to PointF(0.31659192f, 0.16016713f),
    -9 to PointF(0.31659192f, 0.7869081f),

    -10 to PointF(0.15067264f, 0.5779944f),
    -11 to PointF(0.15067264f, 0.36908078f),
  )

  /**
   * A shared stroke paint handed to TacticsStepUtils.drawAction for every action.
   */
  private val paint = Paint().apply {
    isAntiAlias = true
    strokeWidth = 2f.dpToPx().toFloat()
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
  }

  /**
   * Bindings keyed by member id, searched by findMemberAtTouch and used to place the ball.
   */
  private val mMemberVBMap = hashMapOf<Int, ItemTacticsMemberInGroundBinding>()

  /**
   * Pixel top-left margins saved after a drag; removeMember leaves them, so re-adding an id
   * restores its spot.
   */
  private val customMemberPositions = hashMapOf<Int, Point>()

  /**
   * Pixel diameter of the ball, matching the size given to the ball view in updateChooseBall.
   */
  private val ballSize get() = if (footBall) 18f.dpToPx() else 24f.dpToPx()

  /**
   * Half of the number circle's diameter set in addMember.
   */
  private val memberOffsetDistance get() = (if (footBall) 40f.dpToPx() else 54f.dpToPx()) / 2f

  //球员是否可拖动
  private var dragEnabled = true

  //当前步骤 不同的动作节点集合
  private val actions = arrayListOf<TacticsBoardActionBean>()

  /**
   * Feeds hasMembers and getPlayerIds.
   */
  private val members = arrayListOf<TacticsMemberBean>()

  //当前持球的球员 默认没选就不显示球
  var currentChooseBallMemberId: Int? = null
    /**
     * Changed only through updateChooseBall.
     */
    private set

  //是否为足球场（否则为篮球场）
  var footBall = false
    set(value) {
      // ballSize and the member and ball sizes read this at the time of each call, so it needs
      // setting before members or the ball are added.
      field = value
      setBackgroundResource(if (value) R.drawable.bg_tactics_foot_ball else R.drawable.bg_tactics_basket_ball)
      requestLayout()
    }

  //可以绘制路径 默认开启路径绘制
  var canDrawPath = true

  //不可以绘制的回调
  var canNotDrawPathCallback: (() -> Unit)? = null

  //路径节点发生变化的回调
  var onPathDrawUpdateListener: ((Int) -> Unit)? = null

  //每次分发触摸事件前的回调
  var onDispatchTouchEventStart: (() -> Unit)? = null

  //画路径时点击类型会操作当前的路径节点
  private val currentStepLastAction get() = actions.lastOrNull()?.pathInfo

  //是否绘制路径中
  private var pathDrawing = false

  //跟随成员的球
  private var mBallVB: ItemTacticsBallBinding? = null

  init {
    // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the paths
    // are drawn there.
    setLayerType(LAYER_TYPE_HARDWARE, null)  // 启用硬件加速
    setWillNotDraw(false) // 确保 onDraw 被调用
    mVB.viewPathPanel.showAllActions()
    mVB.viewPathPanel.getMVB().run {
      // Cancel drops the most recent action, the one the panel was shown for.
      tvCancel.setDebouncedClickListener {
        updatePathPanel(false)
        //删除最后一个路径节点
        undoLastAction()
      }
      llMove.setDebouncedClickListener {
        // Retypes only the last action; invalidate makes onDraw pick up the new type.
        currentStepLastAction?.type = TacticsPathType.MOVE
        invalidate()
        updatePathPanel(false)
      }
      llDribble.setDebouncedClickListener {
        currentStepLastAction?.type = TacticsPathType.DRIBBLE
        invalidate()
        updatePathPanel(false)
      }
      llPass.setDebouncedClickListener {
        updatePathPanel(false)
        currentStepLastAction?.apply {
          type = TacticsPathType.PASS
          // Rebuilds the action from its start and its current end point after the type change.
          setStartAndEnd(startX, startY, endPoint.x, endPoint.y) //以起点和终点重新设置路径
          invalidate()
        }
      }
      llShield.setDebouncedClickListener {
        currentStepLastAction?.type = TacticsPathType.SHIELD
        invalidate()
        updatePathPanel(false)
      }
      llShoot.setDebouncedClickListener {
        updatePathPanel(false)
        currentStepLastAction?.apply {
          type = TacticsPathType.SHOOT
          setStartAndEnd(startX, startY, endPoint.x, endPoint.y) //以起点和终点重新设置路径
          invalidate()
        }
      }
    }
  }

  /**
   * 更新球的位置
   */
  fun updateChooseBall(memberId: Int?, chooseBall: Boolean) {
    //标识指定球员取消球
    if (!chooseBall) {
      // The ball view is hidden, not removed, so a later call reuses it.
      mBallVB?.root?.setGone()
      currentChooseBallMemberId = null
      return
    }
    //标识选中当前球员后 展示球 在拖动时更新坐标
    currentChooseBallMemberId = memberId
    // currentChooseBallMemberId is already null here, so dragging no longer moves the ball.
    if (memberId == null) {
      Logger.warn("$TAG updateChooseBall(true) memberId=null !")
      return
    }
    // init ball view
    if (mBallVB == null) {
      mBallVB = ItemTacticsBallBinding.inflate(context.inflater, this, false).apply {
        root.setImageResource(
          if (footBall) R.drawable.icon_football else R.drawable.icon_basketball
        )
        root.layoutParams.width = if (footBall) 18f.dpToPx() else 24f.dpToPx()
        root.layoutParams.height = if (footBall) 18f.dpToPx() else 24f.dpToPx()
        addView(root)
      }
    }
    val ball = mBallVB!!.root
    // update ball position
    mMemberVBMap[memberId]?.root?.let { member ->
      val left = member.measuredWidth - ballSize / 2
      val top = -ballSize / 2
      ball.x = member.x + left
      ball.y = member.y + top
    }
    // If memberId has no binding, the ball is shown at its previous position.
    ball.setVisible()
  }

  // 更新路径操作面板
  fun updatePathPanel(
    show: Boolean, x: Float = 0f, y: Float = 0f, isGuest: Boolean = false
  ) {
    if (!show) {
      mVB.viewPathPanel.setGone()
      return
    }
    val pathPanel = mVB.viewPathPanel
    // bringToFront keeps the panel above members added after it.
    if (!pathPanel.isVisible()) {
      pathPanel.bringToFront()
      pathPanel.setVisible()
    }
    mVB.viewPathPanel.applyTeamStyle(isGuest, footBall)
    // Sizes come from the last layout and are 0 before the panel has first been laid out.
    val pathPanelW = mVB.viewPathPanel.width
    val pathPanelH = mVB.viewPathPanel.height
    val spacing = 30f.dpToPx()
    //右侧空间不足以放下面板则放在左侧
    if (measuredWidth - x < pathPanelW + spacing) {
      // Example: with a width of 1166, x 1000, a panel 200 wide and spacing 30, the right side
      // leaves 166 < 230, so the panel goes to 770.
      mVB.viewPathPanel.x = x - pathPanelW - spacing
    } else {
      mVB.viewPathPanel.x = x + spacing
    }
    //无法完整显示面板则节点位于上方
    val availableHeight: Float = measuredHeight - y
    val halfPanelHeight = (pathPanelH / 2).toFloat()
    // Example: with a height of 658 and a panel 100 high, y 640 leaves 18 < 50, so the panel goes
    // above at 510; y 20 puts it below at 50; y 300 centres it at 250.
    if (availableHeight < halfPanelHeight) {
      mVB.viewPathPanel.y = y - pathPanelH - spacing
    } else if (y < halfPanelHeight) { //节点位于下方
      mVB.viewPathPanel.y = y + spacing
    } else {
      mVB.viewPathPanel.y = y - halfPanelHeight
    }
  }

  override fun computeScroll() {
    if (viewDragHelper.continueSettling(true)) {
      // Invalidating schedules another draw, which calls computeScroll again for as long as
      // continueSettling(true) returns true.
      invalidate()
    }
  }

  /**
   * 决定路径的画线和成员拖动的处理
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // Runs before any routing, even for events that end up ignored.
    onDispatchTouchEventStart?.invoke()
    // 1.先将事件传递给ViewDragHelper
    if (dragEnabled && (findMemberAtTouch(event) != null || viewDragHelper.viewDragState != 0)) {
      // The parent dispatch calls onInterceptTouchEvent and onTouchEvent, which feed the helper. A
      // non-idle drag state keeps a drag going after the finger leaves the member's bounds.
      return super.dispatchTouchEvent(event)
    } else if (!canDrawPath) {
      updatePathPanel(false)
      canNotDrawPathCallback?.invoke()
      // Returning false on ACTION_DOWN means the rest of that gesture is not delivered here.
      return false
    }
    // 2.其余处理处理路径
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        //点到了面板
        if (isTouchInPathPanel(event)) {
          return super.dispatchTouchEvent(event)
        }
        //点到空白区域则隐藏面板
        if (mVB.viewPathPanel.isVisible()) {
          updatePathPanel(false)
        }
        // Every press on open ground starts a new action at the clamped point.
        pathDrawing = true
        //开始的游离点
        addAction(
          TacticsMemberActionBean(
            0, false, clampToWidth(event.x), clampToHeight(event.y), isFootBall = footBall
          )
        )
      }
      MotionEvent.ACTION_MOVE -> {
        //滑到了面板 则不响应
        if (isTouchInPathPanel(event)) {
          return super.dispatchTouchEvent(event)
        }
        //没有路径节点
        if (actions.isEmpty()) {
          // Happens when nothing has been drawn yet and the gesture began on the panel.
          return super.dispatchTouchEvent(event)
        }
        // pathDrawing is false when the press landed on the panel, so sliding off it starts a
        // fresh action.
        if (!pathDrawing) { //在空白区域连续划线
          pathDrawing = true
          addAction(
            TacticsMemberActionBean(
              0, false, clampToWidth(event.x), clampToHeight(event.y), isFootBall = footBall
            )
          )
        } else {
          //绘制关键点
          currentStepLastAction?.let { stepLastAction ->
            val px = clampToWidth(event.x)
            val py = clampToHeight(event.y)
            // The panel moves only when addNextPoint reports that the point was taken.
            if (stepLastAction.addNextPoint(px, py)) {
              //点位变化
              invalidate()
              updatePathPanel(true, px, py, false)
            }
          }
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        // Ends the current segment; the next press starts another action.
        pathDrawing = false
      }
    }
    // Children such as the panel still get the event, and returning true keeps the rest of the
    // gesture coming here.
    super.dispatchTouchEvent(event)
    return true
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (dragEnabled) {
      // Reached when no child consumed the event; returning true claims the gesture for the
      // helper.
      viewDragHelper.processTouchEvent(event)
    }
    return true
  }

  fun hasActions(): Boolean {
    return actions.isNotEmpty()
  }

  fun hasMembers(): Boolean {
    return members.isNotEmpty()
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    // The helper decides when to take the stream away from the children, once a member can be
    // captured.
    return viewDragHelper.shouldInterceptTouchEvent(event)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec) // 宽高比固定为 1166:658
    val size = MeasureSpec.getSize(heightMeasureSpec)
    // Width follows the height at 1166:658: a height of 658 gives 1166, and 329 gives 583. The
    // width spec is ignored.
    val w = (size / 658f * 1166f).toInt()
    setMeasuredDimension(w, size)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    actions.forEach {
      // Actions without pathInfo are skipped.
      val stepAction = it.pathInfo ?: return@forEach
      TacticsStepUtils.drawAction(canvas, paint, stepAction)
    }
  }

  fun undoLastAction() {
    updatePathPanel(show = false)
    // Does nothing on an empty list, but the listener is still told, with the same value 1 that
    // addAction sends.
    this.actions.removeLastOrNull()
    invalidate()
    onPathDrawUpdateListener?.invoke(1)
  }

  // 移动成员限定在可视区域
  fun clampLeft(child: View, left: Int): Int {
    // Example: a board 1166 wide and a child 54 wide allow 0..1112.
    val maxLeft = measuredWidth - child.measuredWidth
    return left.coerceAtLeast(0).coerceAtMost(maxLeft)
  }

  fun clampTop(child: View, top: Int): Int {
    return top.coerceAtLeast(0).coerceAtMost(measuredHeight - child.measuredHeight)
  }

  fun clampToWidth(x: Float): Float {
    // Keeps path points on the board even when the finger is dragged past its edge.
    return x.coerceAtLeast(0f).coerceAtMost(measuredWidth.toFloat())
  }

  fun clampToHeight(y: Float): Float {
    return y.coerceAtLeast(0f).coerceAtMost(measuredHeight.toFloat())
  }

  fun getMemberIdFromView(view: View): Int {
    // "member_12" gives 12 and "member_-3" gives -3; a missing or unparsable tag gives -1.
    return view.tag?.toString()?.replace("member_", "")?.toIntOrNull() ?: -1
  }

  /**
   * 获取所有 id 大于 0 的成员 id
   */
  fun getPlayerIds(): List<Int> {
    // Members with ids of 0 or below are left out.
    return members.map { it.memberId }.filter { it > 0 }
  }

  // 添加成员到容器中
  fun addMember(bean: TacticsMemberBean) {
    members.add(bean)
    // inflate member in ground
    val binding =
      ItemTacticsMemberInGroundBinding.inflate(context.inflater, this, false)
    binding.tvNumber.text = bean.number.toString()
    binding.tvName.text = bean.name
    // The tag lets tryCaptureView accept the view and getMemberIdFromView read its id back.
    binding.root.tag = "member_" + bean.memberId
    //设置背景色
    binding.tvName.isVisible = !bean.isGuest
    binding.tvNumber.background = DrawableCreator.Builder().setShape(
      DrawableCreator.Shape.Oval
    ).setStrokeWidth(2f.dpToPx().toFloat()).setStrokeColor(Color.WHITE).setSolidColor(
      context.getColorRes(if (bean.isGuest) R.color.common_color_2E3244 else R.color.common_color_1d7afc)
    ).build()
    //缓存
    mMemberVBMap[bean.memberId] = binding
    if (footBall) {
      binding.tvNumber.layoutParams.width = 40f.dpToPx()
      binding.tvNumber.layoutParams.height = 40f.dpToPx()
      binding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f.dpToPx().toFloat())
    } else {
      binding.tvNumber.layoutParams.width = 54f.dpToPx()
      binding.tvNumber.layoutParams.height = 54f.dpToPx()
      binding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dpToPx().toFloat())
    }
    // add member to view
    addView(
      binding.root,
      LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        // A position saved by an earlier drag wins over the formation default.
        customMemberPositions[bean.memberId]?.let { point -> // 优先使用自定义位置
          leftMargin = point.x
          topMargin = point.y
        } ?: run { // 默认为球员初始位置映射坐标
          val ref = if (footBall) footballFormation else basketballFormation
          val percent = ref[bean.memberId] ?: PointF(0f, 0f)
          // Uses the current measured size, so defaults computed before the first measure all land
          // at 0. Example: a width of 1166 and x 0.5514706 give a margin of 643.
          leftMargin = (measuredWidth * percent.x).toInt()
          topMargin = (measuredHeight * percent.y).toInt()
        }
      },
    )
  }

  // 查找被触摸的成员
  fun findMemberAtTouch(
    ev: MotionEvent, offset: Int = 0
  ): ItemTacticsMemberInGroundBinding? {
    // Hit-testing uses each view's x and y and its measured size, widened by offset; when members
    // overlap, the first in map order wins.
    mMemberVBMap.forEach {
      val target = it.value.root
      if (ev.x >= target.x - offset && ev.x <= target.x + target.measuredWidth + offset && ev.y >= target.y - offset && ev.y <= target.y + target.measuredHeight + offset) {
        return it.value
      }
    }
    return null
  }

  fun isTouchInPathPanel(ev: MotionEvent): Boolean {
    val panel = mVB.viewPathPanel
    // Only counts while the panel is visible.
    if (panel.isVisible() && ev.x >= panel.left + panel.x && ev.x <= panel.right + panel.x && ev.y >= panel.top + panel.y && ev.y <= panel.bottom + panel.y) {
      return true
    }
    return false
  }

  // 禁用拖拽功能
  fun disableDrag() {
    dragEnabled = false // 禁用拖拽
  }

  // 启用拖拽功能
  fun enableDrag() {
    dragEnabled = true // 启用拖拽
  }

  fun addAction(action: TacticsMemberActionBean) {
    // Each drawn segment becomes its own action, and the listener receives 1.
    actions.add(TacticsBoardActionBean(action))
    onPathDrawUpdateListener?.invoke(1)
  }

  fun removeMember(memberId: Int) {
    // The saved custom position is kept, as is the ball state even if this member held it.
    members.removeIf { it.memberId == memberId }
    mMemberVBMap.remove(memberId)?.let {
      removeView(it.root)
    }
  }

  companion object {
    /**
     * Prefix for log messages from this class.
     */
    private const val TAG = "TacticsBoardContainer"
  }

}
