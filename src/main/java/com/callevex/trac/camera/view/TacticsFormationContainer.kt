/*
 * Shows a court of players on a FrameLayout and records a multi-step tactic on it: players are
 * dragged into place, then paths are drawn from them, typed through the path panel and played back
 * as animations. Each step number maps to a TacticsStepInfoBean in stepInfoHistory, which holds
 * one TacticsMemberActionBean per player plus the ball holder. stepActionHistory keeps, per step,
 * the ids of the players that acted, in drawing order; drawing, playback and serialisation all
 * read both maps. endDrawing switches from dragging to path drawing and snapshots start points,
 * and prepareNextStep seeds step n+1 from step n's end points before nextStep or
 * nextStepWithMoveAnim advance currentStep. buildTacticSteps and loadSteps convert between these
 * maps and TacticStepBean lists, with guest players held under negative ids.
 */
package com.callevex.trac.camera.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticActionBean
import com.callevex.trac.camera.bean.TacticStepBean
import com.callevex.trac.camera.bean.TacticsMemberActionBean
import com.callevex.trac.camera.bean.TacticsMemberBean
import com.callevex.trac.camera.bean.TacticsStepInfoBean
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType.DRIBBLE
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType.MOVE
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType.NULL
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType.PASS
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType.SHIELD
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType.SHOOT
import com.callevex.trac.camera.databinding.IncludeTacticsFormationShootFinishBinding
import com.callevex.trac.camera.databinding.ItemTacticsBallBinding
import com.callevex.trac.camera.databinding.ItemTacticsMemberInGroundBinding
import com.callevex.trac.camera.databinding.ViewTacticsFormationContainerBinding
import com.callevex.trac.camera.util.TacticsStepUtils
import com.callevex.trac.camera.util.dpToPx
import kotlin.math.abs
import com.callevex.common.utils.Logger

class TacticsFormationContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated with this view as parent; viewPathPanel comes from this binding and is brought to
     * the front over player views whenever it is shown.
     */
    val binding: ViewTacticsFormationContainerBinding = ViewTacticsFormationContainerBinding.inflate(context.inflater, this)

    // ViewDragHelper回调
    val dragHelperCallback = object : ViewDragHelper.Callback() {
        // Only children whose tag starts with member_ (set in addMember) can be dragged, and only
        // while touchEnabled is true, so the ball, the panel and the shot overlay never move with
        // a drag.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return touchEnabled && child.tag?.toString()?.startsWith("member_") == true
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // 当开始拖动时
        }

        // ViewDragHelper moves the child by offsetting its bounds; copying the new left and top
        // into the margins keeps that position when the container lays out again, otherwise the
        // next layout pass would put the player back at its old margins.
        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // 更新成员位置
            val layoutParams = changedView.layoutParams as LayoutParams
            layoutParams.leftMargin = left
            layoutParams.topMargin = top
        }

        // Both clamps keep the whole child inside the container, so a player can be dragged up to
        // an edge but not past it.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return clampLeft(child, left)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return clampTop(child, top)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        }
    }

    /**
     * Fed by onInterceptTouchEvent and onTouchEvent; it only acts in drag mode, because
     * onTouchEvent skips it when touchEnabled is false and tryCaptureView refuses capture then.
     */
    val viewDragHelper: ViewDragHelper = ViewDragHelper.create(this, dragHelperCallback)

    /**
     * Default basketball spots keyed by memberId, as fractions of the container's measured width
     * and height that addMember multiplies out; positive keys are home players and negative keys
     * guests, the same sign loadSteps gives guest ids. An id missing here places the player at the
     * top-left corner.
     */
    val basketballPositions: Map<Int, PointF> = mapOf(
        1 to PointF(0.5514706f, 0.45350733f),
        2 to PointF(0.6691176f, 0.26427406f),
        3 to PointF(0.6691176f, 0.64600325f),
        4 to PointF(0.8180147f, 0.08646003f),
        5 to PointF(0.8180147f, 0.822186f),
        -1 to PointF(0.4779412f, 0.45350733f),
        -2 to PointF(0.5955882f, 0.26427406f),
        -3 to PointF(0.5955882f, 0.64600325f),
        -4 to PointF(0.7444853f, 0.08646003f),
        -5 to PointF(0.7444853f, 0.822186f)
    )

    /**
     * Football counterpart of basketballPositions, used when setFootBall(true) was called before
     * addMember; same fractional units and the same sign rule for guests.
     */
    val footballPositions: Map<Int, PointF> = mapOf(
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
        -11 to PointF(0.15067264f, 0.36908078f)
    )

    /**
     * Shared stroke paint handed to TacticsStepUtils.drawAction for every action drawn in onDraw.
     */
    val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = dpToPx(2f).toFloat()
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * View bindings by memberId; findMemberAt, saveCurrentStepPositions and ball placement only
     * see players present here.
     */
    private val memberBindings = HashMap<Int, ItemTacticsMemberInGroundBinding>()

    /**
     * Per step, the ids of players that got an action, in order: the last id is the action the
     * path panel retypes, undo pops from the end, buildTacticSteps turns the position into
     * tacticActionSort, and a step with no entry here counts neither in stepCount nor in
     * isAtLastStep.
     */
    val stepActionHistory = HashMap<Int, MutableList<Int>>()

    /**
     * Per step, the action of every player and the ball holder; a step can exist here with no
     * entry in stepActionHistory, such as one just seeded by prepareNextStep.
     */
    private val stepInfoHistory = HashMap<Int, TacticsStepInfoBean>()

    /**
     * Bean list kept alongside memberBindings, used for guest checks through findMemberBean and
     * for playerIds.
     */
    val members = ArrayList<TacticsMemberBean>()

    // 是否是半场
    private var halfGround: Boolean = false

    /**
     * True from the start of nextStepWithMoveAnim until its set ends, and set again on resume;
     * while true, another nextStepWithMoveAnim call returns at once and dispatchTouchEvent keeps
     * path drawing off. pauseAnimation clears it.
     */
    private var animPaused: Boolean = false

    /**
     * Set by cancelAnimation when it cancels a running set; Animator.cancel still delivers
     * onAnimationEnd, and this flag makes that callback stop after clearing animPaused instead of
     * advancing the step.
     */
    private var animCancelled: Boolean = false

    /**
     * Preview of loaded steps: prepareNextStep and showShootFinishView do nothing, and playback
     * stops at the last step with actions and calls onAnimDisplayEndListener.
     */
    var displayMode: Boolean = false

    /**
     * Player picked by the last ACTION_DOWN in drawing mode; its id decides which action
     * ACTION_MOVE extends and whether the drawer holds the ball.
     */
    private var selectedMemberBinding: ItemTacticsMemberInGroundBinding? = null

    private var selectedMemberId: Int? = null

    /**
     * Same-team player within 12dp of the latest drawn point while the ball holder draws, or null;
     * the pass button sends the ball to this id.
     */
    private var ballTargetMemberId: Int? = null

    /**
     * getPathRegion result for the latest drawn point (0 outside both shoot areas, 1 left, 2
     * right), or null when the drawer is not the holder; the shoot button turns it into the path's
     * end point.
     */
    private var shootRectPosition: Int? = null

    /**
     * Created lazily by updateChooseBall and then kept and reused; null until some step has had a
     * holder.
     */
    private var ballBinding: ItemTacticsBallBinding? = null

    /**
     * 投篮的结束画面
     */
    private var shootFinishBinding: IncludeTacticsFormationShootFinishBinding? = null

    /**
     * The set from the latest nextStepWithMoveAnim, kept so pause, resume and cancel can reach it;
     * it is not cleared when it ends, so isPaused and isRunning keep reporting on that set.
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Starts at 1 and changes only inside this class: loadSteps, goToStep, nextStep, stepBack and
     * the animation's end.
     */
    var currentStep: Int = 1
        private set

    /**
     * Chooses ball and circle sizes, the start position table, the shoot areas and the court
     * image; setFootBall only stores it, so setHalfGround and addMember must run after it to use
     * the new sport.
     */
    private var footBall: Boolean = false

    /**
     * Duration in milliseconds of one played step, applied to every player's animator in that
     * step.
     */
    private var animDuration: Long = 2000L

    /**
     * When true, the end of playback only reports onNextAnimEndListener with the unchanged step
     * and skips shot handling and advancing.
     */
    var goToNextStepWithAnimLoopFlag: Boolean = false

    /**
     * True means players are dragged through ViewDragHelper; false means touches draw paths in
     * dispatchTouchEvent instead.
     */
    private var touchEnabled: Boolean = true

    /**
     * When false in drawing mode, every touch calls canNotDrawPathCallback and is refused.
     */
    var canDrawPath: Boolean = true

    /**
     * Ball size in pixels, also used to centre the ball on the holder's top-right corner.
     */
    private val ballSize: Int
        get() = dpToPx(if (footBall) 18f else 24f)

    /**
     * Half the player circle size in pixels (27dp for basketball, 20dp for football); action
     * points are circle centres, so views are placed at the centre minus this value on both axes.
     */
    private val memberOffsetDistance: Float
        get() = dpToPx(if (footBall) 40f else 54f) / 2f

    /**
     * Action of the player who acted last in the current step, the one the panel buttons retype;
     * null when the step has no history or no info.
     */
    private val currentStepLastAction: TacticsMemberActionBean?
        get() = stepActionHistory[currentStep]?.lastOrNull()?.let { stepInfoHistory[currentStep]?.memberActionMap?.get(it) }

    /**
     * The holder is stored per step inside stepInfoHistory, so changing step also changes the
     * holder; with no info for the current step the getter returns null and the setter drops the
     * value.
     */
    var currentChooseBallMemberId: Int?
        get() {
            val info = stepInfoHistory[currentStep]
            if (info == null) {
                Logger.log("TacticsFormationContainer getCurrentChooseBallMemberId INFO=null currentStep=$currentStep")
            }
            return info?.chooseBallMemberId
        }
        private set(value) {
            val info = stepInfoHistory[currentStep]
            if (info == null) {
                Logger.log("TacticsFormationContainer setCurrentChooseBallMemberId INFO=null currentStep=$currentStep, $value")
            } else {
                info.chooseBallMemberId = value
            }
        }

    /**
     * Called instead of starting a path whenever canDrawPath is false.
     */
    var canNotDrawPathCallback: (() -> Unit)? = null

    /**
     * Called with the current step after an action is saved, undone or cleared and after goToStep.
     */
    var onPathDrawUpdateListener: ((step: Int) -> Unit)? = null

    /**
     * Called with the new step after loadSteps, goToStep, nextStep, clearStepsAfterCurrent and an
     * animated advance.
     */
    var onStepChangeListener: ((step: Int) -> Unit)? = null

    /**
     * Called with true when the shot overlay shows and with false when its back button hides it.
     */
    var onShootFinishListener: ((isShow: Boolean) -> Unit)? = null

    /**
     * Called at the end of each played step that is not the last preview step, with currentStep
     * after any advance.
     */
    var onNextAnimEndListener: ((step: Int) -> Unit)? = null

    /**
     * Called when preview playback finishes the last step that has actions.
     */
    var onAnimDisplayEndListener: (() -> Unit)? = null

    /**
     * Home players only: guests carry negative ids, so only ids above 0 are kept.
     */
    val playerIds: List<Int>
        get() = members.map { it.memberId }.filter { it > 0 }

    /**
     * Counts steps that have at least one action, since undo removes emptied entries; seeded steps
     * without actions are not counted.
     */
    val stepCount: Int
        get() = stepActionHistory.size

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // A ViewGroup skips onDraw by default; without this call the paths painted in onDraw would
        // never appear.
        setWillNotDraw(false)
        // Sets the background for the defaults, a full basketball court; after setFootBall another
        // setHalfGround call is needed to change the image.
        setHalfGround(halfGround)

        binding.viewPathPanel.getMVB().apply {
            // Cancel drops the path just drawn: undoLastAction pops the step's last id and clears
            // that player's action.
            tvCancel.setDebouncedClickListener {
                showPathPanel(false)
                undoLastAction()
            }
            llMove.setDebouncedClickListener {
                // Retypes the last drawn action without changing its path; invalidate redraws it
                // with the new type.
                currentStepLastAction?.type = MOVE
                invalidate()
                showPathPanel(false)
            }
            llDribble.setDebouncedClickListener {
                currentStepLastAction?.type = DRIBBLE
                invalidate()
                showPathPanel(false)
            }
            llPass.setDebouncedClickListener {
                showPathPanel(false)
                // The type and receiver are set before the centres are looked up, so with no
                // target view the action stays a PASS with its drawn path; otherwise the path
                // becomes a straight line from the passer's centre to the receiver's, along which
                // playback moves only the ball.
                val lastAction = currentStepLastAction ?: return@setDebouncedClickListener
                lastAction.type = PASS
                lastAction.receiveBallMemberId = ballTargetMemberId
                val startPoint = getMemberCenter(selectedMemberBinding) ?: return@setDebouncedClickListener
                val endPoint = getMemberCenterOfId(ballTargetMemberId) ?: return@setDebouncedClickListener
                lastAction.setStartAndEnd(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
                invalidate()
            }
            llShield.setDebouncedClickListener {
                currentStepLastAction?.type = SHIELD
                invalidate()
                showPathPanel(false)
            }
            llShoot.setDebouncedClickListener {
                showPathPanel(false)
                // The basket area is stored first, then the path runs from the holder's centre to
                // that area's fixed spot; when getRectPositionPointOf has no spot for the area,
                // the drawn path stays.
                val lastAction = currentStepLastAction ?: return@setDebouncedClickListener
                lastAction.shootBasketRectPosition = shootRectPosition
                lastAction.type = SHOOT
                val startPoint = getMemberCenter(selectedMemberBinding) ?: return@setDebouncedClickListener
                val endPoint = getRectPositionPointOf(shootRectPosition) ?: return@setDebouncedClickListener
                lastAction.setStartAndEnd(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
                invalidate()
            }
        }
    }

    /**
     * Stores the flag and picks one of four court images from it and footBall; requestLayout is
     * needed because onMeasure sizes the view from halfGround.
     */
    fun setHalfGround(half: Boolean) {
        halfGround = half
        setBackgroundResource(
            if (half) {//半场
                if (footBall) R.drawable.bg_tactics_foot_ball_half
                else R.drawable.bg_tactics_basket_ball_half
            } else {//全场
                if (footBall) R.drawable.bg_tactics_foot_ball
                else R.drawable.bg_tactics_basket_ball
            }
        )
        requestLayout()
    }

    fun setFootBall(footBall: Boolean) {
        this.footBall = footBall
    }

    fun setAnimDuring(during: Long) {
        animDuration = during
    }

    /**
     * Serialises the steps for saving: steps are taken in ascending number, those without action
     * history are skipped, and every action of a kept step becomes one TacticActionBean, so
     * players that stood still are saved too with type NULL. desc supplies each step's text by
     * step number.
     */
    fun buildTacticSteps(desc: Map<Int, String>): List<TacticStepBean> {
        val result = mutableListOf<TacticStepBean>()

        // 获取并排序所有步骤编号
        val sortedSteps = stepInfoHistory.keys.sorted()

        for (step in sortedSteps) {
            // 过滤没有动作记录的步骤
            if (stepActionHistory[step].isNullOrEmpty()) continue

            // 获取步骤信息
            val stepInfo = stepInfoHistory[step]

            val actionList = ArrayList<TacticActionBean>()

            // 创建步骤实体
            val stepBean = TacticStepBean().apply {
                tacticActions = actionList
                tacticStepDesc = desc[step]
                tacticStepNumber = step
                tacticStepId = stepInfo?.tacticStepId
            }

            result.add(stepBean)

            // 处理动作信息（当存在步骤信息时）
            stepInfo?.let { info ->
                // 遍历动作Map并构建动作实体
                for (action in info.memberActionMap.values) {
                    // 判断是否持球
                    val holdingBall = (info.chooseBallMemberId == action.memberId)

                    // 计算动作排序值（仅当有实际路径时）
                    val sortIndex = when (action.type) {
                        // Sort order is the 1-based position in the step's history and 0 for still
                        // players; loadSteps sorts by it, so the drawing order survives a round
                        // trip. Example: history [3, -2] gives player 3 sort 1 and guest 2 sort 2.
                        TacticsPathType.NULL -> 0
                        else -> {
                            val index = stepActionHistory[step]?.indexOf(action.memberId) ?: -1
                            if (index == -1) 0 else index + 1
                        }
                    }

                    // 创建动作实体
                    val actionBean = TacticActionBean().apply {
                        // 基础信息
                        this.holdingStatus = if (holdingBall) 1 else 0
                        // Ids are stored without sign, and playerType carries the side (1 guest, 0
                        // home), which loadSteps uses to restore the sign.
                        this.passToPlayerId = action.receiveBallMemberId?.let { abs(it) }
                        this.playerId = abs(action.memberId)
                        this.playerType = if (action.isGuest) 1 else 0
                        this.tacticActionType = action.type.id
                        // TacticsStepUtils converts the action's points with this view as the
                        // reference, so the view's current size matters here.
                        this.playerTrack = TacticsStepUtils.toPercentPointSerial(this@TacticsFormationContainer, action) // 坐标数组序列化
                        this.tacticActionSort = sortIndex
                        this.tacticActionId = action.tacticActionId
                    }

                    actionList.add(actionBean)
                }
            }
        }

        return result
    }

    /**
     * Replaces all step data with the given beans and returns to step 1; null or empty input
     * leaves both maps empty. Steps without a number, without actions or with only NULL actions
     * are dropped, and the other step numbers are kept as given.
     */
    fun loadSteps(steps: List<TacticStepBean>?) {
        currentStep = 1
        stepActionHistory.clear()
        stepInfoHistory.clear()
        if (steps.isNullOrEmpty()) return
        for (stepBean in steps) {
            val number = stepBean.tacticStepNumber ?: continue
            // 过滤掉null & 过滤掉空步骤
            if (stepBean.tacticActions.isNullOrEmpty() || stepBean.tacticActions?.all { it.tacticActionType == TacticsPathType.NULL.id } == true) {
                continue
            }
            // Registered in stepInfoHistory before its actions are read, so the step is present
            // even if none of its actions pass the path checks below.
            val stepInfoBean = TacticsStepInfoBean().apply {
                stepInfoHistory[number] = this
                tacticStepId = stepBean.tacticStepId
            }
            // Sorting by tacticActionSort makes addStepActionHistory append ids in the saved
            // drawing order; the !! holds because null or empty action lists were skipped above.
            for (action in stepBean.tacticActions?.sortedBy { it.tacticActionSort }!!) {
                val isGuest = (action.playerType == 1)

                // Guest ids become negative, e.g. playerType 1 with playerId 4 gives -4, matching
                // the guest keys of the position tables; a missing playerId becomes 0.
                val memberId = (if (isGuest) -(action.playerId ?: 0) else action.playerId ?: 0)
                // If several actions carry the ball, the last one in sort order becomes the step's
                // holder.
                if (action.holdingStatus == 1) {
                    stepInfoBean.chooseBallMemberId = memberId
                }

                // A null or empty track leaves the start at 0,0 and the action NULL.
                val points = TacticsStepUtils.parsePointSerial(this@TacticsFormationContainer, action.playerTrack)

                val startPoint = points?.firstOrNull()
                val endPoint = points?.lastOrNull()

                var tacticsPathType: TacticsPathType = NULL
                var receiveBallMemberId: Int? = null
                var shootBasketRectPosition: Int? = null
                // 判断路径类型并记录更新的步骤
                if ((points?.size ?: 0) > 1) {
                    when {
                        action.tacticActionType == MOVE.id -> {
                            tacticsPathType = MOVE
                            addStepActionHistory(number, memberId)
                        }

                        action.tacticActionType == SHIELD.id -> {
                            tacticsPathType = SHIELD
                            addStepActionHistory(number, memberId)
                        }

                        action.tacticActionType == DRIBBLE.id -> {
                            tacticsPathType = DRIBBLE
                            addStepActionHistory(number, memberId)
                        }

                        action.tacticActionType == PASS.id -> {
                            tacticsPathType = PASS
                            addStepActionHistory(number, memberId)
                            // 记录传球目标（带游客方向）
                            receiveBallMemberId = action.passToPlayerId?.let {
                                // The receiver takes its sign from the passer's playerType; passes
                                // drawn in this view only go to the drawer's own team, see
                                // isSameTeamAsSelected.
                                if (action.playerType == 1) {
                                    -abs(it)
                                } else {
                                    abs(it)
                                }
                            }
                        }

                        // Only the side is restored from the track: an end point with x above 500
                        // gives area 2, otherwise 1.
                        action.tacticActionType == SHOOT.id -> {
                            tacticsPathType = SHOOT
                            addStepActionHistory(number, memberId)
                            // 根据X坐标判断射门方向
                            shootBasketRectPosition = if ((endPoint?.x ?: 0f) > 500f) 2 else 1
                        }
                    }
                }

                // 构建动作实体
                TacticsMemberActionBean(
                    memberId = memberId,
                    isGuest = isGuest,
                    startX = startPoint?.x ?: 0f,
                    startY = startPoint?.y ?: 0f,
                    type = tacticsPathType,
                    isFootBall = footBall
                ).apply {
                    // 设置动作ID
                    this.tacticActionId = action.tacticActionId
                    this.receiveBallMemberId = receiveBallMemberId
                    this.shootBasketRectPosition = shootBasketRectPosition
                    // Fills the path from the parsed track; startX and startY above already hold
                    // its first point.
                    this.injectPoint(points)
                }.also {
                    stepInfoBean.memberActionMap[memberId] = it
                }
            }
        }

        // Shows the ball on step 1's holder; the value read and the value the setter writes back
        // are the same.
        updateChooseBall(stepInfoHistory[currentStep]?.chooseBallMemberId, true)

        onStepChangeListener?.invoke(currentStep)
    }

    /**
     * Adds one player view at its default spot for the current sport; the margins multiply the
     * table's fractions by the measured size, so the container must already be measured, or the
     * player lands at the top-left. Example: basketball id 1 in a 1166 by 658 view gets leftMargin
     * 643 and topMargin 298.
     */
    fun addMember(member: TacticsMemberBean) {
        members.add(member)

        ItemTacticsMemberInGroundBinding.inflate(context.inflater, this, false).apply {
            tvNumber.text = member.number.toString()
            tvName.text = member.name
            // This tag is how tryCaptureView recognises draggable players and how getMemberIdOf
            // reads the id back.
            root.tag = "member_${member.memberId}"

            // 游客只显示号码,不显示名字
            tvName.visibility = if (!member.isGuest) View.VISIBLE else View.GONE

            // Guests and home players get different fills; every circle has a 2dp white ring.
            tvNumber.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Oval)  // 设置为圆形
                .setStrokeWidth(dpToPx(2f).toFloat())    // 设置边框宽度
                .setStrokeColor(Color.WHITE)
                .setSolidColor(context.getColorRes(if (member.isGuest) R.color.common_color_2E3244 else R.color.common_color_1d7afc))
                .build()

            memberBindings[member.memberId] = this

            // The circle size here must agree with memberOffsetDistance (40dp football, 54dp
            // basketball), since all centres are computed from that half size.
            if (footBall) {
                tvNumber.run {
                    layoutParams.width = dpToPx(40f)
                    layoutParams.height = dpToPx(40f)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16f).toFloat())
                }
            } else {
                tvNumber.run {
                    layoutParams.width = dpToPx(54f)
                    layoutParams.height = dpToPx(54f)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(18f).toFloat())
                }
            }

            val rootView = root

            val params = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            val pointF = (if (footBall) {
                footballPositions[member.memberId]
            } else {
                basketballPositions[member.memberId]
            }) ?: PointF(0f, 0f)

            params.leftMargin = (measuredWidth * pointF.x).toInt()
            params.topMargin = (measuredHeight * pointF.y).toInt()

            addView(rootView, params)
        }
    }

    // 清除所有成员
    fun clearMembers() {
        // Removes every player view and both player records; step data in stepInfoHistory is kept.
        members.clear()
        memberBindings.forEach { (_, binding) -> removeView(binding.root) }
        memberBindings.clear()
    }

    // 按当前步骤的动作起点刷新成员和球的位置
    fun refreshMemberPositions() {
        // Puts each player of the current step at its action's start point, turning the stored
        // centre into a top-left by subtracting memberOffsetDistance; players without an action in
        // this step, and every player when the step has no info, stay where they are.
        val info = stepInfoHistory[currentStep] ?: return
        for (member in info.memberActionMap.values) {
            val binding = getMemberBinding(member.memberId) ?: continue
            binding.root.x = member.startX - memberOffsetDistance
            binding.root.y = member.startY - memberOffsetDistance

            if (currentChooseBallMemberId == member.memberId) {
                val ballView = ballBinding?.root ?: continue
                // The ball is centred on the holder view's right edge and top edge, its top-right
                // corner.
                ballView.x = binding.root.x + (binding.root.measuredWidth - ballView.measuredWidth / 2)
                ballView.y = binding.root.y + (-ballView.measuredHeight / 2)
            }
        }
    }

    /**
     * Records memberId as the current step's holder and shows the ball on its top-right corner;
     * with chooseBall false it hides the ball and clears the holder instead. A null memberId is
     * still stored, and the ball stays as it was.
     */
    fun updateChooseBall(memberId: Int?, chooseBall: Boolean) {
        if (!chooseBall) {
            ballBinding?.root?.setGone()
            currentChooseBallMemberId = null
            return
        }
        currentChooseBallMemberId = memberId
        if (memberId == null) {
            Logger.log("TacticsFormationContainer updateChooseBall(true) memberId=null !")
            return
        }
        // The ball view is inflated and added once, sized to match ballSize.
        if (ballBinding == null) {
            ballBinding = ItemTacticsBallBinding.inflate(context.inflater, this, false).apply {
                root.setImageResource(if (footBall) R.drawable.icon_football else R.drawable.icon_basketball)
                root.layoutParams.width = dpToPx(if (footBall) 18f else 24f)
                root.layoutParams.height = dpToPx(if (!footBall) 24f else 18f)
                addView(root)
            }
        }
        val ballView = ballBinding!!.root
        // 球放在持球队员的右上角
        memberBindings[memberId]?.root?.let {
            // If the holder has no view, the ball keeps its old position but is still shown.
            ballView.x = it.x + it.measuredWidth - ballSize / 2
            ballView.y = it.y - ballSize / 2
        }
        ballView.setVisible()
    }

    /**
     * Snapshots every player's current centre as a NULL action of the current step, creating the
     * step's info when missing; existing actions of this step are replaced, while the holder is
     * kept because an existing info object is reused.
     */
    fun saveCurrentStepPositions() {
        if (stepInfoHistory[currentStep] == null) {
            stepInfoHistory[currentStep] = TacticsStepInfoBean()
        }

        val actionMap = stepInfoHistory[currentStep]!!.memberActionMap

        memberBindings.forEach { (memberId, binding) ->
            val center = getMemberCenter(binding)
            actionMap[memberId] = TacticsMemberActionBean(
                memberId = memberId,
                isGuest = findMemberBean(memberId)?.isGuest ?: false,
                startX = center?.x ?: 0f,
                startY = center?.y ?: 0f,
                type = NULL,
                isFootBall = footBall
            )
        }
    }

    /**
     * Appends without removing earlier entries of the same player, unlike saveMemberAction;
     * loadSteps calls it once per loaded action.
     */
    fun addStepActionHistory(step: Int, memberId: Int) {
        val stepActions = this.stepActionHistory.getOrPut(step) { ArrayList() }
        stepActions.add(memberId)
    }

    // 保存单个动作到当前步骤
    private fun saveMemberAction(action: TacticsMemberActionBean) {
        // 记录这个动作到当前步骤
        val stepActions = this.stepActionHistory.getOrPut(currentStep) { ArrayList() }
        // Removing then adding moves a player who draws again to the end, so each id appears at
        // most once and the latest drawing is last.
        stepActions.removeIf { it == action.memberId }
        stepActions.add(action.memberId)

        // 保存动作到当前步骤
        val stepInfoBean = stepInfoHistory[currentStep]
        // Without info for the step the id still enters the history but the action is dropped, so
        // the step's info must exist (from endDrawing, prepareNextStep or loadSteps) before
        // drawing.
        if (stepInfoBean == null) {
            Logger.log("TacticsFormationContainer saveActionWhenStartDraw INFO=null currentStep=$currentStep, ${action.memberId}")
        } else {
            stepInfoBean.memberActionMap[action.memberId] = action
        }

        onPathDrawUpdateListener?.invoke(currentStep)
    }

    /**
     * 跳转到指定步骤
     */
    fun goToStep(step: Int) {
        // Playback and the panel are stopped first so an animation end cannot advance the step
        // after the jump; a target step without info leaves players where they are.
        cancelAnimation()
        showPathPanel(false)
        currentStep = step
        refreshMemberPositions()
        invalidate()
        onPathDrawUpdateListener?.invoke(currentStep)
        onStepChangeListener?.invoke(currentStep)
    }

    /**
     * 隐藏绘制信息，并执行动画
     */
    fun nextStepWithMoveAnim() {
        // Plays the current step: each non-NULL action gets a ValueAnimator along its path, all
        // run together for animDuration, and the end callback either advances, shows the shot
        // overlay or finishes a preview.
        showPathPanel(false)

        // animPaused is true while a set runs, so a repeated call does nothing until that set ends
        // or is paused.
        if (animPaused) return

        var stepInfoBean = stepInfoHistory[currentStep]
        if (stepInfoBean == null) {
            Logger.log("TacticsFormationContainer nextStepWithMoveAnim INFO=null currentStep=$currentStep")
            return
        } else {
            // The old set is cancelled before animCancelled is reset, so its end callback,
            // delivered during cancel, still sees true and returns early.
            cancelAnimation()
            animCancelled = false
            animPaused = true
            // Runs before playback so the next step and its holder already exist when the end
            // callback advances currentStep.
            prepareNextStep()
        }
        // 创建完全独立的动画集合
        val animatorSet = AnimatorSet()

        val animList =
            stepInfoBean.memberActionMap.values.filter { it.type != NULL }.map { action ->
                val pathMeasure = PathMeasure(action.path, false)
                // Animates the distance along the path from 0 to its full length; getPosTan turns
                // each distance into a point, so movement is even along the whole path.
                val animator = ValueAnimator.ofFloat(0f, pathMeasure.length)
                animator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    val pos = FloatArray(2)
                    pathMeasure.getPosTan(value, pos, null as? FloatArray?)

                    val receiver = action.receiveBallMemberId
                    val memberId = action.memberId
                    // Passes and shots move only the ball along the path while the player stays;
                    // any other action moves the player view with its centre on the path, and the
                    // ball follows if that player holds it.
                    if (receiver != null) {
                        // 传球时，球沿路径移动
                        ballBinding?.root?.apply {
                            x = pos[0] - measuredWidth / 2
                            y = pos[1] - measuredHeight / 2
                        }
                    } else if (action.shootBasketRectPosition != null) {
                        // 投篮时，球沿路径移动到球框
                        ballBinding?.root?.apply {
                            x = pos[0] - measuredWidth / 2
                            y = pos[1] - measuredHeight / 2
                        }
                    } else {
                        getMemberBinding(memberId)?.apply {
                            root.x = pos[0] - memberOffsetDistance
                            root.y = pos[1] - memberOffsetDistance

                            if (currentChooseBallMemberId == memberId) {
                                val ballView = ballBinding?.root ?: return@apply
                                ballView.x = root.x + (root.measuredWidth - ballView.measuredWidth / 2)
                                ballView.y = root.y + (-ballView.measuredHeight / 2)
                            }
                        }
                    }
                }
                animator
            }

        animatorSet.apply {
            this.duration = animDuration
            // The set's duration applies to every child, so all paths finish together and a long
            // path is traced faster than a short one.
            this.playTogether(animList)
            this.interpolator = LinearInterpolator()
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                    animPaused = false

                    // After a cancel only animPaused is reset; the step stays as it was.
                    if (animCancelled) return

                    if (goToNextStepWithAnimLoopFlag) {
                        onNextAnimEndListener?.invoke(currentStep)
                        return
                    }

                    // A shot anywhere in the step ends the sequence: there is no advance, only the
                    // overlay.
                    val rectPosition = computeShootRectPosition()

                    // 播放完成后自动跳转到下一步
                    // 如果是预览且已在最后一个步骤，不再往下走
                    val isEndOfSteps = displayMode && isAtLastStep()

                    when {
                        // 没有投篮，就进入下一步，并更新持球队员
                        rectPosition == null -> {
                            if (!isEndOfSteps) {
                                // After the increment the holder getter reads the new step's
                                // holder, which prepareNextStep set to the pass receiver or kept;
                                // updateChooseBall then moves the ball onto that player. Example:
                                // if player 2 passed to 5 in step 1, step 2's holder is 5 and the
                                // ball jumps to 5.
                                currentStep++
                                updateChooseBall(currentChooseBallMemberId, true)
                                invalidate()
                                onStepChangeListener?.invoke(currentStep)
                            }
                        }
                        // 有投篮就处理投篮的动作
                        else -> {
                            showShootFinishView()
                        }
                    }

                    // A preview reports onAnimDisplayEndListener on its last step and does not
                    // advance.
                    if (isEndOfSteps) {
                        onAnimDisplayEndListener?.invoke()
                    } else {
                        onNextAnimEndListener?.invoke(currentStep)
                    }

                    // 预览结束时，把球放到接球队员身上
                    if (isEndOfSteps) {
                        // At the end of a preview the ball is placed on the first receiver found
                        // in the last step's actions, if any.
                        val info = stepInfoHistory[currentStep]
                        val receiverMemberId =
                            info?.memberActionMap?.entries?.firstOrNull { it.value.receiveBallMemberId != null }?.value?.receiveBallMemberId
                        if (receiverMemberId != null) {
                            val binding = memberBindings[receiverMemberId] ?: return
                            binding.root.let {
                                ballBinding?.root?.x = it.x + it.measuredWidth - ballSize / 2
                                ballBinding?.root?.y = it.y - ballSize / 2
                            }
                        }
                    }
                }
                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // 启动动画
        animatorSet.start()

        // 保存引用供后续清理使用
        this.animatorSet = animatorSet
    }

    /**
     * 隐藏绘制信息，不执行动画
     */
    fun nextStep() {
        // Advances without animation: players jump straight to the next step's start points, which
        // prepareNextStep derives from this step's end points; a running set is cancelled and
        // animPaused cleared first, so drawing works at once.
        showPathPanel(false)
        animPaused = false
        cancelAnimation()
        var stepInfoBean = stepInfoHistory[currentStep]
        if (stepInfoBean == null) {
            Logger.log("TacticsFormationContainer nextStepWithMoveAnim INFO=null currentStep=$currentStep")
            return
        } else {
            prepareNextStep()
        }

        currentStep++
        refreshMemberPositions()
        invalidate()
        onStepChangeListener?.invoke(currentStep)
    }

    /**
     * Resumes a paused set from where it stopped; otherwise starts playback of the current step.
     */
    fun playOrResumeAnim() {
        // 已经暂停了，恢复播放动画
        if (animatorSet?.isPaused == true) {
            animPaused = true
            animatorSet?.resume()
        } else {
            nextStepWithMoveAnim()
        }
    }

    /**
     * 结束拖动，并保存当前步骤的成员位置
     */
    fun endDrawing() {
        // Leaves drag mode and snapshots positions; for a fresh step this snapshot creates the
        // step info that saveMemberAction needs when a path is drawn.
        touchEnabled = false
        saveCurrentStepPositions()
    }

    /**
     * 开启拖动成员
     */
    fun startDrawing() {
        touchEnabled = true
    }

    /**
     * Pauses without cancelling; clearing animPaused lets dispatchTouchEvent's drawing mode and
     * nextStepWithMoveAnim respond during the pause, and playOrResumeAnim checks isPaused to
     * resume rather than restart.
     */
    fun pauseAnimation() {
        animatorSet?.pause()
        animPaused = false
    }

    /**
     * Marks a cancel only when a set is running, so the end callback of that cancel returns early;
     * otherwise the flag is reset so a later normal end proceeds.
     */
    fun cancelAnimation() {
        if (animatorSet?.isRunning == true) {
            animCancelled = true
            animatorSet?.cancel()
        } else {
            this.animCancelled = false
        }
    }

    fun undoLastAction() {
        // Undoes the latest drawn action of the current step only.
        showPathPanel(false)

        // 撤销动作
        val lastMovedMemberId = stepActionHistory[currentStep]?.removeLastOrNull()

        // An emptied step is removed so stepCount, isAtLastStep and buildTacticSteps stop counting
        // it.
        if (stepActionHistory[currentStep]?.isEmpty() == true) {
            stepActionHistory.remove(currentStep)
        }

        // 清除动作
        if (lastMovedMemberId != null) {
            // The action stays in memberActionMap after clearAction; refreshMemberPositions below
            // moves the player back to its start point.
            getCurrentMemberAction(lastMovedMemberId)?.clearAction()
        }

        // 重置
        refreshMemberPositions()
        invalidate()
        onPathDrawUpdateListener?.invoke(currentStep)
    }

    fun hasCurrentStepHistory(): Boolean {
        return stepActionHistory[currentStep].isNotEmpty()
    }

    /**
     * 跳转到最后的步骤
     */
    fun jumpToLastStep() {
        // Uses the number of steps with info as the last step number, which lines up only when
        // steps run from 1 without gaps; this map can also hold a step seeded by prepareNextStep.
        goToStep(stepInfoHistory.size)
    }

    fun stepBack() {
        // Decrements first, then goToStep cancels playback and refreshes the views for the earlier
        // step.
        currentStep--
        goToStep(currentStep)
    }

    fun resetToFirstStep() {
        goToStep(1)
    }

    /**
     * 清除 currentStep 后的步骤
     *
     * [resetCurrent] 是否重置当前步骤,顺带移出当前步骤的记录
     */
    fun clearStepsAfterCurrent(resetCurrent: Boolean) {
        showPathPanel(false)
        // Keys are copied to a list first because removing from a HashMap while iterating its key
        // set throws ConcurrentModificationException.
        stepActionHistory.keys.toList().forEach { step ->
            if (step > currentStep || resetCurrent && step == currentStep) {
                stepActionHistory.remove(step)
            }
        }
        stepInfoHistory.keys.toList().forEach { step ->
            when {
                step > currentStep -> {
                    stepInfoHistory.remove(step)
                }

                // The current step's info is kept and only its actions cleared, so players keep
                // their start points while later steps are deleted outright.
                resetCurrent && step == currentStep -> {
                    stepInfoHistory[this.currentStep]?.memberActionMap?.values?.forEach { action ->
                        action.clearAction()
                    }
                }
            }
        }
        refreshMemberPositions()
        invalidate()
        onPathDrawUpdateListener?.invoke(currentStep)
        onStepChangeListener?.invoke(currentStep)
    }

    /**
     * Removes the player's view and bean; its actions in stepInfoHistory stay.
     */
    fun removeMember(memberId: Int) {
        members.removeIf { it.memberId == memberId }
        memberBindings.remove(memberId)?.run { removeView(root) }
    }

    /**
     * Makes step currentStep+1 ready to draw or play: an existing next step only gets its holder
     * updated, otherwise a new step is created whose players start where this step's actions end.
     * Skipped in preview and after a shot, so a shot ends the tactic.
     */
    fun prepareNextStep() {
        // 显示预览 数据加载好了，不需要下一步增加步骤
        if (displayMode) return

        val shootPos = computeShootRectPosition()

        // 结束了，不再准备了
        if (shootPos != null) return

        var receiverMemberId: Int? = null
        val nextStepInfo = stepInfoHistory[currentStep + 1]

        if (nextStepInfo != null) {
            val info = stepInfoHistory[currentStep]
            // If several actions carry a receiver, the last one iterated wins; with no pass the
            // holder stays the same.
            info?.memberActionMap?.forEach {
                if (it.value.receiveBallMemberId != null) {
                    receiverMemberId = it.value.receiveBallMemberId
                }
            }
            stepInfoHistory[currentStep + 1]?.let { it.chooseBallMemberId = receiverMemberId ?: currentChooseBallMemberId }
        } else {
            val info = TacticsStepInfoBean()
            stepInfoHistory[currentStep + 1] = info

            val currentStepInfo = stepInfoHistory[currentStep]

            val actionMap = currentStepInfo?.memberActionMap
            val nextActionMap = info.memberActionMap

            // Movers start the next step at their path's end, while passers and shooters stay at
            // their start because only the ball travelled. Example: a move from (100, 200) to
            // (300, 250) starts the next step at (300, 250).
            actionMap?.forEach { (memberId, action) ->
                val startX = if (action.type == SHOOT || action.type == PASS) action.startX else action.endPoint.x
                val startY = if (action.type == SHOOT || action.type == PASS) action.startY else action.endPoint.y
                // Type NULL marks the player as not yet acting in the new step.
                nextActionMap[memberId] = action.copy(
                    startX = startX,
                    startY = startY,
                    type = NULL
                )
                if (action.receiveBallMemberId != null) {
                    receiverMemberId = action.receiveBallMemberId
                }
            }

            info.chooseBallMemberId = receiverMemberId ?: currentChooseBallMemberId
        }
    }

    /**
     * Compares with the highest step number that has actions, so a seeded step beyond it also
     * counts as the end; with no history the last step is 1.
     */
    fun isAtLastStep(): Boolean {
        return currentStep >= (stepActionHistory.keys.maxOrNull() ?: 1)
    }

    /**
     * Area of the first shooting action in the current step, or null when no action shoots; a
     * non-null value ends playback and blocks prepareNextStep.
     */
    private fun computeShootRectPosition(): Int? {
        val info = stepInfoHistory[currentStep]
        val shootingActions =
            info?.memberActionMap?.values?.filter { it.shootBasketRectPosition != null }
        val element = shootingActions?.firstOrNull()
        return element?.shootBasketRectPosition
    }

    fun isFirstStep(): Boolean {
        return currentStep == 1
    }

    fun isAnimPaused(): Boolean {
        return animPaused
    }

    fun hasMembers(): Boolean {
        return !members.isEmpty()
    }

    private fun showShootFinishView() {
        // 显示预览 数据加载好了，不需要增加额外的步骤
        if (displayMode) return

        // Inflated once and added at the container's measured size at that moment; later shots
        // only bring it back to the front and show it. While it is visible dispatchTouchEvent
        // keeps drawing mode off.
        if (shootFinishBinding == null) {
            shootFinishBinding = IncludeTacticsFormationShootFinishBinding.inflate(context.inflater).apply {
                addView(root, measuredWidth, measuredHeight)
                // Back hides the overlay and reports false, which lets drawing-mode touches
                // through again.
                tvBack.setDebouncedClickListener {
                    root.setGone()
                    onShootFinishListener?.invoke(false)
                }
                tvText.setText(if (footBall) R.string.tactics_shoot_finish else R.string.tactics_shoot_basket_finish)
            }
        } else {
            shootFinishBinding?.root?.bringToFront()
            shootFinishBinding?.root?.setVisible()
        }

        onShootFinishListener?.invoke(true)
    }

    override fun computeScroll() {
        // Keeps a ViewDragHelper settle moving frame by frame until it reports done.
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Drawing mode runs here, before children see the event, when dragging is off, no playback
        // runs and the shot overlay is hidden; all other events take the normal route to the drag
        // helper and children.
        if (touchEnabled.not() && animPaused.not() && shootFinishBinding?.root?.visibility != View.VISIBLE) {
            // 绘制路径模式
            if (!canDrawPath) {
                canNotDrawPathCallback?.invoke()
                // Returning false on a down event means the rest of that gesture is not delivered
                // to this view.
                return false
            }
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Touches on the panel go through to its buttons.
                    if (isTouchInPathPanel(ev)) return super.dispatchTouchEvent(ev)
                    showPathPanel(false)
                    // 查找触摸点是否有成员
                    val member = findMemberAt(ev.x, ev.y) ?: run {
                        super.dispatchTouchEvent(ev)
                        // A down away from every player ends the gesture here, so no moves are
                        // handled until the next down on a player.
                        return false
                    }
                    // 检查当前步骤是否允许选择该成员
                    if (!canSelectMember(getMemberIdOf(member))) {
                        super.dispatchTouchEvent(ev)
                        return false
                    }

                    // 保存选中的成员
                    selectedMemberBinding = member
                    selectedMemberId = getMemberIdOf(member)

                    // 获取成员中心坐标
                    val center = getMemberCenter(member)

                    val findMemberBean = findMemberBean(getMemberIdOf(member))

                    // 记录成员在此步骤的移动
                    val memberAction = TacticsMemberActionBean(
                        memberId = getMemberIdOf(member),
                        isGuest = findMemberBean?.isGuest ?: false,
                        startX = center!!.x,
                        startY = center.y,
                        type = if (currentChooseBallMemberId == selectedMemberId) DRIBBLE else MOVE,
                        isFootBall = footBall
                    )

                    // The path starts at the player's centre; the holder starts as DRIBBLE and
                    // anyone else as MOVE, and saveMemberAction replaces any earlier action of
                    // this player in the step.
                    saveMemberAction(memberAction)
                }

                MotionEvent.ACTION_MOVE -> {
                    // 处理成员移动
                    if (isTouchInPathPanel(ev)) return super.dispatchTouchEvent(ev)

                    // 当前步骤没有动作记录时不处理
                    if (stepActionHistory[currentStep].isNullOrEmpty()) return super.dispatchTouchEvent(ev)

                    // Ball options are offered only when the drawing player holds the ball.
                    val chooseBallSelf = currentChooseBallMemberId != null && currentChooseBallMemberId == selectedMemberId

                    // 获取当前步骤选中成员的动作
                    val getCurrentMemberAction = getCurrentMemberAction(selectedMemberId)
                    if (getCurrentMemberAction != null) {
                        // Points are clamped to the view so a path never leaves the court.
                        val x = clampX(ev.x)
                        val y = clampY(ev.y)
                        // Target checks and the panel update only when addNextPoint reports it
                        // took the point.
                        val addStep = getCurrentMemberAction.addNextPoint(x, y)
                        if (addStep) {
                            invalidate()

                            if (chooseBallSelf) {
                                // 检查是否触碰到其他成员(可以传球给该成员)
                                val touchMemberAt = findMemberAt(x, y, dpToPx(12f))
                                // A target must be within 12dp of the point, not the drawer, and
                                // on the drawer's team.
                                ballTargetMemberId = touchMemberAt?.let { getMemberIdOf(it) }?.takeIf { isSameTeamAsSelected(it) }
                                val ballTouchMember = ballTargetMemberId != null

                                // 检查是否触碰到投篮区域(可以投篮给该区域)
                                shootRectPosition = getPathRegion(x, y)

                                // A shot is offered only inside one of getPathRegion's areas, i.e.
                                // a non-zero result.
                                binding.viewPathPanel.showPassShootActions(ballTouchMember, shootRectPosition != 0)
                            } else {
                                ballTargetMemberId = null
                                shootRectPosition = null

                                binding.viewPathPanel.showMoveActions()
                            }
                            // 重置之前的动作
                            getCurrentMemberAction.apply {
                                // A pass or shot chosen earlier is dropped as the path changes;
                                // the user picks again from the panel.
                                receiveBallMemberId = null
                                shootBasketRectPosition = null
                            }

                            // 更新操作面板显示
                            showPathPanel(true, x, y, getCurrentMemberAction.isGuest)
                        }
                    }
                }
            }
            // Children still get the event, but returning true keeps the rest of the gesture
            // coming to this view.
            super.dispatchTouchEvent(ev)
            return true
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Lets the drag helper take a gesture away from children once it starts dragging a player.
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchEnabled) {
            viewDragHelper.processTouchEvent(event)
        }
        // Always consumes, so a down on an empty spot still delivers the following moves; they
        // reach the drag helper only in drag mode.
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback so no animator keeps moving views after the view leaves its window.
        cancelAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the current step's actions are painted.
        val actionMap = stepInfoHistory[currentStep]?.memberActionMap
        actionMap?.forEach { (_, action) ->
            TacticsStepUtils.drawAction(canvas, paint, action)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)

        // Height comes from the spec and width keeps the court's proportion, 1166 wide per 658
        // high on a full court and 603 per 688 on a half. Example: a full court 329 high gets
        // ratio 0.5 and width 583.
        val ratio = if (halfGround) h / 688f else h / 658f

        val w = (ratio * (if (halfGround) 603 else 1166)).toInt()
        // Where that width is more than the room (a phone held upright), the height follows from
        // the room's width instead, so the whole court stays on the screen.
        val maxW = MeasureSpec.getSize(widthMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && w > maxW) {
            // Example: a full court limited to 400 wide gets height 400 × 658 / 1166, truncated to
            // 225.
            setMeasuredDimension(maxW, (maxW * (if (halfGround) 688f / 603 else 658f / 1166)).toInt())
            return
        }
        setMeasuredDimension(w, h)
    }

    /**
     * Result lies between 0 and the container width minus the child width.
     */
    private fun clampLeft(child: View, left: Int): Int {
        // 确保不超出球场左右边界
        return minOf(maxOf(left, 0), measuredWidth - child.measuredWidth)
    }

    private fun clampTop(child: View, top: Int): Int {
        // 确保不超出球场上下边界
        return minOf(maxOf(top, 0), measuredHeight - child.measuredHeight)
    }

    fun isTouchInPathPanel(ev: MotionEvent): Boolean {
        with(binding.viewPathPanel) {
            return isVisible() && ev.x >= left + x && ev.x <= right + x && ev.y >= top + y && ev.y <= bottom + y
        }
    }

    /**
     * Returns the first player whose view box, grown by offset pixels on each side, contains the
     * point; with overlapping players the one returned depends on HashMap order.
     */
    fun findMemberAt(pointX: Float, pointY: Float, offset: Int = 0): ItemTacticsMemberInGroundBinding? {
        memberBindings.forEach { (_, binding) ->
            val root = binding.root

            // 检查是否在视图的边界内
            if (pointX >= root.x - offset && pointX <= root.x + root.measuredWidth + offset && pointY >= root.y - offset && pointY <= root.y + root.measuredHeight + offset) {
                return binding
            }
        }
        return null
    }

    /**
     * Returns 1 or 2 when the point lies in the left or right shoot area and 0 otherwise; each
     * area is vertically centred, and a half court has only the right area, which is wider.
     * Example: on a full basketball court of 1166 by 658 the left area spans x 0 to 239.5 and y
     * 239 to 419, so (100, 329) gives 1.
     */
    fun getPathRegion(pointX: Float, pointY: Float): Int {
        // 球场尺寸
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // 计算射门区域
        // 全场两侧区域
        val leftAreaWidth = width * (if (footBall) 0.14f else 0.2054f)
        val leftAreaHeight = height * (if (footBall) 0.49f else 0.2735f)

        // 半场右侧区域
        val rightAreaWidth = width * (if (footBall) 0.29f else 0.41f)

        if (halfGround) {
            if (RectF(width - rightAreaWidth, (height - leftAreaHeight) / 2, width, (height + leftAreaHeight) / 2).contains(pointX, pointY)) {
                return 2
            } else {
                return 0
            }
        } else {
            if (RectF(0f, (height - leftAreaHeight) / 2, leftAreaWidth, (height + leftAreaHeight) / 2).contains(pointX, pointY)) {
                return 1
            }

            if (RectF(width - leftAreaWidth, (height - leftAreaHeight) / 2, width, (height + leftAreaHeight) / 2).contains(pointX, pointY)) {
                return 2
            }
        }

        return 0
    }

    fun isSameTeamAsSelected(memberId: Int?): Boolean {
        // The selected player never counts as its own target.
        if (memberId == null || memberId == selectedMemberId) return false
        val selectedMemberBean = findMemberBean(selectedMemberId)
        val memberBean = findMemberBean(memberId)
        return selectedMemberBean?.isGuest == memberBean?.isGuest
    }

    // 查找TacticsMemberBean
    fun findMemberBean(memberId: Int?): TacticsMemberBean? {
        // A null id matches no player.
        return members.firstOrNull { memberId != null && it.memberId == memberId }
    }

    fun getMemberBinding(memberId: Int): ItemTacticsMemberInGroundBinding? {
        return memberBindings[memberId]
    }

    fun canSelectMember(memberId: Int): Boolean {
        // Every player can be picked in drawing mode.
        return true
    }

    fun getCurrentMemberAction(memberId: Int?): TacticsMemberActionBean? {
        return getMemberAction(currentStep, memberId)
    }

    /**
     * Null when the step has no info, the id is null or the player has no action in that step.
     */
    fun getMemberAction(step: Int, memberId: Int?): TacticsMemberActionBean? {
        val stepInfoBean = stepInfoHistory[step]
        stepInfoBean?.memberActionMap?.let {
            return memberId?.let { id -> it[id] }
        }
        return null
    }

    fun getMemberIdOf(view: ItemTacticsMemberInGroundBinding): Int {
        // Reads the id back from the member_ tag; -1 when there is no tag or the rest is not a
        // number.
        return (view.root.tag?.toString() ?: return -1).replace("member_", "").toIntOrNull() ?: -1
    }

    /**
     * Hides the panel, or shows it beside the point (x, y) in the drawing team's style.
     */
    fun showPathPanel(show: Boolean, x: Float = 0f, y: Float = 0f, isGuest: Boolean = false) {
        if (!show) {
            binding.viewPathPanel.setGone()
            return
        }
        if (binding.viewPathPanel.isVisible().not()) {
            binding.viewPathPanel.bringToFront()
            binding.viewPathPanel.setVisible()
        }

        binding.viewPathPanel.applyTeamStyle(isGuest, footBall)

        val panelWidth = binding.viewPathPanel.width
        val panelHeight = binding.viewPathPanel.height
        val spacing = dpToPx(30f)

        // Placed 30dp right of the point unless it would run past the right edge, then 30dp to its
        // left.
        if (measuredWidth - x < panelWidth + spacing) {
            binding.viewPathPanel.x = x - panelWidth - spacing
        } else {
            binding.viewPathPanel.x = x + spacing
        }

        // Vertically centred on the point, moved above it near the bottom and below it near the
        // top.
        if (measuredHeight - y < panelHeight / 2) {
            binding.viewPathPanel.y = y - panelHeight - spacing
        } else if (y < panelHeight / 2) {
            binding.viewPathPanel.y = y + spacing
        } else {
            binding.viewPathPanel.y = y - panelHeight / 2
        }
    }

    private fun getMemberCenterOfId(memberId: Int?): PointF? {
        return memberBindings.entries.find { it.key == memberId }?.let { getMemberCenter(it.value) }
    }

    /**
     * Action points are stored as centres computed this way, the view's top-left plus
     * memberOffsetDistance on both axes.
     */
    private fun getMemberCenter(view: ItemTacticsMemberInGroundBinding?): PointF? {
        return view?.let {
            val center = PointF(view.root.x + memberOffsetDistance, view.root.y + memberOffsetDistance)
            center
        }
    }

    /**
     * Drawn points stay within 0 and the measured width; clampY does the same for height.
     */
    fun clampX(x: Float): Float {
        return minOf(maxOf(x, 0f), measuredWidth.toFloat())
    }

    fun clampY(y: Float): Float {
        return minOf(maxOf(y, 0f), measuredHeight.toFloat())
    }

    /**
     * Fixed shot targets: area 1 at 5% of the width, area 2 at 90% on a half court or 95% on a
     * full one, both at half height; any other value gives null.
     */
    private fun getRectPositionPointOf(rectPosition: Int?): PointF? {
        return when (rectPosition) {
            1 -> PointF(measuredWidth * (if (halfGround) 0.05f else 0.05f), measuredHeight / 2f)
            2 -> PointF(measuredWidth * (if (halfGround) 0.9f else 0.95f), measuredHeight / 2f)
            else -> null
        }
    }

    companion object
}
