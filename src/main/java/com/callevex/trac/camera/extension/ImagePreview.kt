/*
 * Opens a full-screen preview of one image or a list of image URLs, animating from the receiving
 * ImageView as the shared element. Long-pressing a preview image downloads it through
 * ImageDownloader. The calling activity gets an exit callback that sets the shared view back to
 * full opacity when its snapshot is taken.
 */
package com.callevex.trac.camera.extension

import android.app.Activity
import android.app.SharedElementCallback
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import cc.shinichi.library.ImagePreview
import com.callevex.trac.camera.R
import download.ImageDownloader
import cc.shinichi.library.view.listener.OnBigImageLongClickListener

/**
 * @param [imagePreViewUrl] ( String ) 当前预览图片链接、可以为 null
 * @param [imagePreViewUrlList] ( List<String?> ) 预览图片链接列表、可以为 null
 * @param [currentIndex] ( int ) 当前预览图片的下标、可以为 null
 */
fun ImageView.openImagePreview(
    imagePreViewUrl: String? = null,
    imagePreViewUrlList: List<String?>? = null,
    currentIndex: Int? = null
) {
    /*  create image preview  */
    val builder: ImagePreview = ImagePreview
        .getInstance()
        .setContext(this.context)
        .setShowDownButton(false)
        .setBigImageLongClickListener(object : OnBigImageLongClickListener {
            /**
             * 长按的时候调用，返回 true。
             * @param currentActivity Activity.
             * @param view current clicked view.
             * @param position ImageView position.
             */
            override fun onLongClick(currentActivity: Activity?, view: View?, position: Int): Boolean {
                // When a list was given, the position picks the URL from it; otherwise the single
                // URL is downloaded whatever the position.
                if (currentActivity != null) {
                    val imageUrl = if (imagePreViewUrlList != null) {
                        imagePreViewUrlList[position]
                    } else {
                        imagePreViewUrl
                    }
                    ImageDownloader.downloadPicture(currentActivity, position, imageUrl)
                }
                // Returning true marks the long press as handled.
                return true
            }
        }).setTransitionView(this)
    // Each optional argument is applied only when it is non-null, so an omitted one leaves the
    // builder's own setting unchanged.
    if (imagePreViewUrl != null) {
        builder.setImage(imagePreViewUrl)
    }
    if (imagePreViewUrlList != null) {
        builder.setImageList(imagePreViewUrlList)
    }
    if (currentIndex != null) {
        builder.setIndex(currentIndex)
    }
    // start() is called last, after all the options above have been set.
    builder.setTransitionShareElementName(this.context.getString(R.string.common_transition_name)).start()

    /*  共享元素截图时恢复其透明度  */
    if (this.context is Activity) {
        (this.context as Activity).setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onCaptureSharedElementSnapshot(
                sharedElement: View?, viewToGlobalMatrix: Matrix?, screenBounds: RectF?
            ): Parcelable {
                sharedElement?.alpha = 1f
                return super.onCaptureSharedElementSnapshot(
                    sharedElement, viewToGlobalMatrix, screenBounds
                )
            }
        })
    }

}
