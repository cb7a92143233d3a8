/*
 * Shows a non-cancellable, step-by-step image guide for the scoring screen, choosing a list of six
 * guide images from the passed team bean's sport type and scoring model. The previous, next and
 * skip buttons move an index through that list and update the button labels and visibility.
 * Finishing or skipping dismisses the dialog and stores a true flag in SpUtils under a key built
 * from the same sport and model values. Callers create it through newInstance so the bean is in
 * the arguments, then call showDialog.
 */
package com.callevex.trac.camera.dialog

import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.DialogScoringFirstEnterGuideBinding

/**
 *Description 记分首次进入引导
 */
class ScoringFirstEnterGuideDialog : BaseDialogFragment<DialogScoringFirstEnterGuideBinding>() {
    /**
     * Index into guideImageList of the image on screen; changeStep keeps it between 0 and size-1
     * when the list is not empty.
     */
    private var currentIndex = 0

    /**
     * Read lazily from the arguments under the same key newInstance writes; it is null if that
     * entry is missing or of another type, which gives an empty image list and no stored flag.
     */
    private val teamBean: PregameSetUpTeamBean? by lazy {
        arguments?.get("single_object_key") as? PregameSetUpTeamBean
    }

    /**
     * Built once on first use, so the bean must already be in the arguments before initView or any
     * click reads this list.
     */
    private val guideImageList: ArrayList<Int> by lazy {
        return@lazy createGuideImageList()
    }

    companion object {
        private val TAG = ScoringFirstEnterGuideDialog::class.java.simpleName

        fun newInstance(teamBean: PregameSetUpTeamBean?): ScoringFirstEnterGuideDialog {
            return ScoringFirstEnterGuideDialog().apply {
                arguments = bundleOf("single_object_key" to teamBean)
            }
        }
    }

    override fun initData() {
        mViewBinding.tvLastStep.setDebouncedClickListener {
            changeStep(false)
        }

        mViewBinding.tvNextStep.setDebouncedClickListener {
            // On the last image (index 5 of six) this button finishes instead of stepping; with an
            // empty list size-1 is -1, so index 0 never matches and changeStep runs instead.
            if (currentIndex == guideImageList.size - 1) {
                markGuideShown()
            } else {
                changeStep(true)
            }
        }
        mViewBinding.tvJump.setDebouncedClickListener {
            markGuideShown()
        }
    }

    override fun initView() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true for KEYCODE_BACK consumes the back key so it cannot close the dialog;
        // other keys return false and pass through.
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        updateGuideImage()
    }

    /**
     * 切换上一步/下一步
     */
    private fun changeStep(isNext: Boolean) {
        if (isNext) {
            if (currentIndex < guideImageList.size - 1) {
                currentIndex++
            }
        } else {
            if (currentIndex > 0) {
                currentIndex--
            }
        }
        // Labels and skip visibility are set only here, so on first display they keep their layout
        // state until the first step change.
        if (currentIndex == guideImageList.size - 1) {
            mViewBinding.tvNextStep.setText(R.string.common_i_know)
            mViewBinding.tvJump.setGone()
        } else {
            mViewBinding.tvNextStep.setText(R.string.dialog_scoring_first_enter_next_step)
            mViewBinding.tvJump.setVisible()
        }
        updateGuideImage()
        mViewBinding.tvLastStep.setVisibleIf(currentIndex != 0)
    }

    private fun markGuideShown() {
        dismiss()
        teamBean?.let {
            // Football keys use only the sport type, e.g. sport 1 gives "...key1"; other sports
            // append the model, e.g. sport 2 with model 3 gives "...key23".
            val showScoringFirstEnterGuideTime = if (it.gameSportType == 1) {
                "show_scoring_first_enter_guide_time_key${it.gameSportType}"
            } else {
                "show_scoring_first_enter_guide_time_key${it.gameSportType}${it.scoringModelType}"
            }
            SpUtils.put(
                showScoringFirstEnterGuideTime,
                true
            )
        }
    }

    /**
     * 获取draw list
     */
    private fun createGuideImageList(): ArrayList<Int> {
        val scoringModelType = teamBean?.scoringModelType
        // Sport 1 gets the football images; sport 2 gets the pro images for model 3 and the
        // standard images for any other or null model; any other or null sport gives an empty
        // list.
        return when (teamBean?.gameSportType) {
            //足球
            1 -> {
                arrayListOf(
                    R.drawable.football_guide_first_image,
                    R.drawable.football_guide_second_image,
                    R.drawable.football_guide_third_image,
                    R.drawable.football_guide_forth_image,
                    R.drawable.football_guide_five_image,
                    R.drawable.football_guide_six_image,
                )
            }
            //篮球
            2 -> {
                when (scoringModelType) {
                    //PRO版
                    3 -> {
                        arrayListOf(
                            R.drawable.basketball_pro_guide_first_image,
                            R.drawable.basketball_pro_guide_second_image,
                            R.drawable.basketball_pro_guide_third_image,
                            R.drawable.basketball_pro_guide_forth_image,
                            R.drawable.basketball_pro_guide_five_image,
                            R.drawable.basketball_pro_guide_six_image,
                        )
                    }
                    //标准版
                    else -> {
                        arrayListOf(
                            R.drawable.basketball_standard_guide_first_image,
                            R.drawable.basketball_standard_guide_second_image,
                            R.drawable.basketball_standard_guide_third_image,
                            R.drawable.basketball_standard_guide_forth_image,
                            R.drawable.basketball_standard_guide_five_image,
                            R.drawable.basketball_standard_guide_six_image,
                        )
                    }
                }
            }

            else -> {
                arrayListOf()
            }
        }
    }

    private fun updateGuideImage() {
        // With an empty list the check is 0 <= -1, so nothing is indexed and no image is set.
        if (currentIndex <= guideImageList.size - 1) {
            mViewBinding.ivScoringGuide.setImageResource(guideImageList[currentIndex])
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // Uses the class's simple name as the fragment tag.
        super.showAsDialog(fragmentManager, TAG)
    }
}
