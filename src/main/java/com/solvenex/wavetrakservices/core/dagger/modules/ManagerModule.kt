/*
 * A Dagger module that builds the location and download managers from the Context bound in the
 * graph.
 */
package com.solvenex.wavetrakservices.core.dagger.modules

import android.app.DownloadManager
import android.content.Context
import com.solvenex.utility.data.FileDownloadManager
import com.solvenex.utility.permissions.LocationManager
import dagger.Module
import dagger.Provides

/**
 * Device managers; unscoped, so each request builds a new one.
 */
@Module
class ManagerModule {

    @Provides
    fun provideLocationManager(context: Context): LocationManager = LocationManager(context)

    @Provides
    fun provideFileDownloadManager(context: Context): FileDownloadManager =
        FileDownloadManager(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
}
