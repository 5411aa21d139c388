/*
 * Reports dark theme by masking uiMode down to its night bits.
 */
package com.solvenex.utility.extensions

import android.content.Context
import android.content.res.Configuration

val Context.isNightMode: Boolean
    get() = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
