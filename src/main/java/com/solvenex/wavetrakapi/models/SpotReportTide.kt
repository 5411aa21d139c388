package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * One tide of a spot report; no field of it is read.
 */
@Serializable
class SpotReportTide
