/*
 * Declares the entry point for injecting a ScheduleDialogFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.dialog;

public interface ScheduleDialogFragment_GeneratedInjector {
  void injectScheduleDialogFragment(ScheduleDialogFragment scheduleDialogFragment);
}
