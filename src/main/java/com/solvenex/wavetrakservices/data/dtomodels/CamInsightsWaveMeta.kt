/*
 * Holds one insight period's start and end dates, its largest wave if any, and a changeable wave
 * status.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.CamInsightsWave
import com.solvenex.wavetrakapi.models.WaveStatus
import java.time.ZonedDateTime

data class CamInsightsWaveMeta(
  val periodStartDate: ZonedDateTime,
  val periodEndDate: ZonedDateTime,
  val largestWave: CamInsightsWave?,
  var waveStatus: WaveStatus
)
