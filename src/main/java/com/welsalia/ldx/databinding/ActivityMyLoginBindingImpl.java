/*
 * Keeps the login screen in step with its WeChatLoginViewModel through one word of dirty flags.
 * setViewModel and invalidateAll set flags and request a rebind, and onFieldChange sets the
 * agreeChecked flag when that LiveData changes. executeBindings then takes and clears the flags
 * and reapplies only the parts they cover. Because the constructor calls invalidateAll, the first
 * pass is a full bind.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.welsalia.common.data.bean.LoginChannel;
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;
import com.welsalia.ldx.BR;
import com.welsalia.ldx.R;
import com.welsalia.ldx.module.mine.login.MyLoginActivity;

/**
 * Binds the WeChat button to viewModel.onLoginClick(WECHAT) and the agreement box to
 * viewModel.agreeChecked (LiveData slot 0) and toggleAgreement.
 */
public class ActivityMyLoginBindingImpl extends ActivityMyLoginBinding {
  // dirty flags: 0x1 agreeChecked, 0x2 viewModel, 0x4 full rebind
  private long mDirtyFlags = 0x4L;

  public ActivityMyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field: slot 0 holds the agreeChecked LiveData, which executeBindings registers.
    super(bindingComponent, root, 1, (Button) root.findViewById(R.id.btnLogin),
        (CheckBox) root.findViewById(R.id.cbAgreement), (TextView) root.findViewById(R.id.tvUser));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPage(@Nullable MyLoginActivity page) {
    mPage = page;
  }

  @Override
  public void setViewModel(@Nullable WeChatLoginViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      // Every method that touches the flag word reads or writes it under the binding's lock.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((MyLoginActivity) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((WeChatLoginViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 with field id 0 counts, which is how a LiveData value change arrives; any other
    // change is ignored.
    if (localFieldId != 0 || fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are taken and zeroed under the lock, so a change made during this pass sets
      // fresh flags for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WeChatLoginViewModel viewModel = mViewModel;
    // Example: a new agreeChecked value sets only 0x1, so this block updates the checkbox while
    // the 0x6 block below skips and leaves the listeners as they are.
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<Boolean> agreeChecked = viewModel == null ? null : viewModel.getAgreeChecked();
      updateLiveDataRegistration(0, agreeChecked);
      // safeUnbox turns a null or absent value into false, so the box shows unchecked.
      cbAgreement.setChecked(ViewDataBinding.safeUnbox(agreeChecked == null ? null : agreeChecked.getValue()));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The lambda captures this pass's viewModel, and a null view model clears both listeners.
      btnLogin.setOnClickListener(viewModel == null ? null : v -> viewModel.onLoginClick(LoginChannel.WECHAT));
      cbAgreement.setOnClickListener(viewModel == null ? null : viewModel::toggleAgreement);
    }
  }
}
