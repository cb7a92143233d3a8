/*
 * Shows a modal loading indicator: a title plus an animated image loaded from an app asset, which
 * can be moved to the vertical center. newInstance stores the title and the centering flag in the
 * fragment arguments. The lazy properties read them back on first use, and initView applies them
 * to the binding. showDialog then hands the fragment to showAsDialog under TAG.
 */
package com.callevex.trac.camera.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.animation.AnimationDecoderFactory
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import androidx.core.os.bundleOf
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.databinding.DialogCameraConnectWifiBinding

/**
 * 自定义loading
 *
 */
class CustomLoadingDialog : BaseDialogFragment<DialogCameraConnectWifiBinding>() {
    /**
     * Read lazily because the arguments are set by newInstance only after construction; a missing
     * or non-String value gives null, so the title shows no text.
     */
    private val titleLazy = lazy {
        arguments?.get("string_key") as? String?
    }

    private val showScreenCenterLazy = lazy {
        arguments?.get("bool_key") as? Boolean?
    }

    //是否显示在屏幕的中心
    private val showScreenCenter by showScreenCenterLazy

    private val title by titleLazy
    override fun hasBottomAnimation(): Boolean {
        return false
    }

    override fun initView() {
        mViewBinding.tvTitle.text = title
        val apngSource =
            AssetStreamLoader(context, "apng/icon_special_black_loading.png")
        val drawable = AnimationDecoderFactory(apngSource)
        mViewBinding.ivLoading.setImageDrawable(drawable)
        // Null counts as false, so only an explicit true moves the loading block.
        if (showScreenCenter==true) {
            val layoutParams=mViewBinding.llLoading.layoutParams as ConstraintLayout.LayoutParams
            //居中显示
            layoutParams.topToTop= 0
            layoutParams.bottomMargin=0

        }

    }

    override fun initData() {
    }

    fun showDialog(supportFragmentManger: FragmentManager) {
        super.showAsDialog(supportFragmentManger, TAG)
    }

    companion object {
        val TAG: String = CustomLoadingDialog::class.java.simpleName
        fun newInstance(title: String, showScreenCenter: Boolean? = false)
                : CustomLoadingDialog {
            return CustomLoadingDialog().apply {
                arguments=bundleOf("string_key" to title,"bool_key" to showScreenCenter)

            }
        }
    }


}
