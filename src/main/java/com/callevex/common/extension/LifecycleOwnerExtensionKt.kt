/*
 * Runs a suspend request on the IO dispatcher inside a LifecycleOwner's lifecycleScope and
 * delivers the outcome to callbacks on the main thread. It checks connectivity first, then passes
 * a non-null result to the shared errorHandler (when smartWrapBizError is true) and then to
 * success. A null result, a missing connection or a thrown exception goes to fail instead.
 */
package com.callevex.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callevex.common.R
import com.callevex.common.utils.NetworkUtils
import app.config.AppConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.callevex.common.utils.Logger

/** Receives every non-null response of [requestData] when smartWrapBizError is set. */
var errorHandler: ((response: Any) -> Unit)? = null

fun <T : Any> LifecycleOwner.requestData(
    requestBody: suspend () -> T?,
    smartWrapBizError: Boolean = true,
    success: ((response: T) -> Unit)? = null,
    fail: ((error: Throwable) -> Unit)? = null): Job {
    return lifecycleScope.launch(Dispatchers.IO + object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        // In debug builds fail receives the raw exception, otherwise a generic string. With fail
        // null, the exception is neither reported nor logged.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (fail != null) {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (AppConfig.isDebug()) {
                        fail(exception)
                    } else {
                        fail(Throwable(AppConfig.getContext().getString(R.string.common_server_data_error)))
                    }
                    val errMsg = exception.localizedMessage
                    if (errMsg != null) {
                        Logger.log("requestData $errMsg")
                    }
                }
            }
        }
    }) {
        // Without a connection, requestBody never runs. If fail is also null, nothing is reported.
        if (!NetworkUtils.isConnected()) {
            fail?.let {
                withContext(Dispatchers.Main) {
                    fail(Throwable(AppConfig.getContext().getString(R.string.common_no_network_error)))
                }
            }
        } else {
            val response: T? = requestBody()
            withContext(Dispatchers.Main) {
                if (response != null) {
                    if (smartWrapBizError) {
                        // errorHandler runs before success. If either throws, the exception
                        // handler routes it to fail.
                        errorHandler?.invoke(response)
                    }
                    success?.invoke(response)
                } else {
                    fail?.invoke(Throwable(AppConfig.getContext().getString(R.string.common_server_data_error)))
                }
            }
        }
    }
}
