/*
 * Checks one of two menu entries in the activity's F menu, chosen by the config's show-hidden-file
 * setting. As a Runnable, it can be posted rather than called directly.
 */
package app.zfile.ui;

import android.view.Menu;
import android.view.MenuItem;

import com.kathline.library.R$id;
import com.kathline.library.ui.ZFileListActivity;

import manager.FileManager;

public final class HiddenFileMenuUpdater implements Runnable {
    public final ZFileListActivity activity;

    public HiddenFileMenuUpdater(ZFileListActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Menu menu = this.activity.F.getMenu();
        MenuItem showItem = menu.findItem(R$id.menu_zfile_show);
        MenuItem hiddenItem = menu.findItem(R$id.menu_zfile_hidden);
        // Only the matching entry is set checked, and the other is left as it was.
        if (((FileManager.Holder) null).instance.config.isShowHiddenFile()) {
            showItem.setChecked(true);
        } else {
            hiddenItem.setChecked(true);
        }
    }
}
