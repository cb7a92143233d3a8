/*
 * Hosts a preview player inflated through view binding inside a rounded-corner ConstraintLayout.
 * It forwards setup, start and stop calls to that player, releases it on detach and can capture
 * the frame being shown.
 */
package com.callevex.trac.camera.player

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.CameraVideoPlayerViewBinding
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView

class CameraMainPreviewPlayerView : ConstraintLayout {

    lateinit var binding: CameraVideoPlayerViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflation runs before the edit-mode check so the layout editor still renders the layout;
        // the outline and any further setup are skipped there.
        binding = CameraVideoPlayerViewBinding.inflate(context.inflater, this, true)
        if (isInEditMode) {
            return
        }
        binding.root.setRoundCornerOutlineFit(context.getDimension(R.dimen.dp12))
        initLayout()
    }

    companion object {
    }

    private fun initLayout() {
    }

    fun initVideoPlayer() {
        binding.videoPlayer.startPlayModel()
    }

    fun setUp(url: String) {
        binding.videoPlayer.setUp(url, false, "")
    }

    fun stopPlayback() {
        binding.videoPlayer.stopAndRelease()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player when the view leaves the window, even if stopPlayback was never
        // called.
        binding.videoPlayer.release()
    }

    fun getCurrentBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        // Returns null unless the render view is a GSYTextureView, whose TextureView bitmap is the
        // frame currently drawn.
        val renderView = binding.videoPlayer.renderProxy?.showView
        if (renderView is GSYTextureView) {
            bitmap = renderView.bitmap
        }
        return bitmap
    }
}
