/*
 * Supplies an EntitlementsManagerInterface to the Dagger graph by passing a Context, an
 * ApiAuthInterface and an AppVersionProviderInterface to
 * AppManagerModule.provideEntitlementsManager. get() pulls those three values from their providers
 * at call time. The static provideEntitlementsManager does the module call and the non-null check,
 * so code that already holds the three values can use it without any providers.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import android.content.Context;

import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppManagerModule_ProvideEntitlementsManagerFactory implements Factory<EntitlementsManagerInterface> {
  private final AppManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiAuthInterface> apiAuthProvider;

  private final Provider<AppVersionProviderInterface> appVersionProvider;

  public AppManagerModule_ProvideEntitlementsManagerFactory(AppManagerModule module,
      Provider<Context> contextProvider, Provider<ApiAuthInterface> apiAuthProvider,
      Provider<AppVersionProviderInterface> appVersionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiAuthProvider = apiAuthProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public EntitlementsManagerInterface get() {
    // Java evaluates arguments left to right, so the context is resolved first, then the auth
    // object, then the version provider. If one of them throws, the later ones are never asked and
    // the module is not called. This class keeps no instance, so each get() returns whatever the
    // module builds on that call.
    return provideEntitlementsManager(module, contextProvider.get(), apiAuthProvider.get(), appVersionProvider.get());
  }

  public static AppManagerModule_ProvideEntitlementsManagerFactory create(AppManagerModule module,
      Provider<Context> contextProvider, Provider<ApiAuthInterface> apiAuthProvider,
      Provider<AppVersionProviderInterface> appVersionProvider) {
    return new AppManagerModule_ProvideEntitlementsManagerFactory(module, contextProvider, apiAuthProvider, appVersionProvider);
  }

  public static EntitlementsManagerInterface provideEntitlementsManager(AppManagerModule module,
      Context context, ApiAuthInterface apiAuth,
      AppVersionProviderInterface appVersionProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null manager stops here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(module.provideEntitlementsManager(context, apiAuth, appVersionProvider));
  }
}
