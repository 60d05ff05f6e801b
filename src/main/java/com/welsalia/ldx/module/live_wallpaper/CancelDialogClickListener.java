/*
 * Click listener that cancels the dialog it holds. Unlike dismiss, cancel also runs the dialog's
 * cancel listener if one is set. A null dialog makes the click do nothing. Both switcher branches
 * run the same code, so any switcher value gives the same result.
 */
package com.welsalia.ldx.module.live_wallpaper;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int switcher;

    public CancelDialogClickListener(Dialog dialog, int switcher) {
        this.switcher = switcher;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (switcher) {
            case 0:
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            default:
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
        }
    }
}
