/*
 * Looks up component views by name in a mutable map that callers fill; unknown names return null.
 */
package com.solvenex.componentview.dataComponentView.components

import androidx.viewbinding.ViewBinding

class DataComponentFactory {


    var components = HashMap<String, BaseDataComponentView<out ViewBinding>>()

    fun getComponent(componentName: String): BaseDataComponentView<out ViewBinding>? {
        return components[componentName]
    }

}
