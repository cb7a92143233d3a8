package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.common.extension.setErrorHandler
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.jni.DataKeyEngine
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import app.config.AppConfig
import com.callevex.common.http.interceptor.CommonParamsInterceptor
import com.callevex.common.http.interceptor.HeaderInterceptor
import com.callevex.common.http.interceptor.LogInterceptor
import net.renladex.NetworkRequiredInfo
import net.renladex.RetrofitManager
import okhttp3.Interceptor
import com.callevex.common.utils.Logger

class NetWorkStartup : BaseAsyncStartup<Boolean>(), NetworkRequiredInfo {

    override fun dependencies(): List<Class<out Startup<*>>>? {
        // Runs after CommonStartup, so its setup has finished before SpUtils is read for the base
        // URL.
        return listOf(CommonStartup::class.java)
    }

    override fun create(context: Context): Boolean {
        // The AES key comes from the native engine and is passed to RetrofitManager along with
        // this request configuration.
        val initParam: String = DataKeyEngine.getHttpsAesKey()
        RetrofitManager.init(this, initParam)
        setErrorHandler { obj ->
            val error = obj as? BaseHttpResponse
            if (error != null) {
                when (error.errorCode) {
                    "0008" -> {
                        error.errorMessage = null
                    }
                    "0009" -> {
                        error.errorMessage = null
                    }
                }
            }
        }
        Logger.d("NetWorkInitializer sdk init success")
        return true
    }

    override fun getMBaseUrl(): String {
        // Debug builds use the dev host unless is_prod_key is stored as true. Release builds
        // always use prod.
        return if (AppConfig.isDebug() && SpUtils.get("is_prod_key", false) != true) {
            "https://dev.api.example"
        } else {
            "https://prod.api.example"
        }
    }

    override fun getBasicParamsInterceptorList(): MutableList<Interceptor> {
        val paramsInterceptorList: MutableList<Interceptor> = ArrayList()
        val commonParamsInterceptor = CommonParamsInterceptor.Builder().build()
        // The fixed indices set the order: common params first, then headers, then logging last.
        paramsInterceptorList.add(0, commonParamsInterceptor)
        paramsInterceptorList.add(1, HeaderInterceptor())
        paramsInterceptorList.add(2, LogInterceptor())
        return paramsInterceptorList
    }
}
