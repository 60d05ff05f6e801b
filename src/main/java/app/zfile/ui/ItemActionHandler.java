/*
 * Bundles a list position, its ZFileBean and the activity for an ItemActionListener, with no
 * methods of its own.
 */
package app.zfile.ui;

import com.kathline.library.content.ZFileBean;
import com.kathline.library.ui.ZFileListActivity;

import listener.ItemActionListener;

public final class ItemActionHandler implements ItemActionListener {
    public final ZFileListActivity activity;
    public final ZFileBean bean;
    public final int position;

    /**
     * Takes position first and activity last, unlike the field order.
     */
    public ItemActionHandler(int position, ZFileBean bean, ZFileListActivity activity) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }
}
