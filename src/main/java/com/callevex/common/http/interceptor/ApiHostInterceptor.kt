package com.callevex.common.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added only for the production host, with the key RetrofitManager was given. That host's own
 * handling is not part of this app's code here, so requests pass unchanged.
 */
class ApiHostInterceptor(private val aesKey: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
