/*
 * Lets the user pick any number of years from a list whose first row stands for all years (year
 * 0), followed by the years from DateUtil.getYearRange. Each row keeps its own isChoose flag,
 * which the inner adapter toggles on tap while keeping "all years" and the specific years mutually
 * exclusive. On any dismissal, including the back icon and a tap on the root, onDismiss collects
 * the chosen specific years into selectedYears and hands them to the year listener. An empty list
 * means all years.
 */
package com.callevex.trac.camera.dialog

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ChooseYearBean
import com.callevex.trac.camera.databinding.DialogChooseYearBinding
import com.callevex.trac.camera.databinding.SingleTypeItemBinding

class ChooseYearDialog : BaseDialogFragment<DialogChooseYearBinding>() {

    companion object {
        private val TAG = ChooseYearDialog::class.java.simpleName

        fun newInstance(): ChooseYearDialog {

            return ChooseYearDialog()
        }
    }

    private var yearListener: ((ArrayList<Int>) -> Unit)? = null

    private val adapter = ChooseSingleAdapter()

    /**
     * Kept across dismissals, so showing the same instance again pre-checks the years chosen last
     * time. The listener and getSelectedYears both receive this same list object, which the next
     * dismissal clears and refills.
     */
    private var selectedYears = ArrayList<Int>()

    override fun initView() {
        mViewBinding.rvChooseList.adapter = adapter

        val yearRange = getString(R.string.dialog_event_all_year)

        // 第一项为全部年份
        val yearList = ArrayList<ChooseYearBean>()
        // "All years" starts checked only when no specific year was selected before.
        val allYear = ChooseYearBean(yearRange, 0, (selectedYears.size == 0))
        yearList.add(allYear)
        DateUtil.getYearRange().forEach {
            yearList.add(ChooseYearBean(it.toString(), it, selectedYears.contains(it)))
        }

        adapter.setList(yearList)
    }

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismissDialog()
        }

        mViewBinding.root.setDebouncedClickListener {
            dismissDialog()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Rebuilt from the row flags on every dismissal, skipping the "all years" row, so choosing
        // "all years" yields an empty list.
        selectedYears.clear()
        adapter.data
            .filter { it.isChoose && it.year != 0 }
            .forEach {
                selectedYears.add(it.year)
            }

        yearListener?.invoke(selectedYears)
    }

    inner class ChooseSingleAdapter :
        BaseQuickAdapter<ChooseYearBean, BaseViewHolder>(R.layout.single_type_item) {

        override fun convert(holder: BaseViewHolder, item: ChooseYearBean) {
            holder.getViewBinding<SingleTypeItemBinding>(SingleTypeItemBinding::bind).apply {
                tvTitle.text = item.name
                val position = holder.adapterPosition
                ivChooseNew.setVisibleIf(item.isChoose)

                root.setDebouncedClickListener {
                    // position is read when the row is bound; tapping row 0 leaves only "all
                    // years" checked.
                    if (position == 0) {
                        data.forEachIndexed { index, o ->
                            o.isChoose = position == index
                        }
                    } else {
                        // Tapping a year toggles it. Then "all years" is unchecked if any row is
                        // still checked, or checked again when the last year was just unchecked.
                        // For example, with only 2023 chosen, tapping 2023 brings back "all
                        // years".
                        item.isChoose = !item.isChoose
                        // 没有任何选中项时回到全部年份
                        data.find { it.isChoose }?.let {
                            data[0].isChoose = false
                        } ?: run {
                            data[0].isChoose = true
                        }
                    }
                    // Rebinds every row so the check marks follow the flags just changed.
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun setYearListener(listener: ((ArrayList<Int>) -> Unit)?) {
        this.yearListener = listener
    }

    fun getSelectedYears(): ArrayList<Int> {
        return selectedYears
    }
}
