/*
 * Dagger factory for IapEventLogger. The constructor and create() only store the event-logger
 * provider. get() resolves the provider through newInstance on each call.
 */
package com.solvenex.iap;

import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IapEventLogger_Factory implements Factory<IapEventLogger> {
  private final Provider<EventLoggerInterface> eventLoggerInterfaceProvider;

  public IapEventLogger_Factory(Provider<EventLoggerInterface> eventLoggerInterfaceProvider) {
    this.eventLoggerInterfaceProvider = eventLoggerInterfaceProvider;
  }

  @Override
  public IapEventLogger get() {
    // The provider is read anew on every get(), so any scoping comes from the provider.
    return newInstance(eventLoggerInterfaceProvider.get());
  }

  public static IapEventLogger_Factory create(
      Provider<EventLoggerInterface> eventLoggerInterfaceProvider) {
    return new IapEventLogger_Factory(eventLoggerInterfaceProvider);
  }

  public static IapEventLogger newInstance(EventLoggerInterface eventLoggerInterface) {
    return new IapEventLogger(eventLoggerInterface);
  }
}
