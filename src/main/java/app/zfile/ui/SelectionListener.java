/*
 * Updates the activity's F title as list selections change, and ignores calls whose selected flag
 * is false.
 */
package app.zfile.ui;

import com.kathline.library.ui.ZFileListActivity;
import com.kathline.library.ui.adapter.ZFileListAdapter;

public final class SelectionListener implements ZFileListAdapter.a {
    public final ZFileListActivity activity;

    public SelectionListener(ZFileListActivity activity) {
        this.activity = activity;
    }

    public final void a(int count, boolean selected) {
        if (!selected) {
            return;
        }
        // Once u is set, later calls show count, so count 3 gives the title with 3.
        if (this.activity.u) {
            this.activity.F.setTitle(String.format("已选中%d个文件", Integer.valueOf(count)));
            return;
        }
        // The first selected call sets u, shows a fixed zero count and calls p() once.
        this.activity.u = true;
        this.activity.F.setTitle("已选中0个文件");
        this.activity.p();
    }
}
