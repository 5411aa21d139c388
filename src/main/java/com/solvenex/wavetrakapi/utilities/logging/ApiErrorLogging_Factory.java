/*
 * Creates ApiErrorLogging objects from an event logger, a tracking interface and a connectivity
 * listener. get() draws one value from each stored provider and passes them to newInstance, which
 * calls the constructor directly. create() only wraps the constructor.
 */
package com.solvenex.wavetrakapi.utilities.logging;

import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface;
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiErrorLogging_Factory implements Factory<ApiErrorLogging> {
  private final Provider<EventLoggerInterface> eventLoggerInterfaceProvider;

  private final Provider<TrackingInterface> trackingInterfaceProvider;

  private final Provider<ConnectivityListenerInterface> connectivityListenerProvider;

  public ApiErrorLogging_Factory(Provider<EventLoggerInterface> eventLoggerInterfaceProvider,
      Provider<TrackingInterface> trackingInterfaceProvider,
      Provider<ConnectivityListenerInterface> connectivityListenerProvider) {
    this.eventLoggerInterfaceProvider = eventLoggerInterfaceProvider;
    this.trackingInterfaceProvider = trackingInterfaceProvider;
    this.connectivityListenerProvider = connectivityListenerProvider;
  }

  @Override
  public ApiErrorLogging get() {
    // Nothing here caches the result, so two calls give two distinct ApiErrorLogging objects, each
    // built from whatever the three providers return at that moment.
    return newInstance(eventLoggerInterfaceProvider.get(), trackingInterfaceProvider.get(), connectivityListenerProvider.get());
  }

  public static ApiErrorLogging_Factory create(
      Provider<EventLoggerInterface> eventLoggerInterfaceProvider,
      Provider<TrackingInterface> trackingInterfaceProvider,
      Provider<ConnectivityListenerInterface> connectivityListenerProvider) {
    return new ApiErrorLogging_Factory(eventLoggerInterfaceProvider, trackingInterfaceProvider, connectivityListenerProvider);
  }

  public static ApiErrorLogging newInstance(EventLoggerInterface eventLoggerInterface,
      TrackingInterface trackingInterface, ConnectivityListenerInterface connectivityListener) {
    // Unlike the module-based factories in this document, no checkNotNullFromProvides call wraps
    // this, so a null from any provider reaches the constructor unchanged.
    return new ApiErrorLogging(eventLoggerInterface, trackingInterface, connectivityListener);
  }
}
