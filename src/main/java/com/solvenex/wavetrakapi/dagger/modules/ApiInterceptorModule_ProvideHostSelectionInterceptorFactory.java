/*
 * Supplies a HostSelectionInterceptor from ApiInterceptorModule; it needs no inputs, so one shared
 * factory instance serves every caller.
 */
package com.solvenex.wavetrakapi.dagger.modules;

import com.solvenex.wavetrakapi.interceptors.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiInterceptorModule_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  @Override
  public HostSelectionInterceptor get() {
    return provideHostSelectionInterceptor();
  }

  public static ApiInterceptorModule_ProvideHostSelectionInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again with no caching, and a null result is rejected with
   * NullPointerException.
   */
  public static HostSelectionInterceptor provideHostSelectionInterceptor() {
    return Preconditions.checkNotNullFromProvides(ApiInterceptorModule.INSTANCE.provideHostSelectionInterceptor());
  }

  /**
   * The holder class is only initialised when create first reads INSTANCE, and the JVM runs that
   * initialisation once across threads.
   */
  private static final class InstanceHolder {
    private static final ApiInterceptorModule_ProvideHostSelectionInterceptorFactory INSTANCE = new ApiInterceptorModule_ProvideHostSelectionInterceptorFactory();
  }
}
