/*
 * Hosts a WebView and shows exactly one of four views at a time: the page, a loading spinner, an
 * error view or an offline view. onAttach injects the connectivity and data-consent dependencies.
 * onViewCreated then sets up the action bar, the optional back/forward/refresh menu, the WebView
 * settings and client, and loads the URL from the navigation arguments. Every navigation the
 * client intercepts is loaded again through setUrl, which adds the native query parameter. The
 * client callbacks share hasReceivedError so that a main-frame failure is not replaced by the page
 * view when later finish callbacks run.
 */
package galdatra.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import by.kirich1409.viewbindingdelegate.viewBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.solvenex.galdatra.R
import com.solvenex.galdatra.databinding.FragmentWebViewBinding
import com.solvenex.utility.extensions.fragment.hideActionBar
import com.solvenex.utility.extensions.fragment.setActionBarTitle
import com.solvenex.utility.extensions.fragment.setHomeAsUpIcon
import com.solvenex.utility.extensions.isDarkMode
import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface
import javax.inject.Inject
import galdatra.dagger.QuiverSlComponent

/**
 * A WebView fragment that handles UI for the error view, offline view, and loading. Can be extended
 * to get further WebView functionality.
 * */
open class WebViewFragment : Fragment(R.layout.fragment_web_view), TraceFieldInterface  {

    /**
     * States the UI of the fragment can be in
     * */
    enum class ViewState { ONLINE, OFFLINE, ERROR, LOADING }

    /**
     * Set when the main frame fails to load, so later page callbacks don't switch the
     * view back to online.
     * */
    private var hasReceivedError = false

    // New Relic trace holder
    @JvmField
    var _nr_trace: Trace? = null

    /**
     * When the view is destroyed, the WebView stops loading and is destroyed, so it must not be
     * used after onDestroyView.
     */
    val binding by viewBinding(FragmentWebViewBinding::bind, onViewDestroyed = {
        view?.apply {
            it.webview.stopLoading()
            it.webview.destroy()
        }
    })

    /**
     * Supplies url, title, hideActionBar and native, which are read at view setup and again on
     * each navigation.
     */
    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Read only in onViewCreated, so a subclass must set it before the view is created for it to
     * affect the menu.
     */
    var showWebControls = true

    var showLoadingSpinner = true

    /**
     * Both injected fields are set in onAttach, before the reload buttons and client callbacks
     * read them.
     */
    @Inject
    lateinit var connectivityListener: ConnectivityListenerInterface

    @Inject
    lateinit var dataConsentInterface: DataConsentInterface

    /**
     * Holds the state last applied; the setter hides all four views and then shows the one that
     * matches.
     */
    private var currentViewState: ViewState = ViewState.LOADING
        private set(value) {
            // Without a view there is no binding to touch, so the value is only recorded and not
            // shown.
            if (view == null) {
                field = value
                return
            }
            // ensure all items are not visible
            binding.webviewLoader.isVisible = false
            binding.webviewErrorView.root.isVisible = false
            binding.webviewOffline.root.isVisible = false
            binding.webview.isVisible = false
            // Example: a main-frame error while offline gives OFFLINE, which leaves only the
            // offline view visible.
            when (value) {
                ViewState.ONLINE -> {
                    binding.webview.isVisible = true
                }
                ViewState.OFFLINE -> {
                    binding.webviewOffline.root.isVisible = true
                }
                ViewState.ERROR -> {
                    binding.webviewErrorView.root.isVisible = true
                }
                ViewState.LOADING -> {
                    binding.webviewLoader.isVisible = true
                }
            }

            field = value
        }

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    /**
     * A null title falls back to the title navigation argument.
     */
    open fun setTitle(title : String? = null) {
        setActionBarTitle(title ?: args.title)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onViewCreated, so the lateinit dependencies exist before the listeners and
        // client callbacks use them.
        QuiverSlComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Title and action bar are applied again on every resume, not only at view creation.
        setTitle()
        configureActionBar()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureActionBar()
        if (showWebControls) {
            setupMenu()
        }
        // Settings are applied before the client and the first load, so JavaScript, DOM storage
        // and dark mode already hold for the initial page.
        setupWebViewSettings()
        setupWebViewClient(binding.webview)
        setUrl(args.url)
        binding.webviewErrorView.btnReload.setOnClickListener {
            binding.webview.reload()
        }
        binding.webviewOffline.btnReload.setOnClickListener {
            // While still offline, the tap is ignored and the offline view stays; the error view's
            // button reloads without this check.
            if (connectivityListener.isCurrentlyOffline()) return@setOnClickListener
            binding.webview.reload()
        }
    }
    /**
     * Override this to perform an action when the webview finishes loading. Called by [onPageFinished]
     * */
    open fun webViewCompletedLoading() {

    }

    /**
     * override this to perform an action to save the last url loaded. Called by [shouldOverrideUrlLoading]
     * */
    open fun saveLastUrl(lastUrl: String) {

    }

