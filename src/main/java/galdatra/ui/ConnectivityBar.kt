/*
 * Shows a colored bar with a message for the current connectivity state, and animates it in on
 * each state change. Setting connectedState to a new value runs connectivityStateChanged, which
 * updates the color and text and cancels any pending hide. For the online state it also schedules
 * a fade-out five seconds later on a main-thread Handler. Offline states stay shown until the
 * state changes again, and taps are forwarded to clickedConditionsBar.
 */
package galdatra.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

import com.solvenex.galdatra.R
import com.solvenex.galdatra.databinding.ConnectivityBarBinding
import com.solvenex.utility.extensions.animateVerticalFade
import com.solvenex.utility.extensions.color
import com.solvenex.utility.extensions.layoutInflater
import com.solvenex.wavetrakservices.core.helpers.ConnectedState

class ConnectivityBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ConnectivityBarBinding? = null

    var currentHandler: Handler? = null
    var clickedConditionsBar: (() -> Unit)? = null

    init {
        // Inflates into this view with attachToParent set, so no addView call is needed.
        binding = ConnectivityBarBinding.inflate(context.layoutInflater, this, true)
    }

    var connectedState: ConnectedState = ConnectedState.ONLINE
        set(value) {
            // Assigning the current value again does nothing, so repeated online updates neither
            // re-show the bar nor restart the hide timer. The initial ONLINE value is not applied
            // at construction.
            if (field != value) {
                field = value
                connectivityStateChanged()
            }
        }

    private fun connectivityStateChanged() {
        binding?.apply {
            animateBar(true)
            root.setBackgroundColor(root.context.color(if (connectedState == ConnectedState.ONLINE)
                R.color.offline_bar_background_online else R.color.offline_bar_background_offline))
            textConnectivityState.text = root.context.getString(when {
                connectedState == ConnectedState.ONLINE -> R.string.connectivity_bar_online_text
                connectedState == ConnectedState.FORCED_OFFLINE -> R.string.connectivity_bar_forced_offline_text
                else -> R.string.connectivity_bar_offline_text
            })

            // Clearing pending posts first stops an earlier online hide from hiding a bar that now
            // shows an offline state.
            currentHandler?.removeCallbacksAndMessages(null)
            if (connectedState == ConnectedState.ONLINE) {
                currentHandler = Handler(Looper.getMainLooper())
                currentHandler?.postDelayed({ animateBar(false) }, 5000)
            }

            root.setOnClickListener {
                clickedConditionsBar?.invoke()
            }
        }
    }

    private fun animateBar(isVisible: Boolean) {
        binding?.root?.apply {
            // Cancels any running animation so that a show and a hide cannot run together.
            getAnimation()?.cancel()
            animateVerticalFade(isVisible)
        }
    }

    companion object {
        const val ONLINE_BAR_HIDE_DELAY = 5000L
    }
}
