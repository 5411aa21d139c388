/*
 * Builds a FavoritesManagerInterface for the Dagger graph by feeding a FavoriteDAO, an
 * ApiAuthInterface and an ApiErrorLogging into AppManagerModule.provideFavoritesManager. The
 * providers are stored unresolved and are read only when get() runs. The static
 * provideFavoritesManager holds the actual call and its null check, so it can also be used without
 * providers.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import com.solvenex.wavetrakapi.dao.FavoriteDAO;
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging;
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.FavoritesManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppManagerModule_ProvideFavoritesManagerFactory implements Factory<FavoritesManagerInterface> {
  private final AppManagerModule module;

  private final Provider<FavoriteDAO> favoriteDAOProvider;

  private final Provider<ApiAuthInterface> apiAuthProvider;

  private final Provider<ApiErrorLogging> apiErrorLoggingProvider;

  public AppManagerModule_ProvideFavoritesManagerFactory(AppManagerModule module,
      Provider<FavoriteDAO> favoriteDAOProvider, Provider<ApiAuthInterface> apiAuthProvider,
      Provider<ApiErrorLogging> apiErrorLoggingProvider) {
    this.module = module;
    this.favoriteDAOProvider = favoriteDAOProvider;
    this.apiAuthProvider = apiAuthProvider;
    this.apiErrorLoggingProvider = apiErrorLoggingProvider;
  }

  @Override
  public FavoritesManagerInterface get() {
    // Resolves the DAO, then auth, then error logging, in argument order. An exception from any
    // provider skips the remaining ones and the module call. Nothing is memoised here, so repeated
    // get() calls invoke the module each time.
    return provideFavoritesManager(module, favoriteDAOProvider.get(), apiAuthProvider.get(), apiErrorLoggingProvider.get());
  }

  public static AppManagerModule_ProvideFavoritesManagerFactory create(AppManagerModule module,
      Provider<FavoriteDAO> favoriteDAOProvider, Provider<ApiAuthInterface> apiAuthProvider,
      Provider<ApiErrorLogging> apiErrorLoggingProvider) {
    return new AppManagerModule_ProvideFavoritesManagerFactory(module, favoriteDAOProvider, apiAuthProvider, apiErrorLoggingProvider);
  }

  public static FavoritesManagerInterface provideFavoritesManager(AppManagerModule module,
      FavoriteDAO favoriteDAO, ApiAuthInterface apiAuth, ApiErrorLogging apiErrorLogging) {
    // A null result from the module method becomes a NullPointerException at this point, so every
    // manager this factory hands out is non-null.
    return Preconditions.checkNotNullFromProvides(module.provideFavoritesManager(favoriteDAO, apiAuth, apiErrorLogging));
  }
}
