/*
 * Drives the league staff screen by turning each intent into one network request through the API
 * and reporting the outcome to the view as a state event. handleIntents shows a loading indicator,
 * runs the call through requestData, and hides the indicator in both the success and fail
 * callbacks before checking the response's success flag. The member list, update and delete
 * branches share one pattern: a toast plus Failed on any error. The invite link branch only shows
 * a toast on error. The class keeps no fields, so calls do not depend on each other's order.
 */
package com.callevex.trac.camera.activity.league.staff

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.InviteUrlBean
import com.callevex.trac.camera.bean.LeagueStaffBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.http.request.UpdateLeagueGameMemberRequest

class LeagueStaffManagementViewModel :
    BaseViewModel<LeagueStaffManagementViewModel.LeagueStaffIntent, LeagueStaffManagementViewModel.LeagueStaffState>() {

    /**
     * Inputs from the view; every subclass wraps the request object that is passed unchanged to
     * its API call.
     */
    sealed class LeagueStaffIntent {
        /** 获取成员列表 */
        data class GetLeagueGameMembers(
            val request: LeagueReportSettingRequest,
        ) : LeagueStaffIntent()

        /** 更新成员 */
        data class UpdateLeagueGameMember(
            val request: UpdateLeagueGameMemberRequest,
        ) : LeagueStaffIntent()

        /** 删除成员 */
        data class DeleteLeagueGameMember(
            val request: UpdateLeagueGameMemberRequest,
        ) : LeagueStaffIntent()

        /** 生成邀请url */
        data class InviteUrl(
            val inviteUrlRequest: InviteMemberRequest,
            val shareLeagueGameRoleId: Int,
        ) : LeagueStaffIntent()
    }

    /**
     * Outputs to the view. Failed is shared by the list, update and delete branches, so observers
     * cannot tell from the state alone which of them failed.
     */
    sealed class LeagueStaffState {
        /** 获取成员列表成功 */
        data class GetLeagueGameMembers(
            val leagueStaffList: ArrayList<LeagueStaffBean>?
        ) : LeagueStaffState()

        /** 请求失败 */
        object Failed : LeagueStaffState()

        /** 更新成员成功 */
        data class UpdateLeagueGameMember(
            val leagueStaffBean: LeagueStaffBean?
        ) : LeagueStaffState()

        /** 删除成功 */
        object MemberDeleted : LeagueStaffState()

        /** 获取邀请连接url成功 */
        data class InviteUrl(
            val inviteUrlBean: InviteUrlBean, val shareLeagueGameRoleId: Int
        ) : LeagueStaffState()
    }

    /**
     * Each branch hides loading before anything else in both callbacks, so the indicator clears
     * whatever the result.
     */
    override fun handleIntents(intent: LeagueStaffIntent) {

        when (intent) {

            //获取成员列表
            is LeagueStaffIntent.GetLeagueGameMembers -> {
                // The three member branches pass false here, while the invite branch uses the
                // default argument.
                showLoading(false)
                requestData(requestBody = { getApi().getLeagueGameMembers(intent.request)!! },
                    success = { response ->
                        hideLoading()
                        if (response.success == true) {
                            // The list is passed through even when null, so the view must handle a
                            // null list on success.
                            sendStateEvent(LeagueStaffState.GetLeagueGameMembers(response.data))
                        } else {
                            showToast(response.errorMessage)
                            // A response with success false or null counts as failure, because the
                            // check compares against true.
                            sendStateEvent(LeagueStaffState.Failed)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                        sendStateEvent(LeagueStaffState.Failed)
                    })
            }
            //更新成员
            is LeagueStaffIntent.UpdateLeagueGameMember -> {
                showLoading(false)
                requestData(requestBody = { getApi().updateLeagueGameMember(intent.request)!! },
                    success = { response ->
                        hideLoading()
                        if (response.success == true) {
                            // The returned member may be null and is forwarded as is.
                            sendStateEvent(LeagueStaffState.UpdateLeagueGameMember(response.data))
                        } else {
                            showToast(response.errorMessage)
                            sendStateEvent(LeagueStaffState.Failed)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                        sendStateEvent(LeagueStaffState.Failed)
                    })
            }
            //删除成员
            is LeagueStaffIntent.DeleteLeagueGameMember -> {
                showLoading(false)
                requestData(requestBody = { getApi().deleteLeagueGameMember(intent.request)!! },
                    success = { response ->
                        hideLoading()
                        if (response.success == true) {
                            // Any response data is ignored; the view only learns that the delete
                            // succeeded.
                            sendStateEvent(LeagueStaffState.MemberDeleted)
                        } else {
                            showToast(response.errorMessage)
                            sendStateEvent(LeagueStaffState.Failed)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                        sendStateEvent(LeagueStaffState.Failed)
                    })
            }

            //获取连接url
            is LeagueStaffIntent.InviteUrl -> {
                // Unlike the other branches, this API result is used without the non-null
                // assertion.
                showLoading()
                requestData(requestBody = { getApi().getInviteUrl(intent.inviteUrlRequest) },
                    success = { response ->
                        hideLoading()
                        if (response.success == true && response.data != null) {
                            // Data was checked for null just above, so the assertion holds here.
                            // The role id is copied from the intent so the view can tie the link
                            // back to the role it asked for.
                            sendStateEvent(
                                LeagueStaffState.InviteUrl(
                                    response.data!!,
                                    intent.shareLeagueGameRoleId
                                )
                            )
                        } else {
                            // No state is sent here or in fail, so observers of this flow see only
                            // the toast when the link request fails.
                            showToast(response.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    })
            }
        }
    }
}
