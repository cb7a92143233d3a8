/*
 * Lets the user set a temporary squad number for one team member, reading the member, the other
 * chosen members and flags from intent extras. The save handler checks the entered value against
 * the other members' uploaded numbers. It then either calls onViewModelState directly or sends a
 * save request through the view model. That handler writes the number onto the member and returns
 * it as the "member_bean" result.
 */
package com.callevex.trac.camera.activity.camera.updatesquadnumber

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.callevex.common.utils.clickWithTrigger
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.showToastRes
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.updatesquadnumber.UpdateTemUserSquadNumberViewModel.IntentDto
import com.callevex.trac.camera.activity.camera.updatesquadnumber.UpdateTemUserSquadNumberViewModel.StateEventDto
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ActivityUpdateTemUserSquadnumberBinding
import com.callevex.trac.camera.http.request.SaveTempSquadNumberRequest

@Route(path = "/camera/update_tem_user_squad_number_activity")
class UpdateTemUserSquadNumberActivity: BaseViewModelActivity<ActivityUpdateTemUserSquadnumberBinding, UpdateTemUserSquadNumberViewModel, StateEventDto>() {
    /**
     * Each extra is read and cast on first use; a missing or wrongly typed extra gives null, and
     * the two flags fall back to false.
     */
    private val chooseMemberBeanList by lazy {
        intent.extras?.get("choose_member_bean_list") as? ArrayList<MemberBean>
    }
    private val memberBean by lazy {
        intent.extras?.get("member_bean") as? MemberBean
    }
    private val longKey by lazy {
        intent.extras?.get("long_key") as? Long
    }
    private val boolKey by lazy {
        intent.extras?.get("bool_key") as? Boolean ?: false
    }
    private val skipNetSave by lazy {
        intent.extras?.get("skipNetSave") as? Boolean ?: false
    }

    override fun isTitleBarEnabled() = false

    override fun initView() {
        mViewBinding.ivBack.clickWithTrigger {
            finish()
        }
        mViewBinding.tvSave.clickWithTrigger {
            val temSquadNumber = mViewBinding.edtTempSquadNumber.text.toString()
            // Saving goes ahead when the field has text. When it is empty, saving goes ahead only
            // if no other chosen member uses the member's own squad number. The right side is
            // evaluated only for empty input, and it needs memberBean and its squadNumber to be
            // non-null.
            if (temSquadNumber.isNotEmpty() || (!hasConflictingSquadNumber(memberBean?.squadNumber!!))) {
                var tempSquadNumber : String? = null
                tempSquadNumber = memberBean?.tempSquadNumber

                // An unchanged value, e.g. "7" entered when tempSquadNumber is already "7", closes
                // the screen without setting a result.
                if (tempSquadNumber == temSquadNumber) {
                    finish()
                } else {
                    // The conflict check on the new number runs only when bool_key is true.
                    if (boolKey && hasConflictingSquadNumber(temSquadNumber)) {
                        showToastRes(R.string.update_temp_in_field_squad_number_same)
                    } else {
                        // With skipNetSave no request is built; the state handler runs at once and
                        // hands the number back to the caller.
                        if (skipNetSave) {
                            onViewModelState(StateEventDto.SaveTempSquadNumber(temSquadNumber))
                        }else{
                            saveSquadNumber(temSquadNumber)
                        }
                    }
                }
            } else {
                showToastRes(R.string.update_temp_fail_squad_number_not_same)
            }
        }
    }



    override fun initData() {
        mViewBinding.ivBack.setScaleClickArea()
        bindMemberInfo()
        initEditText()
    }

    // True if another chosen member already uses this squad number
    private fun hasConflictingSquadNumber(tempSquadNumber: String): Boolean {
        // Members with the same teamUserId as the edited one are skipped, so the member's own
        // number never counts as a conflict. For example, input "10" returns true if another
        // member's uploadPlayersSquadNumber is "10". A null list returns false.
        chooseMemberBeanList?.forEach { findMember ->
            if (findMember.teamUserId != memberBean?.teamUserId) {
                if (findMember.uploadPlayersSquadNumber != null && findMember.uploadPlayersSquadNumber == tempSquadNumber) {
                    return true
                }
            }
        }
        return false
    }


    private fun initEditText() {
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen edit view, and
        // TYPE_CLASS_NUMBER asks for a numeric keyboard.
        mViewBinding.edtTempSquadNumber.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        mViewBinding.edtTempSquadNumber.inputType =
            InputType.TYPE_CLASS_NUMBER
        mViewBinding.edtTempSquadNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshLeftLength()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }


    override fun onViewModelState(state: StateEventDto) {
        when (state) {
            is StateEventDto.SaveTempSquadNumber -> {
                // The instance read from the extras is changed in place and then put into the
                // result intent.
                memberBean?.apply {
                    this.tempSquadNumber=state.squadNumber
                }
                val intent = Intent()
                intent.putExtra("member_bean", memberBean)
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }

    private fun bindMemberInfo() {
        memberBean?.apply {
            // Only a member that already has a temporary number gets the update title and a
            // prefilled field; the counter is refreshed here too.
            if (tempSquadNumber!=null){
                mViewBinding.tvTitle.setText(R.string.update_temp_squad_number_update)
                mViewBinding.edtTempSquadNumber.setText(tempSquadNumber)
                refreshLeftLength()
            }

            mViewBinding.tvMemberName.text =String.format(getString(R.string.common_number_placeholder),  squadNumber)+" | "+userName
        }
    }

    private fun refreshLeftLength()
    {
        // Shows the current length over 3, e.g. "12" gives "2/3"; a null text counts as 0.
        val length = mViewBinding.edtTempSquadNumber.text?.length?:0
        mViewBinding.tvSquadNumberLeftLength.text = ("$length/3")
    }

    private fun saveSquadNumber(tempSquadNumber: String) {
        // longKey and teamUserId may be null here and go into the request as they are.
        val request =
            SaveTempSquadNumberRequest(longKey, memberBean?.teamUserId, tempSquadNumber)
        viewModel.sendIntentEvent(
            this,
            IntentDto.SaveTempSquadNumber(
                request
            )
        )
    }

    /**
     * requestWindowFeature must run before any content is added, so both window calls come before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)//隐藏标题
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )//隐藏状态栏
        super.onCreate(savedInstanceState)
    }
}
