/*
 * Base for views driven by a DataModule: init stores the parent and module before calling
 * getBinding, so populateView, run only when a binding is returned, can read module.
 */
package com.solvenex.componentview.dataComponentView.components

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.solvenex.componentview.BaseComponentView
import com.solvenex.componentview.dataComponentView.models.DataModule

abstract class BaseDataComponentView<T : ViewBinding> : BaseComponentView<T>() {

    protected lateinit var module: DataModule
    fun init(parentView: ViewGroup, module: DataModule) {
        this.parentView = parentView
        this.module = module
        bindingInstance = getBinding()
        bindingInstance?.let { populateView(it) }
    }

}
