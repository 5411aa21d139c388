/*
 * Animatable drawable base for loaders, adding setPercent to show a pull's progress.
 */
package galdatra.pulltorefresh

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

abstract class ChildLoadingHandler : Drawable(), Animatable {

    abstract fun setPercent(percent: Float, invalidate: Boolean = false)

}
