package com.solvenex.wavetrakapi.models.buoy

import kotlinx.serialization.Serializable

/**
 * One nearby buoy; no field of it is read.
 */
@Serializable
class Buoy
