package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

/**
 * Represents the basic information we need to show a diferent module in the app.
 *
 */
class LatestPremiumFeatureCard(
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
    override val color: String?,
) : BaseModuleCard(
    brazeCard,
    linkUrl,
    linkText,
    visibilityThree,
    visibilityTwo,
    visibilityOne,
    imageUrlThree,
    bodyThree,
    titleThree,
    imageUrlTwo,
    bodyTwo,
    titleTwo,
    imageUrlOne,
    bodyOne,
    titleOne,
    color,
)
