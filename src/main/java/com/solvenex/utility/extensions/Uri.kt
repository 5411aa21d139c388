/*
 * Schemes containing http, https included, count as web. A null scheme gives false.
 */
package com.solvenex.utility.extensions

import android.net.Uri

fun Uri.isWebUri(): Boolean {
    return scheme?.contains("http") ?: false
}
