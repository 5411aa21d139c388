/*
 * Context helpers that resolve resources, read configuration state, load a local text file, cap
 * the font scale and launch an email client. Most are thin wrappers over ContextCompat and
 * Resources. adjustFontScale changes the context's shared Resources configuration and display
 * metrics in place, so its effect reaches every later lookup through those same Resources.
 */
package com.solvenex.utility.extensions

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.solvenex.utility.data.LocalDataSource
import java.io.IOException

/**
 * Gets the float value from the given [resource].
 *
 * @param resource The resource to be obtained by retrieving the [Context]'s associated [Resources].
 *
 * @see [Resources.getDimension]
 */
fun Context.dimen(@DimenRes resource: Int): Float = resources.getDimension(resource)
fun Context.color(@ColorRes resource: Int) = ContextCompat.getColor(this, resource)
fun Context.drawable(@DrawableRes resource: Int): Drawable? = ContextCompat.getDrawable(this, resource)
fun Context.colorStateList(@ColorRes resource: Int): ColorStateList? = ContextCompat.getColorStateList(this, resource)
val Context.layoutInflater: LayoutInflater
    get() {
        val service = Context.LAYOUT_INFLATER_SERVICE
        return this.getSystemService(service) as LayoutInflater
    }

/**
 *  Determine if the device is set to dark mode or not.
 */
val Context.isDarkMode: Boolean
    get() = 32 == (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

@Throws(IOException::class)
fun Context.loadLocalStringFile(filename: String): String {
    // A null result from the data source becomes an empty string, while I/O failures still
    // propagate as IOException.
    return LocalDataSource(this, filename).getString() ?: ""
}

const val MAX_FONT_SCALE = 1.2F

/**
 * Null falls back to MAX_FONT_SCALE. Only a current scale at or above the cap is changed, so a
 * system scale of 1.3 becomes 1.2 while 1.0 is left alone.
 */
fun Context.adjustFontScale(fontScale: Float? = MAX_FONT_SCALE) {
    val maxFontScale = fontScale ?: MAX_FONT_SCALE
    if (resources.configuration.fontScale >= maxFontScale) {
        resources.configuration.fontScale = maxFontScale

        val metrics: DisplayMetrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = wm.currentWindowMetrics.bounds
            // scaledDensity is density times the capped scale, for example 2.0 × 1.2 = 2.4, and
            // sp-sized text is converted with it.
            metrics.scaledDensity = resources.configuration.fontScale * metrics.density
            resources.displayMetrics.setTo(metrics)
            createConfigurationContext(resources.configuration)
        } else {
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = resources.configuration.fontScale * metrics.density
            resources.updateConfiguration(resources.configuration, metrics)
        }
    }
}

/**
 * Asks for an email client to handle e-mailing the given address.
 */
fun Context.sendEmail(emailAddress: String) {
    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:$emailAddress")
    }
    // If no app handles the intent, it is dropped quietly instead of throwing
    // ActivityNotFoundException.
    if (emailIntent.resolveActivity(packageManager) != null) {
        startActivity(emailIntent)
    }
}
