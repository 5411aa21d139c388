/*
 * Wraps a lazily-set parent ViewGroup, a ViewBinding slot and a LayoutInflater and context that
 * are both derived from that parent; subclasses supply how the binding is created and populated.
 */
package com.solvenex.componentview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseComponentView<T : ViewBinding> {

    protected lateinit var parentView: ViewGroup
    val isViewInitialized get() = ::parentView.isInitialized

    abstract fun getBinding(): T

    abstract fun populateView(binder: T)

    protected val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Both lazies read parentView on first use, so touching either before parentView is assigned
     * throws, and later reassignments of parentView do not change the cached value.
     */
    protected val context: Context by lazy { parentView.context }

    var bindingInstance: T? = null

    /**
     * Clears every child of the parent, not only this component's views, then drops the binding.
     */
    open fun onDestroy() {
        if (isViewInitialized)
            parentView.removeAllViews()
        bindingInstance = null
    }

}
