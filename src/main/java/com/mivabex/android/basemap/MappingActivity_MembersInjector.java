/*
 * Fills three injected fields of a MappingActivity for Dagger: the billing view model factory, the
 * entitlements manager and the IAP event logger. The providers are stored at construction, and
 * each injectMembers call asks each of them for a value. Whether those values are shared instances
 * therefore depends on how the providers are scoped. The static inject methods each assign a
 * single field and can be called on their own. Because they assign the activity's fields directly
 * from another class, those fields must not be private.
 */
package com.mivabex.android.basemap;

import com.galmevan.iapinterface.viewmodels.BillingViewModelFactory;
import com.solvenex.iap.IapEventLogger;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MappingActivity_MembersInjector implements MembersInjector<MappingActivity> {
  private final Provider<BillingViewModelFactory> billingViewModelFactoryProvider;

  private final Provider<EntitlementsManagerInterface> entitlementsManagerProvider;

  private final Provider<IapEventLogger> iapEventLoggerProvider;

  public MappingActivity_MembersInjector(
          Provider<BillingViewModelFactory> billingViewModelFactoryProvider,
          Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
          Provider<IapEventLogger> iapEventLoggerProvider) {

    this.billingViewModelFactoryProvider = billingViewModelFactoryProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.iapEventLoggerProvider = iapEventLoggerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MappingActivity> create(
          Provider<BillingViewModelFactory> billingViewModelFactoryProvider,
          Provider<EntitlementsManagerInterface> entitlementsManagerProvider,
          Provider<IapEventLogger> iapEventLoggerProvider) {

    return new MappingActivity_MembersInjector(
            billingViewModelFactoryProvider,
            entitlementsManagerProvider,
            iapEventLoggerProvider);
  }

  @Override
  public void injectMembers(MappingActivity instance) {
    // Each provider's get() result is assigned as is, so a null from a provider leaves that field
    // null.
    injectBillingViewModelFactory(instance, billingViewModelFactoryProvider.get());
    injectEntitlementsManager(instance, entitlementsManagerProvider.get());
    injectIapEventLogger(instance, iapEventLoggerProvider.get());
  }

  public static void injectBillingViewModelFactory(
          MappingActivity instance, BillingViewModelFactory billingViewModelFactory) {
    instance.billingViewModelFactory = billingViewModelFactory;
  }

  public static void injectEntitlementsManager(
          MappingActivity instance, EntitlementsManagerInterface entitlementsManager) {
    instance.entitlementsManager = entitlementsManager;
  }

  public static void injectIapEventLogger(MappingActivity instance, IapEventLogger iapEventLogger) {
    instance.iapEventLogger = iapEventLogger;
  }
}
