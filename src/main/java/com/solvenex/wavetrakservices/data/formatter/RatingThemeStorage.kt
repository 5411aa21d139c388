/*
 * Holds the chosen ratings theme; setRatingTheme stores the new value first and then writes this
 * whole object to storage.
 */
package com.solvenex.wavetrakservices.data.formatter

import android.content.Context
import com.solvenex.utility.data.PersistentStorage
import com.solvenex.wavetrakservices.core.models.unit.RatingsTheme

class RatingThemeStorage : PersistentStorage() {

    var ratingTheme: RatingsTheme? = null
        private set

    fun setRatingTheme(context: Context, ratingsTheme: RatingsTheme?) {
        this.ratingTheme = ratingsTheme
        writeToStorage(context)
    }
}
