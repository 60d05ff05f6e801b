/*
 * Alias that lets this package use the shared base view model type.
 */
package com.welsalia.ldx.module.base

typealias MYBaseViewModel = com.hg.auto_permission.module.base.MYBaseViewModel
