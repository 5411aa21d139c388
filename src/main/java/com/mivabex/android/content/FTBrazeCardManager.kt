/*
 * Implements CardManagerInterface without doing any card work. processCards ignores the cards
 * handed to it and removeCard does nothing, so this class never posts a value to any of its
 * streams. Every stream is public and mutable, so observers see an emission only if other code
 * sets one.
 */
package com.mivabex.android.content

import androidx.lifecycle.MutableLiveData
import com.braze.models.cards.Card
import com.solvenex.utility.data.observers.SingleLiveEvent
import com.solvenex.wavetrakservices.core.coreinterfaces.CardManagerInterface
import com.solvenex.wavetrakservices.core.models.BaseContentCard
import com.solvenex.wavetrakservices.core.models.DaySelectorContentCard
import com.solvenex.wavetrakservices.core.models.FavoritesContentCard
import com.solvenex.wavetrakservices.core.models.ForecastPremiumFeatureCard
import com.solvenex.wavetrakservices.core.models.LatestPremiumFeatureCard
import com.solvenex.wavetrakservices.core.models.PremiumCamContentCard
import com.solvenex.wavetrakservices.core.models.PremiumPillForecastCard
import com.solvenex.wavetrakservices.core.models.PremiumPillLatestCard
import com.solvenex.wavetrakservices.core.models.RegionPremiumFeatureCard
import com.solvenex.wavetrakservices.core.models.SpotContentCard

class FTBrazeCardManager : CardManagerInterface {
    override val contentCardClicked = SingleLiveEvent<BaseContentCard?>()
    /**
     * Each list is a MutableLiveData built with no initial value, so it reads as null until
     * something sets it.
     */
    override val favoritesCards = MutableLiveData<List<FavoritesContentCard>>()
    override val spotCards = MutableLiveData<List<SpotContentCard>>()
    override val latestPremiumFeatureCards = MutableLiveData<List<LatestPremiumFeatureCard>>()
    override val forecastPremiumFeatureCards = MutableLiveData<List<ForecastPremiumFeatureCard>>()
    override val regionPremiumFeatureCards = MutableLiveData<List<RegionPremiumFeatureCard>>()
    override val premiumCamCards = MutableLiveData<List<PremiumCamContentCard>>()
    override val daySelectorCards = MutableLiveData<List<DaySelectorContentCard>>()
    override val premiumPillLatestCards = MutableLiveData<List<PremiumPillLatestCard>>()
    override val premiumPillForecastCards = MutableLiveData<List<PremiumPillForecastCard>>()

    /**
     * Leaves every list as it is, so the card stays wherever it was.
     */
    override fun removeCard(card: BaseContentCard) {
    }

    /**
     * Discards allCards instead of sorting them into the category lists above.
     */
    override fun processCards(allCards: List<Card>) {
    }
}
