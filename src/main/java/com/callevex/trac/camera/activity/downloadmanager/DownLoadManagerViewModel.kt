/*
 * Reads the locally stored video download records and publishes them to the view as state. One
 * intent shows a loading indicator, runs a database query through requestData, then hides the
 * indicator and emits the non-null rows as a single state event.
 */
package com.callevex.trac.camera.activity.downloadmanager

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.room.MyDataBase
import com.callevex.trac.camera.room.table.VideoDownloadTable
import app.config.AppContextProvider

class DownLoadManagerViewModel : BaseViewModel<DownLoadManagerViewModel.DownLoadManagerIntent, DownLoadManagerViewModel.ViewState>() {
    sealed class ViewState {
        data class GetLocalDownloadVideoList(val videoList: List<VideoDownloadTable>?) : ViewState()
    }

    sealed class DownLoadManagerIntent {
        object LoadListIntent : DownLoadManagerIntent()
    }

    override fun handleIntents(intent: DownLoadManagerIntent) {
        when (intent) {
            is DownLoadManagerIntent.LoadListIntent -> {
                showLoading()


                requestData(
                    requestBody = {
                        MyDataBase.getDatabase(AppContextProvider.getContext()).getVideoDownloadDao().getAll()
                    }, success = {
                        hideLoading()
                        sendStateEvent(ViewState.GetLocalDownloadVideoList(it?.filterNotNull()))
                    }
                )
            }
        }
    }

}
