/*
 * Edits the live-scoring preferences: a score-setting switch that shows the section-time field, a
 * round switch, and the section time itself. initData loads the stored values into the views.
 * Listeners set in initView write every change back at once through saveKeyValue. The section
 * value is shared: unchecking the switch resets it to 12, the text watcher saves valid numbers or
 * resets to 12, and updateSectionTime reads it back into the field.
 */
package com.callevex.trac.camera.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.saveKeyValue
import com.callevex.common.extension.setNumberRange
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.KeyboardUtils
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityLiveSettingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.UserPrefKeys

@Route(path = "/setting/live_setting_activity")
class LiveSettingActivity : BaseActivity<ActivityLiveSettingBinding>() {
    override fun isTitleBarEnabled() = true

    override fun initView() {
        // Tapping the unit label moves focus to the number field beside it.
        mViewBinding.tvMinuteUnit.setDebouncedClickListener {
            mViewBinding.edtSectionTime.requestFocus()
        }
        mViewBinding.chbScoreSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewBinding.llSectionTime.setVisibleIf(isChecked)
            // 勾选时聚焦输入框
            if (isChecked) {
                // Reloads the stored value before focusing, so rechecking after an uncheck shows
                // 12.
                updateSectionTime()
                focusSectionInput()
            } else {
                // 关闭时重置时间设置
                val defaultSecond = 12
                saveKeyValue(UserPrefKeys.getSectionKey(), defaultSecond)
            }
            // Saved after either branch, so the switch state is stored whatever the section value
            // became.
            saveKeyValue(UserPrefKeys.getTimeSwitchKey(),isChecked)
        }
        mViewBinding.edtSectionTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The empty check is needed because TextUtils.isDigitsOnly returns true for empty
                // text; empty or non-digit text stores 12.
                if (s.isNullOrEmpty() || !TextUtils.isDigitsOnly(s)) {
                    // 输入无效内容时重置时间
                    val defaultSecond = 12
                    saveKeyValue(UserPrefKeys.getSectionKey(), defaultSecond)
                } else {
                    // 仅在数字时间在1~100范围内才保存设置值
                    val second = s.toString().toInt()
                    // Values outside the range, such as 0 or 150, keep whatever was saved before.
                    if (second in 1..100) {
                        saveKeyValue(UserPrefKeys.getSectionKey(), second)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mViewBinding.chbRound.setOnCheckedChangeListener { buttonView, isChecked ->
            saveKeyValue(UserPrefKeys.getRoundSwitchKey(),isChecked)
        }
    }

    override fun initData() {
        // 限制用户最大输入为100，最小不能0
        mViewBinding.edtSectionTime.setNumberRange(1, 100)
        getTitleView()?.setTitleRes(R.string.main_mine_live_setting)
        updateScoreSettingCheckbox()
        updateRoundCheckbox()
        // setText here fires the text watcher, which saves the loaded value back unchanged.
        updateSectionTime()
    }

    /**
     * 聚焦节时长输入框并弹出键盘
     */
    private fun focusSectionInput() {
        mViewBinding.edtSectionTime.requestFocus()
        // Puts the cursor after the last digit so typing appends.
        mViewBinding.edtSectionTime.setSelection(mViewBinding.edtSectionTime.text.length)
        // 延迟200毫秒后显示键盘
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed during the
            // wait.
            delay(200)
            KeyboardUtils.showSoftInput(this@LiveSettingActivity)
        }
    }
    
    /**
     * 修改轮次开关状态
     */
    private fun updateRoundCheckbox() {
        // Defaults to true when nothing has been saved, so the round switch starts on.
        val checked: Boolean = SpUtils.getBoolean(UserPrefKeys.getRoundSwitchKey(), true) as Boolean
        mViewBinding.chbRound.isChecked = checked
    }
    
    /**
     * 比赛设置显示
     */
    private fun updateScoreSettingCheckbox() {
        val checked: Boolean = SpUtils.getBoolean(UserPrefKeys.getTimeSwitchKey(), true) as Boolean
        // Visibility is set directly because assigning isChecked fires the change listener only
        // when the state actually changes.
        mViewBinding.llSectionTime.setVisibleIf(checked)
        mViewBinding.chbScoreSetting.isChecked = checked
    }

    /**
     * 更新节数值
     */
    private fun updateSectionTime() {
        val defaultSecond = 12
        // Falls back to 12 when no section value has been stored yet.
        val sectionTime = SpUtils.getInt(UserPrefKeys.getSectionKey(), defaultSecond) as Int
        mViewBinding.edtSectionTime.setText(sectionTime.toString())
    }

    companion object
}
