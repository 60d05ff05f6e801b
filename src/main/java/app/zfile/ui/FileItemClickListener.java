/*
 * Handles a tap on a list entry. A file is opened with the handler that the file engine returns
 * for its path, while a folder is entered.
 */
package app.zfile.ui;

import android.view.View;

import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.c_2;
import com.kathline.library.ui.ZFileListActivity;
import com.kathline.library.ui.adapter.ZFileListAdapter;

import manager.FileManager;

public final class FileItemClickListener implements ZFileListAdapter.b_2 {
    public final ZFileListActivity activity;

    public FileItemClickListener(ZFileListActivity activity) {
        this.activity = activity;
    }

    @Override // com.kathline.library.ui.adapter.ZFileListAdapter.b_2
    public final void a(View view, ZFileBean zFileBean) {
        if (zFileBean.isFile()) {
            String filePath = zFileBean.getFilePath();
            ((FileManager.Holder) null).instance.zFileEngine.getFileType(filePath).openFile(view, filePath);
            return;
        }
        String.format("进入 %s", zFileBean.getFilePath());
        com.google.common.math.b_2.e();
        this.activity.C.add(zFileBean.getFilePath());
        PathAdapter pathAdapter = this.activity.v;
        // Appends at the end of the PathAdapter, whose a() drops the entry if an equal one is
        // already listed or it matches the root.
        pathAdapter.a(pathAdapter.getItemCount(), new c_2(zFileBean.getFileName(), zFileBean.getFilePath()));
        this.activity.o(zFileBean.getFilePath());
        // RefreshListener later passes this stored path back to o().
        this.activity.A = zFileBean.getFilePath();
    }
}
