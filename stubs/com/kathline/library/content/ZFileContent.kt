// Stands in for ZFile's helpers (com.kathline.library.content.ZFileContent, not served): the one the app calls.
package com.kathline.library.content

import androidx.appcompat.app.AppCompatActivity

object ZFileContent {
    /** Removes the fragment shown under [tag], so a new one can take its place. */
    @JvmStatic
    fun checkFragmentByTag(activity: AppCompatActivity, tag: String) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) ?: return
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
