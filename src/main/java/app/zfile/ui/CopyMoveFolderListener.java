/*
 * Receives the folder picked in a ZFileSelectFolderDialog and copies or moves the held ZFileBean's
 * file into it through FileOperations.copyOrMove. The activity's B array, indexed by type, chooses
 * the branch: a match with the copy label copies, and any other label moves. Only a move passes a
 * RefreshAdapterLoggingCallback built with position, so a successful move calls d(position) on the
 * activity's w adapter. A copy gets a d_2 callback instead.
 */
package app.zfile.ui;

import com.kathline.library.content.ZFileBean;
import com.kathline.library.ui.ZFileListActivity;
import com.kathline.library.ui.dialog.ZFileSelectFolderDialog;

import util.FileOperations;

public final class CopyMoveFolderListener implements ZFileSelectFolderDialog.b_2 {
    public final ZFileListActivity activity;
    public final ZFileBean bean;
    public final int position;
    public final int type;

    /**
     * Arguments come as type then position, the reverse of the field order.
     */
    public CopyMoveFolderListener(ZFileListActivity activity, ZFileBean bean, int type, int position) {
        this.activity = activity;
        this.bean = bean;
        this.type = type;
        this.position = position;
    }

    @Override // com.kathline.library.ui.dialog.ZFileSelectFolderDialog.b_2
    public final void a(String folderPath) {
        // 8193 copies the file, 8194 moves it
        if (this.activity.B[this.type].equals("复制")) {
            String filePath = this.bean.getFilePath();
            com.google.gson.internal.d_2 callback = new com.google.gson.internal.d_2();
            String.format("源文件目录：%s", filePath);
            com.google.common.math.b_2.e();
            String.format("复制文件目录：%s", folderPath);
            com.google.common.math.b_2.e();
            FileOperations.copyOrMove(filePath, folderPath, this.activity, 8193, callback);
        } else {
            String filePath = this.bean.getFilePath();
            RefreshAdapterLoggingCallback callback = new RefreshAdapterLoggingCallback(this.activity, this.position);
            String.format("源文件目录：%s", filePath);
            com.google.common.math.b_2.e();
            String.format("移动目录：%s", folderPath);
            com.google.common.math.b_2.e();
            FileOperations.copyOrMove(filePath, folderPath, this.activity, 8194, callback);
        }
    }
}
