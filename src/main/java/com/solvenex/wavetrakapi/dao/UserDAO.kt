/*
 * Wraps UserService calls for registration, profile and settings reads and updates, entitlements,
 * password reset, account checks and Google receipt validation. The constructor takes the service
 * from the ServiceManager's shared serviceMap, or creates it with Retrofit on first use and caches
 * it there. Most methods forward their arguments unchanged. register fills in brand, device and
 * client fields from the ClientDetails given at construction, and validateGoogleReceipt parses the
 * raw purchase JSON before sending.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.CheckPasswordResponse
import com.solvenex.wavetrakapi.models.ClientDetails
import com.solvenex.wavetrakapi.models.EntitlementsResponse
import com.solvenex.wavetrakapi.models.ForgotPasswordResponse
import com.solvenex.wavetrakapi.models.Receipt
import com.solvenex.wavetrakapi.models.ReceiptData
import com.solvenex.wavetrakapi.models.User
import com.solvenex.wavetrakapi.models.UserDetailsResponse
import com.solvenex.wavetrakapi.models.UserProfile
import com.solvenex.wavetrakapi.models.UserSettings
import com.solvenex.wavetrakapi.models.ValidateReceipt
import com.solvenex.wavetrakapi.models.ValidateReceiptResponse
import com.solvenex.wavetrakapi.models.request.RegistrationBody
import com.solvenex.wavetrakapi.models.request.RegistrationSettings
import com.solvenex.wavetrakapi.services.UserService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * clientDetails is used only by register, which copies its brand, device and client identifiers
 * into each registration body.
 */
class UserDAO(
    private val clientDetails: ClientDetails,
    serviceManager: ServiceManager
) : DAO<UserService>(
    // Reuse the cached service instance, or create and cache a new one
    serviceManager.serviceMap[UserService::class]?.let { it as UserService }
        ?: serviceManager.retrofit.create(UserService::class.java).also {
            // Storing the new instance under its KClass key lets the lookup above succeed for
            // later UserDAOs built on the same manager.
            serviceManager.serviceMap[UserService::class] = it
        }
) {

    // A null deviceId or deviceType becomes an empty string. The promotions flag is wrapped as a
    // one-entry JSON object keyed by RegistrationSettings.RECEIVE_PROMOTIONS.value, so true yields
    // that key mapped to true. acceptedTermsVersion stays null unless given.
    suspend fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        receivePromotions: Boolean,
        acceptedTermsVersion: Int? = null,
    ): User = service.register(
        RegistrationBody(
            brand = clientDetails.brand,
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
            deviceId = clientDetails.deviceId.orEmpty(),
            deviceType = clientDetails.deviceType.orEmpty(),
            clientId = clientDetails.clientId,
            receivePromotions = JsonObject(mapOf(RegistrationSettings.RECEIVE_PROMOTIONS.value to JsonPrimitive(receivePromotions))),
            acceptedTermsVersion = acceptedTermsVersion,
        )
    )

    suspend fun getDetails(forceDisableCache: Boolean = false): UserDetailsResponse =
        service.getDetails(forceDisableCache)

    suspend fun getSettings(forceDisableCache: Boolean = false): UserSettings =
        service.getSettings(forceDisableCache)

    suspend fun updateSettings(settings: UserSettings): UserSettings =
        service.updateSettings(settings)

    suspend fun updateUser(profile: UserProfile): UserSettings =
        service.updateUser(profile)

    suspend fun getEntitlements(forceDisableCache: Boolean = false): EntitlementsResponse =
        service.getEntitlements(forceDisableCache)

    // The read methods above default forceDisableCache to false, but this method and checkAccount
    // default it to true.
    suspend fun resetPassword(emailAddress: String, forceDisableCache: Boolean = true): ForgotPasswordResponse =
        service.resetPassword(emailAddress, forceDisableCache)

    suspend fun checkAccount(emailAddress: String, forceDisableCache: Boolean = true): CheckPasswordResponse =
        service.checkAccount(emailAddress, forceDisableCache)

    suspend fun validateGoogleReceipt(purchase: String, signature: String, brand: String): ValidateReceiptResponse {
        // purchase must be a JSON string matching ReceiptData. Extra fields are ignored, but
        // malformed JSON or missing required fields make decoding throw before any request is
        // sent.
        val receiptData = Json { ignoreUnknownKeys = true }.decodeFromString<ReceiptData>(purchase)
        return service.verifyReceipt(
            ValidateReceipt(
                "google",
                brand,
                Receipt(receiptData, signature)
            )
        )
    }
}
