/*
 * Adds ViewModel extensions that run network calls in viewModelScope on the IO dispatcher and
 * report back on the main thread. Each request function first checks connectivity and fails fast
 * with a no-network message. Otherwise it runs its suspend block(s), passes each non-null result
 * to the global errorHandler when smartWrapBizError is true, and then calls success. An exception
 * from a block reaches a per-call CoroutineExceptionHandler, which calls fail on Main with the raw
 * exception in debug builds and a generic server-data message otherwise.
 */
package com.callevex.trac.camera.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.CameraApiService
import com.callevex.common.extension.errorHandler
import com.callevex.common.utils.NetworkUtils
import com.callevex.trac.camera.R
import app.config.AppConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.callevex.common.utils.Logger
import net.renladex.RetrofitManager

/**
 * The receiver ViewModel is not used; the service comes from RetrofitManager.createService on
 * every call.
 */
fun ViewModel.getApi(): CameraApiService = RetrofitManager.createService(CameraApiService::class.java)

fun <T> ViewModel.requestData(
    requestBody: suspend () -> T, //写一个协程
    smartWrapBizError: Boolean = true, //如果得到正常的响应结果，是否使用错误处理，默认errorHandler/错误处理，全局返回错误code时,处理
    success: ((T) -> Unit)? = null, //请求结果的接收
    fail: ((Throwable?) -> Unit)? = null //网络请求异常情况处理
): Job {
    // The job is launched straight in viewModelScope, so an exception from requestBody reaches
    // this handler; when fail is null, the exception is neither reported nor logged.
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (fail != null) {
                    // handleException runs on the thread where the failure happened, so fail is
                    // moved to Main with a fresh launch.
                    viewModelScope.launch(Dispatchers.Main) {
                        //处理网络异常
                        if (AppConfig.isDebug()) fail.invoke(exception)
                        else fail.invoke(Throwable(AppConfig.getContext().getString(R.string.common_server_data_error)))

                        if (exception.localizedMessage != null) {
                            Logger.log("requestData ${exception.localizedMessage}")
                        }
                    }
                }
            }
        }
    return viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
        // When offline, requestBody never runs and success is never called.
        if (!NetworkUtils.isConnected()) {
            if (fail != null) {
                withContext(Dispatchers.Main) {
                    //网络断开
                    fail.invoke(Throwable(AppConfig.getContext().getString(R.string.common_no_network_error)))
                }
            }
            return@launch
        }

        //结果
        val result: T? = requestBody.invoke()
        withContext(Dispatchers.Main) {
            //请求接口返回成功
            if (result != null) {
                //业务错误码交给全局errorHandler处理
                if (smartWrapBizError) errorHandler?.invoke(result)
                success?.invoke(result)
            } else {
                fail?.invoke(Throwable(AppConfig.getContext().getString(R.string.common_server_data_error)))
            }
        }
    }
}


fun <T> ViewModel.requestSerialData(
    vararg requestBody: suspend () -> T?, //写一个协程
    smartWrapBizError: Boolean = true, //如果得到正常的响应结果，是否使用错误处理，默认errorHandler/错误处理，全局返回错误code时,处理
    success: ((ArrayList<T>) -> Unit)? = null, //请求结果的接收
    fail: ((Throwable?) -> Unit)? = null //网络请求异常情况处理
): Job {
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (fail != null) {
                    viewModelScope.launch(Dispatchers.Main) {
                        //处理网络异常
                        if (AppConfig.isDebug()) fail.invoke(exception)
                        else fail.invoke(Throwable(AppConfig.getContext().getString(R.string.common_server_data_error)))

                        if (exception.localizedMessage != null) {
                            Logger.log("requestData ${exception.localizedMessage}")
                        }
                    }
                }
            }
        }
    return viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
        if (!NetworkUtils.isConnected()) {
            if (fail != null) {
                withContext(Dispatchers.Main) {
                    //网络断开
                    fail.invoke(Throwable(AppConfig.getContext().getString(R.string.common_no_network_error)))
                }
            }
            return@launch
        }

        //结果
        val results: ArrayList<T> = arrayListOf()

        // Each async is awaited before the next block starts, so the blocks run one at a time. For
        // blocks A, B and C, results is [a, b, c]. An exception in B means C never runs and the
        // handler calls fail.
        requestBody.forEach {
            val job = async {
                // The cast to the erased T does not reject null, so a block that returns null
                // still adds a null entry.
                it() as T
            }
            results.add(job.await())
        }

        // With no blocks, results is empty, so fail gets the server-data message rather than
        // success getting an empty list.
        withContext(Dispatchers.Main) {
            //请求接口返回成功
            if (results.isNotEmpty() && results.size == requestBody.size) {
                //业务错误码交给全局errorHandler处理
                if (smartWrapBizError) {
                    results.forEach {
                        // Null entries are skipped for errorHandler but stay in the list given to
                        // success.
                        it?.let { result -> errorHandler?.invoke(result) }
                    }
                }
                success?.invoke(results)
            } else {
                fail?.invoke(Throwable(AppConfig.getContext().getString(R.string.common_server_data_error)))
            }
        }
    }
}
