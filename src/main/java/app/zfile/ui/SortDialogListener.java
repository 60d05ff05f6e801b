/*
 * Keeps a ZFileListActivity for a ZFileSortDialog listener, and declares only that reference and a
 * constructor.
 */
package app.zfile.ui;

import com.kathline.library.ui.ZFileListActivity;
import com.kathline.library.ui.dialog.ZFileSortDialog;

public final class SortDialogListener implements ZFileSortDialog.a {
    public final ZFileListActivity activity;

    public SortDialogListener(ZFileListActivity activity) {
        this.activity = activity;
    }
}
