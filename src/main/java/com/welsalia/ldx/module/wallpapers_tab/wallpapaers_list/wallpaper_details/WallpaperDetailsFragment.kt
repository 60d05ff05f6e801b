/*
 * Shows one wallpaper at full size. start puts the item under EXTRA_ITEM and opens this page, and
 * the view model reads it back under the same key.
 */
package com.welsalia.ldx.module.wallpapers_tab.wallpapaers_list.wallpaper_details

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.databinding.FragmentWallpaperDetailsBinding
import com.welsalia.ldx.module.base.MYBaseFragment
import navigator.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** A static wallpaper full size, with back and the button that sets it (home, lock or both). */
class WallpaperDetailsFragment : MYBaseFragment<FragmentWallpaperDetailsBinding, WallpaperDetailsViewModel>() {

    override val viewModel: WallpaperDetailsViewModel by viewModel { parametersOf(arguments) }

    override fun isTopBarRequired(): Boolean = false

    /**
     * Binding page lets the layout call goBack, and binding viewModel gives the layout the item
     * data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
    }

    fun goBack() {
        finishPage()
    }

    companion object {
        /**
         * This must match the key WallpaperDetailsViewModel reads, or itemData comes back null.
         */
        const val EXTRA_ITEM = "wallpaper_item"

        fun start(fragment: Fragment, item: ItemData) {
            val navigator = ActivityNavigator(fragment)
            navigator.putExtra(EXTRA_ITEM, item)
            navigator.start(WallpaperDetailsFragment::class.java)
        }
    }
}
