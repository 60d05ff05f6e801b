/*
 * Shows a web page in a WebView for one ring, picking one of two channel pages by a flag and
 * passing the ring id as the `wno` query parameter. Koin builds the view model from this
 * fragment's arguments. Then the view model, the page and the view lifecycle owner are bound to
 * the layout. The page is loaded once in onActivityCreated.
 */
package com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music

import android.os.Bundle
import android.webkit.WebView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.ldx.databinding.FragmentRingbackMusicBinding
import com.welsalia.ldx.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RingBackMusicFragment : MYBaseFragment<FragmentRingbackMusicBinding, BaseViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    /**
     * The arguments Bundle goes to Koin as the constructor parameter that RingBackMusicViewModel
     * reads `ring_id` and `ring_back_music` from.
     */
    private val mViewModel by viewModel<RingBackMusicViewModel> {
        parametersOf(arguments)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = mViewModel
        binding.page = this
        // With viewLifecycleOwner, LiveData bindings stop with the fragment's view, not the
        // fragment itself.
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.apply {
            setTitle("")
        }
        binding.webview.apply {
            // 进行Webview的相关设置
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.allowFileAccessFromFileURLs = true
            settings.mediaPlaybackRequiresUserGesture = false
            WebView.setWebContentsDebuggingEnabled(true)


            // 加载指定 URL
            if (mViewModel.ringBackMusic) {
                loadUrl("https://iring.diyring.cc/friend/YOUR_RINGBACK_CHANNEL_ID?wno=${mViewModel.ringId}")
            } else {
                loadUrl("https://iring.diyring.cc/friend/YOUR_RING_CHANNEL_ID?wno=${mViewModel.ringId}")
            }
        }
    }

    /**
     * Exposes mViewModel under the base type the parent fragment expects.
     */
    override val viewModel: BaseViewModel get() {
        return mViewModel
    }
}
