/*
 * Gives main-tab fragments one swappable placeholder: a VerticalTextButtonView with a message and
 * an optional button, shown when there is nothing to display. addEmptyView clears any earlier
 * placeholder, builds the new one, attaches it to the given parent and stretches it to screen
 * width. It keeps both the view and its parent so removeEmptyView can detach it later.
 */
package com.callevex.trac.camera.activity.main

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.manager.LoginNavigator
import com.callevex.trac.camera.view.VerticalTextButtonView

abstract class BaseMainFragment<VB : ViewBinding, VM : BaseViewModel<*, *>, State> :
    BaseViewModelFragment<VB, VM, State>() {
    //无登录，无组织显示空页面
    var emptyView: VerticalTextButtonView? = null
    var emptyParent: ViewGroup? = null

    override fun useDarkStatusBarFont(): Boolean {
        return false
    }

    fun addEmptyView(
        parentView: ViewGroup,
        content: Int,
        btnText: Int? = null,
        marginTop: Int? = null,
        clickButton: (() -> Unit)? = null
    ) {
        // Clears the old placeholder first so repeated calls keep at most one; the guard below
        // returns only when that removal was skipped because emptyParent was null while emptyView
        // was set.
        removeEmptyView()
        if (emptyView != null) {
            return
        }
        //无数据时显示的空布局
        if (context == null) {
            return
        }
        emptyParent = parentView
        val view = VerticalTextButtonView(requireContext())
        view.setEmptyContent(content)
        if (btnText != null) {
            view.setButtonText(btnText)
            // If a button text is given without a callback, the button falls back to opening the
            // login screen.
            view.setButtonOnClick {
                if (clickButton == null) {
                    LoginNavigator.navigateToLogin()
                } else {
                    clickButton.invoke()
                }
            }
        } else {
            view.setButtonVisible(false)
        }
        // addView gives the view the parent's default layout params, and the cast below assumes a
        // ConstraintLayout parent; any other parent type throws ClassCastException.
        parentView.addView(view)

        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ScreenUtils.getScreenWidth(requireContext())
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Pinning both top and bottom to the parent centres the view vertically, and any
            // topMargin shifts it down from that centre.
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

            if (marginTop != null) {
                topMargin = marginTop
            }
        }
        emptyView = view
    }

    fun removeEmptyView() {
        // Only emptyView is cleared; emptyParent keeps pointing at the last parent.
        if (emptyView != null && emptyParent != null) {
            emptyParent!!.removeView(emptyView)
            emptyView = null
        }
    }
}
