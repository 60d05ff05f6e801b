/*
 * Abstract binding for fragment_call_up. It has two bindable variables, the CallUpFragment page
 * and its CallUpViewModel, plus the VideoView found in the layout. The getters return whatever was
 * last stored, which is null until a setter runs. The abstract setters are implemented by the
 * concrete class, which also marks the binding dirty so a rebind reads the new values. The static
 * inflate and bind overloads use the fragment_call_up layout, and the default component when none
 * is given.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.R;
import com.welsalia.ldx.module.call_up.CallUpFragment;
import com.welsalia.ldx.module.call_up.CallUpViewModel;

public abstract class FragmentCallUpBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CallUpFragment mPage;
    @Bindable
    protected CallUpViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.VideoView callUpVideoDetail;

    public FragmentCallUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.VideoView callUpVideoDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callUpVideoDetail = callUpVideoDetail;
    }

    //getters
    @Nullable
    public CallUpFragment getPage() { return mPage; }
    @Nullable
    public CallUpViewModel getViewModel() { return mViewModel; }

    //setters
    public abstract void setPage(@Nullable CallUpFragment Page);
    public abstract void setViewModel(@Nullable CallUpViewModel ViewModel);


    @NonNull
    public static FragmentCallUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCallUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCallUpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // A null parent with attachToRoot false gives an unattached root view.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCallUpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here, where the fragment_call_up layout is inflated and its
        // binding created.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_up, root, attachToRoot, component);
    }

    public static FragmentCallUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallUpBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        // The layout id picks the binding class, so the cast holds only for a view inflated from
        // fragment_call_up.
        return (FragmentCallUpBinding) bind(component, view, R.layout.fragment_call_up);
    }
}
