/*
 * Captures mono 16-bit PCM audio at 44100 Hz from the microphone and streams raw buffers to a
 * callback. startWithPermission asks for the record-audio permission and, once granted, runs the
 * switch callback and then startRecording. startRecording creates the AudioRecord once and starts
 * a thread that reads and forwards buffers until stopRecording clears the shared volatile flag.
 */
package com.callevex.trac.camera.manager

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.fragment.app.FragmentActivity
import com.callevex.common.extension.showToastResource
import com.callevex.trac.camera.R
import com.hjq.permissions.XXPermissions

/**
 * The lint check is silenced because startRecording is reached only from the branch where the
 * permission request reports all granted.
 */
@SuppressLint("MissingPermission")
class AudioRecorder {
    private var recorder: AudioRecord? = null
    private var bufferSize = 0
    private val sampleRate = 44100
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    /**
     * Volatile because stopRecording writes it on the caller's thread while the reading thread
     * polls it.
     */
    @Volatile
    private var recording = false

    val isRecording get() = recording

    private fun startRecording(recordCallBack: (ByteArray) -> Unit) {
        if (bufferSize == 0) {
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        }
        if (recorder == null) {
            recorder = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize
            )
        }
        // While the flag is still set, a second start returns here without starting another
        // thread.
        if (recording) return
        recording = true
        Thread {
            try {
                // One array is reused for every read, so the callback must copy the bytes if it
                // keeps them past the next read.
                val audioBuffer = ByteArray(bufferSize)
                recorder?.startRecording()
                while (recording) {
                    recorder!!.read(audioBuffer, 0, bufferSize)
                    recordCallBack(audioBuffer)
                }
                // The recorder is stopped but kept, so the next start reuses the same instance.
                recorder!!.stop()
            } catch (e: Throwable) {
                // Clearing the flag on failure lets a later start launch a fresh thread.
                recording = false
                e.printStackTrace()
            }
        }.start()
    }

    fun startWithPermission(
        targetActivity: FragmentActivity,
        switchCallBack: () -> Unit,
        recordCallBack: (ByteArray) -> Unit
    ) {
        XXPermissions.with(targetActivity)
            .permission(Manifest.permission.RECORD_AUDIO).request { _, allGranted ->
                if (allGranted) {
                    switchCallBack()
                    startRecording(recordCallBack)
                } else {
                    targetActivity.showToastResource(R.string.please_apply_record_permission)
                }
            }
    }

    fun stopRecording() {
        // The thread sees this only after its current read returns; it then leaves the loop and
        // stops the recorder.
        recording = false
    }

}
