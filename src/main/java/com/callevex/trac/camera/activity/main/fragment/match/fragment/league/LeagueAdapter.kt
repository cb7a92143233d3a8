/*
 * Binds LeagueBean rows into league_item cards, showing the name, sport icon, date range and game
 * state, plus sign-up and permission-gated controls for items whose leagueGameType is 1. A full
 * bind runs convert(holder, item), while a bind with payloads only reruns updateReportState, which
 * sets the sign-up switch, the action rows and the row that tvLeagueTime sits under. Every action
 * row and the switch pass through checkLeagueSubscribe, which asks UserPowersManager about the
 * REPORT_LEAGUE subscription before running its callback. Opening a type 1 league first fetches
 * its details through requestLeagueDetail, which shows the activity's loading state while the
 * request runs. The switch does not change any data itself: it passes the id and the new state to
 * onReportSwitchListener.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment.league

import com.callevex.trac.camera.manager.UserManager
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import api2.CameraApiService
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.ColorUtils
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.UserPowers
import com.callevex.trac.camera.databinding.LeagueItemBinding
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.BitmapUtil
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.SpanUtils
import net.renladex.RetrofitManager
import org.libpag.PAGFile

/**
 * isLeagueStaffEnter forces the league-organisation scope and is passed on to the detail screen,
 * lifecycleOwner scopes the requests, and activity supplies the loading overlay and the
 * subscription dialogs.
 */
