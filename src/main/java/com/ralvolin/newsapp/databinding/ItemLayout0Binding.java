/*
 * Base binding for item_layout0, exposing two text views and a bindable TabInfo held as the user.
 * Subclasses implement setUser, and getUser returns the stored value. The static inflate and bind
 * overloads go through the data binding library, using the default component unless one is passed,
 * and cast the result to this type.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.data.TabInfo;

public abstract class ItemLayout0Binding extends ViewDataBinding {
  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  /**
   * Holds a TabInfo despite the field name; the subclass reads its title.
   */
  @Bindable
  protected TabInfo mUser;

  protected ItemLayout0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstName, TextView lastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstName = firstName;
    this.lastName = lastName;
  }

  public abstract void setUser(@Nullable TabInfo user);

  @Nullable
  public TabInfo getUser() {
    return mUser;
  }

  @NonNull
  public static ItemLayout0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayout0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding to create for the inflated view.
    return (ItemLayout0Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout0, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayout0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayout0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached to one.
    return (ItemLayout0Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout0, null, false, component);
  }

  /**
   * Binds an existing view as item_layout0 using the default component.
   */
  public static ItemLayout0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayout0Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayout0Binding)bind(component, view, R.layout.item_layout0);
  }
}
