/*
 * Screen for creating an organization from a typed name. Each edit refreshes the length counter
 * and enables the create button only while the name is non-empty. Both the keyboard send action
 * and a debounced button tap go through submitOrganize, which hands the name to the view model. On
 * a success state it posts a list-refresh event and a team-switch event carrying the new org id,
 * then closes; ResetState leaves the screen open so the user can retry.
 */
package com.callevex.trac.camera.activity.createorganize

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import app.event.OrganizeListRefreshEvent
import app.event.SwitchTeamEvent
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.utils.InvalidCharFilterWatcher
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityCreateOrganizeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/create/create_organize_activity")
class CreateOrganizeActivity :
    BaseViewModelActivity<ActivityCreateOrganizeBinding, CreateOrganizeViewModel, CreateOrganizeViewModel.CreateOrganizeState>() {

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        requireBinding().apply {
            edtOrganizeName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter shows only the current length; for example, typing "abc" fills
                    // the placeholder with "3".
                    tvOrganizeNameLength.text =
                        String.format(getString(R.string.crete_organize_name_length_placeholder), s?.length.toString())
                    // Null and empty text both give false. Only length is checked, so a single
                    // space still enables the button.
                    btnCreate.isEnabled = s?.length?.let { it > 0 } == true
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            edtOrganizeName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) submitOrganize()
                // Returning true consumes every editor action, not only SEND, so other IME actions
                // have no effect in this field.
                true
            }

            btnCreate.setDebouncedClickListener {
                submitOrganize()
            }
        }
    }

    override fun initData() {
        requireBinding().apply {
            // Seeds the counter with "0" because onTextChanged only fires after the first edit.
            tvOrganizeNameLength.text =
                String.format(getString(R.string.crete_organize_name_length_placeholder), "0")
            edtOrganizeName.addTextChangedListener(InvalidCharFilterWatcher(edtOrganizeName))
            showKeyboardDelayed()
        }
    }

    override fun onViewModelState(state: CreateOrganizeViewModel.CreateOrganizeState) {
        when (state) {
            is CreateOrganizeViewModel.CreateOrganizeState.CreateOrganizeSuccess -> {
                // Both events go out before finish(), so listeners can refresh the organization
                // list and switch to the new team by its orgId while this screen closes.
                EventBus.getDefault().post(OrganizeListRefreshEvent)
                EventBus.getDefault().post(SwitchTeamEvent(state.organizeBean.orgId, null))
                finish()
            }

            is CreateOrganizeViewModel.CreateOrganizeState.ResetState -> Unit
        }
    }

    fun submitOrganize() {
        val organizeName = requireBinding().edtOrganizeName.text.toString()
        // Needed for the keyboard path, because the send action still fires while the create
        // button is disabled.
        if (organizeName.isNotEmpty()) {
            viewModel.sendIntentEvent(this, CreateOrganizeViewModel.CreateOrganizeIntent.CreateOrganize(organizeName))
        }
    }

    // Focuses the name field, then opens the soft keyboard after a short delay
    fun showKeyboardDelayed() {
        lifecycleScope.launch {
            requireBinding().edtOrganizeName.requestFocus()
            // The delay is 300 milliseconds. Running it in lifecycleScope cancels it if the
            // activity is destroyed first, so the keyboard is never requested for a closed screen.
            delay(300)
            KeyboardUtils.showSoftInput(this@CreateOrganizeActivity)
        }
    }
}
