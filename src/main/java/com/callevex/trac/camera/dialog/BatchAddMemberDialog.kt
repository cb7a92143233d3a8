/*
 * A dialog for adding several team members at once from typed text, with entries separated by
 * semicolons and each entry's fields separated by commas (name first, then squad number). Every
 * text change calls refreshInputStatus, which updates the character counter and enables OK only
 * for non-empty text. On OK, isInputValid, parseTempMembers and requestBatchAddMember run in that
 * order, and both checking and parsing read getNormalizedInput. After a successful request it
 * posts a member-list change event, closes itself and shows either a per-entry failure dialog or a
 * success toast.
 */
package com.callevex.trac.camera.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.event.HomeMemberListChangeEvent
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.requestData
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.DialogBatchAddMemberBinding
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import api2.CameraApiService
import com.callevex.trac.camera.manager.UserManager
import net.renladex.RetrofitManager
import com.callevex.common.extension.setDebouncedClickListener
import org.greenrobot.eventbus.EventBus

class BatchAddMemberDialog : BaseDialogFragment<DialogBatchAddMemberBinding>() {
    companion object {
        /**
         * Null content is allowed; it is stored under "string_key" and read back by contentLazy.
         */
        fun newInstance(content: String? = null): BatchAddMemberDialog {
            val dialog = BatchAddMemberDialog()
            dialog.arguments = bundleOf("string_key" to content)
            return dialog
        }
    }

    /**
     * Lazy, so the argument is read once and later changes to arguments are not seen.
     */
    val contentLazy by lazy {
        arguments?.getString("string_key")
    }

    override fun initData() {
        mViewBinding.ivBack.setDebouncedClickListener {
            //取消
            dismiss()
        }

        mViewBinding.root.setDebouncedClickListener {
            dismiss()
        }

        mViewBinding.btnCancel.setDebouncedClickListener {
            dismiss()
        }

        mViewBinding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshInputStatus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mViewBinding.btnOk.setDebouncedClickListener {
            // Validation must pass first, because parseTempMembers indexes memberInfo[1] and calls
            // last() with no guards of its own.
            if (this.isInputValid()) {
                val tempMemberList = this.parseTempMembers()
                this.requestBatchAddMember(tempMemberList)
            } else {
                showTypedToastRes(R.string.batch_add_dialog_batch_fail_toast, CustomToastUtil.Type.ERROR)
            }
        }
    }

    override fun initView() {
        // Resize the window when the soft keyboard is shown
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // refreshInputStatus is called here as well, so the counter and OK state match the preset
        // text whichever of initView and initData runs first.
        mViewBinding.edtContent.setText(getContent())
        refreshInputStatus()
    }

    fun getContent() = contentLazy

    /**
     * Full-width semicolons and commas are turned into ASCII ones, so both styles split the same
     * way.
     */
    fun getNormalizedInput() = this.mViewBinding.edtContent.text.toString()
        .replace(
            "；", ";",
            false,
        )
        .replace("，", ",", false)

    /**
     * Empty segments, such as the one after a trailing ";", are skipped. "A" fails on size 1,
     * "A,x" fails the digit check, and "A," makes last() throw on the empty number, which the
     * catch turns into false.
     */
    fun isInputValid(): Boolean {
        try {
            this.getNormalizedInput().split(";")
                .filter { it.isNotEmpty() }
                .forEach {
                    val memberInfo = it.split(",")
                    if (memberInfo.size == 1) {
                        return false
                    }

                    var number = memberInfo[1]

                    // Removes one trailing character only when it equals R.string.common_number,
                    // so a number written with that suffix still counts as digits.
                    if (number.last().toString() == getString(R.string.common_number)) {
                        number = number.substring(0, number.length - 1)
                    }

                    if (number.isEmpty() || !TextUtils.isDigitsOnly(number)) {
                        return false
                    }
                }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Fields after the second are ignored.
     */
    fun parseTempMembers(): ArrayList<TempTeamMemberBean> {
        val tempMemberList = arrayListOf<TempTeamMemberBean>()

        this.getNormalizedInput().split(";")
            .filter { it.isNotEmpty() }
            .forEach {
                val memberInfo = it.split(",")

                //张三，8号，热血球员
                var number = memberInfo[1]

                if (number.last().toString() == getString(R.string.common_number)) {
                    number = number.substring(0, number.length - 1)
                }

                try {
                    // Turns "007" into "7". A digit string too large for Int, such as
                    // "99999999999", throws and is stored as "2147483647".
                    number = number.toInt().toString()
                } catch (e: NumberFormatException) {
                    number = Int.MAX_VALUE.toString()
                }

                tempMemberList.add(
                    TempTeamMemberBean(
                        squadNumber = number,
                        userName = memberInfo[0]
                    )
                )
            }

        return tempMemberList
    }

    fun requestBatchAddMember(tempMemberList: ArrayList<TempTeamMemberBean>) {
        val batchAddTeamUserRequest = BatchAddTeamUserRequest(
            teamId = UserManager.getCurrentTeam()?.teamId,
            tempTeamUserInfos = tempMemberList,
        )

        // The loading indicator can't be cancelled, so the dialog stays put until success or fail
        // dismisses it.
        this.showLoading(isCancelable = false)
        this.requestData(
            requestBody = {
                RetrofitManager
                    .createService(CameraApiService::class.java)
                    .importTeamUsers(batchAddTeamUserRequest)
            },
            success = {
                dismissLoadingDialog()
                if (it.success == true) {
                    EventBus.getDefault().post(HomeMemberListChangeEvent)
                    dismiss()

                    // The fail dialog opens if any returned entry has a non-empty errorMsg, and it
                    // gets the whole returned list. A null data or list counts as 0 and shows the
                    // success toast.
                    if ((it.data?.tempTeamUserInfos?.filter { !it.errorMsg.isNullOrEmpty() }?.size ?: 0) > 0) {
                        BatchAddMemberFailDialog.newInstance(it.data?.tempTeamUserInfos)
                            .show(parentFragmentManager)
                    } else {
                        CustomToastUtil
                            .showToast(getString(R.string.batch_add_dialog_batch_success_toast), CustomToastUtil.Type.SUCCEED)
                    }
                } else {
                    // The loading dialog was already dismissed above, so only the server's
                    // errorMessage is shown and this dialog stays open.
                    CustomToastUtil.showToast(it.errorMessage)
                }
            },
            fail = {
                CustomToastUtil.showToast(it.localizedMessage)
                dismissLoadingDialog()
            }
        )
    }

    fun refreshInputStatus() {
        // Counts the raw text before normalization.
        val length = this.mViewBinding.edtContent.text.toString().length
        this.mViewBinding.tvInputLength.text = getString(R.string.batch_add_dialog_edt_length_placeholder, length)

        this.mViewBinding.btnOk.isEnabled = length > 0
    }

    fun showDialog(manager: FragmentManager) {
        super.showAsDialog(manager, "DialogBatchAddMember")
    }

}
