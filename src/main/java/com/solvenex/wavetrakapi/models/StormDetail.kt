package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * One storm of a storm alert; no field of it is read.
 */
@Serializable
class StormDetail
