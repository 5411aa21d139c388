/*
 * Builds every DAO the services layer exposes, each around the ServiceManager bound under the name
 * ServiceManagerCache. Some DAOs need more: AuthDAO and UserDAO also take ClientDetails;
 * ForecastDAO, ScorinessDAO and SwellSpectraDAO take the application-scoped
 * EntitlementsManagerInterface; and the repository DAOs for recordings, scoriness, swell spectra
 * and cameras take transformers. None of the providers has a scope annotation, so Dagger creates a
 * new DAO for each injection site or accessor call. The ServiceManager and EntitlementsManager
 * passed in keep whatever scope their own bindings declare.
 */
package com.solvenex.wavetrakservices.dagger.modules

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
import com.solvenex.wavetrakapi.models.ClientDetails
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.data.repository.CamerasDAO
import com.solvenex.wavetrakservices.data.repository.RecordingsDAO
import com.solvenex.wavetrakservices.data.repository.ScorinessDAO
import com.solvenex.wavetrakservices.data.repository.SwellSpectraDAO
import com.solvenex.wavetrakservices.data.transformers.CamInsightsTransformer
import com.solvenex.wavetrakservices.data.transformers.ScorinessTransformer
import com.solvenex.wavetrakservices.data.transformers.StillImageTransformer
import com.solvenex.wavetrakservices.data.transformers.SwellSpectraTransformer
import com.solvenex.wavetrakservices.data.transformers.WaveInsightsTransformer

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class DaoModule {
    /**
     * FavoritesManager in AppManagerModule takes this binding, so the manager's DAO and one
     * fetched through favoriteDao() are separate instances.
     */
    @Provides
    fun provideFavoriteDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): FavoriteDAO {
        return FavoriteDAO(serviceManager)
    }

    /**
     * TokenNegotiator receives this binding through Lazy and UserManager receives it directly;
     * because the provider is unscoped, each gets its own AuthDAO.
     */
    @Provides
    fun provideAuthDao(
        clientDetails: ClientDetails,
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): AuthDAO {
        return AuthDAO(
            clientDetails = clientDetails,
            serviceManager = serviceManager
        )
    }

    /**
     * Like AuthDAO, this DAO pairs ClientDetails with the ServiceManagerCache instance, and
     * UserManager receives its own copy.
     */
    @Provides
    fun provideUserDao(
        clientDetails: ClientDetails,
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): UserDAO {
        return UserDAO(
            clientDetails = clientDetails,
            serviceManager = serviceManager
        )
    }

    @Provides
    fun provideSpotsDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): SpotsDAO {
        return SpotsDAO(serviceManager)
    }

    @Provides
    fun provideWindStationsDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): WindStationDAO {
        return WindStationDAO(serviceManager)
    }

    @Provides
    fun provideTaxonomyDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): TaxonomySearchDAO {
        return TaxonomySearchDAO(serviceManager)
    }

    /**
     * The forecast DAO is handed the shared entitlements manager, the same singleton that
     * AppManagerModule builds for UserManager and ABTesting.
     */
    @Provides
    fun provideForecastDao(
        entitlementsManager: EntitlementsManagerInterface,
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): ForecastDAO {
        return ForecastDAO(
            entitlementsManager = entitlementsManager,
            serviceManager = serviceManager
        )
    }

    @Provides
    fun provideBuoyDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): BuoyDAO {
        return BuoyDAO(serviceManager)
    }

    @Provides
    fun provideNewsFeedDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): NewsFeedDAO {
        return NewsFeedDAO(serviceManager)
    }

    @Provides
    fun provideStormAlertsDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): StormAlertsDAO {
        return StormAlertsDAO(serviceManager)
    }

    /**
     * The provider and the component accessor use the rewinds name while the type is
     * RecordingsDAO. It combines the service manager with the wave-insights and still-image
     * transformers.
     */
    @Provides
    fun provideRewindsDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager,
        waveInsightsTransformer: WaveInsightsTransformer,
        stillImageTransformer: StillImageTransformer
    ): RecordingsDAO {
        return RecordingsDAO(
            serviceManager = serviceManager,
            waveInsightsTransformer = waveInsightsTransformer,
            stillImageTransformer = stillImageTransformer
        )
    }

    @Provides
    fun provideSurfParksDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): SurfParksDAO {
        return SurfParksDAO(serviceManager)
    }

    @Provides
    fun provideLiveDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): LiveDAO {
        return LiveDAO(serviceManager)
    }

    /**
     * UserManager also takes this binding and receives its own unscoped copy.
     */
    @Provides
    fun provideGeoLocationDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): GeoLocationDAO {
        return GeoLocationDAO(serviceManager)
    }

    /**
     * Subscription data is another UserManager input, and UserManager gets a separate instance
     * from the one returned by subscriptionDao().
     */
    @Provides
    fun provideSubscriptionDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): SubscriptionDAO {
        return SubscriptionDAO(serviceManager)
    }

    /**
     * Named arguments keep the call independent of parameter order: the transformer comes first in
     * the constructor call although it is last in this provider's list.
     */
    @Provides
    fun provideScorinessDao(
        entitlementsManager: EntitlementsManagerInterface,
        @Named("ServiceManagerCache") serviceManager: ServiceManager,
        scorinessTransformer: ScorinessTransformer
    ): ScorinessDAO {
        return ScorinessDAO(
            scorinessTransformer = scorinessTransformer,
            entitlementsManager = entitlementsManager,
            serviceManager = serviceManager
        )
    }

    @Provides
    fun provideRegionDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager
    ): RegionForecastDAO {
        return RegionForecastDAO(
            serviceManager
        )
    }

    /**
     * Built the same way as ScorinessDAO, from a transformer, the shared entitlements manager and
     * the cached service manager.
     */
    @Provides
    fun provideSwellSpectraDao(
        entitlementsManager: EntitlementsManagerInterface,
        @Named("ServiceManagerCache") serviceManager: ServiceManager,
        swellSpectraTransformer: SwellSpectraTransformer
    ): SwellSpectraDAO {
        return SwellSpectraDAO(
            swellSpectraTransformer = swellSpectraTransformer,
            entitlementsManager = entitlementsManager,
            serviceManager = serviceManager
        )
    }

    /**
     * Unlike the other transformer-backed DAOs, the cameras DAO takes no entitlements manager.
     */
    @Provides
    fun provideCamerasDao(
        @Named("ServiceManagerCache") serviceManager: ServiceManager,
        camInsightsTransformer: CamInsightsTransformer
    ): CamerasDAO {
        return CamerasDAO(
            camInsightsTransformer = camInsightsTransformer,
            serviceManager = serviceManager
        )
    }
}
