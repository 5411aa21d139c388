/*
 * Produces a FileDownloadManager by handing a Context to the stored ManagerModule. get() first
 * takes the Context from its provider and then calls the static provideFileDownloadManager, which
 * lets no null result through.
 */
package com.solvenex.wavetrakservices.core.dagger.modules;

import android.content.Context;

import com.solvenex.utility.data.FileDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideFileDownloadManagerFactory implements Factory<FileDownloadManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideFileDownloadManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDownloadManager get() {
    // The provider is asked on every call, and the module builds a new manager from that Context
    // unless the module method itself reuses one.
    return provideFileDownloadManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideFileDownloadManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideFileDownloadManagerFactory(module, contextProvider);
  }

  public static FileDownloadManager provideFileDownloadManager(ManagerModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileDownloadManager(context));
  }
}
