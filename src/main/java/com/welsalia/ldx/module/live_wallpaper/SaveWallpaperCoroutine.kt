/*
 * Sets the ringtone from the file at the joined directory and name, through the fragment's view
 * model.
 */
package com.welsalia.ldx.module.live_wallpaper

suspend fun saveWallpaperCoroutine(fragment: LiveWallpaperFragment, destFileDie: String, destFileName: String) {
    fragment.viewModel.setRingtone(fragment.requireActivity(), destFileDie + destFileName)
}
