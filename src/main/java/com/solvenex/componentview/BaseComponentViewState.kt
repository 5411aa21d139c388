/*
 * Keeps one component in a single slot of a parent ViewGroup and swaps that slot between loading,
 * error, no-data and main layouts. init attaches the parent and shows loading; loadData or
 * setupLoadingLayoutData then switch to MAIN and populate the binding through bind and
 * populateView. setViewState records where the current view sits, removes all of this component's
 * views, inflates or reuses the new one at that index, applies the hidden flag, and logs the
 * transition with the elapsed time. The error layout's reload button posts this component to
 * reloadLiveData so an observer can request a reload.
 */
package com.solvenex.componentview

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.solvenex.utility.extensions.dimen
import com.solvenex.utility.extensions.parentViewGroup
import com.solvenex.wavetrakservices.core.api.models.ApiErrorResponse
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import javax.inject.Inject
import timber.log.Timber

abstract class BaseComponentViewState<T : ViewBinding>(
    open val loadingLayoutId: Int = R.layout.row_loading,
    open val errorLayoutId: Int = R.layout.row_error,
    open val noDataLayoutId: Int = R.layout.row_no_data,
    private val errorMessage: Int = R.string.error_text_something_wrong,
    private val offlineMessage: Int = R.string.offline_text_default
) : BaseComponentView<T>() {

    open var isOffline = false
    open var isHidden = false
    open var isRemoved = false

    var errorView: ViewGroup? = null

    var loadingView: ViewGroup? = null

    private var noDataView: ViewGroup? = null

    /**
     * Receives this component when the reload button of a non-offline error view is clicked.
     */
    var reloadLiveData: MutableLiveData<BaseComponentViewState<out ViewBinding>>? = null

    /**
     * Set at construction, so the first logged duration is measured from creation; each transition
     * then resets it.
     */
    private var viewStateChangeTime: Long = System.currentTimeMillis()

    /**
     * Starts as UNLOADED so the LOADING request in init is always a real transition.
     */
    private var currentViewState: ViewState = ViewState.UNLOADED

    /**
     * Read by every state change and every error report, so it must be injected before init.
     */
    @Inject
    lateinit var eventLoggerInterface: EventLoggerInterface

    override fun onDestroy() {
        loadingView = null
        errorView = null
        reloadLiveData = null
        noDataView = null
        super.onDestroy()
    }

    /**
     * Used as the left and right margins and the top margin of the main root when it has
     * LinearLayout params.
     */
    open fun getComponentSpacingY(): Int {
        return parentView.context.dimen(R.dimen.default_component_y).toInt()
    }

    open fun getComponentSpacingX(): Int {
        return parentView.context.dimen(R.dimen.default_component_x).toInt()
    }

    /**
     * Guards loadData and setupLoadingLayoutData so they do nothing before init has run.
     */
    protected var hasInited = false
    open fun init(
        parent: ViewGroup
    ) {
        // Must be assigned before setViewState, which is a no-op while the parent is unset.
        parentView = parent
        setViewState(ViewState.LOADING)
        Timber.d("Init component: $this")
        hasInited = true
    }

    open fun loadData() {
        Timber.d("Loading component: $this")

        if (hasInited) {

            // MAIN comes first because it creates the binding when none exists; bind would
            // otherwise find a null binding and populate nothing.
            setViewState(ViewState.MAIN)

            bind()

            isRemoved = false
        }
    }

    open fun setupLoadingLayoutData() {
        if (hasInited) {
            if (currentViewState == ViewState.MAIN) {
                // Leaving MAIN detaches the old root, so the new binding takes its slot.
                setViewState(ViewState.LOADING)
            }
            // Always builds a new binding and populates it before it is attached; the state is not
            // MAIN at this point, so the following MAIN switch is a real transition that puts the
            // new root into the slot.
            bindingInstance = getBinding()

            bind()

            isRemoved = false

            setViewState(ViewState.MAIN)
        }
    }

    /**
     * Returns the position of the first of this component's views found in the parent, or -1 when
     * none is attached, which makes addView append at the end. Example: for children [header,
     * loadingView, footer] it returns 1, and the next state view is added at 1.
     */
    protected fun getViewIndex(): Int {
        val viewInstanceRoot = listOf(
            bindingInstance?.root,
            loadingView,
            errorView,
            noDataView
        ).find { parentView.indexOfChild(it) > -1 }
        return parentView.indexOfChild(viewInstanceRoot)
    }

    /**
     * Does nothing when the state is unchanged or the parent is unset. The index is captured
     * before removeView so the new view takes the old one's position.
     */
    private fun setViewState(viewState: ViewState, viewStateChangeReason: String? = null) {
        if (currentViewState != viewState && isViewInitialized) {
            logComponentViewStateChange(
                currentViewState,
                viewState,
                isOffline,
                viewStateChangeReason
            )
            val viewIndex: Int = getViewIndex()

            removeView()

            when (viewState) {
                ViewState.LOADING -> {
                    loadingView = inflateView(loadingLayoutId)
                    parentView.addView(loadingView, viewIndex)
                    loadingView?.visibility =
                        if (isHidden) View.GONE else View.VISIBLE
                }
                ViewState.ERROR -> {
                    errorView = inflateView(errorLayoutId)
                    parentView.addView(errorView, viewIndex)
                    errorView?.visibility =
                        if (isHidden) View.GONE else View.VISIBLE
                }
                ViewState.NO_DATA -> {
                    noDataView = inflateView(noDataLayoutId)
                    parentView.addView(noDataView, viewIndex)
                    noDataView?.visibility =
                        if (isHidden) View.GONE else View.VISIBLE
                }
                ViewState.MAIN -> {
                    // An existing binding is reused, so returning to MAIN after an error
                    // reattaches the same populated root.
                    if (bindingInstance == null) {
                        bindingInstance = getBinding()
                    }
                    Timber.d("Populating component: $this")
                    bindingInstance?.let { safeBinder ->
                        safeBinder.root.parent?.let {
                            safeBinder.root.parentViewGroup.removeView(safeBinder.root)
                        }
                        parentView.addView(safeBinder.root, viewIndex)
                        // Bottom margin is zero, so the spacing between stacked components comes
                        // from the top margin only.
                        if (safeBinder.root.layoutParams is LinearLayout.LayoutParams) {
                            (safeBinder.root.layoutParams as LinearLayout.LayoutParams).setMargins(
                                getComponentSpacingX(),
                                getComponentSpacingY(),
                                getComponentSpacingX(),
                                0
                            )
                        }
                        safeBinder.root.visibility =
                            if (isHidden) View.GONE else View.VISIBLE
                    }
                }
                else -> {}
            }
            // Updated only after the views are swapped, so postStateInflate sees the newly
            // attached view.
            currentViewState = viewState
            postStateInflate(viewState)
        }
    }

    open fun postStateInflate(viewState: ViewState) { }

    /**
     * Inflated without a parent, so the parent's addView supplies the layout params; a layout
     * whose root is not a ViewGroup fails the cast.
     */
    private fun inflateView(layoutId: Int): ViewGroup {

        return layoutInflater.inflate(
            layoutId,
            null,
            false
        ) as ViewGroup

    }

    /**
     * Sets isHidden so that any view added by a later state change also starts out gone.
     */
    fun hide() {
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        bindingInstance?.root?.visibility = View.GONE
        noDataView?.visibility = View.GONE
        isHidden = true
    }

    /**
     * Toggles only the main root, loading and error views, and records the choice for views added
     * later.
     */
    fun showView(show: Boolean) {
        isHidden = !show
        listOf(
            bindingInstance?.root,
            loadingView,
            errorView
        ).forEach {
            it?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Removes binder, loading, error and no-data views
     */
    fun removeView() {
        // Without a parent, only the isRemoved flag is set.
        if (isViewInitialized) {
            parentView.removeView(errorView)
            parentView.removeView(loadingView)
            parentView.removeView(noDataView)
            parentView.removeView(bindingInstance?.root)
        }
        isRemoved = true
    }

    open fun bind() {
        bindingInstance?.let { safeBinder ->
            populateView(safeBinder)
        }
    }

    /**
     * If the component is already in ERROR, no new view is inflated, but the existing error view
     * is still refilled for the current offline flag.
     */
    fun showErrorState(
        apiErrorResponse: ApiErrorResponse
    ) {
        if (!isViewInitialized)
            return
        logComponentError(apiErrorResponse, isOffline)
        setViewState(ViewState.ERROR)
        errorView?.let { safeErrorView ->
            ErrorBinder(safeErrorView).apply {
                if (isOffline) {
                    imageError?.setImageResource(com.solvenex.galdatra.R.drawable.offline)
                    btnReload?.visibility = View.GONE
                    textFailedLoad?.text = parentView.context.getString(offlineMessage)
                } else {
                    imageError?.setImageResource(R.drawable.ic_error_icon)
                    btnReload?.visibility = View.VISIBLE
                    // postValue delivers on the main thread later, not during the click.
                    btnReload?.setOnClickListener {
                        reloadLiveData?.postValue(this@BaseComponentViewState)
                    }
                    textFailedLoad?.text =
                        parentView.context.getString(errorMessage)
                }
            }
        }
    }

    fun showLoadingState() {
        if (!isViewInitialized)
            return
        setViewState(ViewState.LOADING)
    }

    fun showNoDataState(title: String? = null) {
        if (!isViewInitialized)
            return
        setViewState(ViewState.NO_DATA)
        noDataView?.let { safeNoDataView ->
            NoDataBinder(safeNoDataView).apply {
                // A null title leaves the text empty.
                textTitle.text = title
            }
        }
    }

    private fun logComponentViewStateChange(
        oldViewState: ViewState,
        newViewState: ViewState,
        isCurrentlyOffline: Boolean,
        stateChangeReason: String?
    ) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: created at 1000 ms, LOADING at 1200 logs 200, and MAIN at 1700 logs 500.
        val lastViewStateChangedDiff = currentTimeMillis - viewStateChangeTime
        viewStateChangeTime = currentTimeMillis
        eventLoggerInterface.logComponentViewState(
            this::class.java.simpleName.toString(),
            oldViewState.name,
            newViewState.name,
            lastViewStateChangedDiff,
            isCurrentlyOffline,
            stateChangeReason
        )
    }

    private fun logComponentError(apiErrorResponse: ApiErrorResponse, isCurrentlyOffline: Boolean) {
        eventLoggerInterface.logComponentErrorState(
            this::class.java.simpleName.toString(),
            isCurrentlyOffline,
            apiErrorResponse.responseType.toString(),
            apiErrorResponse.message,
            apiErrorResponse.errorCode
        )
    }

    enum class ViewState {
        /**
         * UNLOADED is only the initial value and falls into the empty else branch of setViewState.
         */
        LOADING, ERROR, MAIN, NO_DATA, UNLOADED
    }

    class NoDataBinder(parentView: ViewGroup) {
        /**
         * The not-null assertion makes a no-data layout without text_title throw here.
         */
        val textTitle: TextView = parentView.findViewById<TextView>(R.id.text_title)!!
    }

    class ErrorBinder(parentView: ViewGroup) {
        /**
         * These lookups may return null, so callers use safe calls on each.
         */
        val imageError = parentView.findViewById<ImageView>(R.id.image_error)

        /**
         * Button will call reload on click
         */
        val btnReload = parentView.findViewById<Button?>(com.solvenex.galdatra.R.id.btn_reload)
        val textFailedLoad = parentView.findViewById<TextView?>(com.solvenex.galdatra.R.id.text_failed_load)
    }

}
