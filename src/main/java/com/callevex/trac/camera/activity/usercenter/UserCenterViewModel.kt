/*
 * Holds the user-center screen's shared state: the chosen member, the statistic request,
 * subscription statuses, a finish flag and callbacks for the video player view. A GetUserInfo
 * intent goes through requestData to the getUserInfo API, and a successful reply becomes a
 * GetUserInfo state. Failures show a toast with the error message. getQueryId relies on isMySelf,
 * so leaving chooseMemberBean null means the current user is selected.
 */
package com.callevex.trac.camera.activity.usercenter

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.manager.UserManager

class UserCenterViewModel : BaseViewModel<UserCenterViewModel.UserCenterIntent, UserCenterViewModel.UserCenterState>() {
    sealed class UserCenterIntent {
        data class GetUserInfo(var userId: Long?) : UserCenterIntent()
    }

    sealed class UserCenterState {
        data class GetUserInfo(val userInfoBean: UserInfoBean?) : UserCenterState()
    }

    /**
     * 选择的某个用户
     */
    var chooseMemberBean: MemberStatisticBean? = null


    /**
     * 选择的用户是别人时返回其teamUserId
     */
    fun getQueryId(): Long? {
        // Yields null for self even when a member is set, and also when the chosen member has no
        // teamUserId.
        if (isMySelf()) return null
        return chooseMemberBean?.teamUserId
    }

    /**
     * 是否选择自己
     */
    fun isMySelf(): Boolean {
        // No chosen member counts as self; otherwise the chosen userId is turned to text and
        // compared with the logged-in user's id.
        return chooseMemberBean == null || chooseMemberBean?.userId.toString() == UserManager.getUserInfo()?.userId
    }

    /**
     * Starts with a default request, so the value is non-null before anything is posted.
     */
    val statisticRequestLiveData = MutableLiveData<MemberStatisticRequest>(MemberStatisticRequest())

    /**
     * 判断是否有基础数据服务
     */
    val basicStatisticServiceStatusLiveData = MutableLiveData<OrgSubscriptionStatus>()

    /**
     * 判断是否有高级数据服务
     */
    val advanceStatisticServiceStatusLiveData = MutableLiveData<OrgSubscriptionStatus>()

    val dataIndexLiveData = MutableLiveData<Int>()

    /**
     * 判断当前activity是否要finish
     */
    var activityFinishLiveData = MutableLiveData<Boolean>()

    /**
     * Both callbacks are null until another component assigns them, so callers must invoke them
     * with a null check.
     */
    var isPlayViewFullScreen: (() -> Boolean)? = null

    //视频横竖屏回调
    var onConfigureChange: ((Configuration) -> Unit)? = null

    override fun handleIntents(intent: UserCenterIntent) {
        when (intent) {
            is UserCenterIntent.GetUserInfo -> requestData(
                requestBody = {
                    getApi().getUserInfo(SelectUseridRequest(intent.userId))
                },
                success = {
                    if (it.success == true) {
                        // A reply whose success flag is false or null emits no state and shows no
                        // toast, and the state may carry null data.
                        sendStateEvent(UserCenterState.GetUserInfo(it.data))
                    }
                }, fail = { showToast(it?.message) })
        }
    }
}
