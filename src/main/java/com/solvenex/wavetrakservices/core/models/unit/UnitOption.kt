/*
 * Enumerates the five measurement groups a unit setting can target.
 */
package com.solvenex.wavetrakservices.core.models.unit

enum class UnitOption {
    SWELL,
    SURF,
    TIDE,
    TEMP,
    WIND,
}
