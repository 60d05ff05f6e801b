/*
 * Exposes the five views of fragment_call_up_2 as public final fields: two image views, two text
 * views and a VideoView. The concrete class finds the views and passes them to the constructor in
 * a fixed order. Callers obtain the binding either through the inflate overloads, which all end in
 * the four-argument form, or through bind on a view inflated from that layout. The layout declares
 * no variables, so there are no getters or setters.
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

public abstract class FragmentCallUp2Binding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView callUp2Answer;
    @NonNull
    public final android.widget.ImageView callUp2EndCall;
    @NonNull
    public final android.widget.TextView callUp2MsgText;
    @NonNull
    public final android.widget.TextView callUp2Title;
    @NonNull
    public final android.widget.VideoView callUpVideoDetail2;

    /**
     * The parameter order must match the subclass's super call, which passes slots 2, 1, 5, 4 and
     * 3 of its mapped array. Swapping two views of the same type would still compile but would put
     * the wrong widget in a field.
     */
    public FragmentCallUp2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView callUp2Answer, android.widget.ImageView callUp2EndCall, android.widget.TextView callUp2MsgText, android.widget.TextView callUp2Title
        , android.widget.VideoView callUpVideoDetail2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callUp2Answer = callUp2Answer;
        this.callUp2EndCall = callUp2EndCall;
        this.callUp2MsgText = callUp2MsgText;
        this.callUp2Title = callUp2Title;
        this.callUpVideoDetail2 = callUpVideoDetail2;
    }


    @NonNull
    public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so this behaves like the four-argument
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, for the caller to
        // place.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCallUp2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload resolves to this call, which inflates fragment_call_up_2 and
        // creates its binding together.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_up_2, root, attachToRoot, component);
    }

    public static FragmentCallUp2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallUp2Binding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The layout id decides which binding class bind builds, so the cast holds only for views
        // inflated from fragment_call_up_2.
        return (FragmentCallUp2Binding) bind(component, view, R.layout.fragment_call_up_2);
    }
}
