/*
 * Supplies a ServiceManager that ApiModule builds from a Retrofit instance, with Retrofit read
 * from its provider on each get call.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCachingServiceManagerFactory implements Factory<ServiceManager> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCachingServiceManagerFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceManager get() {
    return provideCachingServiceManager(retrofitProvider.get());
  }

  public static ApiModule_ProvideCachingServiceManagerFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCachingServiceManagerFactory(retrofitProvider);
  }

  public static ServiceManager provideCachingServiceManager(Retrofit retrofit) {
    // The module's result is null-checked, so a null ServiceManager surfaces here as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCachingServiceManager(retrofit));
  }
}
