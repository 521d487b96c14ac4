/*
 * Fluent request whose placeHolder() changes nothing and returns the same instance.
 */
package com.obmemex.ralvevik.helpers;

public class FrescoRequest {

  public FrescoRequest placeHolder() {
    return this;
  }
}
