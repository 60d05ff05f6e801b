/*
 * Abstract binding for fragment_history_tab, holding a page variable (HistoryTabFragment), a view
 * model variable (HistoryTabViewModel) and two views: a tab segment and a view pager. The getters
 * return the stored values, which are null until set. Because the setters are abstract, storing a
 * value and scheduling a rebind are left to the concrete class. The static inflate and bind
 * overloads use the fragment_history_tab layout, taking DataBindingUtil's default component when
 * none is passed. The four-argument inflate does the actual work.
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
import com.welsalia.ldx.module.mine.history_tab.HistoryTabFragment;
import com.welsalia.ldx.module.mine.history_tab.HistoryTabViewModel;

public abstract class FragmentHistoryTabBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected HistoryTabFragment mPage;
    @Bindable
    protected HistoryTabViewModel mViewModel;
    // views
    @NonNull
    public final com.welsalia.base.widget.itab.IQMUITabSegment tabLayout;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIViewPager viewPager;

    /**
     * The tab segment and the view pager must be passed in the order declared here. Both are
     * non-null fields, set once.
     */
    public FragmentHistoryTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welsalia.base.widget.itab.IQMUITabSegment tabLayout, com.qmuiteam.qmui.widget.QMUIViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    //getters
    @Nullable
    public HistoryTabFragment getPage() { return mPage; }
    @Nullable
    public HistoryTabViewModel getViewModel() { return mViewModel; }

    //setters
    public abstract void setPage(@Nullable HistoryTabFragment Page);
    public abstract void setViewModel(@Nullable HistoryTabViewModel ViewModel);


    @NonNull
    public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and otherwise behaves like the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // A null parent with attachToRoot false returns the root unattached, for the caller to add
        // to a container.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here, where inflateInternal inflates fragment_history_tab and
        // creates its binding in one step.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_tab, root, attachToRoot, component);
    }

    public static FragmentHistoryTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryTabBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // The layout id tells bind which binding class to build, so the cast holds only for views
        // inflated from fragment_history_tab.
        return (FragmentHistoryTabBinding) bind(component, view, R.layout.fragment_history_tab);
    }
}
