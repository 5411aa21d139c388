/*
 * Builds the QuiverSlComponent implementation, which fills a WebViewFragment with two dependencies
 * taken from a CoreComponent. Callers get a factory, pass it the CoreComponent, then call inject
 * on the result for each fragment. Each injection asks the CoreComponent for its data-consent and
 * connectivity-listener objects again and writes them through the static setters of
 * WebViewFragment_MembersInjector.
 */
package galdatra.dagger;

import com.solvenex.wavetrakservices.core.dagger.CoreComponent;

import dagger.internal.Preconditions;

import galdatra.fragments.WebViewFragment;
import galdatra.fragments.WebViewFragment_MembersInjector;

@SuppressWarnings("all")
public final class DaggerQuiverSlComponent {
  private DaggerQuiverSlComponent() {
  }

  public static QuiverSlComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements QuiverSlComponent.Factory {
    @Override
    public QuiverSlComponent create(CoreComponent coreComponent) {
      // A null CoreComponent is rejected when the component is created, so the later inject calls
      // always have a parent to read from.
      Preconditions.checkNotNull(coreComponent);
      return new QuiverSlComponentImpl(coreComponent);
    }
  }

  private static final class QuiverSlComponentImpl implements QuiverSlComponent {
    private final QuiverSlComponentImpl quiverSlComponentImpl = this;

    private final CoreComponent coreComponent;

    private QuiverSlComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // checkNotNullFromComponent throws if the CoreComponent returns null, so the fragment field
      // is never left null.
      WebViewFragment_MembersInjector.injectDataConsentInterface(instance, Preconditions.checkNotNullFromComponent(coreComponent.dataConsentInterface()));
      WebViewFragment_MembersInjector.injectConnectivityListener(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityListenerInterface()));
      return instance;
    }
  }
}
