/*
 * Turns two kinds of intent into API calls and reports their outcomes to the view. Each branch
 * shows a loading indicator, calls requestData with a body built from the intent's request, and
 * hides the indicator in both the success and fail callbacks. Fetching scoring settings emits a
 * result state on every path, while a game event update emits a state only on success and
 * otherwise just shows a toast.
 */
package com.callevex.trac.camera.activity.cloudvideo.updatebelong

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.UpdateTeamGameEventRequest

class UpdateVideoBelongPersonViewModel :
    BaseViewModel<UpdateVideoBelongPersonViewModel.UpdateIntent, UpdateVideoBelongPersonViewModel.UpdateViewState>() {


    sealed class UpdateIntent{

        //获取比赛设置
        data class GetScoringSettingData(val request: GamePreDataRequest): UpdateIntent()

        //更新队员比赛事件
        data class MatchTeamUserGameEvent(val request: UpdateTeamGameEventRequest) :UpdateIntent()

    }

    /**
     * A failed result leaves response at its default null, so consumers should read response only
     * when isSuccess is true.
     */
    sealed class UpdateViewState {

        //获取比赛打分设置数据
        data class GetScoringSettingDataResult(val isSuccess:Boolean,val response: PregameSetUpTeamBean?=null):UpdateViewState()


        //更新比赛事件成功
        object UpdateSucceeded:UpdateViewState()

    }


    override fun handleIntents(intent: UpdateIntent) {
        when(intent){
            is UpdateIntent.GetScoringSettingData -> {
                showLoading(true)
                requestData(
                    requestBody = {
                        getApi().getGamePreData(intent.request)
                    },
                    success ={
                        if(it?.success==true){
                            // Reached only when the response is non-null and its success flag is
                            // true, so its data is forwarded as it is, possibly null.
                            sendStateEvent(
                                UpdateViewState.GetScoringSettingDataResult(
                                    true,
                                    it?.data
                                )
                            )
                            hideLoading()
                        }else{
                            // A null response also lands here, because null?.success is not equal
                            // to true.
                            showToast(it?.errorMessage)
                            sendStateEvent(UpdateViewState.GetScoringSettingDataResult(false))
                            hideLoading()
                        }
                    },
                    fail = {
                        showToast(it?.localizedMessage)
                        sendStateEvent(UpdateViewState.GetScoringSettingDataResult(false))
                        hideLoading()
                    }
                )
            }


            is UpdateIntent.MatchTeamUserGameEvent -> {
                showLoading(true)
                requestData(
                    requestBody = {
                        getApi().matchTeamUserGameEvent(intent.request)
                    },
                    success ={
                        hideLoading()
                        if(it?.success==true){
                            // UpdateSucceeded is a single object, so every successful update emits
                            // the same instance.
                            sendStateEvent(UpdateViewState.UpdateSucceeded)
                        }else{
                            showToast(it?.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }
}
