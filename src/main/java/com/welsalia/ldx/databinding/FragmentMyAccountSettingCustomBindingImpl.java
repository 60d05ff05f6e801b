/*
 * Installs click listeners on the two account buttons that call into the page fragment, and
 * removes them when the page is null. mDirtyFlags is guarded by synchronizing on this. setPage and
 * invalidateAll set bits and request a rebind; executeBindings takes and clears the bits before
 * acting. The view model is stored but no listener uses it.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel;
import com.welsalia.ldx.BR;
import com.welsalia.ldx.R;
import com.welsalia.ldx.module.mine.accountsetting.MyAccountSettingFragment;

/** Binds the logout and delete-account buttons to page.showAccountDialog(false / true). */
public class FragmentMyAccountSettingCustomBindingImpl extends FragmentMyAccountSettingCustomBinding {
  // dirty flags: 0x1 page, 0x2 full rebind
  private long mDirtyFlags = 0x2L;

  /**
   * Views are looked up by id instead of through mapBindings. invalidateAll then schedules the
   * first pass, so both buttons get their initial, null-page listeners before any setter runs.
   */
  public FragmentMyAccountSettingCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, (Button) root.findViewById(R.id.btnCancelAccount),
        (Button) root.findViewById(R.id.btnLogout));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPage(@Nullable MyAccountSettingFragment page) {
    mPage = page;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AccountSettingViewModel viewModel) {
    // Only the field changes, with no dirty bit and no rebind, because executeBindings never reads
    // the view model.
    mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((MyAccountSettingFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AccountSettingViewModel) variable);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MyAccountSettingFragment page = mPage;
    // Either bit triggers the rewire. For example, setPage(f) leaves 0x1, and 0x1 & 0x3 is
    // nonzero, so logout calls f.showAccountDialog(false). The lambdas capture the local page, so
    // a later page only takes effect after the next pass.
    if ((dirtyFlags & 0x3L) != 0) {
      btnLogout.setOnClickListener(page == null ? null : v -> page.showAccountDialog(false));
      btnCancelAccount.setOnClickListener(page == null ? null : v -> page.showAccountDialog(true));
    }
  }
}
