/*
 * Supplies the base URL and the extra OkHttp interceptors that RetrofitManager installs.
 */
package net.renladex

import okhttp3.Interceptor

interface NetworkRequiredInfo {
    fun getMBaseUrl(): String

    fun getBasicParamsInterceptorList(): List<Interceptor>
}
