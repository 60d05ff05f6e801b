/*
 * On success, calls d(position) on the activity's w adapter when w is not null, then e(). On
 * failure, calls d() on the same static helper instead. CopyMoveFolderListener uses this class for
 * moves.
 */
package app.zfile.ui;

import com.kathline.library.common.ZFileAdapter;
import com.kathline.library.ui.ZFileListActivity;

import listener.OperateCallback;

public final class RefreshAdapterLoggingCallback implements OperateCallback {
    public final ZFileListActivity activity;
    public final int position;

    public RefreshAdapterLoggingCallback(ZFileListActivity activity, int position) {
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
        com.google.common.math.b_2.d();
    }
}
