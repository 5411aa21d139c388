package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

/**
 * Represents the basic information we need to show a diferent module in the app.
 */
class FavoritesContentCard(
    override val brazeCard: Card,
    override val linkUrl: String?,
    val linkText: String?,
    val title: String?,
    val body: String?,
    val imageUrl: String?,
) : BaseContentCard(brazeCard, linkUrl)
