package converter

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The converter every Retrofit of RetrofitManager decodes with: request objects go out as JSON
 * bodies and replies come back as BaseHttpResponse of the declared type.
 */
object ConverterFactories {

    fun create(): Converter.Factory = GsonConverterFactory.create()
}
