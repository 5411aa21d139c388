package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Data of a regional charts reply; no field of it is read.
 */
@Serializable
class ChartData
