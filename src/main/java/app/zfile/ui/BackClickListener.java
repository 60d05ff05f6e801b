/*
 * Makes a click on any view it is set on act like pressing back in the held ZFileListActivity, by
 * delegating to onBackPressed.
 */
package app.zfile.ui;

import android.view.View;

import com.kathline.library.ui.ZFileListActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ZFileListActivity activity;

    public BackClickListener(ZFileListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
