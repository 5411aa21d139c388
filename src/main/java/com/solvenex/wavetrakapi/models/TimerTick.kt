/*
 * Value pairing a progress percentage, default zero, with an optional ZonedDateTime that defaults
 * to null.
 */
package com.solvenex.wavetrakapi.models

import java.time.ZonedDateTime

data class TimerTick(
    val progressPercent: Double = 0.0,
    val localDateTime: ZonedDateTime? = null
)
