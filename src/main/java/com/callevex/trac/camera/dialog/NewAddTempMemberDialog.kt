/*
 * A full-screen dialog for adding or editing temporary members, with each member shown as a row
 * holding a name input and a squad-number input inside llData. create packs the two lists and the
 * edit flag into the arguments, and lazy properties read them back. Each row's root view carries
 * its MemberBean as its tag, and the row's text watchers write edits straight into that bean.
 * Saving reads the beans back from the tags in row order, checks them with validate, passes them
 * to callback and dismisses.
 */
package com.callevex.trac.camera.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.DialogNewAddTempMemberBinding
import com.callevex.trac.camera.databinding.NewAddTempMemberItemBinding

class NewAddTempMemberDialog : BaseDialogFragment<DialogNewAddTempMemberBinding>() {

    companion object {

        val TAG: String = NewAddTempMemberDialog::class.java.simpleName

        fun create(
            allMemberList: List<MemberBean>?,
            memberList: List<MemberBean>?,
            isEdit: Boolean,
        ): NewAddTempMemberDialog {
            return NewAddTempMemberDialog().apply {
                arguments = bundleOf(
                    "choose_member_bean_list" to allMemberList,
                    "single_object_key" to memberList,
                    "bool_key" to isEdit,
                )
            }
        }
    }

    /**
     * The safe cast leaves this null when the argument is absent or is not an ArrayList, and then
     * reloadMembers adds no rows.
     */
    private val memberList: ArrayList<MemberBean>? by lazy { arguments?.get("single_object_key") as? ArrayList<MemberBean> }

    private val allMemberList: ArrayList<MemberBean>? by lazy { arguments?.get("choose_member_bean_list") as? ArrayList<MemberBean> }
    /**
     * Kept nullable, so a missing flag matches neither the edit == true branches nor the edit ==
     * false check on the delete button.
     */
    private val edit: Boolean? by lazy { arguments?.get("bool_key") as? Boolean }

    var callback : ((memberList: List<MemberBean>, isEdit: Boolean?) -> Unit)? = null

    override fun initBind() {
        mViewBinding.ivClose.setScaleClickArea()
        mViewBinding.ivClose.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.flAddMember.setDebouncedClickListener {
            addInputView(MemberBean(), false)
        }
        mViewBinding.tvSave.setDebouncedClickListener {
            if (validate()) {
                // This local shadows the memberList property; it collects the beans of the rows
                // currently on screen, from top to bottom.
                val memberList = ArrayList<MemberBean>()
                for (index in 0 until mViewBinding.llData.childCount) {
                    val childView = mViewBinding.llData.getChildAt(index)
                    val newMember: MemberBean = childView.tag as MemberBean
                    // Only an empty name is replaced, so a null userName stays null; for example,
                    // name "" with squad "7" is saved as name "7".
                    if (newMember.userName?.isEmpty() == true) {
                        newMember.userName = newMember.squadNumber
                    }
                    memberList.add(newMember)
                }
                // The callback gets the same bean instances the rows edited, including beans taken
                // from memberList, so the caller's objects already hold the typed values.
                callback?.invoke(memberList, edit)
                dismiss()
            }
        }
    }

