/*
 * Finds the dialog's three views by id once, at construction, and binds nothing else: it has no
 * variables and no watched fields, and it is never pending.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.ldx.R;

/** The dialog binds no expressions; DialogConfigAction sets its texts and clicks. */
public class DialogAccountSettingLayoutBindingImpl extends DialogAccountSettingLayoutBinding {

  public DialogAccountSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // If the view under either TextView id is of another class, the cast fails here with
    // ClassCastException; dialogClose needs no cast.
    super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.accountSettingContent),
        root.findViewById(R.id.dialogClose), (TextView) root.findViewById(R.id.dialogNotarize));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since nothing here is bound.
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
