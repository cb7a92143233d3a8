package com.callevex.common.base.dialog

import com.callevex.common.utils.CustomToastUtil

/**
 * What a screen (activity or fragment) offers its view model's effects: a loading dialog and
 * typed toasts.
 */
interface ActivityCallback {

    fun showLoading(cancelable: Boolean)

    fun showToast(message: String, type: CustomToastUtil.Type)

    fun showToastResource(message: Int, type: CustomToastUtil.Type)
}
