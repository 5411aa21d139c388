/*
 * Connects Braze in-app messages and content cards to the host activity's lifecycle. The init
 * block registers the delegate as a lifecycle observer. Each resume clears existing hooks,
 * installs a fresh button-click listener and content-card subscriber, and then requests a card
 * refresh. Pause removes both hooks, so updates reach the card manager only while the activity is
 * resumed.
 */
package com.solvenex.wavetrakservices.providers.braze

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener
import com.solvenex.wavetrakservices.core.coreinterfaces.CardManagerInterface
import kotlin.reflect.KProperty

/**
 * This class is handling the [IInAppMessage] and [Card] messages for the in-app messages.
 */
class BrazeDelegate(
    private val activity: ComponentActivity,
    private val brazeCardManager: CardManagerInterface,
    private val clickedInAppMessage: (button: MessageButton) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Stays null until the first resume. It is replaced on every later resume.
     */
    private var contentCardUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    private var messageSubscriber: DefaultInAppMessageManagerListener? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Clearing before adding keeps only one subscriber and one listener active, even if resume
        // runs again without a pause in between.
        removeCurrentObserver()
        addSubscriber()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        removeCurrentObserver()
    }

    private fun removeCurrentObserver() {
        Braze.getInstance(activity).removeSingleSubscription(contentCardUpdatedSubscriber, ContentCardsUpdatedEvent::class.java)
        // Setting the listener to null clears it on the shared manager instance, not just for this
        // activity.
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(null)
    }

    private fun addSubscriber() {
        messageSubscriber = object : DefaultInAppMessageManagerListener() {
            override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
                // Buttons without a URI are not forwarded to the callback. The super result is
                // still returned, so default button handling runs either way.
                if (button.uri != null) {
                    clickedInAppMessage.invoke(button)
                }
                return super.onInAppMessageButtonClicked(inAppMessage, button)
            }
        }
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(messageSubscriber)
        contentCardUpdatedSubscriber = IEventSubscriber<ContentCardsUpdatedEvent> {
            // Every card from each update is handed to the card manager.
            brazeCardManager.processCards(it.allCards)
        }.also {
            Braze.getInstance(activity).subscribeToContentCardsUpdates(it)
        }
        // Runs after subscribing, so the refresh result reaches the new subscriber. It uses the
        // default `useCache = true`.
        fetchCards()
    }

    private fun fetchCards(useCache: Boolean = true) {
        Braze.getInstance(activity).requestContentCardsRefresh(useCache)
    }

    // Allows the delegate to be used with property delegation
    operator fun getValue(thisRef: Any?, property: KProperty<*>) {
    }
}
