/*
 * Abstract binding for activity_my_login that exposes the login button, the agreement checkbox and
 * the user text as final fields, which the subclass looks up. It keeps the page and the WeChat
 * login view model in @Bindable fields, while ActivityMyLoginBindingImpl supplies the setters and
 * the bindings.
 */
package com.welsalia.ldx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;
import com.welsalia.ldx.R;
import com.welsalia.ldx.module.mine.login.MyLoginActivity;

/**
 * This class holds the views and variables of the activity_my_login.xml layout file.
 */
public abstract class ActivityMyLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * No binding in ActivityMyLoginBindingImpl writes to this view.
   */
  @NonNull
  public final TextView tvUser;

  /**
   * Stored by setPage only; no bound expression reads it.
   */
  @Bindable
  protected MyLoginActivity mPage;

  @Bindable
  protected WeChatLoginViewModel mViewModel;

  /**
   * The three views arrive already found by id in the subclass constructor.
   */
  public ActivityMyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin,
      CheckBox cbAgreement, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.tvUser = tvUser;
  }

  public abstract void setPage(@Nullable MyLoginActivity page);

  @Nullable
  public MyLoginActivity getPage() {
    return mPage;
  }

  /**
   * In ActivityMyLoginBindingImpl a new view model marks the bindings dirty, so on the next rebind
   * the checkbox and the click listeners follow it.
   */
  public abstract void setViewModel(@Nullable WeChatLoginViewModel viewModel);

  @Nullable
  public WeChatLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_login, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
