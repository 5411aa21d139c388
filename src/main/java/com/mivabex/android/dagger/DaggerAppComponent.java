/*
 * Builds the app's dependency graph with Dagger providers. The builder takes the Application and
 * creates a component, whose constructor wires every provider once in initialize. Public accessors
 * and inject methods then read instances from those providers. Requests flow from the Application
 * and config modules through auth, interceptors, an OkHttp client and Retrofit into one caching
 * service manager, and every DAO here is built on that manager. Most providers are wrapped in
 * DoubleCheck or SingleCheck so one instance is reused, while DAO providers and several accessors
 * create a new object on each call.
 */
package com.mivabex.android.dagger;

import android.app.Application;
import android.content.Context;

import com.mivabex.android.FTApplication;
import com.mivabex.android.basemap.MappingActivity;
import com.mivabex.android.basemap.MappingActivity_MembersInjector;
import com.mivabex.android.dagger.modules.AppConfigModule;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideApiDetailsFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideAppNavigationFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideAppVersionProviderFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideBrazeCardManagerFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideClientDetailsFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideDataConsentFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideEventLoggerFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideInstrumentationLoggerFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvideTrackingInterfaceFactory;
import com.mivabex.android.dagger.modules.AppConfigModule_ProvidesDevicePerformanceUtilFactory;
import com.galmevan.iapinterface.viewmodels.BillingViewModelFactory;
import com.solvenex.iap.IapEventLogger;
import com.solvenex.iap.IapEventLogger_Factory;
import com.solvenex.utility.data.FileDownloadManager;
import com.solvenex.utility.device.DevicePerformanceUtil;
import com.solvenex.utility.device.ScreenConfigurationHelper;
import com.solvenex.utility.permissions.LocationManager;
import com.solvenex.wavetrakapi.dagger.modules.ApiInterceptorModule_ProvideCacheHelperFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiInterceptorModule_ProvideHostSelectionInterceptorFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiInterceptorModule_ProvideOfflineCacheRequestInterceptorFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiInterceptorModule_ProvideOfflineCacheResponseInterceptorFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiModule_ProvideCachingServiceManagerFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiModule_ProvideHttpCacheFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiModule_ProvideJsonConverterFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiModule_ProvideJsonSerializerFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiModule_ProvideOkHttpClientFactory;
import com.solvenex.wavetrakapi.dagger.modules.ApiModule_ProvideRetrofitFactory;
import com.solvenex.wavetrakapi.dao.AuthDAO;
import com.solvenex.wavetrakapi.dao.BuoyDAO;
import com.solvenex.wavetrakapi.dao.FavoriteDAO;
import com.solvenex.wavetrakapi.dao.ForecastDAO;
import com.solvenex.wavetrakapi.dao.GeoLocationDAO;
import com.solvenex.wavetrakapi.dao.LiveDAO;
import com.solvenex.wavetrakapi.dao.NewsFeedDAO;
import com.solvenex.wavetrakapi.dao.RegionForecastDAO;
import com.solvenex.wavetrakapi.dao.SpotsDAO;
import com.solvenex.wavetrakapi.dao.StormAlertsDAO;
import com.solvenex.wavetrakapi.dao.SubscriptionDAO;
import com.solvenex.wavetrakapi.dao.SurfParksDAO;
import com.solvenex.wavetrakapi.dao.TaxonomySearchDAO;
import com.solvenex.wavetrakapi.dao.UserDAO;
import com.solvenex.wavetrakapi.dao.WindStationDAO;
import com.solvenex.wavetrakapi.interceptors.HostSelectionInterceptor;
import com.solvenex.wavetrakapi.interceptors.OfflineCacheRequestInterceptor;
import com.solvenex.wavetrakapi.interceptors.OfflineCacheResponseInterceptor;
import com.solvenex.wavetrakapi.models.ClientDetails;
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging;
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging_Factory;
import com.solvenex.wavetrakservices.core.api.models.ApiDetails;
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.AppNavigationInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.CardManagerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.CurrentUserListener;
import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.FavoritesManagerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.InstrumentationInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.ReviewManagerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface;
import com.solvenex.wavetrakservices.core.dagger.modules.AndroidModule;
import com.solvenex.wavetrakservices.core.dagger.modules.AndroidModule_ProvideApplicationContextFactory;
import com.solvenex.wavetrakservices.core.dagger.modules.AndroidModule_ProvideConnectivityListenerFactory;
import com.solvenex.wavetrakservices.core.dagger.modules.AndroidModule_ProvideScreenSizeHelperFactory;
import com.solvenex.wavetrakservices.core.dagger.modules.ManagerModule;
import com.solvenex.wavetrakservices.core.dagger.modules.ManagerModule_ProvideFileDownloadManagerFactory;
import com.solvenex.wavetrakservices.core.dagger.modules.ManagerModule_ProvideLocationManagerFactory;
import com.solvenex.wavetrakservices.core.helpers.CacheHelper;
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface;
import com.solvenex.wavetrakservices.core.providers.content.ABTestingBase;
import com.solvenex.wavetrakservices.dagger.modules.ApiUtilModule;
import com.solvenex.wavetrakservices.dagger.modules.ApiUtilModule_ApiAuthFactory;
import com.solvenex.wavetrakservices.dagger.modules.ApiUtilModule_ProvideAuthInterceptorFactory;
import com.solvenex.wavetrakservices.dagger.modules.ApiUtilModule_ProvideHttpLoggingInterceptorFactory;
import com.solvenex.wavetrakservices.dagger.modules.ApiUtilModule_ProvideTokenNegotiatorFactory;
import com.solvenex.wavetrakservices.dagger.modules.ApiUtilModule_ProvideUserAgentInterceptorFactory;
import com.solvenex.wavetrakservices.dagger.modules.AppManagerModule;
import com.solvenex.wavetrakservices.dagger.modules.AppManagerModule_ProvideAbTestingFactory;
import com.solvenex.wavetrakservices.dagger.modules.AppManagerModule_ProvideCurrentUserListenerFactory;
import com.solvenex.wavetrakservices.dagger.modules.AppManagerModule_ProvideEntitlementsManagerFactory;
import com.solvenex.wavetrakservices.dagger.modules.AppManagerModule_ProvideFavoritesManagerFactory;
import com.solvenex.wavetrakservices.dagger.modules.AppManagerModule_ProvideReviewManagerInterfaceFactory;
import com.solvenex.wavetrakservices.dagger.modules.AppManagerModule_ProvideUserManagerFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideAuthDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideBuoyDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideCamerasDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideFavoriteDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideForecastDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideGeoLocationDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideLiveDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideNewsFeedDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideRegionDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideRewindsDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideScorinessDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideSpotsDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideStormAlertsDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideSubscriptionDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideSurfParksDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideSwellSpectraDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideTaxonomyDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideUserDaoFactory;
import com.solvenex.wavetrakservices.dagger.modules.DaoModule_ProvideWindStationsDaoFactory;
import com.solvenex.wavetrakservices.data.formatter.GeoLocationFormatter;
import com.solvenex.wavetrakservices.data.formatter.GeoLocationFormatter_Factory;
import com.solvenex.wavetrakservices.data.formatter.SpotConditionMapper;
import com.solvenex.wavetrakservices.data.formatter.SpotConditionMapper_Factory;
import com.solvenex.wavetrakservices.data.formatter.UnitFormatter;
import com.solvenex.wavetrakservices.data.formatter.UnitFormatter_Factory;
import com.solvenex.wavetrakservices.data.formatter.UnitStringFormatter;
import com.solvenex.wavetrakservices.data.formatter.UnitStringFormatter_Factory;
import com.solvenex.wavetrakservices.data.repository.CamerasDAO;
import com.solvenex.wavetrakservices.data.repository.RecordingsDAO;
import com.solvenex.wavetrakservices.data.repository.ScorinessDAO;
import com.solvenex.wavetrakservices.data.repository.SwellSpectraDAO;
import com.solvenex.wavetrakservices.data.transformers.CamInsightsTransformer;
import com.solvenex.wavetrakservices.data.transformers.CamInsightsTransformer_Factory;
import com.solvenex.wavetrakservices.data.transformers.ScorinessTransformer;
import com.solvenex.wavetrakservices.data.transformers.ScorinessTransformer_Factory;
import com.solvenex.wavetrakservices.data.transformers.StillImageTransformer;
import com.solvenex.wavetrakservices.data.transformers.StillImageTransformer_Factory;
import com.solvenex.wavetrakservices.data.transformers.SwellSpectraTransformer;
import com.solvenex.wavetrakservices.data.transformers.SwellSpectraTransformer_Factory;
import com.solvenex.wavetrakservices.data.transformers.Transformers;
import com.solvenex.wavetrakservices.data.transformers.Transformers_Factory;
import com.solvenex.wavetrakservices.data.transformers.WaveInsightsTransformer;
import com.solvenex.wavetrakservices.data.transformers.WaveInsightsTransformer_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.serialization.json.Json;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Callers get a builder from builder(), set the Application, then call build(). The private
 * constructor below means this outer class only serves as a namespace for the builder and the
 * implementation.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new builder on each call, so each build() yields an independent graph with its own
   * cached singletons and its own service manager.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Holds the only required input. The modules have no configuration and are created fresh in
   * build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Checks for null at once with a NullPointerException, so a missing Application fails where it
     * is passed. Calling this again replaces the earlier value and returns the same builder for
     * chaining.
     */
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException if application() was never called. Each call creates new module
     * instances and a new component, so two build() calls on one builder share nothing but the
     * Application.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(this.application, Application.class);
      return new AppComponentImpl(new ApiUtilModule(), new DaoModule(), new ManagerModule(), new AndroidModule(), new AppManagerModule(), new AppConfigModule(), this.application);
    }
  }

  /**
   * Keeps only the DAO and manager modules as fields, because several accessors call their static
   * provide methods directly on each request instead of going through a cached provider. All other
   * state lives in the provider fields set by initialize.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Read by locationManager() and fileDownloadManager(), which ask this module again on every
     * call with no caching here.
     */
    private final ManagerModule managerModule;

    /**
     * Read by the DAO accessors, which build a new DAO per call around the shared service manager.
     */
    private final DaoModule daoModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the Application passed to the builder. The HTTP cache and the application context both
     * derive from it.
     */
    private Provider<Application> applicationProvider;

    private Provider<ClientDetails> provideClientDetailsProvider;

    private Provider<Cache> provideHttpCacheProvider;

    private Provider<CacheHelper> provideCacheHelperProvider;

    private Provider<OfflineCacheResponseInterceptor> provideOfflineCacheResponseInterceptorProvider;

    private Provider<ConnectivityListenerInterface> provideConnectivityListenerProvider;

    private Provider<CurrentUserListener> provideCurrentUserListenerProvider;

    private Provider<OfflineCacheRequestInterceptor> provideOfflineCacheRequestInterceptorProvider;

    private Provider<HostSelectionInterceptor> provideHostSelectionInterceptorProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() gives a new interceptor. Its only consumer here is
     * the cached OkHttpClient provider.
     */
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<AppVersionProviderInterface> provideAppVersionProvider;

    private Provider<Interceptor> provideUserAgentInterceptorProvider;

    private Provider<ApiDetails> provideApiDetailsProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ApiAuthInterface> apiAuthProvider;

    private Provider<TrackingInterface> provideTrackingInterfaceProvider;

    private Provider<EventLoggerInterface> provideEventLoggerProvider;

    private Provider<EntitlementsManagerInterface> provideEntitlementsManagerProvider;

    /**
     * SingleCheck caches the instance without locking, so concurrent first calls may create more
     * than one, but later calls reuse the stored one.
     */
    private Provider<ApiErrorLogging> apiErrorLoggingProvider;

    private Provider<Authenticator> provideTokenNegotiatorProvider;

    private Provider<Interceptor> provideAuthInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Json> provideJsonSerializerProvider;

    private Provider<Converter.Factory> provideJsonConverterProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Holds the DelegateFactory itself rather than the inner DoubleCheck. Every DAO provider and
     * accessor, whether wired before or after the delegate is set, therefore reaches the same
     * cached ServiceManager.
     */
    private Provider<ServiceManager> provideCachingServiceManagerProvider;

    /**
     * Unscoped, so each get() builds a new AuthDAO. The token negotiator holds this provider and
     * so receives a fresh DAO whenever it asks.
     */
    private Provider<AuthDAO> provideAuthDaoProvider;

    private Provider<UserDAO> provideUserDaoProvider;

    private Provider<SubscriptionDAO> provideSubscriptionDaoProvider;

    private Provider<GeoLocationDAO> provideGeoLocationDaoProvider;

    private Provider<FavoriteDAO> provideFavoriteDaoProvider;

    private Provider<GeoLocationFormatter> geoLocationFormatterProvider;

    private Provider<UserManagerInterface> provideUserManagerProvider;

    private Provider<IapEventLogger> iapEventLoggerProvider;

    private Provider<AppNavigationInterface> provideAppNavigationProvider;

    private Provider<FavoritesManagerInterface> provideFavoritesManagerProvider;

    private Provider<ReviewManagerInterface> provideReviewManagerInterfaceProvider;

    /**
     * Backs cardManagerInterface(). The provider name comes from the module method it wraps.
     */
    private Provider<CardManagerInterface> provideBrazeCardManagerProvider;

    private Provider<InstrumentationInterface> provideInstrumentationLoggerProvider;

    private Provider<DataConsentInterface> provideDataConsentProvider;

    private Provider<WaveInsightsTransformer> waveInsightsTransformerProvider;

    private Provider<StillImageTransformer> stillImageTransformerProvider;

    private Provider<SpotConditionMapper> spotConditionMapperProvider;

    private Provider<Transformers> transformersProvider;

    private Provider<ScorinessTransformer> scorinessTransformerProvider;

    private Provider<SwellSpectraTransformer> swellSpectraTransformerProvider;

    private Provider<CamInsightsTransformer> camInsightsTransformerProvider;

    private Provider<UnitFormatter> unitFormatterProvider;

    private Provider<UnitStringFormatter> unitStringFormatterProvider;

    private Provider<DevicePerformanceUtil> providesDevicePerformanceUtilProvider;

    private Provider<ABTestingBase> provideAbTestingProvider;

    private Provider<ScreenConfigurationHelper> provideScreenSizeHelperProvider;

    /**
     * Stores the two modules the accessors reuse, then runs initialize. Every provider field is
     * assigned before the constructor returns, so accessors can be called as soon as build() hands
     * back the component.
     */
    private AppComponentImpl(ApiUtilModule apiUtilModuleParam, DaoModule daoModuleParam, ManagerModule managerModuleParam, AndroidModule androidModuleParam, AppManagerModule appManagerModuleParam, AppConfigModule appConfigModuleParam, Application applicationParam) {
      this.managerModule = managerModuleParam;
      this.daoModule = daoModuleParam;
      initialize(apiUtilModuleParam, daoModuleParam, managerModuleParam, androidModuleParam, appManagerModuleParam, appConfigModuleParam, applicationParam);

    }

    /**
     * Builds a new factory on each injection. The user manager, IAP logger and error logging are
     * shared cached instances, while userDao() creates a fresh UserDAO each time.
     */
    private BillingViewModelFactory billingViewModelFactory() {
      return new BillingViewModelFactory(
          provideUserManagerProvider.get(),
          userDao(),
          iapEventLoggerProvider.get(),
          apiErrorLoggingProvider.get()
      );
    }

    /**
     * Order matters here. Each factory's create() stores the provider references it is given, so a
     * provider field must be assigned before any later line passes it on. Moving a line above the
     * assignment it reads would hand a null provider to that factory.
     */
    private void initialize(ApiUtilModule apiUtilModuleParam, DaoModule daoModuleParam, ManagerModule managerModuleParam, AndroidModule androidModuleParam, AppManagerModule appManagerModuleParam, AppConfigModule appConfigModuleParam, Application applicationParam) {
      // Assigned first because the auth DAO provider two lines down needs it as an input.
      this.provideClientDetailsProvider = DoubleCheck.provider(AppConfigModule_ProvideClientDetailsFactory.create(appConfigModuleParam));
      // Breaks the cycle between the auth DAO and the service manager; the delegate is set once Retrofit is wired.
      DelegateFactory<ServiceManager> provideCachingServiceManagerProviderDelegateFactory = new DelegateFactory<>();
      // The field is given the empty delegate now, so later DAO providers and the accessors read
      // it through this field.
      this.provideCachingServiceManagerProvider = provideCachingServiceManagerProviderDelegateFactory;
      // Receives the delegate before it has a target. That is allowed because only wiring happens
      // during initialize: a get() on the delegate before setDelegate runs further down would
      // throw IllegalStateException.
      this.provideAuthDaoProvider = DaoModule_ProvideAuthDaoFactory.create(daoModuleParam, provideClientDetailsProvider, provideCachingServiceManagerProviderDelegateFactory);
      // InstanceFactory returns the same Application object on every get().
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideApplicationContextProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationContextFactory.create(androidModuleParam, applicationProvider));
      // The API auth object depends only on the application context. The entitlements manager,
      // token negotiator, auth interceptor and favorites manager all share this cached instance.
      this.apiAuthProvider = DoubleCheck.provider(ApiUtilModule_ApiAuthFactory.create(apiUtilModuleParam, provideApplicationContextProvider));
      this.provideAppVersionProvider = DoubleCheck.provider(AppConfigModule_ProvideAppVersionProviderFactory.create(appConfigModuleParam));
      // Needs context, API auth and app version. The event logger, forecast, scoriness and swell
      // spectra DAOs, transformers and A/B testing all reuse this one instance.
      this.provideEntitlementsManagerProvider = DoubleCheck.provider(AppManagerModule_ProvideEntitlementsManagerFactory.create(appManagerModuleParam, provideApplicationContextProvider, apiAuthProvider, provideAppVersionProvider));
      this.provideEventLoggerProvider = DoubleCheck.provider(AppConfigModule_ProvideEventLoggerFactory.create(appConfigModuleParam, provideEntitlementsManagerProvider));
      this.provideTrackingInterfaceProvider = DoubleCheck.provider(AppConfigModule_ProvideTrackingInterfaceFactory.create(appConfigModuleParam, provideApplicationContextProvider));
      this.provideConnectivityListenerProvider = DoubleCheck.provider(AndroidModule_ProvideConnectivityListenerFactory.create(androidModuleParam));
      // Error logging combines the event logger, tracking and connectivity listener. It is shared
      // by the token negotiator, favorites and user managers and the billing view model factory.
      this.apiErrorLoggingProvider = SingleCheck.provider(ApiErrorLogging_Factory.create(provideEventLoggerProvider, provideTrackingInterfaceProvider, provideConnectivityListenerProvider));
      // Closes the cycle through the auth DAO provider. The token negotiator feeds ApiDetails,
      // ApiDetails feeds OkHttpClient, OkHttpClient feeds Retrofit, and Retrofit feeds the
      // ServiceManager that the auth DAO needs. The delegate is what lets this chain be wired in a
      // single pass.
      this.provideTokenNegotiatorProvider = DoubleCheck.provider(ApiUtilModule_ProvideTokenNegotiatorFactory.create(apiUtilModuleParam, provideAuthDaoProvider, apiAuthProvider, provideApplicationContextProvider, apiErrorLoggingProvider, provideEventLoggerProvider));
      this.provideAuthInterceptorProvider = DoubleCheck.provider(ApiUtilModule_ProvideAuthInterceptorFactory.create(apiUtilModuleParam, apiAuthProvider));
      this.provideUserAgentInterceptorProvider = DoubleCheck.provider(ApiUtilModule_ProvideUserAgentInterceptorFactory.create(apiUtilModuleParam, provideAppVersionProvider));
      // Bundles the token negotiator, auth interceptor, user-agent interceptor and client details.
      // Both the OkHttp client and Retrofit read it.
      this.provideApiDetailsProvider = DoubleCheck.provider(AppConfigModule_ProvideApiDetailsFactory.create(appConfigModuleParam, provideTokenNegotiatorProvider, provideAuthInterceptorProvider, provideUserAgentInterceptorProvider, provideClientDetailsProvider));
      // One disk cache tied to the Application, shared by the cache helper, the OkHttp client and
      // the user manager.
      this.provideHttpCacheProvider = DoubleCheck.provider(ApiModule_ProvideHttpCacheFactory.create(applicationProvider));
      this.provideCacheHelperProvider = DoubleCheck.provider(ApiInterceptorModule_ProvideCacheHelperFactory.create(provideHttpCacheProvider));
      // Response-side offline handling goes through the cache helper, which wraps the same HTTP
      // cache the client writes to.
      this.provideOfflineCacheResponseInterceptorProvider = DoubleCheck.provider(ApiInterceptorModule_ProvideOfflineCacheResponseInterceptorFactory.create(provideCacheHelperProvider));
      this.provideCurrentUserListenerProvider = DoubleCheck.provider(AppManagerModule_ProvideCurrentUserListenerFactory.create(appManagerModuleParam));
      // Request-side offline handling depends on connectivity state, client details and the
      // current user listener.
      this.provideOfflineCacheRequestInterceptorProvider = DoubleCheck.provider(ApiInterceptorModule_ProvideOfflineCacheRequestInterceptorFactory.create(provideConnectivityListenerProvider, provideClientDetailsProvider, provideCurrentUserListenerProvider));
      // Left unscoped, unlike its neighbours. It is cached only indirectly, through the
      // OkHttpClient built from it.
      this.provideHttpLoggingInterceptorProvider = ApiUtilModule_ProvideHttpLoggingInterceptorFactory.create(apiUtilModuleParam);
      this.provideHostSelectionInterceptorProvider = DoubleCheck.provider(ApiInterceptorModule_ProvideHostSelectionInterceptorFactory.create());
      // Takes six providers: API details, logging, host selection, both offline interceptors and
      // the HTTP cache. DoubleCheck makes one client serve every Retrofit request.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(provideApiDetailsProvider, provideHttpLoggingInterceptorProvider, provideHostSelectionInterceptorProvider, provideOfflineCacheRequestInterceptorProvider, provideOfflineCacheResponseInterceptorProvider, provideHttpCacheProvider));
      // This one Json instance feeds both the Retrofit converter and the A/B testing provider
      // below.
      this.provideJsonSerializerProvider = DoubleCheck.provider(ApiModule_ProvideJsonSerializerFactory.create());
      this.provideJsonConverterProvider = DoubleCheck.provider(ApiModule_ProvideJsonConverterFactory.create(provideJsonSerializerProvider));
      // Retrofit is built from the shared client, the JSON converter and the API details, in that
      // dependency order.
      this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider, provideJsonConverterProvider, provideApiDetailsProvider));
      // Gives the delegate its target, closing the cycle opened for the auth DAO. A second
      // setDelegate on the same factory throws IllegalStateException, so this must run exactly
      // once. The inner DoubleCheck keeps one ServiceManager.
      DelegateFactory.setDelegate(provideCachingServiceManagerProviderDelegateFactory, DoubleCheck.provider(ApiModule_ProvideCachingServiceManagerFactory.create(provideRetrofitProvider)));
      // These DAO providers are unscoped and each get() builds a new DAO. They read the field that
      // holds the delegate, so they all share the one service manager.
      this.provideUserDaoProvider = DaoModule_ProvideUserDaoFactory.create(daoModuleParam, provideClientDetailsProvider, provideCachingServiceManagerProvider);
      this.provideSubscriptionDaoProvider = DaoModule_ProvideSubscriptionDaoFactory.create(daoModuleParam, provideCachingServiceManagerProvider);
      this.provideGeoLocationDaoProvider = DaoModule_ProvideGeoLocationDaoFactory.create(daoModuleParam, provideCachingServiceManagerProvider);
      this.provideFavoriteDaoProvider = DaoModule_ProvideFavoriteDaoFactory.create(daoModuleParam, provideCachingServiceManagerProvider);
      // The favorites manager takes the favorite DAO provider, API auth and error logging. The
      // user manager below depends on it, so it must be assigned first.
      this.provideFavoritesManagerProvider = DoubleCheck.provider(AppManagerModule_ProvideFavoritesManagerFactory.create(appManagerModuleParam, provideFavoriteDaoProvider, apiAuthProvider, apiErrorLoggingProvider));
      // The geolocation formatter only needs the application context and is consumed by the user
      // manager on the next line but one.
      this.geoLocationFormatterProvider = SingleCheck.provider(GeoLocationFormatter_Factory.create(provideApplicationContextProvider));
      // The user manager takes eleven providers besides the module: cache, favorites, four DAOs,
      // tracking, formatter, entitlements, error logging and user listener. Every one of them must
      // already be assigned above this line.
      this.provideUserManagerProvider = DoubleCheck.provider(AppManagerModule_ProvideUserManagerFactory.create(appManagerModuleParam, provideHttpCacheProvider, provideFavoritesManagerProvider, provideAuthDaoProvider, provideUserDaoProvider, provideSubscriptionDaoProvider, provideGeoLocationDaoProvider, provideTrackingInterfaceProvider, geoLocationFormatterProvider, provideEntitlementsManagerProvider, apiErrorLoggingProvider, provideCurrentUserListenerProvider));
      // Wraps the shared event logger. The same instance goes to the billing view model factory
      // and to MappingActivity.
      this.iapEventLoggerProvider = SingleCheck.provider(IapEventLogger_Factory.create(provideEventLoggerProvider));
      this.provideAppNavigationProvider = DoubleCheck.provider(AppConfigModule_ProvideAppNavigationFactory.create(appConfigModuleParam));
      this.provideReviewManagerInterfaceProvider = DoubleCheck.provider(AppManagerModule_ProvideReviewManagerInterfaceFactory.create(appManagerModuleParam, provideApplicationContextProvider));
      this.provideBrazeCardManagerProvider = DoubleCheck.provider(AppConfigModule_ProvideBrazeCardManagerFactory.create(appConfigModuleParam));
      this.provideInstrumentationLoggerProvider = DoubleCheck.provider(AppConfigModule_ProvideInstrumentationLoggerFactory.create(appConfigModuleParam, provideClientDetailsProvider));
      this.provideDataConsentProvider = DoubleCheck.provider(AppConfigModule_ProvideDataConsentFactory.create(appConfigModuleParam));
      // These two transformers have no inputs and are later handed to rewindsDao().
      this.waveInsightsTransformerProvider = SingleCheck.provider(WaveInsightsTransformer_Factory.create());
      this.stillImageTransformerProvider = SingleCheck.provider(StillImageTransformer_Factory.create());
      this.spotConditionMapperProvider = SingleCheck.provider(SpotConditionMapper_Factory.create(provideApplicationContextProvider));
      // One shared Transformers instance built from entitlements and the condition mapper. The
      // scoriness, swell spectra and camera insights transformers on the next three lines all
      // receive it.
      this.transformersProvider = SingleCheck.provider(Transformers_Factory.create(provideEntitlementsManagerProvider, spotConditionMapperProvider));
      this.scorinessTransformerProvider = SingleCheck.provider(ScorinessTransformer_Factory.create(transformersProvider));
      this.swellSpectraTransformerProvider = SingleCheck.provider(SwellSpectraTransformer_Factory.create(transformersProvider));
      this.camInsightsTransformerProvider = SingleCheck.provider(CamInsightsTransformer_Factory.create(transformersProvider));
      // The string formatter on the next line wraps this cached unit formatter, so both accessors
      // see the same underlying UnitFormatter.
      this.unitFormatterProvider = SingleCheck.provider(UnitFormatter_Factory.create());
      this.unitStringFormatterProvider = SingleCheck.provider(UnitStringFormatter_Factory.create(unitFormatterProvider));
      this.providesDevicePerformanceUtilProvider = SingleCheck.provider(AppConfigModule_ProvidesDevicePerformanceUtilFactory.create(appConfigModuleParam, provideApplicationContextProvider));
      // A/B testing depends on the user manager, entitlements, app version, event logger, Json and
      // device performance. It must stay after all of them, including the device performance line
      // just above.
      this.provideAbTestingProvider = DoubleCheck.provider(AppManagerModule_ProvideAbTestingFactory.create(appManagerModuleParam, provideApplicationContextProvider, provideUserManagerProvider, provideEntitlementsManagerProvider, provideAppVersionProvider, provideEventLoggerProvider, provideJsonSerializerProvider, providesDevicePerformanceUtilProvider));
      // The screen size helper only needs the application context and is cached once for
      // screenSizeHelper().
      this.provideScreenSizeHelperProvider = DoubleCheck.provider(AndroidModule_ProvideScreenSizeHelperFactory.create(androidModuleParam, provideApplicationContextProvider));
    }

    public FavoritesManagerInterface favoriteManager() {
      return provideFavoritesManagerProvider.get();
    }

    public UserManagerInterface userManager() {
      return provideUserManagerProvider.get();
    }

    public EntitlementsManagerInterface entitlementsManager() {
      return provideEntitlementsManagerProvider.get();
    }

    /**
     * Not cached here: each call asks the manager module again with the cached application
     * context.
     */
    public LocationManager locationManager() {
      return ManagerModule_ProvideLocationManagerFactory.provideLocationManager(managerModule, provideApplicationContextProvider.get());
    }

    public ApiAuthInterface apiAuth() {
      return apiAuthProvider.get();
    }

    public AppVersionProviderInterface appVersionProvider() {
      return provideAppVersionProvider.get();
    }

    public TrackingInterface trackingInterface() {
      return provideTrackingInterfaceProvider.get();
    }

    public AppNavigationInterface appNavigationInterface() {
      return provideAppNavigationProvider.get();
    }

    public ReviewManagerInterface reviewManagerInterface() {
      return provideReviewManagerInterfaceProvider.get();
    }

    public EventLoggerInterface eventLoggerInterface() {
      return provideEventLoggerProvider.get();
    }

    public CardManagerInterface cardManagerInterface() {
      return provideBrazeCardManagerProvider.get();
    }

    public InstrumentationInterface instrumentationInterface() {
      return provideInstrumentationLoggerProvider.get();
    }

    public DataConsentInterface dataConsentInterface() {
      return provideDataConsentProvider.get();
    }

    public ConnectivityListenerInterface connectivityListenerInterface() {
      return provideConnectivityListenerProvider.get();
    }

    /**
     * Calls the module directly instead of the field provider. Each call returns a new
     * FavoriteDAO, but every one wraps the same cached ServiceManager.
     */
    public FavoriteDAO favoriteDao() {
      return DaoModule_ProvideFavoriteDaoFactory.provideFavoriteDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    /**
     * Each call gives a new UserDAO built from the cached client details and the shared service
     * manager. billingViewModelFactory relies on this method.
     */
    public UserDAO userDao() {
      return DaoModule_ProvideUserDaoFactory.provideUserDao(daoModule, provideClientDetailsProvider.get(), provideCachingServiceManagerProvider.get());
    }

    /**
     * Builds a separate AuthDAO from the ones the token negotiator gets through
     * provideAuthDaoProvider, though all of them share client details and the service manager.
     */
    public AuthDAO authDao() {
      return DaoModule_ProvideAuthDaoFactory.provideAuthDao(daoModule, provideClientDetailsProvider.get(), provideCachingServiceManagerProvider.get());
    }

    public SpotsDAO spotsDao() {
      return DaoModule_ProvideSpotsDaoFactory.provideSpotsDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    public WindStationDAO windStationsDao() {
      return DaoModule_ProvideWindStationsDaoFactory.provideWindStationsDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    public TaxonomySearchDAO taxonomyDao() {
      return DaoModule_ProvideTaxonomyDaoFactory.provideTaxonomyDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    public BuoyDAO buoyDao() {
      return DaoModule_ProvideBuoyDaoFactory.provideBuoyDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    public RegionForecastDAO regionDao() {
      return DaoModule_ProvideRegionDaoFactory.provideRegionDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    /**
     * Unlike most DAO accessors, this one also passes the cached entitlements manager, alongside
     * the service manager.
     */
    public ForecastDAO forecastDao() {
      return DaoModule_ProvideForecastDaoFactory.provideForecastDao(daoModule, provideEntitlementsManagerProvider.get(), provideCachingServiceManagerProvider.get());
    }

    public NewsFeedDAO newsFeedDao() {
      return DaoModule_ProvideNewsFeedDaoFactory.provideNewsFeedDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    public StormAlertsDAO stormAlertsDao() {
      return DaoModule_ProvideStormAlertsDaoFactory.provideStormAlertsDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    /**
     * Returns a RecordingsDAO built from the service manager plus the cached wave insights and
     * still image transformers.
     */
    public RecordingsDAO rewindsDao() {
      return DaoModule_ProvideRewindsDaoFactory.provideRewindsDao(daoModule, provideCachingServiceManagerProvider.get(), waveInsightsTransformerProvider.get(), stillImageTransformerProvider.get());
    }

    public SurfParksDAO surfParksDao() {
      return DaoModule_ProvideSurfParksDaoFactory.provideSurfParksDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    public LiveDAO liveDao() {
      return DaoModule_ProvideLiveDaoFactory.provideLiveDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    public GeoLocationDAO geoLocationDao() {
      return DaoModule_ProvideGeoLocationDaoFactory.provideGeoLocationDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    public SubscriptionDAO subscriptionDao() {
      return DaoModule_ProvideSubscriptionDaoFactory.provideSubscriptionDao(daoModule, provideCachingServiceManagerProvider.get());
    }

    /**
     * Combines entitlements, the service manager and the scoriness transformer, whose chain
     * reaches Transformers and the spot condition mapper.
     */
    public ScorinessDAO scorinessDao() {
      return DaoModule_ProvideScorinessDaoFactory.provideScorinessDao(daoModule, provideEntitlementsManagerProvider.get(), provideCachingServiceManagerProvider.get(), scorinessTransformerProvider.get());
    }

    /**
     * Same shape as scorinessDao(), with the swell spectra transformer in place of the scoriness
     * one.
     */
    public SwellSpectraDAO swellSpectraDao() {
      return DaoModule_ProvideSwellSpectraDaoFactory.provideSwellSpectraDao(daoModule, provideEntitlementsManagerProvider.get(), provideCachingServiceManagerProvider.get(), swellSpectraTransformerProvider.get());
    }

    /**
     * Uses the service manager and the camera insights transformer, which shares the single
     * Transformers instance.
     */
    public CamerasDAO camerasDao() {
      return DaoModule_ProvideCamerasDaoFactory.provideCamerasDao(daoModule, provideCachingServiceManagerProvider.get(), camInsightsTransformerProvider.get());
    }

    /**
     * Returns the cached helper around the same HTTP cache the OkHttp client uses.
     */
    public CacheHelper cacheHelper() {
      return provideCacheHelperProvider.get();
    }

    public UnitFormatter unitFormatter() {
      return unitFormatterProvider.get();
    }

    public UnitStringFormatter unitStringFormatter() {
      return unitStringFormatterProvider.get();
    }

    public SpotConditionMapper spotConditionMapper() {
      return spotConditionMapperProvider.get();
    }

    /**
     * Not cached here: each call asks the manager module again with the cached application
     * context.
     */
    public FileDownloadManager fileDownloadManager() {
      return ManagerModule_ProvideFileDownloadManagerFactory.provideFileDownloadManager(managerModule, provideApplicationContextProvider.get());
    }

    public ABTestingBase abTesting() {
      return provideAbTestingProvider.get();
    }

    /**
     * Returns the cached context derived from the Application, not the Application object itself.
     */
    public Context appContext() {
      return provideApplicationContextProvider.get();
    }

    public ScreenConfigurationHelper screenSizeHelper() {
      return provideScreenSizeHelperProvider.get();
    }

    /**
     * Delegates to the private injector. The activity passed in has its members set in place.
     */
    public void inject(MappingActivity activity) {
      injectMappingActivity(activity);
    }

    public void inject(FTApplication app) {
    }

    /**
     * Sets three members in this order. The billing view model factory is newly built for each
     * injection, while the entitlements manager and IAP logger are the component's shared
     * instances.
     */
    private MappingActivity injectMappingActivity(MappingActivity instance) {
      MappingActivity_MembersInjector.injectBillingViewModelFactory(instance, billingViewModelFactory());
      MappingActivity_MembersInjector.injectEntitlementsManager(instance, provideEntitlementsManagerProvider.get());
      MappingActivity_MembersInjector.injectIapEventLogger(instance, iapEventLoggerProvider.get());
      return instance;
    }
  }
}
