/*
 * Implements Dagger's MembersInjector for IapFunnelActivity by writing four dependencies straight
 * into fields on the activity. The constructor or create() captures one Provider per dependency.
 * injectMembers then pulls a value from each provider and hands it to a matching static setter.
 * The setters are public and static so other code can inject without building this object.
 * DaggerIapComponent, for example, calls them directly with values it resolves itself.
 */
package com.galmevan.iapinterface;

import com.galmevan.iapinterface.viewmodels.BillingViewModelFactory;
import com.solvenex.iap.IapEventLogger;
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IapFunnelActivity_MembersInjector implements MembersInjector<IapFunnelActivity> {
  private final Provider<BillingViewModelFactory> billingViewModelFactoryProvider;

  private final Provider<EntitlementsManagerInterface> entitlementsManagerProvider;

  private final Provider<AppVersionProviderInterface> appVersionProvider;

  private final Provider<IapEventLogger> iapEventLoggerProvider;

  public IapFunnelActivity_MembersInjector(
      Provider<BillingViewModelFactory> billingViewModelFactoryProvider,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<AppVersionProviderInterface> appVersionProvider,
      Provider<IapEventLogger> iapEventLoggerProvider) {
    this.billingViewModelFactoryProvider = billingViewModelFactoryProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.appVersionProvider = appVersionProvider;
    this.iapEventLoggerProvider = iapEventLoggerProvider;
  }

  public static MembersInjector<IapFunnelActivity> create(
      Provider<BillingViewModelFactory> billingViewModelFactoryProvider,
      Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
      Provider<AppVersionProviderInterface> appVersionProvider,
      Provider<IapEventLogger> iapEventLoggerProvider) {
    return new IapFunnelActivity_MembersInjector(billingViewModelFactoryProvider, entitlementsManagerProvider, appVersionProvider, iapEventLoggerProvider);
  }

  @Override
  public void injectMembers(IapFunnelActivity instance) {
    // Each provider's get() runs once per injectMembers call, in this fixed order. Whether a call
    // yields a fresh or a shared object depends on the provider passed in, not on this class.
    injectBillingViewModelFactory(instance, billingViewModelFactoryProvider.get());
    injectEntitlementsManager(instance, entitlementsManagerProvider.get());
    injectAppVersionProvider(instance, appVersionProvider.get());
    injectIapEventLogger(instance, iapEventLoggerProvider.get());
  }

  /**
   * The activity field is assigned directly from another class, so it must stay non-private. It
   * also must not be final. Renaming it on the activity breaks this setter.
   */
  public static void injectBillingViewModelFactory(IapFunnelActivity instance,
      BillingViewModelFactory billingViewModelFactory) {
    instance.billingViewModelFactory = billingViewModelFactory;
  }

  public static void injectEntitlementsManager(IapFunnelActivity instance,
      EntitlementsManagerInterface entitlementsManager) {
    instance.entitlementsManager = entitlementsManager;
  }

  public static void injectAppVersionProvider(IapFunnelActivity instance,
      AppVersionProviderInterface appVersionProvider) {
    instance.appVersionProvider = appVersionProvider;
  }

  /**
   * Like the other setters, this one does no null check. Whatever value is passed, null included,
   * is stored as is.
   */
  public static void injectIapEventLogger(IapFunnelActivity instance,
      IapEventLogger iapEventLogger) {
    instance.iapEventLogger = iapEventLogger;
  }
}
