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
     * Passes the load result to the two lambdas: failure calls fail after the base handling, and a
     * ready bitmap goes to success. The transition is ignored.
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
        // The override is applied only when both width and height are given; passing just one
        // leaves the size unchanged.
        if (width != null)
            if (height != null)
                requestBuilder = requestBuilder.override(width, height)
        requestBuilder.D0(url).u0(BitmapCallback(success, fail))
    }
    //bitmap===================================end

    //圆角
    fun loadRoundedResource(context: Context, resource: Int?, imageView: ImageView, corner: Int) {
        val options = RoundedCorners(corner)
        Glide.with(context).r(resource)
            .j0(options).x0(imageView)
    }

    fun loadRoundedUrl(
        context: Context,
        url: String?,
        imageView: ImageView,
        corner: Int,
        defaultAvatar: Int?,
        errorImage: Int?,
    ) {
        val options = RoundedCorners(corner)
        val requestOptions = Glide.with(context).s(url)
        // Error and placeholder images are optional; a null id leaves that setting off.
        if (errorImage != null) {
            requestOptions.i(errorImage)
        }
        if (defaultAvatar != null) {
            requestOptions.Y(defaultAvatar)
        }
        requestOptions.j0(options)
            .x0(imageView)
    }

    //加载本地资源图片，可选圆角
    fun loadCornerResource(
        context: Context,
        resource: Int,
        imageView: ImageView,
        corner: Int?,
    ) {
        val transform = Glide.with(context).r(resource)
        // A null corner skips the transform, so the resource is drawn without rounding.
        if (corner != null) {
            transform.j0(CornerTransform(context, corner))
        }
        transform.x0(imageView)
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
            requestOptions.Y(defaultAvatar)
        }
        if (errorImage != null) {
            requestOptions.i(errorImage)
        }

        // Circle cropping is added only when requested; otherwise the url loads with just the
        // optional placeholder and error images.
        if (isCircle) {
            requestOptions.a(RequestOptions.m0(CircleCrop()))
        }

        Glide.with(context).s(url).a(requestOptions).x0(imageView)
    }

}
