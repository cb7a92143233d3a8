/*
 * Shows one-time onboarding overlays that dim the screen, highlight a view or a computed
 * rectangle, and place a tip layout beside it. Each entry point first checks a boolean preference
 * under a fixed key and returns early if it is set. Otherwise it usually posts to the target view
 * inside the host's lifecycleScope, builds a KnowRelativeGuide from a layout, a gravity and an
 * offset, and shows one non-cancelable NewbieGuide page. In most guides the tip's confirm callback
 * removes the overlay and writes the key, so the guide counts as shown only after the user
 * confirms. Some guides chain: audio explain leads to the AI field guide, and the connect-camera
 * guide leads to the scoring guide. The member guides hand off through EventBus events, both when
 * the key is already set and after the user confirms.
 */
package com.callevex.trac.camera.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import androidx.core.view.isVisible
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.view.GuideBubbleLayoutView
import app.event.ShowApplyMemberGuideEvent
import app.event.ShowMatchTabGuideEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

/**
 * 功能指引显示管理工具类
 * 统一管理各功能指引的显示逻辑，每个指引只显示一次
 */
object FunctionGuidanceManager {

    /**
     * 分析视频功能指引
     * @param activity 宿主 Activity
     * @param targetView 高亮的目标视图
     */
    fun showAnalysisVideoGuide(
        activity: FragmentActivity,
        targetView: View
    ) {
        // The key is both the NewbieGuide label and the preference name that records completion;
        // renaming it makes the guide appear again for users who already confirmed it.
        val guideKey = "analysis_video_guide_key"
        // Returns before any UI work once the key is set, so calls after confirmation do nothing.
        if (isGuideShown(guideKey)) return

        // The launch ties the work to the activity lifecycle. post runs the body later on the main
        // thread through the view's queue, so the target width read below is taken after pending
        // layout work rather than at call time.
        activity.lifecycleScope.launch {
            targetView.post {
                val context: Context = activity
                // The tip sits below the target with a horizontal offset of minus dp10. The
                // builder is kept in a local because its confirmCallback can only be set once the
                // controller exists.
                val builder = KnowRelativeGuide(
                    R.layout.analysis_video_functional_guidance,
                    Gravity.BOTTOM,
                    -context.getDimensionOffset(R.dimen.dp10)
                ).apply {
                    // Shifts the tip left by dp185, then right by half the target width, so a
                    // fixed point of the tip lines up with the target's centre. Example at 1 px
                    // per dp: leftMargin 40 and target width 100 give 40 - 185 + 50 = -95.
                    marginCallback = { layoutParams, _ ->
                        layoutParams.leftMargin = layoutParams.leftMargin -
                                context.getDimensionOffset(R.dimen.dp185) +
                                targetView.width / 2
                    }
                }
                // alwaysShow(true) stops the library from skipping the page based on its own
                // label-based record, leaving once-only control to isGuideShown and
                // markGuideShown.
                val controller = NewbieGuide.with(activity)
                    .setLabel(guideKey)
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            // Because outside taps do not dismiss the page, confirming in the tip
                            // is the path in this code that removes the overlay and records the
                            // key.
                            setEverywhereCancelable(false)
                            // Highlights the view itself as a rounded rectangle with corner radius
                            // dp8 and dp14 of padding, and attaches the tip through the options.
                            addHighLightWithOptions(
                                targetView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                context.getDimensionOffset(R.dimen.dp8),
                                context.getDimensionOffset(R.dimen.dp14),
                                HighlightOptions.Builder().setRelativeGuide(builder).build()
                            )
                        }
                    )
                    .show()

                // Assigned after show() because the lambda captures controller, which exists only
                // once the chain returns. The key is written only here, so if the screen goes away
                // before confirmation the guide shows again on the next call.
                builder.confirmCallback = {
                    controller.remove()
                    markGuideShown(guideKey)
                }
            }
        }
    }


    /**
     * AI上场功能指引
     * @param activity 宿主 Activity
     * @param targetView 高亮的目标视图
     */
    private fun showAITheFieldGuide(
        activity: FragmentActivity,
        targetView: View
    ) {
        // Private: reached only from showAudioExplainGuide, either at once when the audio guide is
        // already recorded or from that guide's confirm callback.
        val guideKey = "ai_on_the_field_guide_key"
        if (isGuideShown(guideKey)) return

        activity.lifecycleScope.launch {
            targetView.post {
                val context = activity.baseContext
                // The tip sits to the right of the target, pulled back by the target width minus
                // dp5 so it overlaps the view. Example at 1 px per dp: width 60 gives -60 + 5 =
                // -55.
                val builder = KnowRelativeGuide(
                    R.layout.ai_on_the_field_player_guidance,
                    Gravity.RIGHT,
                    -targetView.width + context.getDimensionOffset(R.dimen.dp5)
                ).apply {
                    // Lowers the tip by dp28 from the position the library computed.
                    marginCallback = { marginInfo, _ ->
                        marginInfo.topMargin += context.getDimensionOffset(R.dimen.dp28)
                    }
                }

                val controller = NewbieGuide.with(activity)
                    .setLabel(guideKey)
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            setEverywhereCancelable(false)
                            // Corner radius dp8 with zero padding, so the highlight hugs the
                            // view's bounds.
                            addHighLightWithOptions(
                                targetView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                context.getDimensionOffset(R.dimen.dp8),
                                0,
                                HighlightOptions.Builder().setRelativeGuide(builder).build()
                            )
                        }
                    )
                    .show()

                builder.confirmCallback = {
                    controller.remove()
                    markGuideShown(guideKey)
                }
            }
        }
    }

    /**
     * 邀请成员指引
     * @param fragment Fragment 实例
     * @param inviteView 邀请成员视图
     */
    fun showInviteMemberGuidance(
        fragment: Fragment,
        inviteView: View
    ) {
        // The invite and apply-member guides form a chain. This one hands off through
        // ShowApplyMemberGuideEvent, posted both when the key is already set and after
        // confirmation.
        val guideKey = "invite_member_guide_key"
        if (isGuideShown(guideKey)) {
            // Posted so a subscriber can move on to the apply-member step even though this step is
            // skipped.
            EventBus.getDefault().post(ShowApplyMemberGuideEvent)
            return
        }

        // A detached fragment returns here without sending ShowApplyMemberGuideEvent, unlike the
        // already-shown path above.
        val context = fragment.context ?: return
        // Unlike most guides here, this one is built at once without lifecycleScope or post, so
        // inviteView must already be laid out; a zero width leaves the offset at just minus dp20.
        // Example at 1 px per dp: width 80 gives -(40 + 20) = -60.
        val builder = KnowRelativeGuide(
            R.layout.invite_member_functional_guidance,
            Gravity.LEFT,
            -(inviteView.width / 2 + context.getDimensionOffset(R.dimen.dp20))
        ).apply {
            // Moves the tip down by dp25.
            marginCallback = { layoutParams, _ ->
                layoutParams.topMargin += context.getDimensionOffset(R.dimen.dp25)
            }
        }

        val controller = NewbieGuide.with(fragment)
            .setLabel(guideKey)
            .alwaysShow(true)
            .addGuidePage(
                GuidePage.newInstance().apply {
                    setEverywhereCancelable(false)
                    addHighLightWithOptions(
                        inviteView,
                        HighLight.Shape.ROUND_RECTANGLE,
                        context.getDimensionOffset(R.dimen.dp8),
                        0,
                        HighlightOptions.Builder().setRelativeGuide(builder).build()
                    )
                }
            )
            .show()

        // Removes the overlay, records the key, then triggers the next step of the chain.
        builder.confirmCallback = {
            controller.remove()
            markGuideShown(guideKey)
            EventBus.getDefault().post(ShowApplyMemberGuideEvent)
        }
    }

    /**
     * 申请成为成员指引
     * @param fragment Fragment 实例
     * @param targetView 申请成员视图
     */
    fun showApplyMemberGuidance(
        fragment: Fragment,
        targetView: View
    ) {
        // Second step of the member chain. Whether it is already recorded or just confirmed, it
        // ends by posting ShowMatchTabGuideEvent.
        val guideKey = "apply_member_guide_key"
        if (isGuideShown(guideKey)) {
            EventBus.getDefault().post(ShowMatchTabGuideEvent)
            return
        }

        fragment.lifecycleScope.launch {
            targetView.post {
                // If the fragment has lost its context by the time the post runs, neither the
                // guide nor ShowMatchTabGuideEvent appears.
                val context = fragment.context ?: return@post
                // The tip sits to the right of the target, offset by minus dp42.
                val builder = KnowRelativeGuide(
                    R.layout.apply_member_functional_guidance,
                    Gravity.RIGHT,
                    -context.getDimensionOffset(R.dimen.dp42)
                ).apply {
                    // Nudges the tip down by dp25 and right by dp10.
                    marginCallback = { layoutParams, _ ->
                        layoutParams.topMargin += context.getDimensionOffset(R.dimen.dp25)
                        layoutParams.leftMargin += context.getDimensionOffset(R.dimen.dp10)
                    }
                }

                val controller = NewbieGuide.with(fragment)
                    .setLabel(guideKey)
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            setEverywhereCancelable(false)
                            // Circle highlight, so the corner radius argument is 0, and dp9 of
                            // padding enlarges the circle around the view.
                            addHighLightWithOptions(
                                targetView,
                                HighLight.Shape.CIRCLE,
                                0,
                                context.getDimensionOffset(R.dimen.dp9),
                                HighlightOptions.Builder().setRelativeGuide(builder).build()
                            )
                        }
                    )
                    .show()

                builder.confirmCallback = {
                    controller.remove()
                    markGuideShown(guideKey)
                    EventBus.getDefault().post(ShowMatchTabGuideEvent)
                }
            }
        }
    }

    /**
     * 语音讲解功能指引
     * @param activity 宿主 Activity
     * @param targetView 高亮的目标视图
     */
    fun showAudioExplainGuide(
        activity: FragmentActivity,
        targetView: View,
        aiPlayerView: View // 本指引完成后才展示 showAITheFieldGuide()
    ) {
        // The audio key appears as the same literal in three places in this method; all three must
        // match for the skip and the record to agree.
        if (isGuideShown("audio_explain_guide_key")) {
            // The AI field guide follows only if its view is visible at this moment. A hidden view
            // skips it without recording anything, so it can still show on a later call.
            if (aiPlayerView.isVisible) {
                showAITheFieldGuide(activity, aiPlayerView)
            }
            return
        }

        activity.lifecycleScope.launch {
            targetView.post {
                val context: Context = activity
                // No marginCallback here: the tip is placed by left gravity and an offset of minus
                // dp165 only.
                val builder = KnowRelativeGuide(
                    R.layout.record_functional_audio_explain_guidance,
                    Gravity.LEFT,
                    -context.getDimensionOffset(R.dimen.dp165)
                )


                val controller = NewbieGuide.with(activity)
                    .setLabel("audio_explain_guide_key")
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            setEverywhereCancelable(false)
                            // Circle highlight with dp12 padding. After the library draws the
                            // highlight, the listener draws a dashed white ring over it.
                            addHighLightWithOptions(
                                targetView,
                                HighLight.Shape.CIRCLE,
                                0,
                                context.getDimensionOffset(R.dimen.dp12),
                                HighlightOptions.Builder()
                                    .setOnHighlightDrewListener { canvas, rectF ->
                                        drawDashedCircle(activity, canvas, rectF)
                                    }
                                    .setRelativeGuide(builder)
                                    .build()
                            )
                            // 渐显动画
                            setEnterAnimation(
                                AlphaAnimation(0F, 1f)
                                    .apply {
                                        // A 600 ms fade; fillAfter keeps the final alpha after the
                                        // animation ends.
                                        duration = 600L
                                        fillAfter = true
                                    })
                            // 渐隐动画
                            setExitAnimation(
                                AlphaAnimation(1F, 0f)
                                    .apply {
                                        // Mirrors the enter fade, ending fully transparent and
                                        // holding that alpha through fillAfter.
                                        duration = 600L
                                        fillAfter = true
                                    })
                        }
                    )
                    .show()

                // Records the audio key first, then checks aiPlayerView's visibility at confirm
                // time, not at the time of the original call.
                builder.confirmCallback = {
                    controller.remove()
                    markGuideShown("audio_explain_guide_key")
                    if (aiPlayerView.isVisible) {
                        showAITheFieldGuide(activity, aiPlayerView)
                    }
                }
            }
        }
    }

    /**
     * 连接相机上传视频按钮指引，完成后接着显示打分指引
     * @param activity 宿主 Activity
     * @param targetView 高亮的目标视图
     * @param isOnlyRightBtn 是否只有右侧按钮
     * @param secondStepTargetView 第二步（打分指引）的目标视图
     */
    fun showConnectCameraUploadVideoBtnGuide(
        activity: FragmentActivity,
        targetView: View,
        isOnlyRightBtn: Boolean,
        secondStepTargetView: View
    ) {
        // First half of a two-step chain: the scoring guide runs next whether this step was
        // recorded earlier or has just been confirmed.
        val guideKey = "connect_device_upload_video_guide_key"
        if (isGuideShown(guideKey)) {
            // The scoring guide checks its own key, so this call does nothing once both steps are
            // recorded.
            showJustScoringGuide(activity, secondStepTargetView)
            return
        }

        activity.lifecycleScope.launch {
            targetView.post {
                val context: Context = activity
                // The tip sits above the target with a horizontal offset of minus dp10.
                val builder = KnowRelativeGuide(
                    R.layout.connect_camera_btn_functional_guidance,
                    Gravity.TOP,
                    -context.getDimensionOffset(R.dimen.dp10)
                )

                val controller = NewbieGuide.with(activity)
                    .setLabel(guideKey)
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            setEverywhereCancelable(false)
                            // Rounded highlight with corner radius dp8 and padding dp7.
                            addHighLightWithOptions(
                                targetView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                context.getDimensionOffset(R.dimen.dp8),
                                context.getDimensionOffset(R.dimen.dp7),
                                HighlightOptions.Builder().setRelativeGuide(builder).build()
                            )
                        }
                    )
                    .show()

                builder.confirmCallback = {
                    controller.remove()
                    markGuideShown(guideKey)
                    showJustScoringGuide(activity, secondStepTargetView)
                }
            }
        }
    }


    /**
     * 上传视频功能指引
     * @param fragment Fragment 实例
     * @param targetView 高亮区域所在的容器视图
     * @param isSingle 是否单个视频
     * @return 指引控制器，已显示过时返回 null
     */
    fun showUploadVideoGuidance(
        fragment: Fragment,
        targetView: ViewGroup,
        isSingle: Boolean
    ): Controller? {
        val guideKey = "upload_video_guide_key"
        // Runs before the shown check, so the fragment must be attached even when the method would
        // return null; requireContext throws otherwise.
        val context = fragment.requireContext()
        if (isGuideShown(guideKey)) return null

        // Single and multiple videos use different tip layouts, and the same flag also sets the
        // highlight width below.
        val guideLayoutId = if (isSingle) {
            R.layout.upload_camera_single_video_functional_guidance
        } else {
            R.layout.upload_camera_multiple_video_functional_guidance
        }

        val horizontalMarginOffset = -context.getDimensionOffset(R.dimen.dp10)
        // Built and shown synchronously, without post, so targetView and its first child must
        // already be laid out for the measured positions below to be meaningful.
        val builder = KnowRelativeGuide(
            guideLayoutId,
            Gravity.TOP,
            horizontalMarginOffset
        )


        // The controller is returned so the caller can remove the overlay itself. Removing it
        // without confirming leaves the key unset.
        val controller = NewbieGuide.with(fragment)
            .setLabel(guideKey)
            .alwaysShow(true)
            .addGuidePage(
                GuidePage.newInstance().apply {
                    setEverywhereCancelable(false)
                    val options = HighlightOptions.Builder().setRelativeGuide(builder).build()
                    // 高亮区域以容器的第一个子视图为基准，多个视频时宽度覆盖两个子视图
                    val location = IntArray(2)
                    // targetView must have at least one child: getChildAt(0) returns null for an
                    // empty group, and the next line then fails.
                    val firstChild = targetView.getChildAt(0)
                    firstChild.getLocationInWindow(location)
                    // The rect starts dp10 above and to the left of the first child's window
                    // position, in window pixels. Example at 1 px per dp: a child at (100, 200)
                    // sized 150 x 90 gives left 90, top 190, and bottom 90 + 190 + 20 = 300.
                    val left = location[0] - context.getDimension(R.dimen.dp10)
                    val top = location[1] - context.getDimension(R.dimen.dp10)
                    // Two videos span twice the first child's width plus dp25; one video spans one
                    // width plus dp20. In the example, right is 150 + 90 + 20 = 260 for one video,
                    // or 300 + 90 + 25 = 415 for two.
                    val right = if (isSingle) {
                        firstChild.width + left + context.getDimension(R.dimen.dp20)
                    } else {
                        firstChild.width * 2 + left + context.getDimension(R.dimen.dp25)
                    }
                    val bottom = if (isSingle) {
                        firstChild.height + top + context.getDimension(R.dimen.dp20)
                    } else {
                        firstChild.height + top + context.getDimension(R.dimen.dp20)
                    }
                    // Uses the rectangle overload with corner radius dp8. The rect is fixed at the
                    // moment it is computed here.
                    addHighLightWithOptions(
                        RectF(left, top, right, bottom),
                        HighLight.Shape.ROUND_RECTANGLE,
                        context.getDimensionOffset(R.dimen.dp8),
                        options
                    )
                }
            )
            .show()

        builder.confirmCallback = {
            controller.remove()
            markGuideShown(guideKey)
        }

        // Null is returned only on the already-shown path.
        return controller
    }



    /**
     * 打分指引
     * @param activity 宿主 Activity
     * @param targetView 打分按钮视图
     */
    private fun showJustScoringGuide(activity: FragmentActivity, targetView: View) {
        // Private: reached only from showConnectCameraUploadVideoBtnGuide.
        val guideKey = "just_scoring_guide_key"
        if (isGuideShown(guideKey)) return

        activity.lifecycleScope.launch {
            targetView.post {
                val context: Context = activity
                val builder = KnowRelativeGuide(
                    R.layout.just_scoring_functional_guidance,
                    Gravity.BOTTOM,
                    -context.getDimensionOffset(R.dimen.dp10)
                )

                val controller = NewbieGuide.with(activity)
                    .setLabel(guideKey)
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            setEverywhereCancelable(false)
                            val options = HighlightOptions.Builder().setRelativeGuide(builder).build()

                            // 获取按钮在窗口中的位置和大小
                            val location = IntArray(2)
                            // Read inside the posted runnable, so the position is taken after
                            // layout rather than when the guide is requested.
                            targetView.getLocationInWindow(location)
                            val width = targetView.width
                            val height = targetView.height

                            // 高亮矩形：以按钮中心为中心，大小为 dp60 x dp38
                            val left = location[0] + (width - context.getDimension(R.dimen.dp60)) / 2f
                            val top = location[1] + (height - context.getDimension(R.dimen.dp38)) / 2f

                            val right = context.getDimension(R.dimen.dp60) + left
                            val bottom = context.getDimension(R.dimen.dp38) + top
                            addHighLightWithOptions(
                                RectF(left, top, right, bottom),
                                HighLight.Shape.ROUND_RECTANGLE,
                                context.getDimensionOffset(R.dimen.dp8),
                                options
                            )
                        }
                    )
                    .show()

                builder.confirmCallback = {
                    controller.remove()
                    markGuideShown(guideKey)
                }
            }
        }
    }


    /**
     * 比赛标签页指引
     * @param activity 宿主 Activity
     * @param targetView 高亮区域的参照视图
     */
    fun showMatchTabGuidance(activity: FragmentActivity, targetView: View) {
        val guideKey = "match_tab_guide_key"
        if (isGuideShown(guideKey)) return

        activity.lifecycleScope.launch {
            targetView.post {
                val context: Context = activity
                // The tip sits above the highlight, offset by minus dp10.
                val builder = KnowRelativeGuide(
                    R.layout.match_tab_functional_guidance,
                    Gravity.TOP,
                    -context.getDimensionOffset(R.dimen.dp10)
                )

                val controller = NewbieGuide.with(activity)
                    .setLabel(guideKey)
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            setEverywhereCancelable(false)
                            val options = HighlightOptions.Builder().setRelativeGuide(builder).build()

                            // 高亮矩形相对参照视图左上角偏移，大小为 dp60 x dp65
                            val location = IntArray(2)
                            targetView.getLocationInWindow(location)
                            // The rect is offset from the reference view's top-left corner, dp20
                            // to the right and dp20 up, and sized dp60 x dp65. Example at 1 px per
                            // dp: a view at (40, 800) gives left 60, top 780, right 120, bottom
                            // 845.
                            val left = location[0] + context.getDimension(R.dimen.dp20)
                            val top = location[1] - context.getDimension(R.dimen.dp20)
                            addHighLightWithOptions(
                                RectF(
                                    left,
                                    top,
                                    context.getDimension(R.dimen.dp60) + left,
                                    context.getDimension(R.dimen.dp65) + top
                                ),
                                HighLight.Shape.ROUND_RECTANGLE,
                                context.getDimensionOffset(R.dimen.dp8),
                                options
                            )
                        }
                    )
                    .show()

                builder.confirmCallback = {
                    controller.remove()
                    markGuideShown(guideKey)
                }
            }
        }
    }


    /**
     * 个人中心功能指引
     * @param fragment Fragment 实例
     * @param targetView 高亮的目标视图
     */
    fun showUserCenterGuide(fragment: Fragment, targetView: View) {
        val guideKey = "person_center_guide_key"
        if (isGuideShown(guideKey)) return

        fragment.lifecycleScope.launch {
            targetView.post {
                // If the fragment has lost its context by the time the post runs, nothing shows
                // and the key stays unset, so the guide is tried again on the next call.
                val context = fragment.context ?: return@post
                // The tip sits below the target, offset by minus dp15; the highlight uses radius
                // dp8 with dp4 of padding.
                val builder = KnowRelativeGuide(
                    R.layout.user_center_functional_guidance,
                    Gravity.BOTTOM,
                    -context.getDimensionOffset(R.dimen.dp15)
                )

                val controller = NewbieGuide.with(fragment)
                    .setLabel(guideKey)
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            setEverywhereCancelable(false)
                            addHighLightWithOptions(
                                targetView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                context.getDimensionOffset(R.dimen.dp8),
                                context.getDimensionOffset(R.dimen.dp4),
                                HighlightOptions.Builder().setRelativeGuide(builder).build()
                            )
                        }
                    )
                    .show()
                builder.confirmCallback = {
                    controller.remove()
                    markGuideShown(guideKey)
                }
            }
        }
    }


    /**
     * 按钮指引（通用方法）
     * @param fragment 宿主 Activity
     * @param targetView 按钮视图
     * @param guideKey 指引 Key
     * @param contentResId 指引文本资源ID
     */
    fun showCreateButtonGuidance(
        fragment: FragmentActivity,
        targetView: View,
        guideKey: String,
        contentResId: Int
    ) {
        // guideKey comes from the caller, so each button guide needs its own key; reusing another
        // guide's key would suppress both guides.
        if (isGuideShown(guideKey)) return
        // Marks the key before anything is shown, so this guide appears at most once even if the
        // post never runs or the user never confirms. The confirm callback therefore only removes
        // the overlay.
        markGuideShown(guideKey)
        fragment.lifecycleScope.launch {
            targetView.post {
                val context = fragment.baseContext ?: return@post

                val builder = KnowRelativeGuide(
                    R.layout.btn_click_button_guidance,
                    Gravity.LEFT,
                    -targetView.width - context.getDimensionOffset(R.dimen.dp15)
                ).apply {
                    // The second argument is the inflated tip, in which R.id.guide_view is looked
                    // up; the tip must contain a GuideBubbleLayoutView with that id.
                    marginCallback = { layoutParams, guideView ->
                        layoutParams.topMargin += targetView.height -
                                context.getDimensionOffset(R.dimen.dp5)
                        val guideBubbleView = guideView.findViewById<GuideBubbleLayoutView>(R.id.guide_view)
                        if (LanguageUtil.isNotChineseLocale()) {
                            // Only non-Chinese locales change the bubble's direction setting;
                            // Chinese locales keep the bubble's default.
                            guideBubbleView.setDirection(2)
                        }
                        guideBubbleView.setContent(contentResId)
                    }
                }

                val controller = NewbieGuide.with(fragment)
                    .setLabel(guideKey)
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().apply {
                            setEverywhereCancelable(false)
                            addHighLightWithOptions(
                                targetView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                context.getDimensionOffset(R.dimen.dp8),
                                context.getDimensionOffset(R.dimen.dp4),
                                HighlightOptions.Builder().setRelativeGuide(builder).build()
                            )
                        }
                    )
                    .show()

                // Only removes the overlay, because the key was already written before display.
                builder.confirmCallback = {
                    controller.remove()
                }
            }
        }
    }


    /**
     * 画虚线圆形
     */
    private fun drawDashedCircle(activity: FragmentActivity, canvas: Canvas, rectF: RectF) {
        // Creates a new Paint on each draw: a white stroke dp1 wide, with dashes 10 px on and 20
        // px off, starting 20 px into the pattern.
        val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = activity.getDimension(R.dimen.dp1)
            pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 20f)
        }
        // The radius is half the rect's width plus 10 px, and the height is ignored, so the ring
        // is centred on the rect but sized by its width. Example: width 100 gives radius 60.
        canvas.drawCircle(
            rectF.centerX(),
            rectF.centerY(),
            rectF.width() / 2 + 10,
            paint
        )
    }

    /**
     * 检查指引是否已显示
     */
    fun isGuideShown(key: String): Boolean {
        // Reads the preference with a default of false; a null result also counts as not shown. It
        // is public, so callers can test a key without triggering a guide.
        return SpUtils.getBoolean(key, false) ?: false
    }

    /**
     * 标记指引已显示
     */
    private fun markGuideShown(key: String) {
        // Writes true under the key; nothing in this object resets it, so a recorded guide stays
        // skipped.
        SpUtils.putBoolean(key, true)
    }
}
