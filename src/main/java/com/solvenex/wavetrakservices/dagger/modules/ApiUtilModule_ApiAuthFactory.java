/*
 * Supplies the ApiAuthInterface that the stored ApiUtilModule builds from a Context. get() takes
 * the Context from its provider, and the static apiAuth runs the module method and refuses a null
 * result.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import android.content.Context;

import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiUtilModule_ApiAuthFactory implements Factory<ApiAuthInterface> {
  private final ApiUtilModule module;

  private final Provider<Context> contextProvider;

  public ApiUtilModule_ApiAuthFactory(ApiUtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiAuthInterface get() {
    // A fresh Context is requested on each call, and its result goes straight to the module.
    return apiAuth(module, contextProvider.get());
  }

  public static ApiUtilModule_ApiAuthFactory create(ApiUtilModule module,
      Provider<Context> contextProvider) {
    return new ApiUtilModule_ApiAuthFactory(module, contextProvider);
  }

  public static ApiAuthInterface apiAuth(ApiUtilModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.apiAuth(context));
  }
}
