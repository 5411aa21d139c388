package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

/**
 * Represents the basic information we need to show a diferent module in the app.
 *
 */
open class BasePillCard(
    override val brazeCard: Card,
    override val linkUrl: String?,
    open val linkText: String?,
    open val body: String?,
) : BaseContentCard(brazeCard, linkUrl)
