package com.solvenex.wavetrakservices.core.models

import com.braze.models.cards.Card

/**
 * Represents a card content. This class serves as the base
 * for all cards content. Currently using Braze.
 *
 * @property [brazeCard] Original braze card object. Having this property allows
 * us to get custom fields that we don't have on the model.
 * @property [linkUrl]  A link associated with this card.
 */
open class BaseContentCard(
    open val brazeCard: Card,
    open val linkUrl: String?,
)
