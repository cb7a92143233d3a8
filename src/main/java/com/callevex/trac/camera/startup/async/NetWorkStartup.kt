package com.callevex.trac.camera.startup.async

import android.content.Context
import android.content.pm.PackageManager
import com.callevex.common.extension.errorHandler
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

    /** The manifest's api_base_url meta-data, read in create; when set, it is the base URL. */
    private var apiBaseUrl: String? = null

    override fun create(context: Context): Boolean {
        apiBaseUrl = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("api_base_url")
        // The AES key comes from the native engine and is passed to RetrofitManager along with
        // this request configuration. Where the native library cannot load (off-device), the app
        // goes on without the key.
        val initParam: String = try {
            DataKeyEngine.getHttpsAesKey()
        } catch (e: LinkageError) {
            ""
        }
        RetrofitManager.init(this, initParam)
        errorHandler = { obj ->
            val error = obj as? BaseHttpResponse<*>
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
        // always use prod. A set api_base_url stands in for both.
        return apiBaseUrl ?: if (AppConfig.isDebug() && SpUtils.get("is_prod_key", false) != true) {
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
