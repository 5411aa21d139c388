/*
 * A Braze card with link, link text, title and image URL, of which only the card and link go to
 * BaseContentCard.
 */
package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

class SpotContentCard(
    override val brazeCard: Card,
    override val linkUrl: String?,
    val linkText: String?,
    val title: String?,
    val imageUrl: String?,
): BaseContentCard(brazeCard, linkUrl)
