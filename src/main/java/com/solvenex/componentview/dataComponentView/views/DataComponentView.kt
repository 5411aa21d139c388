/*
 * Renders a container of data modules as three stacked sections inside a ConstraintLayout.
 * Assigning dataSource reads a DataModuleContainer from it. Assigning a non-null
 * dataModuleContainer repaints the background and rebuilds the header, scroll and footer sections.
 * Each module becomes either a component from DataComponentFactory or a layout inflated from the
 * subclass's viewMapping and filled by populateView. Problems such as a bad color or an unmapped
 * module are posted to unexpectedStateData instead of being thrown.
 */
package com.solvenex.componentview.dataComponentView.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import com.solvenex.componentview.R
import com.solvenex.componentview.dataComponentView.components.DataComponentFactory
import com.solvenex.componentview.dataComponentView.data.ConfigDataProvider
import com.solvenex.componentview.dataComponentView.models.DataModule
import com.solvenex.componentview.dataComponentView.models.DataModuleContainer
import com.solvenex.componentview.databinding.ViewDataComponentBinding
import com.solvenex.utility.extensions.color

import java.io.IOException

abstract class DataComponentView: ConstraintLayout {
    constructor(context: Context): this(context, null)
    constructor(context: Context, set: AttributeSet?): this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        inflateView()
    }
    /**
     * Invoked by the close button wired in inflateView; nothing happens while it is null.
     */
    var actionCloseWindowCallback: (() -> Unit)? = null
    val unexpectedStateData = MutableLiveData<String>()
    var dataSource: ConfigDataProvider? = null
        /**
         * The field is stored before getData runs, so an IOException from getData still leaves the
         * new provider assigned; a null result keeps the container already shown.
         */
        @Throws(IOException::class)
        set(value) {
            field = value
            if (value != null) {
                val dataReader = value.getData()
                if (dataReader != null) {
                    dataModuleContainer = dataReader
                }
            }
        }
    var dataModuleContainer: DataModuleContainer? = null
        set(value) {
            field = value
            value?.let { displayData(it) }
        }
    val dataComponentFactory = DataComponentFactory()
    /**
     * Lazy, so it binds on first use; inflateView must inflate the layout before touching binder,
     * or the binding would not find the child views.
     */
    val binder: ViewDataComponentBinding by lazy { ViewDataComponentBinding.bind(this) }
    open fun populateView(module: DataModule, view: ViewGroup) { }
    /**
     * Keys are module names and values are layout resource ids, used by createComponent when the
     * factory has no component for a name.
     */
    abstract val viewMapping : Map<String, Int>
    open fun inflateView() {
        inflate(context, R.layout.view_data_component, this)
        binder.btnClose.setOnClickListener { actionCloseWindowCallback?.invoke() }
    }
    /**
     * The value strings are matched exactly against DataModule.location.
     */
    enum class ViewSection(val value: String) {
        HEADER("header"),
        SCROLL("scroll"),
        FOOTER("footer")
    }
    /**
     * For modules at "scroll" with priorities 3 and 1 the result is ordered 1 then 3; returns null
     * when there is no container or its module list is null.
     */
    fun getModulesForViewSection(viewSection: ViewSection): List<DataModule>? {
        val configContainer = this.dataModuleContainer
        configContainer?.let {
            return it.modules?.filter { dataModule -> dataModule.location == viewSection.value }
                ?.sortedBy { dataModule -> dataModule.priority }
        }
        return null
    }
    private fun addComponentsToContainer(viewSection: ViewSection, container: ViewGroup) {
        // Clearing first makes each redisplay replace the section instead of appending to it.
        container.removeAllViews()
        val modules = getModulesForViewSection(viewSection)
        if (!modules.isNullOrEmpty()) {
            container.visibility = View.VISIBLE
            for (module in modules) {
                createComponent(module, container)
            }
        } else {
            // An empty section is hidden but stays in this layout, so a later container that fills
            // that section can show it again.
            container.visibility = View.GONE
        }
    }
    private fun displayData(remoteConfigContainer: DataModuleContainer) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; an empty value skips
        // this block and leaves the current background.
        if (remoteConfigContainer.backgroundColor.isNotEmpty()) {
            // The brand color is kept only when parsing fails.
            var backgroundColorValue = context.color(com.solvenex.galdatra.R.color.brand_primary)
            try {
                backgroundColorValue = Color.parseColor(remoteConfigContainer.backgroundColor)
            } catch (_: IllegalArgumentException) {
                this.unexpectedStateData.postValue("Invalid background color: ${remoteConfigContainer.backgroundColor}")
            }
            setBackgroundColor(backgroundColorValue)
        }
        // Each section is rebuilt and shown or hidden on its own, in header, scroll, footer order.
        addComponentsToContainer(ViewSection.HEADER, binder.containerHeader)
        addComponentsToContainer(ViewSection.SCROLL, binder.containerScroll)
        addComponentsToContainer(ViewSection.FOOTER, binder.containerFooter)
    }
    fun createComponent(module: DataModule, container: ViewGroup) {
        // A factory component takes priority over a viewMapping entry with the same name.
        val component = dataComponentFactory.getComponent(module.name)
        if (component == null) {
            val layout = viewMapping[module.name]
            if (layout != null) {
                // The view is inflated with attachToRoot false and then added, so it is appended
                // after earlier modules; its root must be a ViewGroup or the cast throws
                // ClassCastException.
                LayoutInflater
                    .from(context)
                    .inflate(layout, container, false)
                    .also {
                        container.addView(it)
                        populateView(module, it as ViewGroup)
                    }
            } else {
                unexpectedStateData.postValue("DataComponentView - unable to find view for name: ${module.name}")
            }
        } else {
            // The component builds its binding during init, and that binding's root is what gets
            // added.
            component.init(container, module)
            val bindingInstance = component.bindingInstance
            container.addView(bindingInstance?.root)
        }
    }
    @Throws(IOException::class)
    fun onDestroy() {
        // Only components held by the factory get onDestroy; views inflated from viewMapping get
        // no callback.
        for (component in dataComponentFactory.components) {
            component.value.onDestroy()
        }
        // Nulling both leaves the built views on screen, since the setters act only on non-null
        // values.
        dataSource = null
        dataModuleContainer = null
    }
}
