package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

/**
 * Logo of a surf park; no field of it is read.
 */
@Serializable
class SurfParkLogo
