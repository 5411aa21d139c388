/*
 * Builds the HTTP stack for the API: a disk cache, an OkHttpClient with its interceptors, a
 * Retrofit instance with a kotlinx Json converter, and a ServiceManager over that Retrofit. Dagger
 * links them through named qualifiers: HttpClientCache feeds RetrofitCache, which feeds
 * ServiceManagerCache, and all are application scoped. ApiDetails supplies the base URL, the debug
 * flag, the authenticator and any extra interceptors.
 */
package com.solvenex.wavetrakapi.dagger.modules

import android.app.Application
import com.solvenex.wavetrakapi.interceptors.HostSelectionInterceptor
import com.solvenex.wavetrakapi.interceptors.OfflineCacheRequestInterceptor
import com.solvenex.wavetrakapi.interceptors.OfflineCacheResponseInterceptor
import com.solvenex.wavetrakservices.core.api.models.ApiDetails
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager
import com.solvenex.wavetrakservices.core.dagger.scope.ApplicationScope
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
object ApiModule {
    /**
     * Bytes per mebibyte, used to size the disk cache.
     */
    private const val BYTES_IN_MB = 1024L * 1024L

    @Provides
    @ApplicationScope
    fun provideHttpCache(application: Application): Cache {
        // 40 × 1,048,576 = 41,943,040 bytes; OkHttp evicts old entries once the cache grows past
        // this size.
        val cacheSize = 40 * BYTES_IN_MB
        // Kept under the app's cache directory, which Android may clear when storage runs low.
        return Cache(File(application.cacheDir, "http_cache"), cacheSize)
    }

    @Provides
    @Named("HttpClientCache")
    @ApplicationScope
    fun provideOkHttpClient(
        @Named("ApiDetails") apiDetails: ApiDetails,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        hostSelectionInterceptor: HostSelectionInterceptor,
        offlineCacheRequestInterceptor: OfflineCacheRequestInterceptor,
        offlineCacheResponseInterceptor: OfflineCacheResponseInterceptor,
        cache: Cache
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // All interceptors are added to the builder in a fixed order before build() creates the
        // client.
        configureHttpClient(
            builder,
            apiDetails,
            cache,
            httpLoggingInterceptor,
            hostSelectionInterceptor,
            offlineCacheRequestInterceptor,
            offlineCacheResponseInterceptor
        )
        return builder.build()
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so apiConnection.baseUrl
     * must end with '/'.
     */
    @Provides
    @Named("RetrofitCache")
    @ApplicationScope
    fun provideRetrofit(
        @Named("HttpClientCache") okHttpClient: OkHttpClient,
        jsonConverter: Converter.Factory,
        @Named("ApiDetails") apiDetails: ApiDetails
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiDetails.apiConnection.baseUrl)
            .addConverterFactory(jsonConverter)
            .client(okHttpClient)
            .build()

    @Provides
    @Named("ServiceManagerCache")
    @ApplicationScope
    fun provideCachingServiceManager(@Named("RetrofitCache") retrofit: Retrofit): ServiceManager =
        ServiceManager(retrofit)

    @Provides
    @ApplicationScope
    fun provideJsonSerializer(): Json {
        return Json {
            // Response fields with no matching property are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            // Accepts non-strict JSON such as unquoted keys and strings.
            isLenient = true
            // Properties that still hold their default value are still written when encoding.
            encodeDefaults = true
            // Null properties are left out of encoded output, and absent fields decode as null for
            // nullable properties.
            explicitNulls = false
        }
    }

    @Provides
    @ExperimentalSerializationApi
    @ApplicationScope
    fun provideJsonConverter(jsonSerializer: Json): Converter.Factory {
        // Request and response bodies are encoded and decoded as application/json with the Json
        // configured above.
        return jsonSerializer.asConverterFactory("application/json".toMediaType())
    }

    private fun configureHttpClient(
        clientBuilder: OkHttpClient.Builder,
        apiDetails: ApiDetails,
        cache: Cache,
        httpLoggingInterceptor: Interceptor,
        hostSelectionInterceptor: Interceptor,
        offlineCacheRequestInterceptor: Interceptor,
        offlineCacheResponseInterceptor: Interceptor
    ) {
        // Request/response logging only in debug builds
        if (apiDetails.apiConnection.debugBuild) {
            // Added first, so as the outermost application interceptor it logs the request before
            // the other interceptors change it and the response after they have handled it.
            clientBuilder.addInterceptor(httpLoggingInterceptor)
        }
        // Application interceptors run in the order added, so host selection comes before both
        // offline-cache interceptors. The 30-second call timeout covers the whole call, including
        // redirects and retries. OkHttp calls the authenticator when a response has status 401.
        clientBuilder
            .cache(cache)
            .callTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(hostSelectionInterceptor)
            .addInterceptor(offlineCacheRequestInterceptor)
            .addInterceptor(offlineCacheResponseInterceptor)
            .authenticator(apiDetails.authenticator)
        // Extra interceptors from ApiDetails run after the built-in ones, in list order, and
        // receive the request only after the built-in interceptors have handled it.
        apiDetails.interceptors.forEach {
            clientBuilder.addInterceptor(it)
        }
    }
}
