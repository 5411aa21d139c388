/*
 * Supplies the OkHttp Cache that ApiModule creates from the Application; this Cache type is the
 * input of the CacheHelper and OkHttpClient factories.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideHttpCacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // No instance is kept here, so each get call reads the Application provider and asks the
    // module again.
    return provideHttpCache(applicationProvider.get());
  }

  public static ApiModule_ProvideHttpCacheFactory create(Provider<Application> applicationProvider) {
    return new ApiModule_ProvideHttpCacheFactory(applicationProvider);
  }

  public static Cache provideHttpCache(Application application) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHttpCache(application));
  }
}
