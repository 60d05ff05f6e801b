/*
 * Aliases let code in this package name the shared base classes directly while using exactly those
 * types.
 */
package com.welsalia.ldx.module.base

typealias MYBaseActivity<VB, VM> = com.hg.auto_permission.module.base.MYBaseActivity<VB, VM>

typealias MYBaseFragment<VB, VM> = com.hg.auto_permission.module.base.MYBaseFragment<VB, VM>

typealias MYBaseListFragment<VB, VM, T> = com.hg.auto_permission.module.base.MYBaseListFragment<VB, VM, T>
