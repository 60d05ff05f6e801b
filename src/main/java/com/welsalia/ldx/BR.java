/*
 * Dense integer ids, 0 through 23 in alphabetical order of name, that binding classes compare in
 * setVariable to send a variable to its setter, and pass to notifyPropertyChanged when a variable
 * changes.
 */
package com.welsalia.ldx;

/** Ids of the bindable variables and properties, as the mapper's InnerBrLookup numbers them. */
public class BR {
  /**
   * By data binding convention, id 0 stands for every property at once; it is the only field id
   * that ActivityMyLoginBindingImpl.onFieldChange accepts.
   */
  public static final int _all = 0;
  public static final int checked = 1;
  public static final int countDown = 2;
  public static final int descColor = 3;
  public static final int detail = 4;
  public static final int goneImage = 5;
  public static final int goneRight = 6;
  public static final int hg = 7;
  public static final int icon = 8;
  public static final int imgRs = 9;
  public static final int isGone = 10;
  public static final int lineColor = 11;
  public static final int liveViewModel = 12;
  public static final int loadMoreState = 13;
  public static final int onClickBack = 14;
  public static final int onClickCloseListener = 15;
  public static final int onClickJump = 16;
  public static final int onClickOpenYouthListener = 17;
  public static final int onItemClickListener = 18;
  public static final int page = 19;
  public static final int title = 20;
  public static final int titleColor = 21;
  public static final int url = 22;
  public static final int viewModel = 23;
}
