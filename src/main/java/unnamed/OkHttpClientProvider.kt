/*
 * Builds a new OkHttp client on each call. The client logs full request and response bodies and
 * allows thirty seconds each for connecting, reading and writing.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpClientProvider : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
            // BODY level logs headers and complete bodies of every call made through this client.
            logging.level = HttpLoggingInterceptor.Level.BODY
            return OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        }
    }
