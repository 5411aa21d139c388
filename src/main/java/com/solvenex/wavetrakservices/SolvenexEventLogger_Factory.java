/*
 * Supplies SolvenexEventLogger objects that wrap an EventLoggerInterface taken from a single
 * provider.
 */
package com.solvenex.wavetrakservices;

import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SolvenexEventLogger; get() asks the provider again and builds a new logger on each
 * call.
 */
public final class SolvenexEventLogger_Factory implements Factory<SolvenexEventLogger> {
  /**
   * Queried once per get(), so each new logger wraps whatever instance this provider returns at
   * that moment.
   */
  private final Provider<EventLoggerInterface> eventLoggerInterfaceProvider;

  public SolvenexEventLogger_Factory(Provider<EventLoggerInterface> eventLoggerInterfaceProvider) {
    this.eventLoggerInterfaceProvider = eventLoggerInterfaceProvider;
  }

  @Override
  public SolvenexEventLogger get() {
    return newInstance(eventLoggerInterfaceProvider.get());
  }

  public static SolvenexEventLogger_Factory create(
      Provider<EventLoggerInterface> eventLoggerInterfaceProvider) {
    return new SolvenexEventLogger_Factory(eventLoggerInterfaceProvider);
  }

  /**
   * Calls the constructor directly with no null check, so a null argument is passed straight
   * through.
   */
  public static SolvenexEventLogger newInstance(EventLoggerInterface eventLoggerInterface) {
    return new SolvenexEventLogger(eventLoggerInterface);
  }
}
