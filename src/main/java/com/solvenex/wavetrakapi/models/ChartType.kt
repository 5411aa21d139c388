/*
 * Each constant carries the lowercase string exposed through its type property.
 */
package com.solvenex.wavetrakapi.models

enum class ChartType(val type: String) {
    LOCAL_SWELL("localswell"),
    LOCAL_PERIOD("localperiod"),
    LOCAL_WIND("localwind")
}
