/*
 * Maps layout resource ids to the binding objects for 35 layouts, and checks each root view's tag
 * before building one. getDataBinder first turns the resource id into a local index from 1 to 35
 * through layoutIndices. It then sends indices 1 to 13 to internalGetViewDataBinding0 and 14 to 35
 * to internalGetViewDataBinding1, and each of these compares the tag with the expected
 * "layout/<name>_0" string. getLayoutId runs the other way, from such a tag back to a resource id,
 * through InnerLayoutIdLookup. convertBrIdToString names binding property ids through
 * InnerBrLookup, and collectDependencies hands back two further mappers that cover layouts this
 * class does not.
 */
package com.welsalia.ldx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.ldx.databinding.ActivityMainBindingImpl;
import com.welsalia.ldx.databinding.ActivityMyLoginBindingImpl;
import com.welsalia.ldx.databinding.BaseFragmentListBindingImpl;
import com.welsalia.ldx.databinding.BaseItemRecyclerBindingImpl;
import com.welsalia.ldx.databinding.DialogAccountSettingLayoutBindingImpl;
import com.welsalia.ldx.databinding.DialogBaseLayoutBindingImpl;
import com.welsalia.ldx.databinding.DialogDiscountsLayoutBindingImpl;
import com.welsalia.ldx.databinding.DialogLiveWallpaperSetLayoutBindingImpl;
import com.welsalia.ldx.databinding.DialogMusicLayoutBindingImpl;
import com.welsalia.ldx.databinding.DialogRewardLayoutBindingImpl;
import com.welsalia.ldx.databinding.DialogRingLayoutBindingImpl;
import com.welsalia.ldx.databinding.DialogStaticWallpaperSetLayoutBindingImpl;
import com.welsalia.ldx.databinding.DialogYouthLayoutBindingImpl;
import com.welsalia.ldx.databinding.EmptyLayoutBindingImpl;
import com.welsalia.ldx.databinding.FragmentCallUp2BindingImpl;
import com.welsalia.ldx.databinding.FragmentCallUpBindingImpl;
import com.welsalia.ldx.databinding.FragmentHistoryTabBindingImpl;
import com.welsalia.ldx.databinding.FragmentLiveWallpaperBindingImpl;
import com.welsalia.ldx.databinding.FragmentMineBindingImpl;
import com.welsalia.ldx.databinding.FragmentMyAccountSettingCustomBindingImpl;
import com.welsalia.ldx.databinding.FragmentRingbackMusicBindingImpl;
import com.welsalia.ldx.databinding.FragmentRingsTabBindingImpl;
import com.welsalia.ldx.databinding.FragmentTabHomeBindingImpl;
import com.welsalia.ldx.databinding.FragmentVipBindingImpl;
import com.welsalia.ldx.databinding.FragmentWallpaperDetailsBindingImpl;
import com.welsalia.ldx.databinding.FragmentWallpapersTabBindingImpl;
import com.welsalia.ldx.databinding.HistoryFragmentListBindingImpl;
import com.welsalia.ldx.databinding.ItemGoodBindingImpl;
import com.welsalia.ldx.databinding.ItemHistoryWallpaperBindingImpl;
import com.welsalia.ldx.databinding.ItemRingBindingImpl;
import com.welsalia.ldx.databinding.ItemViewpager2LiveWallpaperDetailsBindingImpl;
import com.welsalia.ldx.databinding.ItemWallpaperBindingImpl;
import com.welsalia.ldx.databinding.MineItemBindingImpl;
import com.welsalia.ldx.databinding.RingsFragmentListBindingImpl;
import com.welsalia.ldx.databinding.WallpapersFragmentListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper for this package's layouts. All state is held in static tables filled by
 * static initialisers, so the instance itself keeps no fields and any number of instances behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local indices of the layouts handled by this mapper
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  /**
   * Each local index is a distinct value from 1 to 35. Zero is kept free because a missing key in
   * layoutIndices reads back as 0.
   */
  private static final int LAYOUT_ACTIVITYMYLOGIN = 2;
  private static final int LAYOUT_BASEFRAGMENTLIST = 3;
  private static final int LAYOUT_BASEITEMRECYCLER = 4;
  private static final int LAYOUT_DIALOGACCOUNTSETTINGLAYOUT = 5;
  private static final int LAYOUT_DIALOGBASELAYOUT = 6;
  private static final int LAYOUT_DIALOGDISCOUNTSLAYOUT = 7;
  private static final int LAYOUT_DIALOGLIVEWALLPAPERSETLAYOUT = 8;
  private static final int LAYOUT_DIALOGMUSICLAYOUT = 9;
  private static final int LAYOUT_DIALOGREWARDLAYOUT = 10;
  private static final int LAYOUT_DIALOGRINGLAYOUT = 11;
  private static final int LAYOUT_DIALOGSTATICWALLPAPERSETLAYOUT = 12;
  private static final int LAYOUT_DIALOGYOUTHLAYOUT = 13;
  private static final int LAYOUT_EMPTYLAYOUT = 14;
  private static final int LAYOUT_FRAGMENTCALLUP = 15;
  private static final int LAYOUT_FRAGMENTCALLUP2 = 16;
  private static final int LAYOUT_FRAGMENTHISTORYTAB = 17;
  private static final int LAYOUT_FRAGMENTLIVEWALLPAPER = 18;
  private static final int LAYOUT_FRAGMENTMINE = 19;
  private static final int LAYOUT_FRAGMENTMYACCOUNTSETTINGCUSTOM = 20;
  private static final int LAYOUT_FRAGMENTRINGBACKMUSIC = 21;
  private static final int LAYOUT_FRAGMENTRINGSTAB = 22;
  private static final int LAYOUT_FRAGMENTTABHOME = 23;
  private static final int LAYOUT_FRAGMENTVIP = 24;
  private static final int LAYOUT_FRAGMENTWALLPAPERDETAILS = 25;
  private static final int LAYOUT_FRAGMENTWALLPAPERSTAB = 26;
  private static final int LAYOUT_HISTORYFRAGMENTLIST = 27;
  private static final int LAYOUT_ITEMGOOD = 28;
  private static final int LAYOUT_ITEMHISTORYWALLPAPER = 29;
  private static final int LAYOUT_ITEMRING = 30;
  private static final int LAYOUT_ITEMVIEWPAGER2LIVEWALLPAPERDETAILS = 31;
  private static final int LAYOUT_ITEMWALLPAPER = 32;
  private static final int LAYOUT_MINEITEM = 33;
  private static final int LAYOUT_RINGSFRAGMENTLIST = 34;
  private static final int LAYOUT_WALLPAPERSFRAGMENTLIST = 35;

  /**
   * Keys are R.layout resource ids and values are the local indices above. SparseIntArray.get
   * returns 0 for an absent key, and no local index is 0, so a 0 result means "not handled here".
   * The capacity of 35 matches the number of put calls below.
   */
  public static final SparseIntArray layoutIndices = new SparseIntArray(35);

  static {
    // Filled once, when the class is first initialised, and therefore before any getDataBinder
    // call can read it. Every local index 1 to 35 is put exactly once, so the table works both
    // ways without duplicates.
    layoutIndices.put(com.welsalia.ldx.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIndices.put(com.welsalia.ldx.R.layout.activity_my_login, LAYOUT_ACTIVITYMYLOGIN);
    layoutIndices.put(com.welsalia.ldx.R.layout.base_fragment_list, LAYOUT_BASEFRAGMENTLIST);
    layoutIndices.put(com.welsalia.ldx.R.layout.base_item_recycler, LAYOUT_BASEITEMRECYCLER);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_account_setting_layout, LAYOUT_DIALOGACCOUNTSETTINGLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_discounts_layout, LAYOUT_DIALOGDISCOUNTSLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_live_wallpaper_set_layout, LAYOUT_DIALOGLIVEWALLPAPERSETLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_music_layout, LAYOUT_DIALOGMUSICLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_reward_layout, LAYOUT_DIALOGREWARDLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_ring_layout, LAYOUT_DIALOGRINGLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_static_wallpaper_set_layout, LAYOUT_DIALOGSTATICWALLPAPERSETLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.dialog_youth_layout, LAYOUT_DIALOGYOUTHLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_call_up, LAYOUT_FRAGMENTCALLUP);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_call_up_2, LAYOUT_FRAGMENTCALLUP2);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_history_tab, LAYOUT_FRAGMENTHISTORYTAB);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_live_wallpaper, LAYOUT_FRAGMENTLIVEWALLPAPER);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_my_account_setting_custom, LAYOUT_FRAGMENTMYACCOUNTSETTINGCUSTOM);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_ringback_music, LAYOUT_FRAGMENTRINGBACKMUSIC);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_rings_tab, LAYOUT_FRAGMENTRINGSTAB);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_wallpaper_details, LAYOUT_FRAGMENTWALLPAPERDETAILS);
    layoutIndices.put(com.welsalia.ldx.R.layout.fragment_wallpapers_tab, LAYOUT_FRAGMENTWALLPAPERSTAB);
    layoutIndices.put(com.welsalia.ldx.R.layout.history_fragment_list, LAYOUT_HISTORYFRAGMENTLIST);
    layoutIndices.put(com.welsalia.ldx.R.layout.item_good, LAYOUT_ITEMGOOD);
    layoutIndices.put(com.welsalia.ldx.R.layout.item_history_wallpaper, LAYOUT_ITEMHISTORYWALLPAPER);
    layoutIndices.put(com.welsalia.ldx.R.layout.item_ring, LAYOUT_ITEMRING);
    layoutIndices.put(com.welsalia.ldx.R.layout.item_viewpager2_live_wallpaper_details, LAYOUT_ITEMVIEWPAGER2LIVEWALLPAPERDETAILS);
    layoutIndices.put(com.welsalia.ldx.R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
    layoutIndices.put(com.welsalia.ldx.R.layout.mine_item, LAYOUT_MINEITEM);
    layoutIndices.put(com.welsalia.ldx.R.layout.rings_fragment_list, LAYOUT_RINGSFRAGMENTLIST);
    layoutIndices.put(com.welsalia.ldx.R.layout.wallpapers_fragment_list, LAYOUT_WALLPAPERSFRAGMENTLIST);
  }

  /**
   * Builds the binding for local indices 1 to 13 (activities, base list and recycler item, and
   * dialogs). For any other index it drops out of the switch and returns null; getDataBinder only
   * sends it indices in this range. The caller has already rejected a null tag, so tag here is
   * never null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // Calling equals on the string literal means a tag of any type is compared without a cast:
        // a non-String tag simply fails the match. It then reaches the IllegalArgumentException,
        // which quotes the tag it received.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // A known layout with the wrong tag is an error rather than a null result. This tells a
        // root view inflated from another layout apart from a layout this mapper does not know.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLOGIN: {
        if ("layout/activity_my_login_0".equals(tag)) {
          return new ActivityMyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_login is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEFRAGMENTLIST: {
        if ("layout/base_fragment_list_0".equals(tag)) {
          return new BaseFragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEITEMRECYCLER: {
        if ("layout/base_item_recycler_0".equals(tag)) {
          return new BaseItemRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_item_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTSETTINGLAYOUT: {
        if ("layout/dialog_account_setting_layout_0".equals(tag)) {
          return new DialogAccountSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASELAYOUT: {
        if ("layout/dialog_base_layout_0".equals(tag)) {
          return new DialogBaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCOUNTSLAYOUT: {
        if ("layout/dialog_discounts_layout_0".equals(tag)) {
          return new DialogDiscountsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discounts_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEWALLPAPERSETLAYOUT: {
        if ("layout/dialog_live_wallpaper_set_layout_0".equals(tag)) {
          return new DialogLiveWallpaperSetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_wallpaper_set_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICLAYOUT: {
        if ("layout/dialog_music_layout_0".equals(tag)) {
          return new DialogMusicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDLAYOUT: {
        if ("layout/dialog_reward_layout_0".equals(tag)) {
          return new DialogRewardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRINGLAYOUT: {
        if ("layout/dialog_ring_layout_0".equals(tag)) {
          return new DialogRingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ring_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTATICWALLPAPERSETLAYOUT: {
        if ("layout/dialog_static_wallpaper_set_layout_0".equals(tag)) {
          return new DialogStaticWallpaperSetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_static_wallpaper_set_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYOUTHLAYOUT: {
        if ("layout/dialog_youth_layout_0".equals(tag)) {
          return new DialogYouthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_youth_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case in this switch.
    return null;
  }

  /**
   * Same scheme as internalGetViewDataBinding0, for local indices 14 to 35 (empty layout,
   * fragments, list items and fragment lists). Each case compares the tag with its own
   * "layout/<name>_0" string and then either builds that layout's binding class or throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_EMPTYLAYOUT: {
        if ("layout/empty_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        // Same throw pattern as every case in this method: a known layout whose tag does not match
        // fails loudly.
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLUP: {
        if ("layout/fragment_call_up_0".equals(tag)) {
          return new FragmentCallUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLUP2: {
        if ("layout/fragment_call_up_2_0".equals(tag)) {
          return new FragmentCallUp2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_up_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYTAB: {
        if ("layout/fragment_history_tab_0".equals(tag)) {
          return new FragmentHistoryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEWALLPAPER: {
        if ("layout/fragment_live_wallpaper_0".equals(tag)) {
          return new FragmentLiveWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNTSETTINGCUSTOM: {
        if ("layout/fragment_my_account_setting_custom_0".equals(tag)) {
          return new FragmentMyAccountSettingCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account_setting_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGBACKMUSIC: {
        if ("layout/fragment_ringback_music_0".equals(tag)) {
          return new FragmentRingbackMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ringback_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGSTAB: {
        if ("layout/fragment_rings_tab_0".equals(tag)) {
          return new FragmentRingsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rings_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABHOME: {
        if ("layout/fragment_tab_home_0".equals(tag)) {
          return new FragmentTabHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIP: {
        if ("layout/fragment_vip_0".equals(tag)) {
          return new FragmentVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLPAPERDETAILS: {
        if ("layout/fragment_wallpaper_details_0".equals(tag)) {
          return new FragmentWallpaperDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallpaper_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLPAPERSTAB: {
        if ("layout/fragment_wallpapers_tab_0".equals(tag)) {
          return new FragmentWallpapersTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallpapers_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYFRAGMENTLIST: {
        if ("layout/history_fragment_list_0".equals(tag)) {
          return new HistoryFragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOOD: {
        if ("layout/item_good_0".equals(tag)) {
          return new ItemGoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYWALLPAPER: {
        if ("layout/item_history_wallpaper_0".equals(tag)) {
          return new ItemHistoryWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRING: {
        if ("layout/item_ring_0".equals(tag)) {
          return new ItemRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGER2LIVEWALLPAPERDETAILS: {
        if ("layout/item_viewpager2_live_wallpaper_details_0".equals(tag)) {
          return new ItemViewpager2LiveWallpaperDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpager2_live_wallpaper_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLPAPER: {
        if ("layout/item_wallpaper_0".equals(tag)) {
          return new ItemWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
      }
      // mine_item is the only layout here whose binding constructor takes a View array instead of
      // a single View. It is also the only layout the array overload of getDataBinder accepts.
      case  LAYOUT_MINEITEM: {
        if ("layout/mine_item_0".equals(tag)) {
          // The single root view is wrapped in a one-element array so that this path and the array
          // overload use the same constructor.
          return new MineItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RINGSFRAGMENTLIST: {
        if ("layout/rings_fragment_list_0".equals(tag)) {
          return new RingsFragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rings_fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERSFRAGMENTLIST: {
        if ("layout/wallpapers_fragment_list_0".equals(tag)) {
          return new WallpapersFragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpapers_fragment_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case in this switch.
    return null;
  }

  /**
   * Single-root lookup. An unknown layoutId gives null without touching the view. A known one
   * needs a non-null tag and is routed by index range. Example: R.layout.item_ring maps to local
   * 30, which falls in the 14–35 group. With tag "layout/item_ring_0" it returns a new
   * ItemRingBindingImpl, and with any other non-null tag it throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A zero result comes from the SparseIntArray default for an absent key, and the check below
    // turns it into a null return.
    int localizedLayoutId = layoutIndices.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of foreign
      // layouts are never checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException, while a present but wrong tag raises
        // IllegalArgumentException in the helper methods.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 35 local indices appears in exactly one of the two case groups, so for the
      // values that layoutIndices holds, the default branch is never taken.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYMAIN:
        case LAYOUT_ACTIVITYMYLOGIN:
        case LAYOUT_BASEFRAGMENTLIST:
        case LAYOUT_BASEITEMRECYCLER:
        case LAYOUT_DIALOGACCOUNTSETTINGLAYOUT:
        case LAYOUT_DIALOGBASELAYOUT:
        case LAYOUT_DIALOGDISCOUNTSLAYOUT:
        case LAYOUT_DIALOGLIVEWALLPAPERSETLAYOUT:
        case LAYOUT_DIALOGMUSICLAYOUT:
        case LAYOUT_DIALOGREWARDLAYOUT:
        case LAYOUT_DIALOGRINGLAYOUT:
        case LAYOUT_DIALOGSTATICWALLPAPERSETLAYOUT:
        case LAYOUT_DIALOGYOUTHLAYOUT:
          // Indices 1 to 13 go to the first helper; the grouping must match that helper's switch
          // cases, or the helper would return null.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case LAYOUT_EMPTYLAYOUT:
        case LAYOUT_FRAGMENTCALLUP:
        case LAYOUT_FRAGMENTCALLUP2:
        case LAYOUT_FRAGMENTHISTORYTAB:
        case LAYOUT_FRAGMENTLIVEWALLPAPER:
        case LAYOUT_FRAGMENTMINE:
        case LAYOUT_FRAGMENTMYACCOUNTSETTINGCUSTOM:
        case LAYOUT_FRAGMENTRINGBACKMUSIC:
        case LAYOUT_FRAGMENTRINGSTAB:
        case LAYOUT_FRAGMENTTABHOME:
        case LAYOUT_FRAGMENTVIP:
        case LAYOUT_FRAGMENTWALLPAPERDETAILS:
        case LAYOUT_FRAGMENTWALLPAPERSTAB:
        case LAYOUT_HISTORYFRAGMENTLIST:
        case LAYOUT_ITEMGOOD:
        case LAYOUT_ITEMHISTORYWALLPAPER:
        case LAYOUT_ITEMRING:
        case LAYOUT_ITEMVIEWPAGER2LIVEWALLPAPERDETAILS:
        case LAYOUT_ITEMWALLPAPER:
        case LAYOUT_MINEITEM:
        case LAYOUT_RINGSFRAGMENTLIST:
        case LAYOUT_WALLPAPERSFRAGMENTLIST:
          // Indices 14 to 35 go to the second helper, whose cases cover exactly these 22 values.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        default:
      }
    }
    return null;
  }

  /**
   * Multi-root lookup, used with several views. Only mine_item is accepted. For any other known
   * layout, and for any unknown one, the switch finds no case and the method returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndices.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. The whole array, other elements included,
      // is passed to the binding constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id. A null tag, or one not in the
   * table, gives 0. Example: "layout/fragment_vip_0" gives R.layout.fragment_vip, and passing that
   * to getDataBinder leads to local 24 and a FragmentVipBindingImpl.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initialises that nested class, so its table
    // is built on the first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before it is unboxed; unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored under a binding property id, or null if the id has no entry
   * (SparseArray.get returns null for a missing key). Example: 12 gives "liveViewModel", and 24 or
   * any negative id gives null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The dependency mappers returned here cover layouts from the modules in the build. This class
   * covers only the layouts in layoutIndices. The list is built fresh on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. Each call builds new mapper instances, and
    // the list order is the order they are added: com.welsalia.common first, then
    // com.hg.auto_permission.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.hg.auto_permission.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of property-id names used by convertBrIdToString. Its keys run without gaps from 0 to
   * 23, 24 entries in all, which matches the declared capacity.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is stored as "_all". The others follow in alphabetical order from "checked" to
      // "viewModel", names such as "hg" included as they stand.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "countDown");
      sKeys.put(3, "descColor");
      sKeys.put(4, "detail");
      sKeys.put(5, "goneImage");
      sKeys.put(6, "goneRight");
      sKeys.put(7, "hg");
      sKeys.put(8, "icon");
      sKeys.put(9, "imgRs");
      sKeys.put(10, "isGone");
      sKeys.put(11, "lineColor");
      sKeys.put(12, "liveViewModel");
      sKeys.put(13, "loadMoreState");
      sKeys.put(14, "onClickBack");
      sKeys.put(15, "onClickCloseListener");
      sKeys.put(16, "onClickJump");
      sKeys.put(17, "onClickOpenYouthListener");
      sKeys.put(18, "onItemClickListener");
      sKeys.put(19, "page");
      sKeys.put(20, "title");
      sKeys.put(21, "titleColor");
      sKeys.put(22, "url");
      sKeys.put(23, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in the two helper methods. Its 35 keys are exactly the
   * "layout/<name>_0" strings those cases compare against, and its values are the R.layout ids
   * used as keys in layoutIndices. That correspondence is what lets a getLayoutId result be fed
   * back into getDataBinder; adding or renaming a layout means changing the tag string, this
   * entry, layoutIndices and the switch case together.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * A HashMap is used here rather than a SparseArray because the keys are strings. The initial
     * capacity of 35 matches the entry count, though HashMap may still resize at its load factor.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each tag ends in "_0", and each put pairs that tag with the resource id of the same layout
      // name, as in the helper methods' checks.
      sKeys.put("layout/activity_main_0", com.welsalia.ldx.R.layout.activity_main);
      sKeys.put("layout/activity_my_login_0", com.welsalia.ldx.R.layout.activity_my_login);
      sKeys.put("layout/base_fragment_list_0", com.welsalia.ldx.R.layout.base_fragment_list);
      sKeys.put("layout/base_item_recycler_0", com.welsalia.ldx.R.layout.base_item_recycler);
      sKeys.put("layout/dialog_account_setting_layout_0", com.welsalia.ldx.R.layout.dialog_account_setting_layout);
      sKeys.put("layout/dialog_base_layout_0", com.welsalia.ldx.R.layout.dialog_base_layout);
      sKeys.put("layout/dialog_discounts_layout_0", com.welsalia.ldx.R.layout.dialog_discounts_layout);
      sKeys.put("layout/dialog_live_wallpaper_set_layout_0", com.welsalia.ldx.R.layout.dialog_live_wallpaper_set_layout);
      sKeys.put("layout/dialog_music_layout_0", com.welsalia.ldx.R.layout.dialog_music_layout);
      sKeys.put("layout/dialog_reward_layout_0", com.welsalia.ldx.R.layout.dialog_reward_layout);
      sKeys.put("layout/dialog_ring_layout_0", com.welsalia.ldx.R.layout.dialog_ring_layout);
      sKeys.put("layout/dialog_static_wallpaper_set_layout_0", com.welsalia.ldx.R.layout.dialog_static_wallpaper_set_layout);
      sKeys.put("layout/dialog_youth_layout_0", com.welsalia.ldx.R.layout.dialog_youth_layout);
      sKeys.put("layout/empty_layout_0", com.welsalia.ldx.R.layout.empty_layout);
      sKeys.put("layout/fragment_call_up_0", com.welsalia.ldx.R.layout.fragment_call_up);
      sKeys.put("layout/fragment_call_up_2_0", com.welsalia.ldx.R.layout.fragment_call_up_2);
      sKeys.put("layout/fragment_history_tab_0", com.welsalia.ldx.R.layout.fragment_history_tab);
      sKeys.put("layout/fragment_live_wallpaper_0", com.welsalia.ldx.R.layout.fragment_live_wallpaper);
      sKeys.put("layout/fragment_mine_0", com.welsalia.ldx.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_account_setting_custom_0", com.welsalia.ldx.R.layout.fragment_my_account_setting_custom);
      sKeys.put("layout/fragment_ringback_music_0", com.welsalia.ldx.R.layout.fragment_ringback_music);
      sKeys.put("layout/fragment_rings_tab_0", com.welsalia.ldx.R.layout.fragment_rings_tab);
      sKeys.put("layout/fragment_tab_home_0", com.welsalia.ldx.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_vip_0", com.welsalia.ldx.R.layout.fragment_vip);
      sKeys.put("layout/fragment_wallpaper_details_0", com.welsalia.ldx.R.layout.fragment_wallpaper_details);
      sKeys.put("layout/fragment_wallpapers_tab_0", com.welsalia.ldx.R.layout.fragment_wallpapers_tab);
      sKeys.put("layout/history_fragment_list_0", com.welsalia.ldx.R.layout.history_fragment_list);
      sKeys.put("layout/item_good_0", com.welsalia.ldx.R.layout.item_good);
      sKeys.put("layout/item_history_wallpaper_0", com.welsalia.ldx.R.layout.item_history_wallpaper);
      sKeys.put("layout/item_ring_0", com.welsalia.ldx.R.layout.item_ring);
      sKeys.put("layout/item_viewpager2_live_wallpaper_details_0", com.welsalia.ldx.R.layout.item_viewpager2_live_wallpaper_details);
      sKeys.put("layout/item_wallpaper_0", com.welsalia.ldx.R.layout.item_wallpaper);
      sKeys.put("layout/mine_item_0", com.welsalia.ldx.R.layout.mine_item);
      sKeys.put("layout/rings_fragment_list_0", com.welsalia.ldx.R.layout.rings_fragment_list);
      sKeys.put("layout/wallpapers_fragment_list_0", com.welsalia.ldx.R.layout.wallpapers_fragment_list);
    }
  }
}
