package com.solvenex.wavetrakservices.core.dagger.extensions

import androidx.fragment.app.Fragment
import com.solvenex.wavetrakservices.core.dagger.CoreComponent

/**
 * Function form of [Fragment.appComponent]; throws the same way when the fragment is not attached.
 */
fun Fragment.getAppComponent(): CoreComponent = appComponent
