package com.welsalia.ldx

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Lets TabHost and its TabSpec run their own code (named in robolectric.properties): the default
 * shadows keep tab specs in a list and put no indicator views in the TabWidget, so tabs can't be
 * clicked.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class RealTabSpec
