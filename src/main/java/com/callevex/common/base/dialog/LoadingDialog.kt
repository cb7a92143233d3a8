package com.callevex.common.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.callevex.common.R

/**
 * The shared loading dialog: the common loading state view shown as a dialog.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.common_state_view_loading, container, false)
    }

    /** Sets whether back or an outside touch closes the dialog. */
    fun u(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /** Shows the dialog unless it is already shown. */
    fun show(manager: FragmentManager) {
        if (!isAdded) {
            show(manager, "LoadingDialog")
        }
    }

    fun showDialog(manager: FragmentManager) = show(manager)

    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
