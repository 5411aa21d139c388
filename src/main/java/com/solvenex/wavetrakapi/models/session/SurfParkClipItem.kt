package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

/**
 * The clip of a surf park clip; no field of it is read.
 */
@Serializable
class SurfParkClipItem
