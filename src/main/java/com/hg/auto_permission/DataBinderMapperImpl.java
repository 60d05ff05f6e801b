/*
 * Maps this module's three data-binding layouts to their binding classes, and maps them back
 * again. A layout resource id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding. getLayoutId goes the other way,
 * from such a tag to the resource id, and convertBrIdToString turns a bindable-variable index into
 * its name. All three tables are static and are filled once, when their class loads.
 */
package com.hg.auto_permission;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hg.auto_permission.databinding.DetectionPermissionFragmentListBindingImpl;
import com.hg.auto_permission.databinding.FragmentExternalDialogBindingImpl;
import com.hg.auto_permission.databinding.ItemDetectionPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_DETECTIONPERMISSIONFRAGMENTLIST = 1;

  private static final int LAYOUT_FRAGMENTEXTERNALDIALOG = 2;

  private static final int LAYOUT_ITEMDETECTIONPERMISSION = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detection_permission_fragment_list, LAYOUT_DETECTIONPERMISSIONFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_external_dialog, LAYOUT_FRAGMENTEXTERNALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detection_permission, LAYOUT_ITEMDETECTIONPERMISSION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 and fall through to the final return null. Example:
    // R.layout.fragment_external_dialog gives 2, and case 2 accepts only the tag
    // "layout/fragment_external_dialog_0", for which it builds FragmentExternalDialogBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag fails with a RuntimeException instead of returning null,
      // because null would be read as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DETECTIONPERMISSIONFRAGMENTLIST: {
          if ("layout/detection_permission_fragment_list_0".equals(tag)) {
            return new DetectionPermissionFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detection_permission_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTERNALDIALOG: {
          if ("layout/fragment_external_dialog_0".equals(tag)) {
            return new FragmentExternalDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_external_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETECTIONPERMISSION: {
          if ("layout/item_detection_permission_0".equals(tag)) {
            return new ItemDetectionPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detection_permission is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout only the first
    // view's tag is checked, and the method still ends with null because none of the three cases
    // is handled here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same "no layout" value that the null check above returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for any index outside 0 to 7, because SparseArray.get gives null for a missing
    // key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // None of the modules this one depends on has data-binding layouts of its own.
    return new ArrayList<DataBinderMapper>();
  }

  public static final class InnerBrLookup {
    /**
     * Index 0 is the "_all" entry. The others are the bindable variable names used by the binding
     * classes, stored in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loadMoreState");
      sKeys.put(2, "onClickBack");
      sKeys.put(3, "onClickJump");
      sKeys.put(4, "onItemClickListener");
      sKeys.put(5, "page");
      sKeys.put(6, "url");
      sKeys.put(7, "viewModel");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys must equal the tags that getDataBinder compares against, or a tag found here would map
     * to a layout whose binding is then rejected.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/detection_permission_fragment_list_0", R.layout.detection_permission_fragment_list);
      sKeys.put("layout/fragment_external_dialog_0", R.layout.fragment_external_dialog);
      sKeys.put("layout/item_detection_permission_0", R.layout.item_detection_permission);
    }
  }
}
