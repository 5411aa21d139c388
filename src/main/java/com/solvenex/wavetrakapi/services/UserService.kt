/*
 * Declares Retrofit calls for accounts: entitlements, Google receipt verification, email checks,
 * registration, reading and writing the profile and settings, and password reset. The GET calls
 * carry the force_disable_cache header. The POST and PUT calls instead send a request body,
 * serialized by the Retrofit converter, and no cache header. A non-2xx reply makes the suspend
 * call throw instead of returning.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.CheckPasswordResponse
import com.solvenex.wavetrakapi.models.EntitlementsResponse
import com.solvenex.wavetrakapi.models.ForgotPasswordResponse
import com.solvenex.wavetrakapi.models.User
import com.solvenex.wavetrakapi.models.UserDetailsResponse
import com.solvenex.wavetrakapi.models.UserProfile
import com.solvenex.wavetrakapi.models.UserSettings
import com.solvenex.wavetrakapi.models.ValidateReceipt
import com.solvenex.wavetrakapi.models.ValidateReceiptResponse
import com.solvenex.wavetrakapi.models.request.RegistrationBody
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserService : Service {

    // region Entitlements
    @GET(PATH_ENTITLEMENTS)
    suspend fun getEntitlements(
        @Header("force_disable_cache") disableCache: Boolean
    ): EntitlementsResponse

    // Subscriptions
    @POST(PATH_SUBSCRIPTIONS_GOOGLE)
    suspend fun verifyReceipt(
        @Body receipt: ValidateReceipt
    ): ValidateReceiptResponse
    // endregion

    // region Register
    @GET(PATH_VALIDATE_EMAIL)
    suspend fun checkAccount(
        @Query("email") email: String,
        @Header("force_disable_cache") disableCache: Boolean
    ): CheckPasswordResponse

    /**
     * /user serves three verbs. POST registers and returns User, PUT in updateUser returns
     * UserSettings, and GET in getDetails returns UserDetailsResponse.
     */
    @POST(PATH_USER)
    suspend fun register(
        @Body registrationBody: RegistrationBody
    ): User
    // endregion

    // region User
    @PUT(PATH_USER)
    suspend fun updateUser(
        @Body userProfile: UserProfile
    ): UserSettings

    @GET(PATH_USER)
    suspend fun getDetails(
        @Header("force_disable_cache") disableCache: Boolean
    ): UserDetailsResponse
    // endregion

    // region UserSettings
    @GET(PATH_USER_SETTINGS)
    suspend fun getSettings(
        @Header("force_disable_cache") disableCache: Boolean
    ): UserSettings

    /**
     * Shares its path with getSettings. The PUT sends the whole UserSettings object as the body
     * and decodes the reply into the same type.
     */
    @PUT(PATH_USER_SETTINGS)
    suspend fun updateSettings(
        @Body settings: UserSettings
    ): UserSettings
    // endregion

    // region Reset Password
    @GET(PATH_RESET_PASSWORD)
    suspend fun resetPassword(
        @Query("email") email: String,
        @Header("force_disable_cache") disableCache: Boolean
    ): ForgotPasswordResponse
    // endregion

    companion object {
        const val PATH_ENTITLEMENTS = "/entitlements"
        /**
         * Receipt verification posts here, one level below the /subscriptions path that
         * SubscriptionService reads.
         */
        const val PATH_SUBSCRIPTIONS_GOOGLE = "/subscriptions/google"
        const val PATH_VALIDATE_EMAIL = "/user/validateemail"
        const val PATH_USER = "/user"
        const val PATH_USER_SETTINGS = "/user/settings"
        /**
         * Password reset is a GET with the email as a query parameter, so the address appears in
         * the request URL.
         */
        const val PATH_RESET_PASSWORD = "/password-reset"
    }
}
