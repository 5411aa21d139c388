/*
 * Defines what an entitlements manager must report about a user from an auth object and an
 * application id: login and plan flags, day counts, the feature check and the subscription.
 * Subclasses supply every flag, count and method. The base class only keeps the constructor values
 * and one shared LiveData that observers watch for entitlement changes.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import androidx.lifecycle.MutableLiveData
import com.solvenex.wavetrakservices.core.providers.content.ABTestingBase

abstract class EntitlementsManagerInterface(open val apiAuth: ApiAuthInterface, open var applicationId: String) {

    abstract var abTesting: ABTestingBase?
    abstract val forecastPlanSplit: Boolean
    abstract val isForecastOnly: Boolean
    abstract val shouldLogComponentStateChanges: Boolean
    abstract var entitlements: List<String>
    abstract val accessToken: String
    abstract val userType: ApiAuthInterface.UserTypeInterface

    abstract fun hasAccessToFeature(featureType: FeatureTypeInterface): Boolean
    abstract fun removeEntitlements()

    abstract val isLoggedIn: Boolean
    abstract val isPremium: Boolean
    abstract val isRegisteredUser: Boolean
    abstract val isFreeUser: Boolean
    abstract val isPaidUser: Boolean
    abstract val canUpgrade: Boolean
    abstract val noDaysEntitlement: Int
    abstract val noDaysPremium: Int
    abstract val noDaysFree: Int
    abstract val graphRenderInterval: Int
    abstract var subscriptions: SubscriptionInterface

    /**
     * Created empty, so observers get nothing until some code sets a value; it is concrete, so
     * every implementation shares this field rather than overriding it.
     */
    val hasChangedEntitlements: MutableLiveData<Boolean> = MutableLiveData()

    interface SubscriptionInterface
    interface FeatureTypeInterface
}
