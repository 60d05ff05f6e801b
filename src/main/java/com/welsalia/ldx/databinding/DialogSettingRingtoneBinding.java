/*
 * Abstract binding that only holds the dialog's cancel and confirm buttons, set once by the
 * subclass constructor; it declares no variables.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_setting_ringtone.xml layout file (confirm setting the wallpaper): its two buttons.
 */
public abstract class DialogSettingRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Both buttons are final, so they stay fixed for the life of the binding.
   */
  public DialogSettingRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel,
      Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }
}
