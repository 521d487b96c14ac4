/*
 * Wraps an AlertDialog.Builder in a DialogFragment, so a caller builds the dialog through the
 * forwarding setters and then calls show(). show() adds the fragment to the activity's support
 * fragment manager under the tag "dialog", and onCreateDialog creates the dialog from the builder.
 * On dismissal, builder and activity are cleared, so each instance shows its content once. A
 * cancel is passed on to the listener set with setOnCancelListener.
 */
package com.obmemex.ralvevik.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class UserDialogFragment extends DialogFragment {

	private static final String TAG = "UserDialogFragment";
	private AlertDialog.Builder builder;
	private DialogInterface.OnCancelListener listener;
	private FragmentActivity activity;

	/**
	 * After the framework recreates the fragment, builder and activity are null, so show() does
	 * nothing and onCreateDialog closes the dialog.
	 */
	public UserDialogFragment() {
		super();
	}

	/**
	 * activity stays null when the context is not a FragmentActivity, and show() then does
	 * nothing.
	 */
	public UserDialogFragment(Context context) {
		super();
		builder = new AlertDialog.Builder(context);

		if (context instanceof FragmentActivity) {
			activity = (FragmentActivity) context;
		} else {
			Log.e(TAG, "-53 , UserDialogFragment :11111");
		}

	}

	/**
	 * Clearing builder makes any later setter call throw, and makes a later dialog creation close
	 * itself at once.
	 */
	@Override public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		Log.v(TAG, "-46 , onDismiss :10");
		builder = null;
		activity = null;
	}

	@Override public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		Log.e(TAG, "-50 , onCancel :" + dialog);
		if (listener != null) {
			listener.onCancel(dialog);
		}
	}

	@Override public void onPause() {
		super.onPause();
		Log.e(TAG, "-49 , onPause :8");
	}

	@Override public void onStop() {
		super.onStop();
		Log.e(TAG, "-55 , onStop :6");
	}

	/**
	 * An IllegalStateException from showing, which the fragment manager raises when it cannot
	 * commit at that point, is logged instead of crashing the caller.
	 */
	@Override public void show(FragmentManager manager, String tag) {
		Log.e(TAG, "-75 , show :" + tag);
		try {
			super.show(manager, tag);
		} catch (IllegalStateException exception) {
			Log.e(TAG, "Exception", exception);
		}
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		this.listener = listener;
	}

	public void show() {
		Log.e(TAG, "-48 , show :" + builder);
		// A finishing activity is skipped, because adding a fragment to it has no screen to show
		// on.
		if (activity != null && !activity.isFinishing()) {
			show(activity.getSupportFragmentManager(), "dialog");
		}
	}

	/**
	 * This and every setter below write straight into builder, so they must be called after the
	 * Context constructor and before the dialog is dismissed.
	 */
	public void setTitle(int title) {
		builder.setTitle(title);
	}

	public void setTitle(CharSequence title) {
		builder.setTitle(title);
	}

	public void setIcon(@DrawableRes int iconId) {
		builder.setIcon(iconId);
	}

	public void setMessage(int message) {
		builder.setMessage(message);
	}

	public void setMessage(CharSequence message) {
		builder.setMessage(message);
	}

	public void setNeutralButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
		builder.setNeutralButton(textId, listener);
	}

	public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setNeutralButton(text, listener);
	}

	public void setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(textId, listener);
	}

	public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(text, listener);
	}

	public void setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(textId, listener);
	}

	public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
	}

	public void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
		builder.setItems(items, listener);
	}

	public void setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
		builder.setSingleChoiceItems(items, checkedItem, listener);
	}

	public void setView(View view) {
		builder.setView(view);
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// builder is null after recreation or a dismiss: its texts and listeners are gone, so the
		// dialog is closed rather than shown empty.
		if (builder == null) {
			builder = new AlertDialog.Builder(getContext());
			dismissAllowingStateLoss();
		}
		return builder.create();
	}
}
