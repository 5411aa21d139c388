package com.solvenex.wavetrakapi.utilities.interceptors

import android.content.Context
import com.solvenex.utility.extensions.loadLocalStringFile
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * A simple OkHttp [Interceptor] that can be inserted into the chain to return a locally stored piece of data
 */
class MockClientInterceptor(
        val applicationContext: Context,
        val mockResponses: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().url.toUri().toString().run {
            // When mocking is off every request passes straight through to the network.
            if (mockResponses) {
                // Matching is a substring test on the full URL, checked in order, so a URL
                // containing both "bands" and "live/wind" gets the surfparks mock.
                when {
                    this.contains("bands") -> buildMockResponseFromResource(chain, 200, "surfparks/surfparks_bands_valid.json")
                    this.contains("live/wind") -> buildMockResponseFromResource(chain, 200, "wind/kbyg_spots_live_wind_flat.json")
                    else -> chain.proceed(chain.request())
                }
            } else {
                chain.proceed(chain.request())
            }
        }

    /**
     * Uses [loadLocalStringFile] to load the response from disk and [buildMockResponse]
     */
    private fun buildMockResponseFromResource(chain: Interceptor.Chain, responseCode: Int, resourceName: String) =
        buildMockResponse(chain, responseCode, applicationContext.loadLocalStringFile(resourceName))

    /**
     * The response code and response body can be set
     *
     * @param chain The [Interceptor.Chain] to which you are adding the mock
     * @param responseCode The response code to mock
     * @param body The response body to mock
     */
    private fun buildMockResponse(chain: Interceptor.Chain, responseCode: Int, body: String): Response  =
        chain.proceed(chain.request()).run {
            val responseBody = body.toByteArray().toResponseBody("application/json".toMediaType())
            // The content-type header is added on top of any the live response already carries, so
            // it may appear twice.
            newBuilder().code(responseCode).protocol(Protocol.HTTP_2).body(responseBody)
                    .addHeader("content-type", "application/json")
                    .build()
        }
}
