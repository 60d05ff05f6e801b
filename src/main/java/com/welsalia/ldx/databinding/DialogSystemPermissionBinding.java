/*
 * Abstract binding that holds the dialog's three buttons: cancel, VIP and confirm. Each is final
 * and set once by the subclass constructor, and no variables are declared.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_system_permission.xml layout file (the reward-ad or VIP choice): its three buttons.
 */
public abstract class DialogSystemPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final Button btnConfirm;

  /**
   * The arguments come in the order btnCancel, btnVip, btnConfirm; since all three are Buttons,
   * swapping two still compiles and wires the wrong button.
   */
  public DialogSystemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel,
      Button btnVip, Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnVip = btnVip;
    this.btnConfirm = btnConfirm;
  }
}
