package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Highlights of a cam recording; no field of it is read.
 */
@Serializable
class CamHighlights
