/*
 * Concrete activity_main binding whose setters only store their value. With no bound expressions,
 * a rebind does nothing, nothing is ever pending, and no observable field is watched.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.ldx.BR;
import com.welsalia.ldx.module.main.MainActivity;
import com.welsalia.ldx.module.main.MainViewModel;

/** activity_main binds no expressions; it keeps the page and the view model. */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Clears the layout tag on the root before setRootTag stores this binding there, so the
    // binding can be found from the view.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void setPage(@Nullable MainActivity page) {
    // No dirty flag is set and no notifyPropertyChanged is sent; the value is kept only for
    // getPage.
    mPage = page;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((MainActivity) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((MainViewModel) variable);
    } else {
      // Any other id returns false, and a variable of the wrong type fails the cast with
      // ClassCastException.
      return false;
    }
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
