/*
 * Declares one method a component calls to inject a DistrictManageActivity's members.
 */
package com.ralvevik.revamp2022.view.ui;

public interface DistrictManageActivity_GeneratedInjector {
  void injectDistrictManageActivity(DistrictManageActivity districtManageActivity);
}
