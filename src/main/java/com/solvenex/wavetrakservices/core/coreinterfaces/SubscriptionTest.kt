/*
 * An empty subscription, the default in EntitlementsManagerTest.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

class SubscriptionTest: EntitlementsManagerInterface.SubscriptionInterface
