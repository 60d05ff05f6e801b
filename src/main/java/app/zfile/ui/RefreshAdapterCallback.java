/*
 * Reports the outcome of a file operation. On success it calls d(position) on the activity's w
 * adapter, skipping that when w is null, and either outcome then calls the static e() helper.
 */
package app.zfile.ui;

import com.kathline.library.common.ZFileAdapter;
import com.kathline.library.ui.ZFileListActivity;

import listener.OperateCallback;

public final class RefreshAdapterCallback implements OperateCallback {
    public final ZFileListActivity activity;
    public final int position;

    public RefreshAdapterCallback(ZFileListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override // listener.OperateCallback
    public final void onResult(boolean success) {
        if (success) {
            ZFileAdapter zFileAdapter = this.activity.w;
            if (zFileAdapter != null) {
                zFileAdapter.d(this.position);
            }
            com.google.common.math.b_2.e();
            return;
        }
        // A failure also calls e(), where RefreshAdapterLoggingCallback calls d() instead.
        com.google.common.math.b_2.e();
    }
}
