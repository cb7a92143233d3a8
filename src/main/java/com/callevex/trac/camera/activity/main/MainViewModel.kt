/*
 * Turns view intents into backend requests and reports each result to the views as a MainState
 * sent through sendStateEvent. handleIntents is the single entry point: each MainIntent branch
 * calls requestData with a request lambda built on getApi and a success callback, and some
 * branches also pass a fail callback. Some results also leave by other routes: the team message
 * count is emitted on teamMessageListFlow, and fetched app config is saved in AppConfigManager
 * before a ResetEvent is posted on the default EventBus. fragmentList holds the four main tab
 * fragments, looked up by route path when the view model is created.
 */
package com.callevex.trac.camera.activity.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.event.ResetEvent
import org.greenrobot.eventbus.EventBus

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.bean.AppVersionInfoBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.AppConfigManager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * MainIntent and MainState are the type arguments, so handleIntents only receives the intents
 * declared below and views only receive the states declared below.
 */
class MainViewModel : BaseViewModel<MainViewModel.MainIntent, MainViewModel.MainState>() {
    var currentItem = 0

    /**
     * Main fragment列表
     */
    var fragmentList: ArrayList<Fragment> = arrayListOf(
        RouteNavigator.getFragment("/main/fragment_main_match"),
        RouteNavigator.getFragment("/main/fragment_main_video"),
        RouteNavigator.getFragment("/main/fragment_main_team"),
        RouteNavigator.getFragment("/main/fragment__main_mine")
    )

    /**
     * 球队消息flow
     */
    var teamMessageListFlow = MutableSharedFlow<Int?>()

    /**
     * 刷新比赛列表flow
     */
    var refreshMatchFlow = MutableSharedFlow<Boolean>()

    /**
     * Both subscription status holders start as null, so observers see null until a value is
     * posted.
     */
    val basicStatisticServiceStatusLiveData =
        MutableLiveData<OrgSubscriptionStatus?>(null)
    val advancedStatisticServiceStatusLiveData =
        MutableLiveData<OrgSubscriptionStatus?>(null)

    val memberTabIndexLiveData =
        MutableLiveData<Int?>(null)

    val teamTabIndexLiveData =
        MutableLiveData<Int?>(null)


