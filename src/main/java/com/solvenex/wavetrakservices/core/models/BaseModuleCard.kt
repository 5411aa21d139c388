package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

/**
 * Represents the basic information we need to show a diferent module in the app.
 *
 * @property [visibilityThree] Visibility of the third section of items
 * @property [visibilityTwo] Visibility of the second section of items
 * @property [visibilityOne] Visibility of the first section of items
 * @property [imageUrlThree] The image url of the third section of items
 * @property [bodyThree] The body of the third section of items
 * @property [titleThree] The title of the third section of items
 * @property [imageUrlTwo] The image url of the second section of items
 * @property [bodyTwo] The body of the second section of items
 * @property [titleTwo] The title of the second section of items
 * @property [imageUrlOne] The image url of the first section of items
 * @property [bodyOne] The body of the first section of items
 * @property [titleOne] The title of the first section of items
 * @property [color] The color of the border of this card.
 *
 */
open class BaseModuleCard(
    override val brazeCard: Card,
    override val linkUrl: String?,
    open val linkText: String?,
    open val visibilityThree: Boolean?,
    open val visibilityTwo: Boolean?,
    open val visibilityOne: Boolean?,
    open val imageUrlThree: String?,
    open val bodyThree: String?,
    open val titleThree: String?,
    open val imageUrlTwo: String?,
    open val bodyTwo: String?,
    open val titleTwo: String?,
    open val imageUrlOne: String?,
    open val bodyOne: String?,
    open val titleOne: String?,
    open val color: String?,
) : BaseContentCard(brazeCard, linkUrl)