    /**
     * With hideActionBar set, the bar is hidden and no title or icon is set; otherwise the title
     * is set and the up icon is replaced.
     */
    private fun configureActionBar() {
        if (args.hideActionBar) {
            hideActionBar()
        } else {
            setTitle()
            setHomeAsUpIcon(R.drawable.baseline_close_24)
        }
    }

    /**
     * Registers the object under a fixed JavaScript name only when one is given;
     * setupWebViewSettings passes none, so the base fragment exposes nothing to pages.
     */
    open fun setupJSInterface(webAppInterface: WebAppInterface? = null) {
        if (webAppInterface != null) {
            binding.webview.addJavascriptInterface(webAppInterface, "SurflineAndroid")
        }
    }

    private fun setupWebViewSettings() {
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        setupJSInterface()
        // Force-dark is applied only on Android 10 and above, and then only where the WebView
        // reports FORCE_DARK support.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            configureDarkMode(webSettings)
        }
    }

    open fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {

            // Always returns true, so the WebView never follows a link by itself: the link is
            // either handed off as an intent or loaded here through setUrl.
            override fun shouldOverrideUrlLoading(webView: WebView?, newRequest: WebResourceRequest?): Boolean {
                // Once the fragment is detached, the navigation is cancelled instead of touching
                // the binding.
                if (!isAdded) return true
                val overideUrlLoadingFlag = when {
                    handleUrlIntercept(newRequest?.url) -> true
                    else -> {
                        // Loading through setUrl adds the native parameter; the URL is then passed
                        // to saveLastUrl, and consent is injected into the WebView.
                        webView?.apply {
                            setUrl(newRequest?.url.toString())
                            saveLastUrl(newRequest?.url.toString())
                            dataConsentInterface.injectConsentIntoWebView(this)
                        }
                        true
                    }
                }
                return overideUrlLoadingFlag
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Each new page clears the error flag, so a reload after a failure can reach
                // ONLINE again.
                hasReceivedError = false
                view?.let { dataConsentInterface.injectConsentIntoWebView(webView = it) }
                currentViewState = ViewState.LOADING
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                view?.let { dataConsentInterface.injectConsentIntoWebView(webView = it) }
                // After a main-frame error, the error or offline view stays, but
                // webViewCompletedLoading is still called.
                if (!hasReceivedError) {
                    currentViewState = ViewState.ONLINE
                }
                webViewCompletedLoading()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                // Errors on subresources are ignored; for the main document, the connectivity
                // listener at that moment picks OFFLINE or ERROR.
                if (request?.isForMainFrame == true) {
                    hasReceivedError = true
                    currentViewState = if (connectivityListener.isCurrentlyOffline()) {
                        ViewState.OFFLINE
                    } else {
                        ViewState.ERROR
                    }
                }
                super.onReceivedError(view, request, error)
            }

            // Can show the page as soon as it is about to be drawn, before onPageFinished, under
            // the same error guard.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                if (!hasReceivedError) {
                    currentViewState = ViewState.ONLINE
                }
                super.onPageCommitVisible(view, url)
            }
        }
    }

    /**
     * Only URLs with the custom scheme are sent out as ACTION_VIEW intents; if starting the
     * activity throws, the result stays false and the caller loads the URL in the WebView.
     */
    private fun handleUrlIntercept(uri: Uri?): Boolean {
        var flagHandled = false
        if (uri?.scheme == "surfline") {

            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                startActivity(intent)
                flagHandled = true
            } catch (e: Exception) {
            }
        }
        return flagHandled
    }

    /**
     * The base version always passes the URL through appendUriParams, including the first load
     * from onViewCreated.
     */
    open fun setUrl(url: String) {
        binding.webview.loadUrl(appendUriParams(url))
    }

    /**
     * The provider is bound to the view lifecycle at RESUMED, so the items are shown only while
     * the fragment is resumed and are dropped with the view.
     */
    private fun setupMenu() {

        (activity)?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.webview_menu, menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Back and forward report the item as handled even when there is no history to
                    // move through.
                    R.id.menu_back -> {
                        if (binding.webview.canGoBack()){
                            binding.webview.goBack()
                        }
                        true
                    }
                    R.id.menu_forward -> {
                        if (binding.webview.canGoForward()){
                            binding.webview.goForward()
                        }
                        true
                    }
                    R.id.menu_refresh -> {
                        binding.webview.reload()
                        true
                    }
                    else -> {
                        // Unknown items return false so other menu handlers can take them.
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    /**
     * Follows the dark-mode setting of the WebView's context, switching force-dark on or off
     * explicitly.
     */
    private fun configureDarkMode(webSettings: WebSettings) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(
                webSettings, if (binding.webview.context.isDarkMode) {
                    WebSettingsCompat.FORCE_DARK_ON
                } else {
                    WebSettingsCompat.FORCE_DARK_OFF
                }
            )
        }
    }

    /**
     * Adds the native flag from the arguments as a query parameter to the url
     * */
    protected fun appendUriParams(url: String): String {
        // Example: "/page?a=1" with native set to true becomes "/page?a=1&native=true".
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter("native", args.native.toString()).build()
        return uri.toString()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object{
         const val SURFLINE_ANDROID = "SurflineAndroid"
    }
}
