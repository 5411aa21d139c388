package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import kotlinx.serialization.Serializable

/**
 * The user's subscriptions as /subscriptions returns them; empty when the user has none.
 */
@Serializable
data class Subscription(
    var subscriptions: List<Subscriptions> = listOf()
) : EntitlementsManagerInterface.SubscriptionInterface
