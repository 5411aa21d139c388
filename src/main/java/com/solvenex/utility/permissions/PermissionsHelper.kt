/*
 * Requests location, notification and write permissions for a fragment and reports each outcome on
 * its own status event. Each request method first asks PermissionManager. If the permission is
 * already granted, it posts true at once; otherwise it launches the matching ActivityResult
 * launcher, whose callback posts the user's answer. The launchers are registered during
 * construction, so the helper must be created before the fragment moves past its created state,
 * for example as a field.
 */
package com.solvenex.utility.permissions

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.solvenex.utility.R
import com.solvenex.utility.data.observers.SingleLiveEvent

open class PermissionsHelper(private val containerFragment: Fragment) {
    // Permission manager keeps an eye on / checks which permissions we have already allowed
    open val permissionManager: PermissionManager by lazy {
        PermissionManager(containerFragment)
    }

    /**
     * Each status receives true or false for each request, posted either by a launcher callback or
     * by the already-granted path.
     */
    val locationPermissionStatus = SingleLiveEvent<Boolean>()
    val notificationPermissionStatus = SingleLiveEvent<Boolean>()
    val writePermissionStatus = SingleLiveEvent<Boolean>()

    // Permission request launchers, each posting its result to the matching status
    private val locationPermissionLauncher = containerFragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        locationPermissionStatus.postValue(permissions.values.any { it })
    }
    /**
     * This is only launched when PermissionManager reports the permission missing, which can
     * happen only from API 33 on.
     */
    private val notificationPermissionLauncher = containerFragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permissionGranted ->
        notificationPermissionStatus.postValue(permissionGranted)
    }

    /**
     * This is only launched below API 30, because PermissionManager reports write access as
     * granted from R on.
     */
    private val writePermissionLauncher = containerFragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permissionGranted ->
        writePermissionStatus.postValue(permissionGranted)
    }

    /**
     * Returns an AlertDialog.Builder for the caller to show, or null when the fragment has no
     * context.
     */
    fun createLocationPermissionDisableAlert() = containerFragment.context?.let { context ->
        AlertDialog.Builder(context)
            .setTitle(R.string.disable_notifications_title)
            .setMessage(R.string.disable_notifications_message)
            .setPositiveButton(R.string.disable_notifications_settings) { _: DialogInterface, _: Int ->
                val intent = Intent()
                // Opens this app's notification settings page, which is picked out by package name
                // through EXTRA_APP_PACKAGE.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)
            }
            .setNegativeButton(R.string.disable_notifications_cancel, null)
    }

    fun requestLocationPermission() {
        // Requests fine and coarse location together; either grant counts as granted.
        val locationPermissionType = PermissionManager.PermissionType.FINE_LOCATION
        val coarsePermissionType = PermissionManager.PermissionType.COARSE_LOCATION
        if (permissionManager.hasPermission(locationPermissionType) ||
            permissionManager.hasPermission(coarsePermissionType)
        ) {
            // The already-granted path posts under FINE_LOCATION, because only that branch feeds
            // locationPermissionStatus.
            postPermissionStatus(locationPermissionType, permissionGranted = true)
        } else {
            // Asking for both permissions in one launch lets the user pick approximate or precise
            // location in a single dialog.
            locationPermissionLauncher.launch(
                arrayOf(locationPermissionType.value, coarsePermissionType.value)
            )
        }
    }

    fun requestNotificationPermission() {
        val notificationPermissionType = PermissionManager.PermissionType.NOTIFICATION
        if (permissionManager.hasPermission(notificationPermissionType)) {
            // Below API 33 this branch always runs, because the check reports notifications as
            // granted there.
            postPermissionStatus(notificationPermissionType, permissionGranted = true)
        } else {
            notificationPermissionLauncher.launch(notificationPermissionType.value)
        }
    }

    fun requestWritePermission() {
        val writePermissionType = PermissionManager.PermissionType.WRITE_DATA
        // From API 30 on this branch always runs and posts true without launching anything.
        if (permissionManager.hasPermission(writePermissionType)) {
            postPermissionStatus(writePermissionType, permissionGranted = true)
        } else {
            writePermissionLauncher.launch(writePermissionType.value)
        }
    }

    /**
     * Posts permission status to livedata to update the UI
     */
    private fun postPermissionStatus(
        permissionType: PermissionManager.PermissionType,
        permissionGranted: Boolean
    ) {
        // The when expression covers every PermissionType, so adding a new type forces a branch to
        // be added here.
        when (permissionType) {
            PermissionManager.PermissionType.NOTIFICATION -> {
                notificationPermissionStatus.postValue(permissionGranted)
            }
            // Location status is posted only for FINE_LOCATION, so callers report location under
            // that type.
            PermissionManager.PermissionType.FINE_LOCATION -> {
                locationPermissionStatus.postValue(permissionGranted)
            }
            // Coarse location has no status of its own, so nothing is posted for it.
            PermissionManager.PermissionType.COARSE_LOCATION -> {
                // do nothing
            }
            // This is reached only from the already-granted path; a launched request posts through
            // its launcher callback instead.
            PermissionManager.PermissionType.WRITE_DATA -> {
                writePermissionStatus.postValue(permissionGranted)
            }
        }
    }
}
