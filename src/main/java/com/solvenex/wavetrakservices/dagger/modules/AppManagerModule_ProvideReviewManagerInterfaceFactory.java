/*
 * Turns a Context into a ReviewManagerInterface through
 * AppManagerModule.provideReviewManagerInterface. get() reads the context from its provider on
 * each call and passes it to the static method.
 */
package com.solvenex.wavetrakservices.dagger.modules;

import android.content.Context;

import com.solvenex.wavetrakservices.core.coreinterfaces.ReviewManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppManagerModule_ProvideReviewManagerInterfaceFactory implements Factory<ReviewManagerInterface> {
  private final AppManagerModule module;

  private final Provider<Context> contextProvider;

  public AppManagerModule_ProvideReviewManagerInterfaceFactory(AppManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManagerInterface get() {
    // The context is fetched fresh on every get() and no result is cached, so each call runs the
    // module method again.
    return provideReviewManagerInterface(module, contextProvider.get());
  }

  public static AppManagerModule_ProvideReviewManagerInterfaceFactory create(
      AppManagerModule module, Provider<Context> contextProvider) {
    return new AppManagerModule_ProvideReviewManagerInterfaceFactory(module, contextProvider);
  }

  public static ReviewManagerInterface provideReviewManagerInterface(AppManagerModule module,
      Context context) {
    // Throws NullPointerException when the module yields null rather than passing null on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideReviewManagerInterface(context));
  }
}
