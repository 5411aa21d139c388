/*
 * Implemented by the application context; the Activity and Fragment extensions read appComponent
 * from it.
 */
package com.solvenex.wavetrakservices.core.dagger

interface CoreComponentProvider {
    val appComponent: CoreComponent
}
