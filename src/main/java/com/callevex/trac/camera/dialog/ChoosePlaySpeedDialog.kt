/*
 * Shows four fixed playback speeds as strings and puts a check on the speed passed in. If none was
 * passed it checks "1". Tapping a row moves the single check to that row. Finish reports the
 * checked speed through onSpeedSelected and then dismisses. The isChoose flags on the list items
 * are the only selection state, written by initView and the row click handler and read by Finish.
 */
package com.callevex.trac.camera.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ChooseSpeedBean
import com.callevex.trac.camera.databinding.DialogChoosePlaySpeedBinding
import com.callevex.trac.camera.databinding.ItemPlaySpeedBinding

class ChoosePlaySpeedDialog : BaseDialogFragment<DialogChoosePlaySpeedBinding>() {

    companion object {
        private val TAG = ChoosePlaySpeedDialog::class.java.simpleName

        fun newInstance(currentSpeed: String?): ChoosePlaySpeedDialog {
            return ChoosePlaySpeedDialog().apply {
                currentSpeed?.let { speed ->
                    arguments = bundleOf("speed" to speed)
                }
            }
        }
    }

    /**
     * Lazily read once. A missing argument, as after newInstance(null), falls back to "1". A value
     * not in the list, such as "0.75", leaves every row unchecked.
     */
    private val speedArgument: String by lazy { arguments?.getString("speed") ?: "1" }

    var onSpeedSelected: ((speed: String) -> Unit)? = null

    private lateinit var speedAdapter: SpeedAdapter

    override fun initView() {
        // Constrain the speed list in landscape
        if (isLandscape()) {
            (mViewBinding.rvSpeed.layoutParams as ConstraintLayout.LayoutParams).run {
                // Caps the list height so it still fits the shorter landscape screen.
                matchConstraintMaxHeight = requireContext().getDimensionOffset(R.dimen.dp130)
            }
        }

        val speedList = arrayListOf<ChooseSpeedBean>().apply {
            add(ChooseSpeedBean("0.5"))
            add(ChooseSpeedBean("1"))
            add(ChooseSpeedBean("1.5"))
            add(ChooseSpeedBean("2"))
        }
        speedAdapter = SpeedAdapter(speedList)
        // Flags are set before the adapter is attached to rvSpeed, so the first bind already shows
        // the initial check.
        speedList.forEach { bean ->
            bean.isChoose = bean.speed == speedArgument
        }
        mViewBinding.rvSpeed.adapter = speedAdapter
    }

    override fun initData() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.btnFinish.setDebouncedClickListener {
            // If no row is checked, no callback fires but the dialog still closes.
            speedAdapter.data.find { it.isChoose == true }?.let {
                it.speed?.let { speed ->
                    onSpeedSelected?.invoke(speed)
                }
            }
            dismiss()
        }
    }

    private inner class SpeedAdapter(datas: ArrayList<ChooseSpeedBean>) :
        BaseQuickAdapter<ChooseSpeedBean, BaseViewHolder>(R.layout.item_play_speed, datas) {
        override fun convert(holder: BaseViewHolder, item: ChooseSpeedBean) {
            val itemBinding = holder.getViewBinding(ItemPlaySpeedBinding::bind)
            itemBinding.tvSpeed.text =
                context.getString(R.string.player_set_speed_place_holder).format(item.speed)
            itemBinding.ivChoose.setVisibleIf(item.isChoose)
            itemBinding.root.setDebouncedClickListener {
                // Clearing every other flag keeps at most one row checked.
                data.forEach { bean ->
                    bean.isChoose = bean == item
                }
                // Rebinds all rows so the previously checked row hides its check icon.
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
