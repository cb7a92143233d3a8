/*
 * Holds two switch states, audio explanation and game started, as nullable boolean flows that
 * start at null. Update calls emit into them, and monitor calls collect them, forwarding only
 * non-null values. A callback therefore fires only after the first update, and after that only
 * when the value actually changes. startLookBack reads the current audio value and opens the
 * look-back screen with the elapsed recording time, or shows a toast if the firmware check fails.
 */
package com.callevex.trac.camera.activity.camera.startlive.record

import androidx.lifecycle.viewModelScope
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.util.CameraVersionUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class BaseRecordCameraViewModel<INTENT : Any, STATE : Any> : BaseViewModel<INTENT, STATE>() {
    private val audioExplainStateFlow = MutableStateFlow<Boolean?>(null)
    private val startGameStateFlow = MutableStateFlow<Boolean?>(null)

    var sectionLeftTimeSecond: Int = 0
    var sectionStartTimes: Int = 0
    var setUpTeamBean: PregameSetUpTeamBean? = null

    val audioExplainSwitchState: Boolean?
        get() = audioExplainStateFlow.value

    val startGameState: Boolean?
        get() = startGameStateFlow.value

    /**
     * Each call starts another collector that runs until viewModelScope ends, so calling this
     * twice invokes both callbacks on every change.
     */
    fun monitorAudioExplainState(callBack: (Boolean) -> Unit) {
        viewModelScope.launch {
            audioExplainStateFlow.asStateFlow().collect {
                if (it != null) {
                    callBack.invoke(it)
                }
            }
        }
    }

    fun monitorStartGameState(callBack: (Boolean) -> Unit) {
        viewModelScope.launch {
            startGameStateFlow.asStateFlow().collect {
                if (it != null) {
                    callBack.invoke(it)
                }
            }
        }
    }

    fun startLookBack() {
        val startTime = setUpTeamBean?.recordStartTime ?: 0L
        // For example, recordStartTime 1000 and a current time of 61000 pass 60000 ms.
        val lookBackTime = TimeUtil.currentTimeMillis() - startTime
        if (CameraVersionUtil.isFirmwareAbove5107()) {
            RouteNavigator.navigate(
                "/camera/camera_look_back_activity",
                "long_key", lookBackTime,
                "bool_key", audioExplainStateFlow.value == true
            )
        } else {
            CustomToastUtil.showResToast(
                R.string.live_recording_please_upgrade_firmware,
                CustomToastUtil.Type.QUESTION
            )
        }
    }

    /**
     * A StateFlow skips a value equal to its current one, so repeating a value does not notify
     * monitors.
     */
    fun updateAudioExplainSwitch(switch: Boolean) {
        viewModelScope.launch {
            audioExplainStateFlow.emit(switch)
        }
    }

    fun updateStartGameState(isStartGame: Boolean) {
        viewModelScope.launch {
            startGameStateFlow.emit(isStartGame)
        }
    }
}
