/*
 * Holds a Braze card with body, link text and title, but passes only the card and link to
 * BaseContentCard.
 */
package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

class PremiumCamContentCard(
    override val brazeCard: Card,
    val body: String?,
    override val linkUrl: String?,
    val linkText: String?,
    val title: String?,
): BaseContentCard(brazeCard, linkUrl)
