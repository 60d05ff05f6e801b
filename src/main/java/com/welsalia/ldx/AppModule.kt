/*
 * Koin definitions for the app: the content API as a single instance and a factory for each view
 * model. Pages pass a Bundle through parametersOf, and the destructured lambdas receive it. get()
 * resolves the shared API for the view models that take it.
 */
package com.welsalia.ldx

import android.os.Bundle
import com.welsalia.ldx.data.net.RetrofitServiceProvider
import com.welsalia.ldx.module.call_up.CallUpViewModel
import com.welsalia.ldx.module.home.HomeTabViewModel
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperViewModel
import com.welsalia.ldx.module.main.MainViewModel
import com.welsalia.ldx.module.mine.MineViewModel
import com.welsalia.ldx.module.mine.history_tab.HistoryTabViewModel
import com.welsalia.ldx.module.rings_tab.RingsTabViewModel
import com.welsalia.ldx.module.rings_tab.rings_list.RingsListViewModel
import com.welsalia.ldx.module.mine.vip.VipViewModel
import com.welsalia.ldx.module.mine.history_tab.history_list.HistoryListViewModel
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicViewModel
import com.welsalia.ldx.module.wallpapers_tab.WallpapersTabViewModel
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListViewModel
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.WallpapersListViewModel
import com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details.WallpaperDetailsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Koin module: its content API and every view model, with the parameters its page passes
 * (`parametersOf(...)`). One line per view model, grouped by screen.
 */
val appModule = module {
    // A single definition is built once on first use and shared by every get() below.
    single { RetrofitServiceProvider().chatGptApi }

    // home, main
    viewModel { HomeTabViewModel(androidApplication()) }
    // No parameters, so pages resolve it without parametersOf.
    viewModel { MainViewModel(androidApplication()) }

    // tab 0, live wallpaper
    viewModel { (bundle: Bundle?) -> LiveWallpaperViewModel(androidApplication(), get(), bundle) }

    // tab 1, rings
    viewModel { RingsTabViewModel(androidApplication(), get()) }
    // The Bundle is nullable here, so the page may pass parametersOf(null), e.g. when it has no
    // intent extras.
    viewModel { (bundle: Bundle?) -> RingsListViewModel(androidApplication(), get(), bundle) }
    // The Bundle is non-null here, unlike the list page, so the caller must pass a real bundle.
    viewModel { (bundle: Bundle) -> RingBackMusicViewModel(androidApplication(), bundle) }

    // tab 2, wallpapers
    viewModel { WallpapersTabViewModel(androidApplication(), get()) }
    viewModel { (bundle: Bundle?) -> WallpapersListViewModel(androidApplication(), get(), bundle) }
    // The details page takes a nullable bundle but no API.
    viewModel { (bundle: Bundle?) -> WallpaperDetailsViewModel(androidApplication(), bundle) }

    // tab 3, mine
    viewModel { MineViewModel(androidApplication()) }
    // VIP takes a required bundle and no API, unlike the tabs that call get().
    viewModel { (bundle: Bundle) -> VipViewModel(androidApplication(), bundle) }
    viewModel { (bundle: Bundle) -> HistoryTabViewModel(androidApplication(), bundle) }
    viewModel { (bundle: Bundle?) -> HistoryListViewModel(androidApplication(), bundle) }

    // incoming call, permissions
    viewModel { (bundle: Bundle?) -> CallUpViewModel(androidApplication(), bundle) }

    // permission guide
    viewModel { (bundle: Bundle) -> DetectionPermissionListViewModel(androidApplication(), bundle) }
}
