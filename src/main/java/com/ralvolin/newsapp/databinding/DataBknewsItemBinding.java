/*
 * Declares the data-bound breaking news list item: one text view and a bindable String item. The
 * subclass implements setItem, which stores the string and arranges a refresh of the view; getItem
 * returns what was stored. The inflate and bind factories route to the data binding base helpers
 * with R.layout.data_bknews_item. They use the default component unless one is passed.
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

public abstract class DataBknewsItemBinding
        extends  ViewDataBinding
{
    @NonNull
    public final TextView text; // Text

    @Bindable
    protected String mItem; // Item

    /**
     * fieldCount goes straight to the base class as its number of observable fields; text is
     * resolved by the subclass.
     */
    protected DataBknewsItemBinding(Object         component,
                                    View           root,
                                    int            fieldCount,
                                    @NonNull TextView text)
    {
        super(component, root, fieldCount);

        this.text = text;
    }

    /**
     * Abstract so the implementation can mark the binding dirty and request a rebind instead of
     * only assigning mItem.
     */
    public abstract void setItem(@Nullable String item);
    @Nullable
    public String getItem() {
        return this.mItem;
    }

    @NonNull
    public static DataBknewsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup     root,
                                                boolean                 attachToRoot)
    {
        // With root non-null and attachToRoot false the view gets layout params from root but is
        // not added to it.
        return inflate(inflater,
                       root,
                       attachToRoot,
                       DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataBknewsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup     root,
                                                boolean                 attachToRoot,
                                                Object                  component)
    {
        return inflateInternal(inflater,
                               R.layout.data_bknews_item,
                               root,
                               attachToRoot,
                               component);
    }

    @NonNull
    public static DataBknewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataBknewsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                Object                  component)
    {
        // Inflates with no parent, so the root gets no layout params from one and the caller
        // attaches getRoot itself.
        return inflateInternal(inflater,
                               R.layout.data_bknews_item,
                               null,
                               false,
                               component);
    }

    @NonNull
    public static DataBknewsItemBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataBknewsItemBinding bind(@NonNull View rootView,
                                             Object        component)
    {
        // The base helper resolves the binding class for this layout id; the cast assumes it is
        // this type or a subclass.
        return (DataBknewsItemBinding) bind(component, rootView, R.layout.data_bknews_item);
    }
}
