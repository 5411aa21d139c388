/*
 * Checks runtime permission state through the fragment's context. Permissions that the running API
 * level does not require are reported as granted. hasPermission compares the result of
 * checkPermission with PERMISSION_GRANTED. A fragment with no context yields -1, the value of
 * PERMISSION_DENIED, so the permission reads as not granted.
 */
package com.solvenex.utility.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment

class PermissionManager(
    private val fragmentContext: Fragment
) {
    /**
     * True from API 33 (Tiramisu), where posting notifications became a runtime permission.
     */
    val deviceRequiresPushNotificationPermission: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun hasCoarseLocationPermission(): Boolean =
        hasPermission(PermissionType.COARSE_LOCATION)

    fun hasPermission(permission: PermissionType): Boolean =
        checkPermission(permission) == PackageManager.PERMISSION_GRANTED

    private fun checkPermission(permissionType: PermissionType): Int =
        when (permissionType) {
            // Below API 33 notifications need no grant, so they count as granted without a check.
            PermissionType.NOTIFICATION -> if (deviceRequiresPushNotificationPermission) {
                fragmentContext.context?.checkSelfPermission(PermissionType.NOTIFICATION.value) ?: -1
            } else {
                PackageManager.PERMISSION_GRANTED
            }
            // Write access is only checked below API 30 (R); from R on it is reported as granted.
            PermissionType.WRITE_DATA -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                fragmentContext.context?.checkSelfPermission(PermissionType.WRITE_DATA.value) ?: -1
            } else {
                PackageManager.PERMISSION_GRANTED
            }
            else -> fragmentContext.context?.checkSelfPermission(permissionType.value) ?: -1
        }

    /**
     * Each entry holds the manifest permission string that is checked and passed to the request
     * launchers.
     */
    @Suppress("InvalidPackage")
    enum class PermissionType(val value: String) {
        NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
        FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
        COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
        WRITE_DATA(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
