package com.callevex.common.http.interceptor

import com.callevex.common.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug builds only: logs each call's path and HTTP status.
 */
class DebugInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Logger.d("DebugInterceptor ${request.method} ${request.url.encodedPath} -> ${response.code}")
        return response
    }
}
