/*
 * Adapter for c_2 entries that shows each entry's a value as its title and refuses to insert
 * duplicates.
 */
package app.zfile.ui;

import com.kathline.library.R$id;
import com.kathline.library.common.ZFileAdapter;
import com.kathline.library.common.ZFileViewHolder;
import com.kathline.library.content.a;
import com.kathline.library.content.c_2;
import com.kathline.library.ui.ZFileListActivity;

public final class PathAdapter extends ZFileAdapter<c_2> {
    public PathAdapter(ZFileListActivity activity, int layoutId) {
        super(activity, layoutId);
    }

    @Override // com.kathline.library.common.ZFileAdapter
    public final void a(int position, c_2 item) {
        // Only add a path that is not listed yet and is not the root path
        boolean found = false;
        int index = 0;
        // Linear scan comparing b values. For example, with entries whose b are x and y, adding
        // one with b y sets found and stops at index 1.
        while (true) {
            if (index >= this.u.size()) {
                break;
            } else if (((c_2) this.u.get(index)).b.equals(item.b)) {
                found = true;
                break;
            } else {
                index++;
            }
        }
        // When the entry is skipped, nothing is inserted and position is ignored.
        if (!found && !item.b.equals(a.h())) {
            super.a(position, item);
        }
    }

    @Override // com.kathline.library.common.ZFileAdapter
    public final void b(ZFileViewHolder zFileViewHolder, c_2 item, int position) {
        zFileViewHolder.c(R$id.item_zfile_path_title, item.a);
    }
}
