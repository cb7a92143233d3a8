/*
 * Plays one of two PAG animations from assets, chosen by recording state. The view starts on the
 * idle animation with its progress set to the end.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import org.libpag.PAGView

/**
 * 录音按钮的pag动画，根据录制状态切换
 */
class StartAudioRecordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PAGView(context, attrs) {

    init {
        playPagAnimation(false, true)
    }


    /**
     * The recording animation loops forever (-1) and the idle one plays once. When isFirst is
     * true, progress is moved to the end before play is called.
     */
    fun playPagAnimation(isRecording: Boolean, isFirst: Boolean = false) {
        setPath("assets://" + if (isRecording) {
            "pag/just_record_audio_recording.pag"
        } else {
            "pag/just_record_audio_end.pag"
        })
        if (isFirst) {
            setProgress(1.0)
        }
        if (isRecording) {
            //录制状态下，动画循环播放
            setRepeatCount(-1)
        } else {
            setRepeatCount(1)
        }
        play()
    }
}