    /**
     * 处理intent，请求接口并发送对应state
     */
    override fun handleIntents(intent: MainIntent) {
        // When a branch's success callback has no else path, a response whose success flag is not
        // true produces no state.
        when (intent) {

            is MainIntent.GetTeamCheckMessage -> {
                requestData(
                    requestBody = {
                        getApi().getTeamApplyRecordCount(intent.teamIdRequest)
                    },
                    success = {
                        if (it.success == true) {
                            // emit is a suspend function, so it runs in its own coroutine. The
                            // state on the next lines can therefore be sent before the flow
                            // emission finishes.
                            viewModelScope.launch {
                                // A MutableSharedFlow with default settings has no replay. If
                                // nothing is collecting when this runs, the count is not kept for
                                // later collectors.
                                teamMessageListFlow.emit(it.data)
                            }
                            sendStateEvent(MainState.GetTeamCheckMessage(it.data))
                        }
                    }
                )
            }

            is MainIntent.CheckServiceIntent -> {
                requestData(
                    requestBody = { getApi().checkServiceState(BaseCommonRequest()) },
                    success = {
                        if (it?.success == true) {
                            // On success, the response data is carried as the state's message
                            // text.
                            sendStateEvent(MainState.CheckServiceState(true, it?.data))
                        } else {
                            // An unsuccessful response and a failed request both lead to the same
                            // false state, so views cannot tell them apart.
                            sendStateEvent(MainState.CheckServiceState(false))
                        }
                    },
                    fail = {
                        sendStateEvent(MainState.CheckServiceState(false))
                    }
                )
            }

            is MainIntent.FetchAppConfigIntent -> {
                // The config is saved before ResetEvent is posted, so subscribers that read
                // AppConfigManager when they get the event see the new config. If success is false
                // or data is null, nothing is saved and no event is posted.
                requestData(requestBody = {
                    getApi().getSysConfig(BaseCommonRequest())
                }, success = {
                    if (it.success == true && it.data != null) {
                        //保存配置信息
                        AppConfigManager.instance.saveAppConfigBean(it.data!!)
                        //发送数据改变事件
                        EventBus.getDefault().post(ResetEvent)
                    }
                })
            }

            is MainIntent.CheckAppVersion -> {
                requestData(
                    requestBody = { getApi().getAppVersion(BaseCommonRequest()) },
                    success = {
                        if (it.success == true) {
                            // isHomeRequest is copied from the intent, so the view can tell which
                            // caller asked for the version check.
                            sendStateEvent(
                                MainState.CheckAppVersion(
                                    it.data,
                                    intent.isHomeRequest
                                )
                            )
                        }
                    }
                )
            }

            is MainIntent.GetScoringSettingData -> {
                // Every path that ends this request calls hideLoading, on both success and fail,
                // so the indicator shown here is always dismissed.
                showLoading(true)
                requestData(
                    requestBody = {
                        getApi().getGamePreData(intent.request)
                    },
                    success = {
                        hideLoading()
                        if (it?.success == true) {
                            sendStateEvent(MainState.GetScoringSettingDataSuccess(it?.data))
                        } else {
                            // The server's error code and message are passed on as they are, and
                            // either may be null.
                            sendStateEvent(
                                MainState.GetScoringSettingDataFail(
                                    it?.errorCode,
                                    it?.errorMessage
                                )
                            )
                        }
                    },
                    fail = {
                        hideLoading()
                        sendStateEvent(MainState.GetScoringSettingDataFail(null, null))
                    }
                )
            }

            is MainIntent.GetPreSignUpLeagueIntent -> {
                requestData(
                    requestBody = { getApi().getPreSignUpLeagueGame(BaseCommonRequest()) },
                    success = {
                        if (it?.success == true && it?.data != null) {
                            // The check just above excludes a null data value, which the non-null
                            // leagueBean parameter requires.
                            sendStateEvent(MainState.GetPreSignUpLeagueGame(it?.data!!))
                        }
                    }
                )
            }


        }
    }

    /**
     * views可接收的状态信息
     */
    sealed class MainState {

        /**
         * message defaults to null, so both false results carry no text.
         */
        data class CheckServiceState(val result: Boolean, val message: String? = null) :
            MainState()

        /**
         * The count comes straight from the response data and may be null.
         */
        data class GetTeamCheckMessage(val noHandlerApplyCount: Int?) : MainState()

        data class CheckAppVersion(
            val appVersionInfoBean: AppVersionInfoBean?,
            val isHomeRequest: Boolean
        ) : MainState()

        data class GetScoringSettingDataSuccess(val response: PregameSetUpTeamBean?) : MainState()

        data class GetScoringSettingDataFail(val errorCode: String?, val errorMessage: String?) :
            MainState()

        /**
         * 获取预先报名联赛
         */
        data class GetPreSignUpLeagueGame(val leagueBean: LeagueBean) : MainState()

    }

    /**
     * views所有的触发事件
     */
    sealed class MainIntent {

        /**
         * 获取球队消息
         */
        data class GetTeamCheckMessage(val teamIdRequest: OrgIdTeamIdRequest) : MainIntent()

        /**
         * 检测服务状态
         */
        object CheckServiceIntent : MainIntent()

        /**
         * 获取系统配置参数
         */
        object FetchAppConfigIntent : MainIntent()

        /**
         * 检查app更新
         */
        data class CheckAppVersion(val isHomeRequest: Boolean = false) : MainIntent()

        /**
         * 获取计分设置
         */
        data class GetScoringSettingData(
            val request: GamePreDataRequest,
        ) : MainIntent()

        /**
         * 获取预先报名联赛信息
         */
        object GetPreSignUpLeagueIntent : MainIntent()
    }

}
