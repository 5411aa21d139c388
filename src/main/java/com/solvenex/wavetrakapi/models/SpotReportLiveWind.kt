package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Live wind of a spot report; no field of it is read.
 */
@Serializable
class SpotReportLiveWind
