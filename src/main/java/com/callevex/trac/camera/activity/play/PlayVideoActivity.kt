/*
 * Plays the video whose URL arrives as the "string_key" intent extra in the layout's player view,
 * with a close button and a button that opens fullscreen drawing mode. The activity drives the
 * player through its lifecycle: it sets up playback in initData, pauses and resumes it with the
 * activity, and releases it on destroy. Back presses and configuration changes go to the player
 * first.
 */
package com.callevex.trac.camera.activity.play

import android.content.res.Configuration
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.setScaleClickArea
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityPlayVideoBinding

@Route(path = "/video/play_video_activity")
class PlayVideoActivity : BaseActivity<ActivityPlayVideoBinding>() {

    /**
     * The extra is read on the first access to videoUrl, in initData; a missing or non-String
     * extra gives null.
     */
    private val videoUrlLazy: Lazy<String?> = lazy {
        intent.extras?.get("string_key") as? String
    }

    override fun initView() {
        mViewBinding.ivClose.setDebouncedClickListener {
            finish()
        }


        mViewBinding.ivDrawEdit.setDebouncedClickListener {
            mViewBinding.playerView.startFullscreenWithDraw(true)
        }
    }

    override fun initData() {
        mViewBinding.ivClose.setScaleClickArea()
        ImmersionBar.setTitleBar(this, mViewBinding.ivClose)
        val videoUrl = this.videoUrl
        // With no URL the player is never set up, but the lifecycle callbacks below still call it.
        if (videoUrl != null) {
            mViewBinding.playerView.setUpPlay(videoUrl, true)
        }
    }

    private val videoUrl: String? by videoUrlLazy

    override fun onBackPressed() {
        // A true result ends handling here, so the activity is not finished by this press.
        if (mViewBinding.playerView.backFromFullscreen()) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mViewBinding.playerView.onActivityConfigChanged(this, newConfig)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy() runs.
        mViewBinding.playerView.releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.playerView.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.playerView.resumePlay()
    }




    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar().statusBarColor(R.color.common_color_000000)
    }
}
