/*
 * Forwards the app's instrumentation calls to the New Relic Android agent. Identifying a user sets
 * the agent's user id plus an isPremium attribute, interactions are started and ended under a
 * class's simple name, and fragment view, click and generic events all go through one private
 * helper that records a breadcrumb.
 */
package com.solvenex.wavetrakservices.providers.analytics

import com.newrelic.agent.android.NewRelic
import com.solvenex.wavetrakservices.core.coreinterfaces.BreadcrumbType
import com.solvenex.wavetrakservices.core.coreinterfaces.InstrumentationInterface
import kotlin.reflect.KClass

open class NewRelicInstrumentationLogger internal constructor(
    override val shouldLogNewRelic: Boolean
) : InstrumentationInterface {
    override fun identifyUser(userId: String, isPremium: Boolean) {
        userId?.let {
            NewRelic.setUserId(it)
            NewRelic.setAttribute("isPremium", isPremium)
        }
    }

    override fun startInteraction(clazz: KClass<*>) {
        // For an anonymous class simpleName is null and toString gives the text "null", so the
        // start and end calls still use the same name.
        NewRelic.startInteraction(clazz.simpleName.toString())
    }

    override fun endInteraction(clazz: KClass<*>) {
        NewRelic.endInteraction(clazz.simpleName.toString())
    }

    override fun logFragmentViewCreated(clazz: KClass<*>) {
        logBreadcrumb(BreadcrumbType.VIEW_CREATED, clazz.simpleName.toString())
    }

    override fun logFragmentViewDestroyed(clazz: KClass<*>) {
        logBreadcrumb(BreadcrumbType.VIEW_DESTROYED, clazz.simpleName.toString())
    }

    override fun logButtonClick(name: String) {
        logBreadcrumb(BreadcrumbType.BUTTON_CLICK, name)
    }

    override fun logTabClick(name: String) {
        logBreadcrumb(BreadcrumbType.TAB_CLICK, name)
    }

    override fun logListItemClick(name: String, itemId: String?) {
        // A null itemId is kept as a null value under the ID key, not dropped.
        logBreadcrumb(BreadcrumbType.LIST_ITEM_CLICK, name, hashMapOf("ID" to itemId))
    }

    override fun logEvent(name: String, attributes: Map<String, Any?>?) {
        logBreadcrumb(BreadcrumbType.EVENT, name, attributes)
    }

    private fun logBreadcrumb(
        breadcrumbType: BreadcrumbType,
        name: String,
        attributes: Map<String, Any?>? = null
    ) {
        // The breadcrumb name is the type's text, a colon and a space, then the name. For example,
        // a type whose text is T and the name Save give "T: Save".
        NewRelic.recordBreadcrumb("${breadcrumbType.type}: $name", attributes)
    }
}
