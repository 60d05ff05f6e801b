/*
 * Typed handle to the fragment_my_account_setting_custom layout: its two buttons, plus two
 * bindable variables, the page fragment and an AccountSettingViewModel. inflate returns the
 * subclass matched to this layout. The setters are abstract, so that subclass decides whether a
 * change reaches the views, and the getters return whatever it last stored.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel;
import com.welsalia.ldx.R;
import com.welsalia.ldx.module.mine.accountsetting.MyAccountSettingFragment;

/**
 * This class holds the views and variables of the fragment_my_account_setting_custom.xml layout file.
 */
public abstract class FragmentMyAccountSettingCustomBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelAccount;

  @NonNull
  public final Button btnLogout;

  @Bindable
  protected MyAccountSettingFragment mPage;

  @Bindable
  protected AccountSettingViewModel mViewModel;

  /**
   * Both views are Buttons, so passing them in the wrong order compiles and attaches each button's
   * click handler to the other button.
   */
  public FragmentMyAccountSettingCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelAccount, Button btnLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelAccount = btnCancelAccount;
    this.btnLogout = btnLogout;
  }

  public abstract void setPage(@Nullable MyAccountSettingFragment page);

  @Nullable
  public MyAccountSettingFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyAccountSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No cast is needed because inflateInternal is generic in its return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_account_setting_custom, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
