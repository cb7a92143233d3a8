package com.callevex.common.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common params it was built with to each request. The app builds it with none, as the
 * common fields travel in each request body (BaseCommonRequest), so requests pass unchanged.
 */
class CommonParamsInterceptor private constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder {
        fun build(): CommonParamsInterceptor = CommonParamsInterceptor()
    }
}
