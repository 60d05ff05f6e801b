/*
 * On a swipe-to-refresh gesture, calls the activity's o() with its A value, which
 * FileItemClickListener sets to the folder last entered.
 */
package app.zfile.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kathline.library.ui.ZFileListActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ZFileListActivity activity;

    public RefreshListener(ZFileListActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ZFileListActivity zFileListActivity = this.activity;
        zFileListActivity.o(zFileListActivity.A);
    }
}
