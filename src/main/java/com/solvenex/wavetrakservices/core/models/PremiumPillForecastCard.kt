/*
 * Wraps a Braze card with link, link text and body, and forwards all four values unchanged to
 * BasePillCard.
 */
package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

class PremiumPillForecastCard(
    override val brazeCard: Card,
    override val linkUrl: String?,
    override val linkText: String?,
    override val body: String?,
): BasePillCard(brazeCard, linkUrl, linkText, body)
