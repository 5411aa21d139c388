/*
 * Supplies fixed version metadata through AppVersionProviderInterface: the name, code and
 * descriptor strings are hard-coded, and the OS release and SDK level are read from Build when an
 * instance is constructed.
 */
package com.mivabex.android.content

import android.os.Build
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface

class AppVersionProvider : AppVersionProviderInterface {
    override val appVersion: String = "app_version_1.4.0_8012_release"

    override val versionName: String = "1.4.0"

    override val versionCode: Int = 8012

    /**
     * The version name and code are written out again inside this string, so a version change
     * means editing every literal here by hand.
     */
    override val userAgent: String = "Surfline/1.4.0 " +
            "(com.mivabex.android; build:8012; Android ${Build.VERSION.RELEASE}) " +
            "okhttp/4.12.0"

    override val versionDescription: String = "v1.4.0_8012_release"

    override val applicationId: String = "com.mivabex.android"

    override val androidSdkVersion: Int = Build.VERSION.SDK_INT
}
