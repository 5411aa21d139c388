/*
 * Forwards up navigation to an AppCompatActivity host, otherwise does nothing.
 */
package com.solvenex.utility.extensions.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Fragment.onNavigateUp() {
    if (activity != null && activity is AppCompatActivity) {
        (activity as AppCompatActivity).onNavigateUp()
    }
}
