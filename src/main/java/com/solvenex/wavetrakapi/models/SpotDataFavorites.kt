package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Data of a favorites suggestion reply; no field of it is read.
 */
@Serializable
class SpotDataFavorites
