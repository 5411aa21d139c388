/*
 * Contract for tracking interactions, user identity, clicks, events and fragment lifecycle, keyed
 * by class or name.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import kotlin.reflect.KClass

interface InstrumentationInterface {
    val shouldLogNewRelic: Boolean

    fun startInteraction(clazz: KClass<*>)
    fun endInteraction(clazz: KClass<*>)

    fun identifyUser(userId: String, isPremium: Boolean)

    fun logButtonClick(name: String)
    fun logListItemClick(name: String, itemId: String?)

    fun logTabClick(name: String)

    /**
     * Attributes default to null and may hold null values, so a bare event name is enough.
     */
    fun logEvent(name: String, attributes: Map<String, Any?>? = null)
    fun logFragmentViewCreated(clazz: KClass<*>)
    fun logFragmentViewDestroyed(clazz: KClass<*>)
}
