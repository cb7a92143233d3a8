package com.callevex.common.base.dialog

import android.content.Context
import android.content.DialogInterface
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
    fun updateCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /** True from show until dismiss. */
    private var showing = false

    /** True from the add until the fragment manager runs it: the same instance can't be added twice. */
    private var addPending = false

    /** Shows the dialog unless it is already shown. */
    fun show(manager: FragmentManager) {
        if (showing) return
        showing = true
        // A removal still queued from an earlier dismiss runs first so the dialog can be added again.
        if (isAdded) parentFragmentManager.executePendingTransactions()
        if (!isAdded && !addPending) {
            addPending = true
            show(manager, "LoadingDialog")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addPending = false
    }

    /** A dismiss that came while the add was pending takes effect once the dialog starts. */
    override fun onStart() {
        super.onStart()
        if (!showing) dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    fun showDialog(manager: FragmentManager) = show(manager)

    fun dismissDialog() {
        if (!showing) return
        showing = false
        if (isAdded) dismissAllowingStateLoss()
    }
}
