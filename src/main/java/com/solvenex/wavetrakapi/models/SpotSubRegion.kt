package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Subregion of a spot; no field of it is read.
 */
@Serializable
class SpotSubRegion
