package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * One entry of a news feed; no field of it is read.
 */
@Serializable
class NewsFeedItem
