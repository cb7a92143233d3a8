/*
 * Wraps common Glide loads: a bitmap handed to callbacks, and ImageView loads with rounded
 * corners, a corner transform or a circle crop. Each method starts a request from
 * Glide.with(context). It adds the placeholder, error image and transform only for arguments that
 * are non-null or enabled, then starts the load with into.
 */
package app.imageutil

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.transform.CornerTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object ImageUtils {

    /**
     * Turns the success and fail lambdas into a SimpleTarget. On a failed load, fail runs after
     * the base class has handled it.
     */
    private class BitmapCallback(
        private val success: (bitmap: Bitmap) -> Unit,
        private val fail: () -> Unit,
    ) : SimpleTarget<Bitmap>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            fail.invoke()
        }
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            success.invoke(resource)
        }
    }


    //bitmap 有回调 =====================================start
    fun loadBitmap(
        context: Context,
        url: String,
        width: Int? = null,
        height: Int? = null,
        success: (bitmap: Bitmap) -> Unit,
        fail: () -> Unit,
    ) {
        var requestBuilder = Glide.with(context).asBitmap()
        // The size override is used only when both width and height are given. For example, width
        // 200 with height null loads with no override.
        if (width != null)
            if (height != null)
                requestBuilder = requestBuilder.override(width, height)
        requestBuilder.load(url).into(BitmapCallback(success, fail))
    }
    //bitmap===================================end

    //圆角
    fun loadRoundedResource(context: Context, resource: Int?, imageView: ImageView, corner: Int) {
        // The radius is passed as given here, unlike in loadRoundedUrl.
        val options = RoundedCorners(corner)
        Glide.with(context).load(resource)
            .transform(options).into(imageView)
    }

    fun loadRoundedUrl(
        context: Context,
        url: String?,
        imageView: ImageView,
        corner: Int,
        defaultAvatar: Int?,
        errorImage: Int?,
    ) {
        // The radius is raised to at least 1, so 0 or -5 becomes 1.
        val options = RoundedCorners(corner.coerceAtLeast(1))
        val requestOptions = Glide.with(context).load(url)
        // The error image shows when the load fails, and the placeholder shows while it runs. Each
        // is set only when it is non-null.
        if (errorImage != null) {
            requestOptions.error(errorImage)
        }
        if (defaultAvatar != null) {
            requestOptions.placeholder(defaultAvatar)
        }
        requestOptions.transform(options)
            .into(imageView)
    }

    //加载本地资源图片，可选圆角
    fun loadCornerResource(
        context: Context,
        resource: Int,
        imageView: ImageView,
        corner: Int?,
    ) {
        val transform = Glide.with(context).load(resource)
        // A null corner loads the resource with no transform.
        if (corner != null) {
            transform.transform(CornerTransform(context, corner))
        }
        transform.into(imageView)
    }

    //加载网络图片，可选圆形裁剪
    fun loadCircleAvatar(
        context: Context,
        url: String,
        imageView: ImageView,
        defaultAvatar: Int?,
        errorImage: Int?,
        isCircle: Boolean,
    ) {
        val requestOptions = RequestOptions()

        if (defaultAvatar != null) {
            requestOptions.placeholder(defaultAvatar)
        }
        if (errorImage != null) {
            requestOptions.error(errorImage)
        }

        // When isCircle is false, the image is not cropped but still gets any placeholder and
        // error image.
        if (isCircle) {
            requestOptions.apply(RequestOptions.bitmapTransform(CircleCrop()))
        }

        Glide.with(context).load(url).apply(requestOptions).into(imageView)
    }

}