    override fun initView() {
        reloadMembers()
        if (edit == true) {
            mViewBinding.tvTitle.setText(R.string.dialog_add_member_edit_title)
            mViewBinding.flAddMember.setGone()
        } else {
            // In add mode a blank row is inserted at index 0, above any reloaded rows.
            addInputView(MemberBean(), false)
        }

        // 软键盘弹出时调整窗体大小
        dialog?.apply {
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    @SuppressLint("InflateParams")
    fun addInputView(bean: MemberBean, isEnd: Boolean) {
        // The row is inflated without attaching it, so the isEnd check below can choose where it
        // goes.
        val itemBeginning = NewAddTempMemberItemBinding.inflate(layoutInflater, mViewBinding.llData, false).apply {
            llDelete.setVisibleIf(edit == false)
            // The watchers are attached before setText further down, so loading a bean fires them
            // once; this fills the length counters and rewrites the bean's fields in normalized
            // form.
            edtName.addTextChangedListener(NameTextWatcher(this, bean))
            edtName.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    viewNameLine.setBackgroundColor(requireContext().getColorRes(R.color.common_color_2E3244))
                } else {
                    viewNameLine.setBackgroundColor(requireContext().getColorRes(R.color.common_color_cacedc))
                }
            }
            edtSquadNumber.inputType = InputType.TYPE_CLASS_NUMBER
            edtSquadNumber.addTextChangedListener(SquadNumberTextWatcher(this, bean))
            edtSquadNumber.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    viewSquadnumberLine.setBackgroundColor(requireContext().getColorRes(R.color.common_color_2E3244))
                } else {
                    viewSquadnumberLine.setBackgroundColor(requireContext().getColorRes(R.color.common_color_cacedc))
                }
            }
            edtName.setText(bean.userName)
            edtSquadNumber.setText(bean.squadNumber)
            llDelete.setDebouncedClickListener {
                // Removing the row also drops its bean from the next save, because save and
                // validate walk only the children still in llData.
                mViewBinding.llData.removeView(root)
            }
        }
        itemBeginning.root.tag = bean

        // reloadMembers passes true, so preloaded rows keep the order of memberList.
        if (isEnd) {
            mViewBinding.llData.addView(itemBeginning.root)
        } else {
            mViewBinding.llData.addView(itemBeginning.root, 0)
        }
    }

    fun validate(): Boolean {
        if (edit == true) {
            // Edit mode checks only the first row, since the add button is hidden and
            // reloadMembers is the only source of rows.
            val childView = mViewBinding.llData.getChildAt(0)
            val newMember: MemberBean = childView.tag as MemberBean
            if (TextUtils.isEmpty(newMember.squadNumber)) {
                showTypedToastRes(R.string.dialog_add_member_squadnumber_not_black, CustomToastUtil.Type.ERROR)
                return false
            }

            // The member whose list position equals the edited bean's index is skipped, so a
            // member does not clash with its own saved squad number; for example, when index is 2,
            // a matching allMemberList[2] is ignored, but a match at position 0 fails.
            allMemberList?.forEachIndexed { index, member ->
                if (newMember.index != index && member.squadNumber == newMember.squadNumber) {
                    showTypedToastRes(R.string.dialog_add_member_squadnumber_repeat, CustomToastUtil.Type.ERROR)
                    return false
                }
            }
        } else {
            mViewBinding.llData.run {
                for (index in 0 until childCount) {
                    val childView = getChildAt(index)
                    val newMember: MemberBean = childView.tag as MemberBean
                    if (TextUtils.isEmpty(newMember.squadNumber)) {
                        showTypedToastRes(R.string.dialog_add_member_squadnumber_not_black, CustomToastUtil.Type.ERROR)
                        return false
                    }

                    // Each pair of rows is compared once, against the rows below it; for rows "5",
                    // "3", "5", row 0 meets row 2 and validation fails.
                    if (index != childCount-1) {
                        for (otherIndex in (index+1) until childCount) {
                            val otherChildView = getChildAt(otherIndex)
                            val otherMember: MemberBean = otherChildView.tag as MemberBean
                            if (!TextUtils.isEmpty(newMember.squadNumber) && newMember.squadNumber == otherMember.squadNumber) {
                                showTypedToastRes(R.string.dialog_add_member_squadnumber_repeat, CustomToastUtil.Type.ERROR)
                                return false
                            }
                        }
                    }

                    // In add mode nothing is excluded, so a squad number already used anywhere in
                    // allMemberList is rejected.
                    allMemberList?.forEach { member ->
                        if (member.squadNumber == newMember.squadNumber) {
                            showTypedToastRes(R.string.dialog_add_member_squadnumber_repeat, CustomToastUtil.Type.ERROR)
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    private fun reloadMembers() {
        // Clearing first means a repeated call rebuilds the rows instead of duplicating them.
        mViewBinding.llData.removeAllViews()
        memberList?.forEach {
            addInputView(it, true)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart, where the dialog's window is available, so the dialog fills
        // the screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * On every keystroke it refreshes the row's "length/16" counter and copies the current text
     * into the bean's userName.
     */
    class NameTextWatcher(
        private val binding: NewAddTempMemberItemBinding,
        private val bean: MemberBean,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.tvNameLeftLength.text = "${s?.length}/16"
            bean.userName = s.toString()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    class SquadNumberTextWatcher(
        private val binding: NewAddTempMemberItemBinding,
        private val bean: MemberBean,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Together with the number input type set on this field, the parse below normally sees
            // digits only.
            binding.tvSquadNumberLeftLength.text = "${s?.length}/3"
            // Parsing to Int and back removes leading zeros, so "007" is stored as "7" and
            // duplicate checks compare numbers, not spellings; an empty field stores null, which
            // validate rejects.
            bean.squadNumber = if ((s?.length?:0) > 0) {
                "${s.toString().toInt()}"
            } else {
                null
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
}
