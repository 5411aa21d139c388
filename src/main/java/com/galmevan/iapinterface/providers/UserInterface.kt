/*
 * Contract for a user object exposing nullable authorization and entitlement responses, with
 * saveUser persisting it through a Context.
 */
package com.galmevan.iapinterface.providers

import android.content.Context

import com.telvavel.android.Models.AuthorizationModel.AuthorizationResponse
import com.telvavel.android.Models.SubscriptionModel.EntitlementsResponse

interface UserInterface {
    var authorization: AuthorizationResponse?
    var entitlements: EntitlementsResponse?

    fun saveUser(context: Context)
}
