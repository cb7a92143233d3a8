/*
 * Builds and caches Retrofit service instances over one shared OkHttp client. init must run first:
 * it stores the aes key, records the NetworkRequiredInfo and reads the base URL from it.
 * createService then looks up or builds a Retrofit for each base URL and service class pair. The
 * OkHttp client is built once, on first use, from the provider's interceptors plus the logging,
 * debug and host interceptors. It is reused even if init later changes the base URL.
 */
package net.renladex

import com.callevex.common.http.interceptor.LogInterceptor
import com.callevex.common.utils.SslUtils
import converter.ConverterFactories
import app.config.AppConfig
import com.callevex.common.http.interceptor.ApiHostInterceptor
import com.callevex.common.http.interceptor.DebugInterceptor
import com.callevex.common.utils.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

object RetrofitManager {
    /**
     * Calling init with null before any non-null provider leaves this unset, so init throws when
     * it reads the base URL.
     */
    private lateinit var iNetworkRequiredInfo: NetworkRequiredInfo
    /**
     * Keys are the base URL joined with the service class name, so each service gets one Retrofit
     * per host.
     */
    private val retrofitCache = HashMap<String, Retrofit>()
    private var httpClient: OkHttpClient? = null
    var baseUrl: String? = null
        private set
    private var aesKey: String? = null

    fun <T> createService(serviceClass: Class<T>): T {
        val retrofit: Retrofit? =
            getRetrofit(serviceClass)
        // getRetrofit either returns the cached instance or builds one, so the non-null assertion
        // holds.
        return retrofit!!.create(serviceClass)
    }

    private val okHttpClient: OkHttpClient?
        get() {
            if (httpClient == null) {
                val builder = OkHttpClient.Builder()

                builder.connectTimeout(10L, TimeUnit.SECONDS)
                builder.readTimeout(10L, TimeUnit.SECONDS)
                builder.writeTimeout(10L, TimeUnit.SECONDS)
                builder.callTimeout(10L, TimeUnit.SECONDS)
                // Provider interceptors are added first, so on each request they run before the
                // logging, debug and host interceptors.
                val headerInterceptors: List<Interceptor> =
                    iNetworkRequiredInfo.getBasicParamsInterceptorList()
                for (headerInterceptor in headerInterceptors) {
                    builder.addInterceptor(headerInterceptor)
                }
                builder.addInterceptor(LogInterceptor())
                if (AppConfig.isDebug()) {
                    builder.addInterceptor(DebugInterceptor())
                }
                // Only the production host gets the interceptor keyed with the aes key
                if (baseUrl != null && baseUrl!!.contains("prod.example")) {
                    builder.addInterceptor(ApiHostInterceptor(aesKey))
                }
                val hostnameVerifier: HostnameVerifier = SslUtils.getHostnameVerifier()
                builder.hostnameVerifier(hostnameVerifier)
                val sslSocketFactory: SSLSocketFactory = SslUtils.getSSLSocketFactory()
                val x509TrustManager: X509TrustManager = SslUtils.getX509TrustManager()
                builder.sslSocketFactory(sslSocketFactory, x509TrustManager)

                httpClient = builder.build()
            }
            return httpClient
        }

    private fun getRetrofit(serviceClass: Class<*>): Retrofit? {
        if (retrofitCache[baseUrl + serviceClass.name] != null) {
            return retrofitCache[baseUrl + serviceClass.name]
        }
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.client(okHttpClient)
        builder.addConverterFactory(ConverterFactories.create())
        val retrofit: Retrofit = builder.build()
        retrofitCache[baseUrl + serviceClass.name] = retrofit
        return retrofit
    }

    fun init(
        networkRequiredInfo: NetworkRequiredInfo?,
        aesKey: String,
    ) {
        this.aesKey = aesKey
        if (networkRequiredInfo != null) {
            iNetworkRequiredInfo = networkRequiredInfo
        }
        // The base URL is re-read from whichever provider is current, so passing null reuses the
        // one set earlier.
        baseUrl = this.iNetworkRequiredInfo.getMBaseUrl()
        Logger.d("mBaseUrl " + baseUrl)
    }
}
