/*
 * Gives a Target<File> that does nothing, so subclasses can override only the callbacks they need.
 */
package app.imagecache

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * 只请求原始尺寸、不处理任何回调的文件Target。
 */
internal open class FileTarget : Target<File> {
    override fun onLoadStarted(placeholder: Drawable?) {}
    override fun onLoadFailed(errorDrawable: Drawable?) {}
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {}
    override fun onLoadCleared(placeholder: Drawable?) {}
    /**
     * Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL. The size is reported at once, and the
     * file is fetched at its original dimensions.
     */
    override fun getSize(cb: SizeReadyCallback) {
        // 最终下载会获取原始的尺寸大小
        cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
    }

    override fun removeCallback(cb: SizeReadyCallback) {}
    override fun setRequest(request: Request?) {}

    /**
     * The request passed to setRequest is thrown away, so this always returns null.
     */
    override fun getRequest(): Request? {
        return null
    }

    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() {}
}
