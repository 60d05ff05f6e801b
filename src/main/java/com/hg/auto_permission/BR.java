package com.hg.auto_permission;

/** Ids of this module's bindable variables, numbered as in the app's BR. */
public class BR {
  public static final int _all = 0;
  public static final int loadMoreState = 13;
  public static final int onClickBack = 14;
  public static final int onClickJump = 16;
  public static final int onItemClickListener = 18;
  public static final int page = 19;
  public static final int url = 22;
  public static final int viewModel = 23;
}
