/*
 * Keeps a reference to a ZFileListActivity for a ZFileAdapter listener over ZFileBean items, and
 * adds no behaviour of its own.
 */
package app.zfile.ui;

import com.kathline.library.common.ZFileAdapter;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.ui.ZFileListActivity;

public final class FileBeanListener implements ZFileAdapter.b_2<ZFileBean> {
    public final ZFileListActivity activity;

    public FileBeanListener(ZFileListActivity activity) {
        this.activity = activity;
    }
}
