/*
 * A fragment hosted in ContainerActivity that shows a WebView loading the "url" argument and sets
 * the top bar to the "title" argument. Launcher builds the matching intent and bundle.
 */
package com.welsalia.common.module.web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.ContainerActivity

/** Shows the web page of the "url" argument under the "title" argument. */
class WebPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            // A plain WebViewClient keeps link navigation inside this WebView.
            webViewClient = WebViewClient()
            // requireArguments throws when the fragment was created without arguments.
            loadUrl(requireArguments().getString("url").orEmpty())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? ContainerActivity)?.topBar?.setTitle(arguments?.getString("title"))
    }

    object Launcher {
        /**
         * Fragment overload; it needs the fragment to be attached for requireContext.
         */
        fun start(fragment: Fragment, url: String, title: String) = start(fragment.requireContext(), url, title)

        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                ContainerActivity.intent(context, WebPageFragment::class.java,
                    Bundle().apply { putString("url", url); putString("title", title) })
            )
        }
    }
}
