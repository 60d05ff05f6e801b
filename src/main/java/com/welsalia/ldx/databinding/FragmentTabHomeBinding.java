/*
 * Typed handle to the tab host at the root of the home tab layout. It is created by inflate from a
 * LayoutInflater, or by bind from a view that is already inflated. With no variables declared, the
 * tab host is the only thing it exposes.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.widget.tab.StableFragmentTabHost;
import com.welsalia.ldx.R;

/**
 * Binding of fragment_tab_home.xml, whose root is the tab host. It declares no variables.
 */
public abstract class FragmentTabHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final StableFragmentTabHost tabhost;

    /**
     * The tab host is the root view itself, so this field and the binding's root refer to the same
     * object.
     */
    public FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StableFragmentTabHost tabhost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabhost = tabhost;
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentTabHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTabHomeBinding bind(@NonNull View view) {
        return (FragmentTabHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tab_home);
    }
}
