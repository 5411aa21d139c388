/*
 * Assembles a UserManagerInterface from eleven dependencies by passing them to
 * AppManagerModule.provideUserManager. The dependencies are an HTTP Cache, the favorites and
 * entitlements managers, the auth, user, subscription and geolocation DAOs, tracking, a
 * GeoLocationFormatter, error logging and a CurrentUserListener. The constructor only stores one
 * provider per dependency, so nothing is built when the factory is created. get() resolves every
 * provider at call time and hands the values to the static provideUserManager, which calls the
 * module and rejects a null result. The same parameter order runs through the constructor, create,
 * get and provideUserManager.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.AuthDAO;
import com.solvenex.wavetrakapi.dao.GeoLocationDAO;
import com.solvenex.wavetrakapi.dao.SubscriptionDAO;
import com.solvenex.wavetrakapi.dao.UserDAO;
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging;
import com.solvenex.wavetrakservices.core.coreinterfaces.CurrentUserListener;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.FavoritesManagerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface;
import com.solvenex.wavetrakservices.data.formatter.GeoLocationFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AppManagerModule_ProvideUserManagerFactory implements Factory<UserManagerInterface> {
  private final AppManagerModule module;

  /**
   * Each of the eleven provider fields matches one parameter of the module method. They stay
   * unresolved until get() is called, so building this factory never triggers construction of a
   * manager or DAO.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<FavoritesManagerInterface> favoritesManagerProvider;

  private final Provider<AuthDAO> authDaoProvider;

  private final Provider<UserDAO> userDaoProvider;

  private final Provider<SubscriptionDAO> subscriptionDaoProvider;

  private final Provider<GeoLocationDAO> geoLocationDAOProvider;

  private final Provider<TrackingInterface> trackingProvider;

  private final Provider<GeoLocationFormatter> geoLocationFormatterProvider;

  private final Provider<EntitlementsManagerInterface> entitlementsManagerProvider;

  private final Provider<ApiErrorLogging> apiErrorLoggingProvider;

  private final Provider<CurrentUserListener> currentUserListenerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile instead of wiring the wrong object into a field.
   */
  public AppManagerModule_ProvideUserManagerFactory(AppManagerModule module,
      Provider<Cache> cacheProvider, Provider<FavoritesManagerInterface> favoritesManagerProvider,
      Provider<AuthDAO> authDaoProvider, Provider<UserDAO> userDaoProvider,
      Provider<SubscriptionDAO> subscriptionDaoProvider,
      Provider<GeoLocationDAO> geoLocationDAOProvider,
      Provider<TrackingInterface> trackingProvider,
      Provider<GeoLocationFormatter> geoLocationFormatterProvider,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<ApiErrorLogging> apiErrorLoggingProvider,
      Provider<CurrentUserListener> currentUserListenerProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.authDaoProvider = authDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.geoLocationDAOProvider = geoLocationDAOProvider;
    this.trackingProvider = trackingProvider;
    this.geoLocationFormatterProvider = geoLocationFormatterProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.apiErrorLoggingProvider = apiErrorLoggingProvider;
    this.currentUserListenerProvider = currentUserListenerProvider;
  }

  @Override
  public UserManagerInterface get() {
    // Arguments are resolved left to right, from the cache through to the current-user listener.
    // If any provider throws, the later providers are not asked and provideUserManager is not
    // reached. This class holds no instance, so each get() produces a new module call and resolves
    // all eleven providers again.
    return provideUserManager(module, cacheProvider.get(), favoritesManagerProvider.get(), authDaoProvider.get(), userDaoProvider.get(), subscriptionDaoProvider.get(), geoLocationDAOProvider.get(), trackingProvider.get(), geoLocationFormatterProvider.get(), entitlementsManagerProvider.get(), apiErrorLoggingProvider.get(), currentUserListenerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same eleven providers in the same order
   * and does nothing besides construct the factory.
   */
  public static AppManagerModule_ProvideUserManagerFactory create(AppManagerModule module,
      Provider<Cache> cacheProvider, Provider<FavoritesManagerInterface> favoritesManagerProvider,
      Provider<AuthDAO> authDaoProvider, Provider<UserDAO> userDaoProvider,
      Provider<SubscriptionDAO> subscriptionDaoProvider,
      Provider<GeoLocationDAO> geoLocationDAOProvider,
      Provider<TrackingInterface> trackingProvider,
      Provider<GeoLocationFormatter> geoLocationFormatterProvider,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<ApiErrorLogging> apiErrorLoggingProvider,
      Provider<CurrentUserListener> currentUserListenerProvider) {
    return new AppManagerModule_ProvideUserManagerFactory(module, cacheProvider, favoritesManagerProvider, authDaoProvider, userDaoProvider, subscriptionDaoProvider, geoLocationDAOProvider, trackingProvider, geoLocationFormatterProvider, entitlementsManagerProvider, apiErrorLoggingProvider, currentUserListenerProvider);
  }

  /**
   * Gives direct access to the module call for code that already holds the eleven values. The
   * argument list is passed through unchanged in the module's parameter order.
   */
  public static UserManagerInterface provideUserManager(AppManagerModule module, Cache cache,
      FavoritesManagerInterface favoritesManager, AuthDAO authDao, UserDAO userDao,
      SubscriptionDAO subscriptionDAO, GeoLocationDAO geoLocationDAO,
      TrackingInterface tracking, GeoLocationFormatter geoLocationFormatter,
      EntitlementsManagerInterface entitlementsManager, ApiErrorLogging apiErrorLogging,
      CurrentUserListener currentUserListener) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so no null user manager is ever returned.
    return Preconditions.checkNotNullFromProvides(module.provideUserManager(cache, favoritesManager, authDao, userDao, subscriptionDAO, geoLocationDAO, tracking, geoLocationFormatter, entitlementsManager, apiErrorLogging, currentUserListener));
  }
}
