package com.callevex.common.http.interceptor

import app.config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's token under the header name the server gave with it; requests made
 * before sign-in go without.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppConfig.tokenBean ?: return chain.proceed(chain.request())
        val request = chain.request().newBuilder()
            .header(token.tokenName, token.tokenValue)
            .build()
        return chain.proceed(request)
    }
}
