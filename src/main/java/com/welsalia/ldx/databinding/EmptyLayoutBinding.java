/*
 * Gives typed access to the empty_layout layout, whose single bound view is a FrameLayout exposed
 * as isEmpty. Every inflate overload funnels into the four-argument form, which inflates the
 * layout and returns its binding. The bind overloads attach a binding to a view already inflated
 * from that layout. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout isEmpty;

    /**
     * _localFieldCount is how many observable fields the concrete class registers, and
     * EmptyLayoutBindingImpl passes 0.
     */
    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout isEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isEmpty = isEmpty;
    }


    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, for the caller to
        // place in a parent.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here, where inflateInternal inflates empty_layout and builds
        // its binding in one step.
        return ViewDataBinding.inflateInternal(inflater, R.layout.empty_layout, root, attachToRoot, component);
    }

    public static EmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyLayoutBinding bind(@NonNull View view,
                                          @Nullable Object component) {
        // The layout id tells bind which binding class to build, so the cast holds only for a view
        // inflated from empty_layout.
        return (EmptyLayoutBinding) bind(component, view, R.layout.empty_layout);
    }
}