class LeagueAdapter(
    private val isLeagueStaffEnter: Boolean = false,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: BaseActivity<*>
) : BaseQuickAdapter<LeagueBean, BaseViewHolder>(R.layout.league_item) {

    /**
     * When this is true, subscription checks send the item's leagueGameId as authLeagueGameId, and
     * opening the detail screen stores the fetched bean in LeaguePermissions.currentLeague.
     */
    private fun isChooseLeagueOrg(): Boolean {
        return isLeagueStaffEnter || UserManager.getCurrentOrganize()?.isChooseLeagueOrg == true
    }

    override fun convert(holder: BaseViewHolder, item: LeagueBean) {
        val binding = holder.getViewBinding(LeagueItemBinding::bind)
        // The name view handles its own span touches through LinkMovementMethod, and the
        // transparent highlight stops a pressed span from showing a coloured block.
        binding.tvLeagueName.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLeagueName.highlightColor = binding.tvLeagueName.context.getColorRes(android.R.color.transparent)
        val sportBg = SpanUtils.with(binding.tvLeagueName)
            .append(item.leagueGameName ?: "")
            .setMarginStart(binding.tvLeagueName.context.getDimensionOffset(R.dimen.dp8))

        // Only type 0 items get a bitmap after the name, aligned to the text baseline, and
        // isMyCreateLeague decides the variant BitmapUtil draws.
        if (item.leagueGameType == 0) {
            sportBg.appendImage(
                BitmapUtil.createShareBitmap(
                    context = binding.tvLeagueName.context,
                    isShare = item.isMyCreateLeague()
                ), DynamicDrawableSpan.ALIGN_BASELINE
            )
        }
        sportBg.create()
        // A null icon resource hides the icon view, so a sport type with no icon leaves no empty
        // gap.
        val iconRes = FormatUtils.getGameSportIcon(item.gameSportType)
        if (iconRes != null) {
            binding.ivGameSport.setVisible()
            binding.ivGameSport.setImageResource(iconRes)
        } else {
            binding.ivGameSport.setGone()
        }
        // Null start or end times are formatted as 0, so the date text is always filled.
        binding.tvLeagueTime.text = String.format(
            context.getString(R.string.main_match_league_time_placeholder),
            DateUtil.formatDate(item.leagueGameStartTime ?: 0),
            DateUtil.formatDate(item.leagueGameEndTime ?: 0)
        )
        // State 1 shows "in progress" with a looping PAG animation, state 2 shows "ended" in grey,
        // and any other value, null included, shows "not started". Both of the other branches hide
        // ivPlaying, so a recycled view never shows the animation for a row that is not in
        // progress.
        when (item.leagueGameState) {
            1 -> {
                binding.tvStatus.setText(R.string.main_match_in_progress)
                binding.tvStatus.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                binding.ivPlaying.setVisible()
                binding.ivPlaying.setComposition(PAGFile.Load(context.assets, "pag/icon_video_playing.pag"))
                binding.ivPlaying.setRepeatCount(Int.MAX_VALUE)
                binding.ivPlaying.play()
            }

            2 -> {
                binding.tvStatus.setText(R.string.main_match_end)
                binding.tvStatus.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
                binding.ivPlaying.setGone()
            }

            else -> {
                binding.tvStatus.setText(R.string.main_match_no_start)
                binding.tvStatus.setTextColor(context.getColorRes(R.color.common_1c1f2a))
                binding.ivPlaying.setGone()
            }
        }

        // Only type 1 items show sign-up controls. The else branch hides all of them, so a view
        // recycled from a type 1 row cannot show stale controls.
        val isReport = item.leagueGameType == 1
        if (isReport) {
            // With null or empty permissions every action row and the switch stay hidden, and
            // updateReportState then keeps tvGoReport hidden too, because it only shows that view
            // when the switch is visible.
            if (!item.permissions.isNullOrEmpty()) {
                updatePermissionViews(binding, item)
            } else {
                binding.llReportSetting.setGone()
                binding.llWorkingPersonnel.setGone()
                binding.llRegistrationReview.setGone()
                binding.ivReportSwitchState.setGone()
                binding.tvGoReport.setGone()
            }

            val signUpStartTime = item.signUpStartTime
            // A missing signUpStartTime takes priority over signUpState: an item with signUpState
            // 1 but no start time still shows the grey "not set" label. One colour resource drives
            // both the text colour and the circle tint.
            val (reportTextRes, reportTextColorRes) = if (signUpStartTime == null) {
                // 未配置报名时间
                Pair(R.string.main_league_no_setting_report, R.color.common_color_7b84a7)
            } else {
                when (item.signUpState) {
                    1 -> {
                        Pair(R.string.league_report_in_progress, R.color.common_color_2abb7f)
                    }

                    2 -> {
                        Pair(R.string.league_report_end, R.color.common_color_e34935)
                    }

                    else -> {
                        Pair(R.string.league_report_no_start, R.color.common_color_7b84a7)
                    }
                }
            }
            binding.tvReportState.setText(reportTextRes)
            binding.tvReportState.setTextColor(context.getColorRes(reportTextColorRes))
            binding.ivReportCircle.imageTintList =
                ColorStateList.valueOf(context.getColorRes(reportTextColorRes))
            // A null result from getTeamSignUpState becomes (null, null), which hides the team
            // badge. Otherwise the badge text uses the colour and its background uses the same
            // colour with alpha 14 and dp4 corners.
            val (teamReportText, teamReportBgColor) = FormatUtils.getTeamSignUpState(
                item.teamSignUpState
            ) ?: Pair(null, null)
            val drawableCreator = DrawableCreator.Builder()
            if (teamReportText != null && teamReportBgColor != null) {
                binding.flTeamReportState.setVisible()
                binding.tvTeamReportState.setText(teamReportText)
                val bgColor = context.getColor(teamReportBgColor)
                binding.tvTeamReportState.setTextColor(bgColor)
                drawableCreator
                    .setCornersRadius(context.getDimension(R.dimen.dp4))
                    .setSolidColor(ColorUtils.withAlpha(bgColor, 14))
                binding.flTeamReportState.background = drawableCreator.build()
                binding.ivTeamReportState.imageTintList = ColorStateList.valueOf(bgColor)
            } else {
                binding.flTeamReportState.setGone()
            }

            // This must run after the permission rows and the team badge are set, because it reads
            // their visibility to choose the anchor for tvLeagueTime.
            updateReportState(binding, item)
        } else {
            binding.llReportSetting.setGone()
            binding.llWorkingPersonnel.setGone()
            binding.llRegistrationReview.setGone()
            binding.ivReportSwitchState.setGone()
            binding.tvGoReport.setGone()
            binding.llReportState.setGone()
            binding.flTeamReportState.setGone()
        }

        // For type 1 items the detail screen opens only after getLeagueGameInfo succeeds, and
        // under the league-organisation scope the fetched bean is stored first. Other types
        // navigate at once. A failed response ends in a dialog or a toast and does not navigate.
        val jumpLeagueDetailCallBack = {
            if (isReport) {
                requestLeagueDetail(item) { newLeagueBean ->
                    if (isChooseLeagueOrg()) {
                        LeaguePermissions.currentLeague = newLeagueBean
                    }
                    RouteNavigator.navigate(
                        "/league/league_detail_activity",
                        "league_game_id",
                        item.leagueGameId,
                        "is_league_staff",
                        isLeagueStaffEnter
                    )
                }
            } else {
                RouteNavigator.navigate(
                    "/league/league_detail_activity",
                    "league_game_id",
                    item.leagueGameId,
                    "is_league_staff",
                    isLeagueStaffEnter
                )
            }
        }
        // The name view needs its own listener because its movement method makes it handle its own
        // touches, so the root listener alone would not fire on taps on the name.
        binding.tvLeagueName.setDebouncedClickListener {
            jumpLeagueDetailCallBack()
        }
        binding.root.setDebouncedClickListener {
            jumpLeagueDetailCallBack()
        }
        // Each action row checks the subscription first and stores the tapped item as
        // LeaguePermissions.currentLeague before navigating, so the opened screen can read it.
        binding.llReportSetting.setDebouncedClickListener {
            //报名设置
            checkLeagueSubscribe(item, onNext = {
                LeaguePermissions.currentLeague = item
                RouteNavigator.navigate(
                    "/league/league_report_setting_activity",
                    "long_key", item.leagueGameId
                )
            })
        }
        binding.llWorkingPersonnel.setDebouncedClickListener {
            //工作人员 // 选择比赛
            checkLeagueSubscribe(item, onNext = {
                LeaguePermissions.currentLeague = item
                RouteNavigator.navigate(
                    "/league/league_staff_management_activity",
                    "league_bean", item
                )
            })
        }
        // The review screen also receives whether the staff row is shown at this moment, which
        // depends on both the WORKING_PERSONNEL permission and the selected sign-up status.
        binding.llRegistrationReview.setDebouncedClickListener {
            //报名审核
            checkLeagueSubscribe(item, onNext = {
                LeaguePermissions.currentLeague = item
                RouteNavigator.navigate(
                    "/league/league_review_activity",
                    "league_bean", item,
                    "bool_key", binding.llWorkingPersonnel.isVisible()
                )
            })
        }
        // Navigation waits for a successful getLeagueGameInfo response, so failing codes go to the
        // subscription dialogs in requestLeagueDetail.
        binding.flTeamReportState.setDebouncedClickListener {
            //查看球队报名信息
            // 获取比赛详情
            requestLeagueDetail(item) { newLeagueBean ->
                RouteNavigator.navigate(
                    "/league/league_confirm_information_activity",
                    "long_key", item.leagueGameId
                )
            }
        }
    }

    /**
     * 1. 报名状态改变局部刷新;
     */
    override fun convert(holder: BaseViewHolder, item: LeagueBean, payloads: List<Any>) {
        // Empty payloads mean a full bind. Any non-empty payload, whatever its content, only
        // refreshes the sign-up switch part, for example after notifyItemChanged(position,
        // payload) once signUpStatus changes.
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }
        val binding = holder.getViewBinding(LeagueItemBinding::bind)
        updateReportState(binding, item)
    }

    /**
     * onNext runs only when UserPowersManager reports an active subscription. The missing and
     * expired toasts appear only for leagues the user did not create, so for the user's own
     * leagues neither callback shows anything here.
     */
    private fun checkLeagueSubscribe(
        leagueBean: LeagueBean,
        onNext: () -> Unit,
    ) {
        UserPowersManager.checkNewSubscribeStatus(
            sub = OrgSubscription.REPORT_LEAGUE,
            uiScope = lifecycleOwner.lifecycleScope,
            authLeagueGameId = if (isChooseLeagueOrg()) leagueBean.leagueGameId else null,
            onNext = onNext,
            onNoSubscribe = {
                if (!leagueBean.isMyCreateLeague()) {
                    CustomToastUtil.showResToast(R.string.league_report_power_miss_create_match)
                }
            },
            onExpire = {
                if (!leagueBean.isMyCreateLeague()) {
                    CustomToastUtil.showResToast(R.string.league_report_power_expire_create_match)
                }
            })
    }

    //获取赛事详情
    private fun requestLeagueDetail(
        leagueBean: LeagueBean,
        onNext: (LeagueBean?) -> Unit
    ) {
        // The loading overlay is dismissed in both the success and the fail callback, so every
        // path removes it. The request sends the same id as leagueGameId and as authLeagueGameId.
        activity.showLoading(true)
        lifecycleOwner.requestData(
            requestBody = {
                RetrofitManager.createService(CameraApiService::class.java).getLeagueGameInfo(
                    ChangeSignUpStatusRequest(
                        leagueGameId = leagueBean.leagueGameId,
                        authLeagueGameId = leagueBean.leagueGameId,
                    ),
                )
            },
            success = { result ->
                activity.dismissLoading()
                if (result.success == true) {
                    onNext(result.data)
                } else {
                    // An unsuccessful result never calls onNext. Codes 0008 and 0009 open the
                    // subscribe and renew dialogs, 0010 shows a fixed toast, 0013 opens the renew
                    // dialog with the server message, and any other code shows the server message
                    // as a toast.
                    when (result.errorCode) {
                    "0008" -> {
                        val subscription = OrgSubscription.REPORT_LEAGUE
                        OrgSubscriptionHelper.showGuideSubscribeDialog(
                            activity = activity,
                            subscription = subscription,
                            titleRes = subscription.guideTitleRes
                        )
                    }
                    "0009" -> {
                        OrgSubscriptionHelper.showGuideRenewDialog(activity, OrgSubscription.REPORT_LEAGUE)
                    }
                    "0010" -> {
                        CustomToastUtil.showToast(activity.getString(R.string.league_report_power_expire_create_match))
                    }
                    "0013" -> {
                        OrgSubscriptionHelper.showGuideRenewDialog(
                            activity,
                            OrgSubscription.REPORT_LEAGUE,
                            result.errorMessage
                        )
                    }
                        else -> {
                            CustomToastUtil.showToast(result.errorMessage)
                        }
                    }
                }
            },
            fail = {
                activity.dismissLoading()
            }
        )
    }

    /**
     * Callers only pass items whose permissions are non-empty. The string is split on commas and
     * matched exactly, so "3,7" gives ["3","7"], while "3, 7" gives " 7", which matches no id
     * because nothing is trimmed.
     */
    private fun updatePermissionViews(binding: LeagueItemBinding, leagueBean: LeagueBean) {
        val permissionsList = leagueBean.permissions!!.split(",")
        binding.llReportSetting.setVisibleIf(
            permissionsList.contains(
                UserPowers.REPORT_SETTING.powerId
            )
        )
        binding.llWorkingPersonnel.setVisibleIf(
            permissionsList.contains(
                UserPowers.WORKING_PERSONNEL.powerId
            )
        )
        binding.llRegistrationReview.setVisibleIf(
            permissionsList.contains(
                UserPowers.REPORT_TO_EXAMINE.powerId
            )
        )
        binding.ivReportSwitchState.setVisibleIf(
            permissionsList.contains(
                UserPowers.REPORT_SWITCH.powerId
            )
        )
    }

    /**
     * This reads signUpStatus, which is separate from signUpState used for the sign-up label. A
     * value of 1 counts as selected, and any other value, null included, counts as unselected.
     */
    private fun updateReportState(binding: LeagueItemBinding, leagueBean: LeagueBean) {
        val isSelected = leagueBean.signUpStatus == 1 //报名是否选中

        binding.llReportState.setVisibleIf(isSelected)
        if (isSelected) {
            binding.ivReportSwitchState.setImageResource(R.drawable.round_matrix_checkbox_select_icon)
            binding.tvGoReport.setGone()
            if (!leagueBean.permissions.isNullOrEmpty()) {
                updatePermissionViews(binding, leagueBean)
            }
        } else {
            // An unselected item hides the action rows but leaves the switch visibility set
            // earlier, and tvGoReport follows that visibility. For example, a user with the switch
            // permission sees both the switch and tvGoReport.
            binding.llReportSetting.setGone()
            binding.llWorkingPersonnel.setGone()
            binding.llRegistrationReview.setGone()
            binding.ivReportSwitchState.setImageResource(R.drawable.round_matrix_checkbox_unselect_icon)
            if (binding.ivReportSwitchState.isVisible()) {
                binding.tvGoReport.setVisible()
            } else {
                binding.tvGoReport.setGone()
            }
        }
        // The listener is set again on every call so that it captures the current isSelected. A
        // tap sends the opposite value, and nothing is sent when leagueGameId is null.
        binding.ivReportSwitchState.setDebouncedClickListener {
            checkLeagueSubscribe(leagueBean, onNext = {
                leagueBean.leagueGameId?.let {  leagueId ->
                    onReportSwitchListener?.invoke(leagueId, !isSelected)
                }
            })
        }

        // tvLeagueTime is placed under the first visible view in this order. When none is visible,
        // topToBottom keeps whatever value the layout params already held.
        val layoutParams = binding.tvLeagueTime.layoutParams as ConstraintLayout.LayoutParams
        if (binding.llReportSetting.isVisible()) {
            layoutParams.topToBottom = binding.llReportSetting.id
        } else if (binding.llWorkingPersonnel.isVisible()) {
            layoutParams.topToBottom = binding.llWorkingPersonnel.id
        } else if (binding.llRegistrationReview.isVisible()) {
            layoutParams.topToBottom = binding.llRegistrationReview.id
        } else if (binding.flTeamReportState.isVisible()) {
            layoutParams.topToBottom = binding.flTeamReportState.id
        } else if (binding.ivReportSwitchState.isVisible()) {
            layoutParams.topToBottom = binding.ivReportSwitchState.id
        }
    }

    /**
     * This is set by the owner of the adapter, which is expected to update signUpStatus. While it
     * is null, switch taps that pass the subscription check do nothing.
     */
    var onReportSwitchListener: ((id: Long, isChecked: Boolean) -> Unit)? = null
}
