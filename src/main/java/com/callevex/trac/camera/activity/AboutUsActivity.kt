/*
 * Shows the about-us screen: a list of images whose URLs come from the app config, a close button,
 * and a dial action for the customer service number. initView wires the clicks and attaches the
 * scroll listener, and initData places the header under the status bar and fills the list. As the
 * list scrolls, the listener sums the vertical offset and fades the header background from
 * transparent toward a dark colour. onDestroy detaches the listener.
 */
package com.callevex.trac.camera.activity

import android.animation.ArgbEvaluator
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.fitBitmapHeight
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setScaleClickArea
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.AboutImageItemBinding
import com.callevex.trac.camera.databinding.ActivityAboutUsBinding
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.util.ActivityIntentUtil
import app.imageutil.ImageUtils
import com.callevex.common.extension.setDebouncedClickListener

@Route(path = "/main/about_us_activity")
class AboutUsActivity: BaseActivity<ActivityAboutUsBinding>() {
    /**
     * Running sum of every dy the list reports; it is never reset, so it follows the list's
     * vertical offset since the listener was attached.
     */
    private var scrollDistance = 0
    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        requireBinding().ivClose.setDebouncedClickListener {
            finish()
        }
        // The icon and the label share this action, so both open the dialer with the configured
        // number. ACTION_DIAL only fills in the number, and the user still has to place the call.
        val touchCallBack = {
            ActivityIntentUtil.startIntent(this, Intent("android.intent.action.DIAL", Uri.parse("tel:" + AppConfigManager.customerServiceTel)))
        }

        requireBinding().ivMenuIcon.setDebouncedClickListener {
            touchCallBack()
        }

        requireBinding().tvMenuName.setDebouncedClickListener {
            touchCallBack()
        }


        requireBinding().rvImage.addOnScrollListener(scrollListener)
    }

    override fun initData() {

        requireBinding().ivClose.setScaleClickArea()

        ImmersionBar.setTitleBar(this@AboutUsActivity, requireBinding().clTouch)

        loadAboutUsImages()
    }

    private fun loadAboutUsImages(){
        // If the config or its URL list is absent, the list gets no adapter and stays empty.
        val mAboutUsUrls = AppConfigManager.appConfigBean?.aboutUsUrls ?: return
        val adapter = ImageListAdapter(mAboutUsUrls)

        requireBinding().rvImage.adapter = adapter
    }

    private val argbEvaluator = ArgbEvaluator()

    // 根据滚动距离渐变标题栏背景色
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            scrollDistance += dy
            val fadeDistance: Float = getDimension(R.dimen.dp150)
            val startColor = getColorRes(android.R.color.transparent) // 开始颜色
            val endColor = getColorRes(R.color.common_color_2E3244) // 结束颜色
            var color = startColor
            // Example: with fadeDistance at 450 px, a distance of 225 gives fraction 0.5, a colour halfway
            // from transparent to the end colour. At 450 or more the header is fully opaque; a
            // negative distance stays transparent.
            if (scrollDistance >= 0)
            {
                color = if (scrollDistance >= fadeDistance)
                {
                    endColor
                } else
                {
                    argbEvaluator.evaluate(scrollDistance / fadeDistance, startColor, endColor) as Int
                }
            }
            requireBinding().clTouch.setBackgroundColor(color)
        }
    }

    override fun onDestroy() {
        // Removed here so the list no longer holds the listener, which refers back to this
        // activity.
        requireBinding().rvImage.removeOnScrollListener(scrollListener)
        super.onDestroy()
    }

    override fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(false, 1.0f)
    }

    /**
     * Inner so convert can reach the activity. Each row loads its URL as a bitmap, then posts the
     * resize so it runs after the image view has been laid out and its width is known.
     */
    inner class ImageListAdapter(dataList: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.about_image_item, dataList){
        override fun convert(holder: BaseViewHolder, item: String) {
            val binding = holder.getViewBinding(AboutImageItemBinding::bind)

            // An empty URL loads nothing, and a failed load is ignored.
            if(!TextUtils.isEmpty(item)){

                ImageUtils.loadBitmap(context, item, success = {
                    binding.ivPicture.post {
                        binding.ivPicture.fitBitmapHeight(it, binding.ivPicture.width)
                    }

                }, fail = {})
            }
        }
    }

}
