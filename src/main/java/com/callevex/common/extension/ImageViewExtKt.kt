/*
 * ImageView extensions. The loaders pass the view's own context to ImageUtils. fitBitmapHeight
 * resizes the view so that it keeps the bitmap's aspect ratio at a given width, then displays the
 * bitmap.
 */
package com.callevex.common.extension

import android.graphics.Bitmap
import android.widget.ImageView
import app.imageutil.ImageUtils

////////////////////////////////////////////ImageLoader Start////////////////////////////////////////////////////////////////////////////////////////////////////////
fun ImageView.loadImage(resource: Int?, corner: Int) {
    ImageUtils.loadRoundedResource(context, resource, this, corner)
}

fun ImageView.loadUrlImage(url: String?, corner: Int, defaultAvatar: Int? = null, errorAvatar: Int? = null) {
    ImageUtils.loadRoundedUrl(context, url, this, corner, defaultAvatar, errorAvatar)
}

public fun ImageView.loadResImage(resource: Int, corner: Int? = null) {
    ImageUtils.loadCornerResource(context, resource, this, corner)
}


public fun ImageView.loadAvatar(
    url: String,
    defaultAvatar: Int? = null,
    errorImage: Int? = null,
    isCircle: Boolean = false
) {
    ImageUtils.loadCircleAvatar(context, url, this, defaultAvatar, errorImage, isCircle)
}

/**
 * 按 viewWidth 等比缩放高度后显示图片，返回新高度
 */
public fun ImageView.fitBitmapHeight(resource: Bitmap, viewWidth: Int): Int {
    // The view must already have layout params, because their width and height are overwritten
    // here.
    val layoutParams = layoutParams
    // Float division keeps fractional scales. For example, viewWidth 300 and a 600x400 bitmap give
    // a scale of 0.5 and a height of 200.
    val scale = viewWidth * 1.0f / resource.width
    layoutParams.width = viewWidth
    // toInt truncates, so 200.8 becomes 200.
    layoutParams.height = (resource.height * scale).toInt()
    // Assigning layoutParams back requests a new layout, which applies the changed size.
    this.layoutParams = layoutParams
    setImageBitmap(resource)
    return layoutParams.height
}
