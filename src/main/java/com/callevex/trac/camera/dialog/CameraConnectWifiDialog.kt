/*
 * Shows a camera Wi-Fi dialog that either asks for a password for a scanned network or, in add
 * mode, for both an SSID and a password. It then hands a CameraWifiInfoBean to the caller's
 * callback. newInstance packs the scanned network and the mode flag into arguments, and lazy
 * properties read them back. initView sets up the layout for the chosen mode. initBind rechecks
 * the OK button on every keystroke, and pressing OK builds or fills in the bean, invokes the
 * callback if one is set, then dismisses.
 */
package com.callevex.trac.camera.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.camera.CameraWifiInfoBean
import com.callevex.trac.camera.databinding.DialogConnectWifiBinding

class CameraConnectWifiDialog : BaseDialogFragment<DialogConnectWifiBinding>() {
    companion object {
        private val TAG: String = CameraConnectWifiDialog::class.java.simpleName
        fun newInstance(
            scanResult: CameraWifiInfoBean? = null,
            addWifi: Boolean = false,
        ): CameraConnectWifiDialog {
            // These keys must match the ones read back in wifiInfoBean and isAddWifi.
            val bundle = bundleOf("scan_result" to scanResult, "bool_key" to addWifi)
            val fragment = CameraConnectWifiDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    val wifiInfoBean: CameraWifiInfoBean by lazy {
        // The cast is non-null, so this may only be read outside add mode, where newInstance was
        // given a scan result; the add-mode paths in initView and OK never touch it.
        arguments?.getSerializable("scan_result") as CameraWifiInfoBean
    }

    // true when the user types in a new network instead of picking a scanned one
    private val isAddWifi: Boolean by lazy {
        arguments?.getBoolean("bool_key") ?: false
    }

    var callback: ((CameraWifiInfoBean) -> Unit)? = null
    override fun initBind() {
        mViewBinding.edtWifiPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both watchers call the same check, so the button is evaluated only after text
                // changes; until then it keeps whatever state the layout gives it.
                refreshOkButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBinding.edtWifiSsid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshOkButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBinding.btnCancel.setDebouncedClickListener {
            dismissDialog()
        }
        mViewBinding.btnOk.setDebouncedClickListener {
            val pwd = mViewBinding.edtWifiPwd.text.toString()
            if (isAddWifi) {
                val ssid = mViewBinding.edtWifiSsid.text.toString()
                // A fresh bean is built with fixed encType and authMode codes, since a typed-in
                // network has no scan data.
                val scanWifi = CameraWifiInfoBean()
                scanWifi.apply {
                    this.ssid = ssid
                    this.password = pwd
                    encType = 3
                    authMode = 5
                }
                callback?.invoke(scanWifi)
            } else {
                // Sets the password on the bean read from arguments and passes that same object
                // on.
                wifiInfoBean.password = pwd
                callback?.invoke(wifiInfoBean)
            }
            dismissDialog()
        }
    }

    override fun initView() {
        if (isAddWifi) {
            mViewBinding.tvTitle.setText(R.string.camera_network_add_new_network)
            mViewBinding.edtWifiSsid.setVisible()
            mViewBinding.viewLine.setVisible()
            mViewBinding.edtWifiSsid.setHint(R.string.camera_network_input_please_wifi_name)
            mViewBinding.edtWifiPwd.setHint(R.string.camera_network_input_please_wifi_pwd)
        } else {
            mViewBinding.edtWifiSsid.setGone()
            mViewBinding.viewLine.setGone()
            // The scanned SSID fills the placeholder in the hint text.
            mViewBinding.edtWifiPwd.hint = String.format(
                getString(R.string.camera_network_input_hint),
                wifiInfoBean.ssid
            )
        }

    }

    fun show(fragmentManager: FragmentManager) {
        // TAG, the class's simple name, is used as the fragment tag.
        showAsDialog(fragmentManager, TAG)
    }

    // OK needs a password of at least 8 characters, plus an SSID when adding a network
    private fun refreshOkButton() {
        val ssid = mViewBinding.edtWifiSsid.text.toString()
        val pwd = mViewBinding.edtWifiPwd.text.toString()
        if (isAddWifi) {
            // For example, with SSID "Home", "1234567" (7 characters) leaves OK disabled, while
            // "12345678" enables it.
            mViewBinding.btnOk.isEnabled = ssid.isNotEmpty() && pwd.length >= 8
        } else {
            mViewBinding.btnOk.isEnabled = pwd.length >= 8
        }
    }
}
