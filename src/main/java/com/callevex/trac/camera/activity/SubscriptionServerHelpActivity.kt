/*
 * Help screen for the subscription service that offers a call to customer service in two places: a
 * button in the body and an icon-and-text view added to the right of the title bar. Both call
 * onCallClick, which opens the phone dialer with the customer service number taken from
 * AppConfigManager.
 */
package com.callevex.trac.camera.activity

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivitySubscriptionServerHelpBinding
import com.callevex.trac.camera.databinding.ImageTextLayoutBinding
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.util.ActivityIntentUtil
import com.callevex.common.extension.setDebouncedClickListener

/**
 * 订阅服务-帮助界面
 */
@Route(path = "/subscription/subscription_server_help_activity")
class SubscriptionServerHelpActivity : BaseActivity<ActivitySubscriptionServerHelpBinding>() {

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        mViewBinding.btnCall.setDebouncedClickListener {
            onCallClick()
        }
    }

    override fun initData() {
        setTitle()
    }

    private fun setTitle() {
        // Inflates a separate image-plus-text layout to serve as the title bar's right-hand view,
        // with its icon sized to 14dp square.
        val subBinding = ImageTextLayoutBinding.inflate(inflater)
        //设置头部客服图片
        subBinding.ivImage.setImageResource(R.drawable.ic_special_black_telephone)
        val imgParams = subBinding.ivImage.layoutParams
        imgParams.width = getDimensionOffset(R.dimen.dp14)
        imgParams.height = getDimensionOffset(R.dimen.dp14)
        //标题头部文字
        subBinding.tvContent.setText(R.string.feedback_customer)
        val titleDialView = subBinding.root
        titleDialView.setDebouncedClickListener {
            onCallClick()
        }
        //设置标题
        getTitleView()?.setTitleRes(R.string.subscribe_server)
            ?.addRightView(titleDialView)

    }

    /**
     * 监听拨打电话按钮设置
     */
    private fun onCallClick() {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. The number is read at click time, so it reflects whatever config
        // AppConfigManager currently holds.
        val intent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                    + AppConfigManager.instance.customerServiceTel))
        ActivityIntentUtil.startIntent(this, intent)
    }


}
