/*
 * Lets a debug user view and replace a JSON parameter kept in shared preferences under
 * "debug_power_storage_param_key". On open, the text box shows the saved string, or, when nothing
 * is saved, the current CameraInfoManager.config serialized to JSON. Saving stores the text only
 * when it is non-empty valid JSON and then closes the screen; otherwise an error toast is shown
 * and nothing is written.
 */
package com.callevex.trac.camera.activity

import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.showTypedToastMessage
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivitySetDebugParamBinding
import com.callevex.trac.camera.manager.CameraInfoManager

@Route(path = "/debug/set_debug_param_activity")
class SetDebugParamActivity : BaseActivity<ActivitySetDebugParamBinding>() {


    override fun isTitleBarEnabled(): Boolean {
        return true
    }


    override fun initView() {
        mViewBinding.btnSave.setDebouncedClickListener {
            val inputText = mViewBinding.edtSetPowerStorageValue.text.toString()
            if (inputText.isNotEmpty() && JsonUtils.isJson(inputText)) {
                SpUtils.saveValue("debug_power_storage_param_key", inputText)
                finish()
            } else {
                showTypedToastMessage("格式有误", CustomToastUtil.Type.ERROR)
            }
        }

    }

    /**
     * Read once when the activity object is constructed, so initData fills the box from this
     * snapshot rather than re-reading preferences.
     */
    private val powerStorageParam =
        SpUtils.getString("debug_power_storage_param_key")

    override fun initData() {
        //设置标题
        getTitleView()?.setTitleRes(R.string.set_debug_param_title)
        // A null result means no value has been saved yet, so the box falls back to the live
        // config and the user starts editing from the current values.
        powerStorageParam?.let {
            //设置输入框内容
            mViewBinding.edtSetPowerStorageValue.setText(powerStorageParam)
        } ?: let {
            //输入框初始化成初始数据
            mViewBinding.edtSetPowerStorageValue.setText(
                JsonUtils.toJson(
                    CameraInfoManager.config
                )
            )
        }
    }
}
