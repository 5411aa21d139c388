package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

/**
 * A thumbnail of a surf park clip; no field of it is read.
 */
@Serializable
class SurfParkClipThumbnail
