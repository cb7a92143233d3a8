/*
 * Lets the user pick a language id from a fixed list, with a check icon on the current one.
 * newInstance stores the current id in the arguments. initData reads it back, falling back to 2,
 * and routes item clicks to the setOnLanguageSelected callback followed by dismiss. initBind fills
 * and attaches the adapter, which reads the outer dialog's selectedLanguageId as it binds each
 * row.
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
import com.callevex.trac.camera.databinding.DialogChooseLanguageBinding
import com.callevex.trac.camera.databinding.ItemChooseLanguageBinding
import com.callevex.trac.camera.util.FormatUtils

class ChooseLanguageDialog : BaseDialogFragment<DialogChooseLanguageBinding>() {

    companion object {
        private val TAG: String = ChooseLanguageDialog::class.java.simpleName


        fun newInstance(currentLanguageId: Int?): ChooseLanguageDialog {
            val dialog = ChooseLanguageDialog()
            // A null id is stored as a null value, and getInt then returns its default of 2.
            dialog.arguments = bundleOf("int_key" to currentLanguageId)
            return dialog
        }
    }

    // 默认选中的语言 id
    private var selectedLanguageId = 2
    private var onLanguageSelected: ((Int) -> Unit)? = null
    fun setOnLanguageSelected(callback: ((Int) -> Unit)?) {
        onLanguageSelected = callback
    }

    override fun initData() {
        selectedLanguageId = arguments?.getInt("int_key", 2) ?: 2

        adapter.setOnItemClickListener { _, _, pos ->
            onLanguageSelected?.invoke(adapter.getItem(pos))
            dismiss()
        }
    }

    inner class ItemAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_choose_language) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            val itemBinding = holder.getViewBinding(ItemChooseLanguageBinding::bind)
            // Only the row whose id matches the selection shows the icon. Every other row hides
            // it.
            if (selectedLanguageId == item) {
                itemBinding.ivChoose.setVisible()
            } else {
                itemBinding.ivChoose.setInvisible()
            }
            itemBinding.tvTitle.text = FormatUtils.getLanguageName(item)
        }
    }

    val adapter = ItemAdapter()

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        // The list order 2, 0, 1 fixes the display order, and each id is turned into a name by
        // FormatUtils.getLanguageName.
        adapter.setList(
            arrayListOf(2, 0, 1)
        )
        mViewBinding.rvList.adapter = adapter
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }
}
