/*
 * Sets up the GSY video player in a background startup task after XLogStartup: it picks the
 * PlayerConfig manager, sets its log level, uses texture rendering and installs the default option
 * list. configure builds that list and hands it to GSYVideoManager. When isRtsp is true, it first
 * adds TCP transport, timeout and buffering options. Later calls with a different flag therefore
 * switch the player between RTSP and non-RTSP options.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.callevex.trac.camera.player.VideoOption
import com.callevex.trac.camera.player.PlayerConfig
import com.callevex.trac.camera.player.PlayerRegistry

class PlayStartUp : BaseAsyncStartup<Boolean>() {

    companion object {
        fun configure(isRtsp: Boolean) {
            // Each call starts from an empty list, so options from an earlier call are not carried
            // over.
            val options = mutableListOf<VideoOption>()
            // RTSP streams get extra transport and buffering options
            if (isRtsp) {
                options.add(VideoOption(1, "rtsp_transport", "tcp"))
                options.add(VideoOption(1, "rtsp_flags", "prefer_tcp"))
                options.add(VideoOption(1, "timeout", 20000))
                options.add(VideoOption(1, "buffer_size", 1316))
                options.add(VideoOption(1, "infbuf", 1))
                options.add(VideoOption(1, "analyzemaxduration", 100))
                options.add(VideoOption(1, "probesize", 10240))
                options.add(VideoOption(1, "flush_packets", 1))
            }
            options.add(VideoOption(4, "enable-accurate-seek", 1))
            options.add(VideoOption(4, "start-on-prepared", 1))
            options.add(VideoOption(4, "packet-buffering", 0))
            options.add(VideoOption(4, "framedrop", 30))
            options.add(VideoOption(4, "start-on-prepared", 1))
            GSYVideoManager.instance().setOptionModelList(options)
        }
    }

    override fun dependencies(): List<Class<out Startup<*>>> {
        return listOf(XLogStartup::class.java)
    }

    override fun create(context: Context): Boolean {
        PlayerRegistry.setPlayerManager(PlayerConfig::class.java)
        PlayerConfig.setLogLevel(4)
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
        // Startup installs only the non-RTSP set, and the RTSP options come only from a
        // configure(true) call.
        configure(false)
        return true
    }
}
