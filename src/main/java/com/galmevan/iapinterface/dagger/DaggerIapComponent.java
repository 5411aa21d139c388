/*
 * Builds the IAP object graph on top of a SolvenexServicesComponent that the caller supplies.
 * factory() returns a Factory whose create() rejects a null parent and constructs
 * IapComponentImpl. The constructor stores the parent, and initialize() wires providers that read
 * from it. inject() then fills an IapFunnelActivity through the static setters of
 * IapFunnelActivity_MembersInjector. The IapEventLogger and ApiErrorLogging providers are wrapped
 * in SingleCheck, so each is shared within one component instance. A new BillingViewModelFactory
 * is built on every injection.
 */
package com.galmevan.iapinterface.dagger;

import com.galmevan.iapinterface.IapFunnelActivity;
import com.galmevan.iapinterface.IapFunnelActivity_MembersInjector;
import com.galmevan.iapinterface.viewmodels.BillingViewModelFactory;
import com.solvenex.iap.IapEventLogger;
import com.solvenex.iap.IapEventLogger_Factory;
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging;
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging_Factory;
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface;
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface;
import com.solvenex.wavetrakservices.dagger.components.SolvenexServicesComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Dagger component for the IAP feature, built on top of a SolvenexServicesComponent that supplies
 * the shared services.
 */
public final class DaggerIapComponent {
  private DaggerIapComponent() {
  }

  public static IapComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements IapComponent.Factory {
    @Override
    public IapComponent create(SolvenexServicesComponent solvenexServicesComponent) {
      // Failing here surfaces a null parent when the component is created. Otherwise it would
      // surface later, as an NPE inside a provider or an injection call.
      Preconditions.checkNotNull(solvenexServicesComponent);
      return new IapComponentImpl(solvenexServicesComponent);
    }
  }

  private static final class IapComponentImpl implements IapComponent {
    private final IapComponentImpl iapComponentImpl = this;

    private Provider<ApiErrorLogging> apiErrorLoggingProvider;

    private Provider<EventLoggerInterface> eventLoggerInterfaceProvider;

    private Provider<IapEventLogger> iapEventLoggerProvider;

    private Provider<ConnectivityListenerInterface> connectivityListenerInterfaceProvider;

    private Provider<TrackingInterface> trackingInterfaceProvider;

    private final SolvenexServicesComponent solvenexServicesComponent;

    /**
     * The field is set before initialize() runs because billingViewModelFactory() and
     * injectIapFunnelActivity read the field, not the parameter.
     */
    private IapComponentImpl(SolvenexServicesComponent solvenexServicesComponentParam) {
      this.solvenexServicesComponent = solvenexServicesComponentParam;
      initialize(solvenexServicesComponentParam);
    }

    /**
     * Builds a new factory on each call. userManager and userDao are fetched from the parent every
     * time. checkNotNullFromComponent throws a NullPointerException if the parent returns null for
     * either. The logger and error-logging arguments come from the cached SingleCheck providers.
     */
    private BillingViewModelFactory billingViewModelFactory() {
      return new BillingViewModelFactory(Preconditions.checkNotNullFromComponent(solvenexServicesComponent.userManager()), Preconditions.checkNotNullFromComponent(solvenexServicesComponent.userDao()), iapEventLoggerProvider.get(), apiErrorLoggingProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SolvenexServicesComponent solvenexServicesComponentParam) {
      this.eventLoggerInterfaceProvider = new EventLoggerInterfaceProvider(solvenexServicesComponentParam);
      // SingleCheck keeps the first instance it obtains, so every later get() in this component
      // returns that same IapEventLogger.
      this.iapEventLoggerProvider = SingleCheck.provider(IapEventLogger_Factory.create(eventLoggerInterfaceProvider));
      this.trackingInterfaceProvider = new TrackingInterfaceProvider(solvenexServicesComponentParam);
      this.connectivityListenerInterfaceProvider = new ConnectivityListenerInterfaceProvider(solvenexServicesComponentParam);
      this.apiErrorLoggingProvider = SingleCheck.provider(ApiErrorLogging_Factory.create(eventLoggerInterfaceProvider, trackingInterfaceProvider, connectivityListenerInterfaceProvider));
    }

    @Override
    public void inject(IapFunnelActivity iapFunnelActivity) {
      injectIapFunnelActivity(iapFunnelActivity);
    }

    private IapFunnelActivity injectIapFunnelActivity(IapFunnelActivity instance) {
      // Only the IapEventLogger is reused across injections, and it is the same instance the
      // BillingViewModelFactory received. The other two values come from the parent on each call
      // and are checked for null.
      IapFunnelActivity_MembersInjector.injectBillingViewModelFactory(instance, billingViewModelFactory());
      IapFunnelActivity_MembersInjector.injectEntitlementsManager(instance, Preconditions.checkNotNullFromComponent(solvenexServicesComponent.entitlementsManager()));
      IapFunnelActivity_MembersInjector.injectAppVersionProvider(instance, Preconditions.checkNotNullFromComponent(solvenexServicesComponent.appVersionProvider()));
      IapFunnelActivity_MembersInjector.injectIapEventLogger(instance, iapEventLoggerProvider.get());
      return instance;
    }

    /**
     * Adapts the parent's accessor to a Provider without caching. Each get() asks the parent again
     * and throws a NullPointerException if the parent returns null. The two classes below follow
     * the same pattern.
     */
    private static final class EventLoggerInterfaceProvider implements Provider<EventLoggerInterface> {
      private final SolvenexServicesComponent solvenexServicesComponent;

      EventLoggerInterfaceProvider(SolvenexServicesComponent solvenexServicesComponent) {
        this.solvenexServicesComponent = solvenexServicesComponent;
      }

      @Override
      public EventLoggerInterface get() {
        return Preconditions.checkNotNullFromComponent(solvenexServicesComponent.eventLoggerInterface());
      }
    }

    private static final class TrackingInterfaceProvider implements Provider<TrackingInterface> {
      private final SolvenexServicesComponent solvenexServicesComponent;

      TrackingInterfaceProvider(SolvenexServicesComponent solvenexServicesComponent) {
        this.solvenexServicesComponent = solvenexServicesComponent;
      }

      @Override
      public TrackingInterface get() {
        return Preconditions.checkNotNullFromComponent(solvenexServicesComponent.trackingInterface());
      }
    }

    private static final class ConnectivityListenerInterfaceProvider implements Provider<ConnectivityListenerInterface> {
      private final SolvenexServicesComponent solvenexServicesComponent;

      ConnectivityListenerInterfaceProvider(SolvenexServicesComponent solvenexServicesComponent) {
        this.solvenexServicesComponent = solvenexServicesComponent;
      }

      @Override
      public ConnectivityListenerInterface get() {
        return Preconditions.checkNotNullFromComponent(solvenexServicesComponent.connectivityListenerInterface());
      }
    }
  }
}
