package com.welsalia.common.module.main

import com.welsalia.base.arch.BaseVMActivity

/** The main pages' activity base is the binding and view-model activity; its setup hook is setupViews. */
typealias AhzyMainActivity<VB, VM> = BaseVMActivity<VB, VM>
