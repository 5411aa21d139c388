/*
 * Carries a Braze card, a link, a colour and three numbered slots, each with a title, body, image
 * URL and visibility flag, and forwards every value to BaseModuleCard.
 */
package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

/**
 * The supertype call lists the slots as three, two, one, matching the declarations here, so
 * reordering parameters must be mirrored there or same-typed values swap silently.
 */
class RegionPremiumFeatureCard(
    override val brazeCard: Card,
    override val linkUrl: String?,
    override val linkText: String?,
    override val visibilityThree: Boolean?,
    override val visibilityTwo: Boolean?,
    override val visibilityOne: Boolean?,
    override val imageUrlThree: String?,
    override val bodyThree: String?,
    override val titleThree: String?,
    override val imageUrlTwo: String?,
    override val bodyTwo: String?,
    override val titleTwo: String?,
    override val imageUrlOne: String?,
    override val bodyOne: String?,
    override val titleOne: String?,
    override val color: String?
):BaseModuleCard(brazeCard, linkUrl, linkText, visibilityThree, visibilityTwo, visibilityOne,imageUrlThree, bodyThree, titleThree, imageUrlTwo, bodyTwo, titleTwo, imageUrlOne, bodyOne, titleOne, color)
