/*
 * Declares the data-bound header for breaking news: an image and a text view, plus the bindable
 * item and presenter that feed them. Subclasses implement setItem and setPresenter, which store
 * the values and schedule a view update; the getters read the stored fields. The static inflate
 * and bind methods pass R.layout.data_bknews_header to the data binding base helpers. They use the
 * default binding component unless one is given.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.BreakingNews;
import com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel;

public abstract class DataBknewsHeaderBinding
        extends ViewDataBinding
{
    @NonNull
    public final SimpleDraweeView image; // Image Area
    @NonNull
    public final TextView         text;  // Text

    /**
     * Written only through the subclass setter and read by the binding update that fills the image
     * and text.
     */
    @Bindable
    protected BreakingNews         mItem;      // Breaking News
    /**
     * May be null; the implementation's click handler checks it before forwarding a click.
     */
    @Bindable
    protected BreakingNewsViewModel mPresenter; // Presenter

    /**
     * localFieldCount tells the base class how many observable fields the binding tracks; the
     * views are resolved by the subclass and passed in.
     */
    protected DataBknewsHeaderBinding(Object                component,
                                      View                  root,
                                      int                   localFieldCount,
                                      @NonNull SimpleDraweeView image,
                                      @NonNull TextView         text)
    {
        super(component, root, localFieldCount);

        this.image = image;
        this.text  = text;
    }

    /**
     * Abstract so the implementation can record which variable changed and request a rebind, not
     * just assign mItem.
     */
    public abstract void setItem(@Nullable BreakingNews item);
    @Nullable
    public BreakingNews getItem() {
        return this.mItem;
    }

    public abstract void setPresenter(@Nullable BreakingNewsViewModel presenter);
    @Nullable
    public BreakingNewsViewModel getPresenter() {
        return this.mPresenter;
    }

    @NonNull
    public static DataBknewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup     root,
                                                  boolean                 attachToRoot)
    {
        // Fills in DataBindingUtil's default component, so every public inflate path ends in
        // inflateInternal with the same layout id.
        return inflate(inflater,
                       root,
                       attachToRoot,
                       DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataBknewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup     root,
                                                  boolean                 attachToRoot,
                                                  Object                  component)
    {
        return inflateInternal(inflater,
                               R.layout.data_bknews_header,
                               root,
                               attachToRoot,
                               component);
    }

    @NonNull
    public static DataBknewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataBknewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  Object                  component)
    {
        return inflateInternal(inflater,
                                R.layout.data_bknews_header,
                                null,
                                false,
                                component);
    }

    @NonNull
    public static DataBknewsHeaderBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataBknewsHeaderBinding bind(@NonNull View rootView,
                                               Object        component)
    {
        // The base bind builds the binding class mapped to this layout id on rootView; the cast
        // relies on that mapping pointing at a subclass of this type.
        return (DataBknewsHeaderBinding) bind(component,
                                              rootView,
                                              R.layout.data_bknews_header);
    }
}
