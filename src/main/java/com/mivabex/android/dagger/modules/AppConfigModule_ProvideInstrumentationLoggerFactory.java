/*
 * Supplies an InstrumentationInterface from AppConfigModule.provideInstrumentationLogger, whose
 * one argument is the client details. The ClientDetails come through a Provider that is resolved
 * inside get(), not when the factory is constructed.
 */
package com.mivabex.android.dagger.modules;

import com.solvenex.wavetrakapi.models.ClientDetails;
import com.solvenex.wavetrakservices.core.coreinterfaces.InstrumentationInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigModule_ProvideInstrumentationLoggerFactory implements Factory<InstrumentationInterface> {
  private final AppConfigModule module;

  private final Provider<ClientDetails> clientDetailsProvider;

  public AppConfigModule_ProvideInstrumentationLoggerFactory(AppConfigModule module,
      Provider<ClientDetails> clientDetailsProvider) {
    this.module = module;
    this.clientDetailsProvider = clientDetailsProvider;
  }

  @Override
  public InstrumentationInterface get() {
    // The provider is called on every get(), so if what it supplies changes, the next logger built
    // sees the change. Loggers built earlier do not.
    return provideInstrumentationLogger(module, clientDetailsProvider.get());
  }

  public static AppConfigModule_ProvideInstrumentationLoggerFactory create(AppConfigModule module,
      Provider<ClientDetails> clientDetailsProvider) {
    return new AppConfigModule_ProvideInstrumentationLoggerFactory(module, clientDetailsProvider);
  }

  public static InstrumentationInterface provideInstrumentationLogger(AppConfigModule instance,
      ClientDetails clientDetails) {
    // Throws NullPointerException if the module returns null; the ClientDetails argument itself is
    // not checked here.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentationLogger(clientDetails));
  }
}
