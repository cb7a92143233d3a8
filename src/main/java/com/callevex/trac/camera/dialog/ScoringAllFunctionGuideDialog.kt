/*
 * Shows a guide dialog whose image depends on the sport type and the scoring mode in a
 * PregameSetUpTeamBean. newInstance stores the bean in the fragment arguments under
 * "single_object_key", beanLazy reads it back, and initView maps its two fields to a drawable.
 * Tapping anywhere on the root view dismisses the dialog.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.DialogScoringGuideBinding

/**
 * 打点多功能指南弹窗
 */
class ScoringAllFunctionGuideDialog : BaseDialogFragment<DialogScoringGuideBinding>() {

    companion object {
        private val TAG: String = ScoringAllFunctionGuideDialog::class.java.simpleName

        fun newInstance(colorBean: PregameSetUpTeamBean?): ScoringAllFunctionGuideDialog {
            return ScoringAllFunctionGuideDialog().apply {
                arguments = bundleOf("single_object_key" to colorBean)
            }
        }
    }

    /**
     * The lazy read happens on first access and is cached. A missing argument, or a value of
     * another type, gives null because of the as? cast.
     */
    private val beanLazy by lazy {
        arguments?.get("single_object_key") as? PregameSetUpTeamBean
    }

    override fun initData() {
        mViewBinding.root.setDebouncedClickListener {
            //关闭弹窗
            dismiss()
        }
    }

    override fun initView() {
        // Example: gameSportType 2 with scoringModelType 1 picks the basketball simple image,
        // while 2 with any other mode, including null, picks basketball pro. A null bean or any
        // sport other than 1 or 2 gives null.
        val resId: Int? = when (beanLazy?.gameSportType) {
            //足球
            1 -> {
                if (beanLazy?.scoringModelType == 1) {
                    R.drawable.football_simple_function_guide_image

                } else {
                    R.drawable.football_pro_function_guide_image
                }
            }
            //篮球
            2 -> {
                if (beanLazy?.scoringModelType == 1) {
                    R.drawable.basketball_simple_function_guide_image

                } else {
                    R.drawable.basketball_pro_function_guide_image
                }
            }

            else -> null
        }
        // When resId is null, no image is set and the view keeps its layout default.
        resId?.also {
            mViewBinding.ivScoringGuide.setImageResource(it)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }
}
