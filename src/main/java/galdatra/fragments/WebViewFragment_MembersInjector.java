/*
 * Sets the two dependency fields of a WebViewFragment in one of two ways. injectMembers pulls one
 * value from each stored Provider on every call. The static setters take values the caller already
 * has, and the component implementation in galdatra.dagger uses them that way. The setters assign
 * the fragment's fields directly, so those fields must stay visible to this package.
 */
package galdatra.fragments;

import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface;
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<DataConsentInterface> dataConsentInterfaceProvider;

  private final Provider<ConnectivityListenerInterface> connectivityListenerProvider;

  public WebViewFragment_MembersInjector(
      Provider<DataConsentInterface> dataConsentInterfaceProvider,
      Provider<ConnectivityListenerInterface> connectivityListenerProvider) {
    this.dataConsentInterfaceProvider = dataConsentInterfaceProvider;
    this.connectivityListenerProvider = connectivityListenerProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<DataConsentInterface> dataConsentInterfaceProvider,
      Provider<ConnectivityListenerInterface> connectivityListenerProvider) {
    return new WebViewFragment_MembersInjector(dataConsentInterfaceProvider, connectivityListenerProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Both providers are queried on every injectMembers call and nothing is cached here, so the
    // fragment gets whatever each provider returns at that moment.
    injectDataConsentInterface(instance, dataConsentInterfaceProvider.get());
    injectConnectivityListener(instance, connectivityListenerProvider.get());
  }

  public static void injectDataConsentInterface(WebViewFragment instance,
      DataConsentInterface dataConsentInterface) {
    instance.dataConsentInterface = dataConsentInterface;
  }

  public static void injectConnectivityListener(WebViewFragment instance,
      ConnectivityListenerInterface connectivityListener) {
    instance.connectivityListener = connectivityListener;
  }
}
