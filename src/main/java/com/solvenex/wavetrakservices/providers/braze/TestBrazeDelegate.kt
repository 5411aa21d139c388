/*
 * Stands in for the Braze delegate by feeding the card manager locally built content cards. On
 * each resume, it reads `content_card.json` through LocalDataSource and parses it once. It then
 * stamps two different ids and extras titles onto that parsed object and builds a Card after each
 * change. Unlike BrazeDelegate, it never subscribes to Braze or in-app messages.
 */
package com.solvenex.wavetrakservices.providers.braze

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.braze.enums.CardKey
import com.braze.models.cards.Card
import com.braze.models.inappmessage.MessageButton
import com.solvenex.utility.data.LocalDataSource
import com.solvenex.wavetrakservices.core.coreinterfaces.CardManagerInterface
import org.json.JSONObject
import java.io.IOException

class TestBrazeDelegate(
    private val activity: ComponentActivity,
    private val brazeCardManager: CardManagerInterface,
    private val clickedInAppMessage: (button: MessageButton) -> Unit
) : DefaultLifecycleObserver {

    private val keyProvider = CardKey.Provider(true)

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every resume processes the same two cards again.
        brazeCardManager.processCards(addTestCards())
    }

    private fun addTestCards(): List<Card> {
        // One JSONObject is reused for both cards. The second block overwrites the id and title
        // set by the first block before building its own card.
        val contentData = JSONObject(getContentCardData())
        return listOf(
            run {
                contentData.put(keyProvider.getKey(CardKey.ID), "ABCD1234")
                // `getJSONObject` throws if the loaded JSON has no extras object under this key.
                contentData.getJSONObject(keyProvider.getKey(CardKey.EXTRAS)).apply {
                    put("android__title", "Card 1")
                }.let {
                    contentData.put(keyProvider.getKey(CardKey.EXTRAS), it)
                }
                createCard(contentData)
            },
            run {
                contentData.put(keyProvider.getKey(CardKey.ID), "ABCDE12345")
                contentData.getJSONObject(keyProvider.getKey(CardKey.EXTRAS)).apply {
                    put("android__title", "Card 2")
                }.let {
                    contentData.put(keyProvider.getKey(CardKey.EXTRAS), it)
                }
                createCard(contentData)
            }
        )
    }

    private fun createCard(data: JSONObject): Card {
        return Card(data, keyProvider)
    }

    @Throws(IOException::class)
    private fun getContentCardData(): String = LocalDataSource(activity, "content_card.json").getString() ?: throw RuntimeException("Unable to find test JSON response file")
}
