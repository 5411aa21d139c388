package com.solvenex.wavetrakapi.models.request

/**
 * Keys of the settings sent with a registration.
 */
enum class RegistrationSettings(val value: String) {
    /**
     * value is the JSON key, the same as RegistrationBody's receivePromotions property.
     */
    RECEIVE_PROMOTIONS("receivePromotions")
}
