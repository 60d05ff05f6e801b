/*
 * Abstract binding for the account-setting dialog that holds three final views, passed in by the
 * subclass constructor: the content text, the close view and the dialogNotarize text. It declares
 * no variables.
 */
package com.welsalia.ldx.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds the views of the dialog_account_setting_layout.xml layout file.
 */
public abstract class DialogAccountSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountSettingContent;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View dialogClose;

  @NonNull
  public final TextView dialogNotarize;

  public DialogAccountSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountSettingContent, View dialogClose, TextView dialogNotarize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettingContent = accountSettingContent;
    this.dialogClose = dialogClose;
    this.dialogNotarize = dialogNotarize;
  }
}
