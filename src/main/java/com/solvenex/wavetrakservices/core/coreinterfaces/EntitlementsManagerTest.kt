/*
 * A fixed-value entitlements manager driven by two booleans. Premium status decides feature access
 * and the free, paid and upgrade flags, while login status decides the logged-in and registered
 * flags. Every other member is a constant.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import com.solvenex.wavetrakservices.core.providers.content.ABTestingBase

class EntitlementsManagerTest(
        override val apiAuth: ApiAuthInterface = ApiAuthTest(),
        val isLoggedInUser: Boolean,
        val isPremiumUser: Boolean

        ): EntitlementsManagerInterface(apiAuth, "xx") {

    override var abTesting: ABTestingBase? = null

    override val forecastPlanSplit: Boolean = false

    override val isForecastOnly: Boolean = false
    override val shouldLogComponentStateChanges: Boolean = false

    override var entitlements: List<String> = emptyList()

    override val accessToken: String = "xx"

    override val userType: ApiAuthInterface.UserTypeInterface = UserType()

    /**
     * Ignores the feature passed in, so every feature is granted exactly when the user is premium.
     */
    override fun hasAccessToFeature(featureType: EntitlementsManagerInterface.FeatureTypeInterface): Boolean {
        return isPremiumUser
    }

    override fun removeEntitlements() {
    }

    /**
     * These initialisers run once at construction, so the flags keep their first values.
     */
    override val isLoggedIn: Boolean = isLoggedInUser

    override val isPremium: Boolean = isPremiumUser

    override val isRegisteredUser: Boolean = isLoggedInUser

    /**
     * For example, isPremiumUser = true gives isFreeUser false, isPaidUser true and canUpgrade
     * false.
     */
    override val isFreeUser: Boolean = !isPremiumUser

    override val isPaidUser: Boolean = isPremiumUser

    override val canUpgrade: Boolean = !isPremiumUser

    override val noDaysEntitlement: Int = 10

    override val noDaysPremium: Int = 10

    override val noDaysFree: Int = 10

    override val graphRenderInterval: Int = 1

    override var subscriptions: EntitlementsManagerInterface.SubscriptionInterface = SubscriptionTest()
}
