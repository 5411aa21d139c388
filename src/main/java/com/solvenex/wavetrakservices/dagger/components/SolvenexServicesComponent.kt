/*
 * Declares no-argument accessors through which code outside constructor injection obtains the API
 * DAOs, repository DAOs, formatters, helpers and application Context, on top of whatever
 * CoreComponent already exposes. Each accessor's return type matches a binding supplied elsewhere:
 * the DAO types are built by DaoModule, and ABTestingBase by AppManagerModule's provideAbTesting.
 */
package com.solvenex.wavetrakservices.dagger.components

import android.content.Context

import com.solvenex.utility.data.FileDownloadManager
import com.solvenex.utility.device.ScreenConfigurationHelper
import com.solvenex.wavetrakapi.dao.AuthDAO
import com.solvenex.wavetrakapi.dao.BuoyDAO
import com.solvenex.wavetrakapi.dao.FavoriteDAO
import com.solvenex.wavetrakapi.dao.ForecastDAO
import com.solvenex.wavetrakapi.dao.GeoLocationDAO
import com.solvenex.wavetrakapi.dao.LiveDAO
import com.solvenex.wavetrakapi.dao.NewsFeedDAO
import com.solvenex.wavetrakapi.dao.RegionForecastDAO
import com.solvenex.wavetrakapi.dao.SpotsDAO
import com.solvenex.wavetrakapi.dao.StormAlertsDAO
import com.solvenex.wavetrakapi.dao.SubscriptionDAO
import com.solvenex.wavetrakapi.dao.SurfParksDAO
import com.solvenex.wavetrakapi.dao.TaxonomySearchDAO
import com.solvenex.wavetrakapi.dao.UserDAO
import com.solvenex.wavetrakapi.dao.WindStationDAO
import com.solvenex.wavetrakservices.core.dagger.CoreComponent
import com.solvenex.wavetrakservices.core.helpers.CacheHelper
import com.solvenex.wavetrakservices.core.providers.content.ABTestingBase
import com.solvenex.wavetrakservices.data.formatter.SpotConditionMapper
import com.solvenex.wavetrakservices.data.formatter.UnitFormatter
import com.solvenex.wavetrakservices.data.formatter.UnitStringFormatter
import com.solvenex.wavetrakservices.data.repository.CamerasDAO
import com.solvenex.wavetrakservices.data.repository.RecordingsDAO
import com.solvenex.wavetrakservices.data.repository.ScorinessDAO
import com.solvenex.wavetrakservices.data.repository.SwellSpectraDAO

/**
 * DaoModule provides the DAO types here without a scope annotation. Under Dagger's rules, an
 * implementation backed by that module builds a fresh DAO on every call rather than returning a
 * shared one.
 */
interface SolvenexServicesComponent : CoreComponent {
    fun unitFormatter(): UnitFormatter
    fun surfParksDao(): SurfParksDAO
    fun newsFeedDao(): NewsFeedDAO
    fun liveDao(): LiveDAO
    fun buoyDao(): BuoyDAO
    fun forecastDao(): ForecastDAO

    /**
     * Returns RecordingsDAO, which DaoModule builds in provideRewindsDao from the cached
     * ServiceManager plus the wave-insights and still-image transformers.
     */
    fun rewindsDao(): RecordingsDAO
    fun taxonomyDao(): TaxonomySearchDAO
    fun unitStringFormatter(): UnitStringFormatter
    fun spotsDao(): SpotsDAO
    fun screenSizeHelper(): ScreenConfigurationHelper
    fun geoLocationDao(): GeoLocationDAO
    fun subscriptionDao(): SubscriptionDAO
    fun abTesting(): ABTestingBase
    fun userDao(): UserDAO
    fun authDao(): AuthDAO
    fun scorinessDao(): ScorinessDAO
    fun regionDao(): RegionForecastDAO
    fun favoriteDao(): FavoriteDAO
    fun spotConditionMapper(): SpotConditionMapper
    fun windStationsDao(): WindStationDAO
    fun swellSpectraDao(): SwellSpectraDAO
    fun camerasDao(): CamerasDAO

    fun stormAlertsDao(): StormAlertsDAO

    fun fileDownloadManager(): FileDownloadManager

    fun cacheHelper(): CacheHelper

    /**
     * This is the same Context binding that the modules inject when loading ApiAuth and building
     * TokenNegotiator, EntitlementsManager, ReviewManagerHelper and ABTesting.
     */
    fun appContext(): Context

}
