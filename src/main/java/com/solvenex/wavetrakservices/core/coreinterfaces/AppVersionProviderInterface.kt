/*
 * Exposes read-only version, application id, SDK level and user agent values for callers.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

interface AppVersionProviderInterface {
    val versionName : String

    val versionCode : Int

    val versionDescription : String

    val applicationId : String

    val appVersion : String

    val androidSdkVersion : Int

    val userAgent : String
}
