/*
 * Builds a JavaScriptInterface by resolving a Context through its provider and passing it to
 * AppModule.provideJavaScriptInterface. create wires the module and provider together, and get
 * resolves the Context at call time. The static method makes the module call with a non-null
 * check.
 */
package com.ralvevik.di;

import android.content.Context;

import com.ralvevik.utils.JavaScriptInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideJavaScriptInterfaceFactory implements Factory<JavaScriptInterface> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideJavaScriptInterfaceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JavaScriptInterface get() {
    // The Context is resolved here rather than at construction, so the provider can be wired
    // before it is queried.
    return provideJavaScriptInterface(module, contextProvider.get());
  }

  public static AppModule_ProvideJavaScriptInterfaceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideJavaScriptInterfaceFactory(module, contextProvider);
  }

  public static JavaScriptInterface provideJavaScriptInterface(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideJavaScriptInterface(context));
  }
}
