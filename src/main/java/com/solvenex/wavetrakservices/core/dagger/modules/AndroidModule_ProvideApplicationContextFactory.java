/*
 * A Dagger factory that supplies the application Context by passing the Application from its
 * provider to AndroidModule.provideApplicationContext. The static create builds a factory, and the
 * static provideApplicationContext runs the module method directly, turning a null result into an
 * exception.
 */
package com.solvenex.wavetrakservices.core.dagger.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the application Context; the Application is read from its provider on each get().
 */
public final class AndroidModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideApplicationContextFactory(AndroidModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The provider is asked again on every get(); nothing is cached here.
    return provideApplicationContext(module, applicationProvider.get());
  }

  public static AndroidModule_ProvideApplicationContextFactory create(AndroidModule module,
      Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideApplicationContext(AndroidModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(application));
  }
}
