package com.solvenex.wavetrakapi.utilities.interceptors

import android.content.Context
import com.solvenex.wavetrakapi.dao.AuthDAO
import com.solvenex.wavetrakapi.models.ApiAuth
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventDescription
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLevel
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import com.solvenex.wavetrakservices.core.dagger.CoreComponentProvider
import dagger.Lazy
import java.io.InvalidClassException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException

class TokenNegotiator(
    private val lazyAuthDAO: Lazy<AuthDAO>,
    private val apiAuth: ApiAuthInterface,
    private val context: Context,
    private val apiErrorLogging: ApiErrorLogging,
    private val eventLoggerInterface: EventLoggerInterface
    ) : Authenticator {

    /**
     * Called with true when the refresh token is refused. The app's user manager then drops the
     * signed-in user and the entitlements, as getUserDetails does when the stored token is gone.
     */
    var shouldLogUserOut: ((Boolean) -> Unit)? = { logOut ->
        if (logOut) {
            (context.applicationContext as? CoreComponentProvider)?.appComponent?.userManager()?.apply {
                currentUser = null
                entitlementsManager.entitlements = listOf()
            }
        }
    }

    private val tokenRefreshInProgress = AtomicBoolean(false)

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        // Token-endpoint responses and repeated retries are not refreshed again; null gives up, so
        // the 401 reaches the caller.
        if (response.request.url.encodedPath == "/trusted/token" || responseCount(response)>=2) return@runBlocking null

        val refreshToken = (apiAuth as? ApiAuth)?.refreshToken
        // Another thread is already refreshing, or there is no refresh token, so this call waits
        // for any refresh in progress rather than sending a second refresh with the same token.
        if (refreshToken === null || !tokenRefreshInProgress.compareAndSet(false, true)) {
            waitForRefresh()
        } else {
            // compareAndSet set the flag, so this thread alone refreshes.
            try {
                refreshToken(context, refreshToken)
            } catch (e: java.lang.Exception) {
                eventLoggerInterface.logCustomEvents(
                    appModule = "UserAuth",
                    category = EventDescription.API,
                    message = "Unhandled API exception, logging user out: ${e.message}",
                    level = EventLevel.MODERATE
                )
                // Only a 401 from the refresh call clears the stored auth and signals logout;
                // other failures leave the stored tokens in place.
                if (e is HttpException && e.code() == 401) {
                    apiAuth.destroy(context)
                    shouldLogUserOut?.invoke(true)
                }

            } finally {
                // Cleared on every path so waiting threads stop polling even when the refresh
                // throws.
                tokenRefreshInProgress.set(false)
            }
        }

        // Whichever path ran, the request is rebuilt with whatever access token is current now;
        // with none left, null gives up.
        return@runBlocking apiAuth.accessToken?.let {
            buildRequest(response.request.newBuilder(), it)
        }
    }

    private fun responseCount(response: Response?): Int {
        var result = 1
        while (response?.priorResponse != null && result <= 3) {
            result++
        }
        return result
    }

    private fun buildRequest(
        requestBuilder: Request.Builder,
        accessToken: String,
    ): Request {
        requestBuilder.header("X-Auth-AccessToken", accessToken)
        // Skip any cached response so the request always goes to the server
        requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
        return requestBuilder.build()
    }

    /**
     * Polls every 100 ms for up to 30000 ms, which is about 300 checks, then goes on even if the
     * refresh is still running.
     */
    private suspend fun waitForRefresh() {
        val toc = System.currentTimeMillis()
        while (tokenRefreshInProgress.get() && System.currentTimeMillis() - toc < AUTH_TIMEOUT) {
            delay(AUTH_RETRY_DELAY)
        }
    }

    /**
     * Stores the new token pair and expiry and persists them before returning, so waiting threads
     * read the updated access token. Errors are logged and rethrown to the caller.
     */
    private suspend fun refreshToken(context: Context, refreshToken: String) {
        try {
            val loginResponse = lazyAuthDAO.get().refreshToken(refreshToken)

            if (apiAuth is ApiAuth) {
                apiAuth.accessToken = loginResponse.accessToken
                apiAuth.refreshToken = loginResponse.refreshToken
                apiAuth.expiresIn = loginResponse.expirationDate
                apiAuth.writeToStorage(context)
            } else {
                val message = "Auth should be instance of: ${ApiAuth::class}"
                eventLoggerInterface.logCustomEvents(
                    appModule = "UserAuth",
                    category = EventDescription.API,
                    message = message,
                    level = EventLevel.MODERATE
                )
                // Rethrown by the catch below after logging, so the caller sees this as a failed
                // refresh.
                throw InvalidClassException(message)
            }

        } catch (e: Exception) {
            apiErrorLogging.handleApiError(
                errorType = "UserAuth",
                caughtInClass = TokenNegotiator::class,
                exception = e
            )
            throw e
        }
    }

    companion object {
        const val AUTH_TIMEOUT = 30000L
        const val AUTH_RETRY_DELAY = 100L
    }
}
