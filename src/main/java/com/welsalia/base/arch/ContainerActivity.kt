/*
 * Callers start a page with [intent], which copies their extras and adds the fragment's class
 * name. onCreate lays out the top bar above a content frame, then creates that fragment by name
 * and attaches it at once. BaseVMFragment reads [topBar] to show or hide it.
 */
package com.welsalia.base.arch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.QMUITopBar
import com.welsalia.base.R

/**
 * Hosts a Fragment started as a page, under a top bar whose back button closes the page. The
 * intent extras become the fragment's arguments.
 */
class ContainerActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var topBar: QMUITopBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topBar = QMUITopBar(this)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val content = FrameLayout(this)
        content.id = R.id.pageContainer
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(topBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Height 0 with weight 1 gives the content all the height left under the top bar.
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Requires the extra that [intent] puts in; without it the `!!` throws.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.pageContainer, fragment).commitNow()
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT = "container_fragment"

        fun intent(context: Context, fragment: Class<out Fragment>, extras: Bundle?): Intent =
            Intent(context, ContainerActivity::class.java).putExtras(extras ?: Bundle())
                .putExtra(EXTRA_FRAGMENT, fragment.name)
    }
}
