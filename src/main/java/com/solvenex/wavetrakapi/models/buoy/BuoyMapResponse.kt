package com.solvenex.wavetrakapi.models.buoy

import kotlinx.serialization.Serializable

/**
 * Reply of the buoys-in-bounds call; no field of it is read.
 */
@Serializable
class BuoyMapResponse
