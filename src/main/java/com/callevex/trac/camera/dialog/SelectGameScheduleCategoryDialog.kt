/*
 * Shows a single-choice list of game schedule categories under a title and hands the chosen entry
 * back through callback. newInstance stores the title, list and preselected id in the arguments
 * bundle, and initView and initData read them back, fill the adapter and seed selectedId. Tapping
 * a row only moves selectedId and redraws the list. The confirm menu looks up the bean with that
 * id, passes it to callback (null when none matches) and dismisses.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameScheduleCategoryBean
import com.callevex.trac.camera.databinding.DialogSelectGameScheduleCategoryBinding
import com.callevex.trac.camera.databinding.ItemSelectKnockoutTypeBinding
import com.callevex.common.extension.setDebouncedClickListener

class SelectGameScheduleCategoryDialog : BaseDialogFragment<DialogSelectGameScheduleCategoryBinding>() {
    companion object {
        @JvmField
        val TAG: String = SelectGameScheduleCategoryDialog::class.java.simpleName

        fun newInstance(
            title: String,
            list: List<GameScheduleCategoryBean>?,
            chooseId: Int?
        ): SelectGameScheduleCategoryDialog {
            return SelectGameScheduleCategoryDialog().apply {
                arguments = bundleOf(
                    "string_key" to title,
                    "list_key" to list,
                    "int_key" to chooseId,
                )
            }
        }
    }

    /**
     * Read lazily so the arguments set by newInstance are in place; a missing or mistyped list
     * gives null.
     */
    private val listArg by lazy { arguments?.get("list_key") as? List<GameScheduleCategoryBean> }
    private val titleArg by lazy { arguments?.get("string_key") as? String ?: "" }

    private val list get() = listArg
    private val title get() = titleArg

    var callback: ((GameScheduleCategoryBean?) -> Unit)? = null

    override fun initView() {
        mViewBinding.tvTitle.text = title
    }

    override fun initData() {
        adapter.setList(list)

        // Bundle.getInt returns 0 when the stored id is null, so a null chooseId preselects id 0;
        // -1 applies only when there are no arguments at all.
        selectedId = arguments?.getInt("int_key") ?: -1

        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.tvRightMenu.setDebouncedClickListener {
            callback?.invoke(adapter.data.find { it.gameScheduleCategoryId == selectedId })
            dismiss()
        }
        mViewBinding.rvChooseList.setHasFixedSize(true)
        mViewBinding.rvChooseList.adapter = adapter
        // A full redraw is needed because the previously checked row must also hide its mark.
        adapter.setOnItemClickListener { _, _, position ->
            selectedId = adapter.getItem(position).gameScheduleCategoryId
            adapter.notifyDataSetChanged()
        }
    }

    private val adapter = ItemAdapter()

    private var selectedId: Int? = null

    inner class ItemAdapter : BaseQuickAdapter<GameScheduleCategoryBean, BaseViewHolder>(
        R.layout.item_select_knockout_type
    ) {
        override fun convert(holder: BaseViewHolder, item: GameScheduleCategoryBean) {
            holder.getViewBinding(ItemSelectKnockoutTypeBinding::bind).apply {
                tvTitle.text = item.gameScheduleCategoryName
                // Compared against the dialog's current selectedId on each bind, so the check mark
                // follows the latest tap.
                ivChooseNew.isVisible = item.gameScheduleCategoryId == selectedId
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }
}
