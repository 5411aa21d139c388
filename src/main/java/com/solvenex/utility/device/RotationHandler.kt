/*
 * Reports coarse screen orientation changes from the orientation sensor, but only while the system
 * auto-rotate setting is on. Construction reads the setting and registers an observer on it that
 * runs on the main thread. start enables the sensor listener only when auto-rotate is on and the
 * sensor can report orientation. When the setting flips, the observer calls start, or reports
 * PORTRAIT and then calls stop. The listener maps each angle to an orientation and invokes the
 * callback only when the orientation differs and the angle has moved more than 50 degrees from the
 * last reported reading.
 */
package com.solvenex.utility.device

import android.content.Context
import android.database.ContentObserver
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener
import timber.log.Timber
import kotlin.math.abs

/**
 * Used as a wrapper for an OrientationEventListener that also listens for changes to the system setting
 * 'auto-rotate' (init only).
 *
 * Limits the OrientationEventListener rotation callbacks so that they only occur on significant orientation changes.
 */
class RotationHandler(
    val context: Context,
    val rotationCallback: (ScreenOrientation) -> Unit
) {
    /**
     * Gates every callback from the listener; only setEnabled changes it.
     */
    private var isEnabled = false
    private var previousDeviceRotationAngle = 0
    private var currentOrientation = ScreenOrientation.PORTRAIT
    /**
     * Never set back to true, so only the very first reading after construction takes the
     * reference-angle path.
     */
    private var firstLoad = true

    private val settingsContentObserver: ContentObserver by lazy {
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                autoRotateSystemSetting = getAutoRotateSystemSetting()

                if (autoRotateSystemSetting) {
                    start()
                } else {
                    rotationCallback(ScreenOrientation.PORTRAIT)
                    stop()
                }

                super.onChange(selfChange)
            }
        }
    }
    private var autoRotateSystemSetting = false

    private val orientationListener: OrientationEventListener by lazy {
        object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(degrees: Int) {
                // ORIENTATION_UNKNOWN falls to the else branch; the checks below keep it from
                // replacing the current orientation.
                val orientationFromAngle = when (degrees) {
                    in 0..84 -> ScreenOrientation.PORTRAIT
                    in 85..179 -> ScreenOrientation.REVERSE_LANDSCAPE
                    in 180..275 -> ScreenOrientation.LANDSCAPE
                    in 276..359 -> ScreenOrientation.PORTRAIT
                    else -> ScreenOrientation.LANDSCAPE
                }

                // The first reading sets the reference angle and reports its orientation only when
                // it differs from the current one.
                if (firstLoad) {
                    firstLoad = false
                    previousDeviceRotationAngle = degrees
                    if (degrees != OrientationEventListener.ORIENTATION_UNKNOWN && orientationFromAngle != currentOrientation) {
                        currentOrientation = orientationFromAngle
                        if (isEnabled) {
                            rotationCallback(currentOrientation)
                        }
                    }
                    return
                }

                if (orientationFromAngle != currentOrientation) {
                    // Example: with a reference of 10, a reading of 100 differs by 90, so
                    // REVERSE_LANDSCAPE is reported. A reading of 60 differs by only 50 and is
                    // ignored until the angle moves further.
                    if (abs(previousDeviceRotationAngle - degrees) > SIGNIFICANT_ROTATION_DEGREES) {
                        Timber.d("Device orientation changed to $orientationFromAngle")
                        previousDeviceRotationAngle = degrees

                        // An unknown reading still moves the reference angle and fires the
                        // callback, but with the unchanged orientation.
                        if (degrees != OrientationEventListener.ORIENTATION_UNKNOWN) {
                            currentOrientation = orientationFromAngle
                        }

                        if (isEnabled) {
                            rotationCallback(currentOrientation)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TOGGLED_ON = 1
        const val SIGNIFICANT_ROTATION_DEGREES = 50
    }

    enum class ScreenOrientation {
        PORTRAIT,
        LANDSCAPE,
        REVERSE_LANDSCAPE
    }

    init {
        autoRotateSystemSetting = getAutoRotateSystemSetting()
        registerContentObserver(context)
    }

    private fun setEnabled(enabled: Boolean) {
        // All three conditions must hold; otherwise the listener is disabled and isEnabled is
        // cleared, so callbacks stop.
        val systemSettingEnabled = enabled && orientationListener.canDetectOrientation() && autoRotateSystemSetting

        if (systemSettingEnabled) {
            orientationListener.enable()
        } else {
            isEnabled = false
            orientationListener.disable()
            return
        }

        isEnabled = true
    }

    fun start(): Boolean {
        setEnabled(true)
        // Lets the caller see whether listening actually began; it is false when auto-rotate is
        // off or the sensor cannot report orientation.
        return isEnabled
    }

    fun stop() {
        setEnabled(false)
    }

    /**
     * Call this method from your Activity's onDestroy method
     * to avoid leaking resources
     */
    fun onDestroy() {
        stop()
        unRegisterContentObserver()
    }

    private fun registerContentObserver(context: Context) {
        autoRotateSystemSetting = getAutoRotateSystemSetting()
        settingsContentObserver?.let {
            context.contentResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, it
            )
        }
    }

    private fun getAutoRotateSystemSetting(): Boolean {
        // getInt without a default throws Settings.SettingNotFoundException when the setting has
        // no value.
        return Settings.System.getInt(
            context.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION
        ) == TOGGLED_ON
    }

    private fun unRegisterContentObserver() {
        settingsContentObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
        }
    }
}
