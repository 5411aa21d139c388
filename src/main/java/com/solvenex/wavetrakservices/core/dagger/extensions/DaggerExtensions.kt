/*
 * Lets activities and fragments reach the CoreComponent by casting the application context to
 * CoreComponentProvider, or throwing IllegalStateException.
 */
package com.solvenex.wavetrakservices.core.dagger.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import com.solvenex.wavetrakservices.core.dagger.CoreComponent
import com.solvenex.wavetrakservices.core.dagger.CoreComponentProvider

val Activity.appComponent: CoreComponent
    get() = (applicationContext as? CoreComponentProvider)?.appComponent
        ?: throw IllegalStateException("CoreComponentProvider not implemented: ${applicationContext}")

/**
 * requireActivity throws when the fragment is detached.
 */
val Fragment.appComponent: CoreComponent
    get() = requireActivity().appComponent
