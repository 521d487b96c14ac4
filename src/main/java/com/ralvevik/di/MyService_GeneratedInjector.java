/*
 * Declares the hook through which a component injects a MyService instance.
 */
package com.ralvevik.di;

public interface MyService_GeneratedInjector {
  void injectMyService(MyService myService);
}
