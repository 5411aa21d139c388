/*
 * Declares a contract for taking Braze content cards and handing them out by kind through one
 * LiveData list per card model, plus a one-shot event for card clicks. Callers pass the full card
 * list to processCards and observe the typed holders, while removeCard takes out a single card.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import androidx.lifecycle.MutableLiveData

import com.braze.models.cards.Card
import com.solvenex.utility.data.observers.SingleLiveEvent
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

interface CardManagerInterface {
    /**
     * Receives the whole Braze card list in one call rather than card by card.
     */
    fun processCards(allCards: List<Card>)
    fun removeCard(card: BaseContentCard)

    val spotCards: MutableLiveData<List<SpotContentCard>>
    val forecastPremiumFeatureCards: MutableLiveData<List<ForecastPremiumFeatureCard>>
    val latestPremiumFeatureCards: MutableLiveData<List<LatestPremiumFeatureCard>>
    val regionPremiumFeatureCards: MutableLiveData<List<RegionPremiumFeatureCard>>
    val favoritesCards: MutableLiveData<List<FavoritesContentCard>>
    val daySelectorCards: MutableLiveData<List<DaySelectorContentCard>>
    val premiumCamCards: MutableLiveData<List<PremiumCamContentCard>>
    val premiumPillForecastCards: MutableLiveData<List<PremiumPillForecastCard>>
    val premiumPillLatestCards: MutableLiveData<List<PremiumPillLatestCard>>
    /**
     * SingleLiveEvent is meant to deliver each click once, and its value may be null.
     */
    val contentCardClicked: SingleLiveEvent<BaseContentCard?>
}
