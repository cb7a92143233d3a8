/*
 * Presents phone area codes for the user to pick from, marks the currently chosen one and returns
 * the picked code as an Int. newInstance stores the list and the current code in the fragment
 * arguments. Both values are read lazily when initData fills the adapter. Each row shows a name,
 * the code with a leading plus sign and a check mark on the row matching the current code. A row
 * tap passes its code to the callback set through setOnAreaSelected and then dismisses.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PhoneAreaBean
import com.callevex.trac.camera.databinding.DialogChoosePhoneAreaBinding
import com.callevex.trac.camera.databinding.ItemChoosePhoneAreaBinding

class ChoosePhoneAreaDialog : BaseDialogFragment<DialogChoosePhoneAreaBinding>() {
    companion object ChoosePhoneAreaFactory {
        private val TAG = ChoosePhoneAreaDialog::class.java.simpleName


        fun newInstance(
            areaList: List<PhoneAreaBean>,
            currentCode: Int?,
        ): ChoosePhoneAreaDialog {
            val fragment = ChoosePhoneAreaDialog()
            fragment.arguments =
                bundleOf(
                    "int_key" to currentCode,
                    "list_key" to areaList
                )
            return fragment
        }
    }

    private var onAreaSelected: ((code: Int) -> Unit)? = null
    private val currentCode: Int? by lazy {
        // The safe cast turns a missing or non-Int value into null, so no row shows the check
        // mark.
        arguments?.get("int_key") as? Int
    }
    private val areaList: List<PhoneAreaBean>? by lazy {
        // The cast is unchecked: the elements are not verified to be PhoneAreaBean until a row
        // binds them.
        arguments?.get("list_key") as? List<PhoneAreaBean>
    }

    override fun initData() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        // A null list leaves the adapter empty.
        areaAdapter.setList(areaList)
        mViewBinding.rvArea.adapter = areaAdapter
    }

    override fun initView() {
        areaAdapter.setOnItemClickListener { _, _, position ->
            areaAdapter.getItem(position).areaCode?.toInt()?.let {
                onAreaSelected?.invoke(it)
            }
            dismiss()
        }
    }

    fun setOnAreaSelected(onAreaSelected: ((code: Int) -> Unit)?) {
        this.onAreaSelected = onAreaSelected
    }

    /**
     * A property initializer, so the adapter exists before initData and initView use it, even
     * though it is declared after them.
     */
    private val areaAdapter = AreaAdapter()

    inner class AreaAdapter : BaseQuickAdapter<PhoneAreaBean, BaseViewHolder>(
        R.layout.item_choose_phone_area
    ) {
        override fun convert(holder: BaseViewHolder, item: PhoneAreaBean) {
            holder.getViewBinding(ItemChoosePhoneAreaBinding::bind).run {
                // For example, with a current code of 86, only the row whose area code is 86 shows
                // the check mark.
                if (currentCode == item.areaCode) {
                    ivChoose.setVisible()
                } else {
                    // Invisible rather than gone, so rows with and without the mark keep the same
                    // layout.
                    ivChoose.setInvisible()
                }
                tvTitle.text = item.areaName
                // For an area code of 44 the row shows "+44".
                tvCode.text = "+${item.areaCode}"
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }
}
