/*
 * Names the four states that a historical camera rewind's status can take.
 */
package com.solvenex.wavetrakservices.data.dtomodels

enum class HistoricalRewindStatus {
    PLAYING,
    PENDING,
    READY,
    NO_DATA,
}
