/*
 * Runtime-retained scope annotation, separate from ApplicationScope, for a distinct binding
 * lifetime.
 */
package com.solvenex.wavetrakservices.core.dagger.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleScope
