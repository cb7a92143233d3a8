/*
 * Plays one raw audio resource at a time through a single shared MediaPlayer held by this object.
 * Each play call tears down the previous player, builds a new one for the resource and starts it,
 * then tells the registered listener which index began.
 */
package com.callevex.trac.camera.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.annotation.RawRes
import java.lang.ref.WeakReference

object AudioPlayerUtil {
    /**
     * Held weakly so that registering a callback does not keep its owner alive, and it fires only
     * while the referent still exists.
     */
    private var playCallback: WeakReference<((playIndex: Int) -> Unit)?>?=null
    fun setPlayEndListener(callback: WeakReference<((playIndex: Int) -> Unit)?>?){
        playCallback=callback
    }


    var stopped = false
    //存储音源
    private var player: MediaPlayer? = null


    /**
     * 播放
     * @param resId
     */
    fun play(
        context: Context,
        @RawRes resId: Int,
        listener: MediaPlayer.OnCompletionListener? = null,
        playIndex:Int?=null
    ) {
        try {
            // release sets player to null, so create always builds a fresh player on the next
            // line.
            if (player != null) release()
            if (player == null) player = MediaPlayer.create(context, resId) else player?.reset()
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player?.setOnCompletionListener(listener)
            player?.setOnErrorListener { mp, what, extra -> onError(mp, what, extra) }
            // 先停止再重新准备
            player?.stop()
            player?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player?.start()
        stopped = false
        if (playIndex!=null){
            playCallback?.get()?.invoke(playIndex)
        }
    }

    /**
     * Returning false leaves the error unhandled, which makes MediaPlayer call the completion
     * listener.
     */
    private fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        player!!.reset()
        return false
    }

    /**
     * 释放
     */
    fun release() {
        player?.reset()
        player?.release()
        player = null
    }
}
