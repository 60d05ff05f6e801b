/*
 * Base Application that wires the framework at startup. It restarts Koin with commonModule plus
 * the subclass's appModules, then starts LitePal, the request headers, lifecycle tracking, the ad
 * callback, the pay and sign-in plugins, EventBus and statistics. Last, a main-scope coroutine
 * refreshes the ad audit switches and then flushes statistics. refresh rebuilds the headers map,
 * and the API factory is given a lambda that reads that field, so a token change reaches later
 * requests without building a new API.
 */
package com.welsalia.common

import android.app.Application
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import auth.AuthTokenStore
import com.rainy.dialog.DialogBuilder
import com.welsalia.alipay.AlipayPlugin
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import com.anythink.core.api.ATAdInfo
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.AhzyApiFactory
import com.welsalia.common.util.AdAuditUtil
import com.welsalia.statistics.StatisticsRepository
import com.welsalia.topon.TopOnManager
import com.welsalia.wechatloginpay.WxApiManager
import device.DeviceIdHelper
import event.ResponseExceptionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent
import org.litepal.LitePal

/**
 * The Application base of the maker's apps: starts Koin with the framework's module and the app's
 * modules, LitePal, the ad SDK and the pay and sign-in plugins, and loads the server switches.
 */
abstract class AhzyApplication : Application(), CoroutineScope by MainScope(), IAhzyParamsProvider {

    /**
     * Queried from the package manager on each read; the long version code is truncated to Int.
     */
    val versionCode: Int
        get() = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()

    /**
     * Resolved lazily on first access, which needs Koin already started by onCreate.
     */
    val ahzyApi: Lazy<AhzyApi> = KoinJavaComponent.inject(AhzyApi::class.java)

    val activityHolder = ActivityHolder()

    /**
     * Volatile so that a map replaced by refresh is seen by other threads reading it through the
     * lambda in commonModule.
     */
    @Volatile
    private var headers = emptyMap<String, String>()

    /** The app's own Koin modules (view models, its content API). */
    abstract fun appModules(): List<Module>

    override fun onCreate() {
        super.onCreate()
        // A test host makes a new Application per test in one process.
        stopKoin()
        startKoin {
            androidContext(this@AhzyApplication)
            modules(listOf(commonModule) + appModules())
        }
        LitePal.initialize(this)
        // The headers are built before the coroutine at the end of onCreate can send any request.
        refresh()
        registerActivityLifecycleCallbacks(activityHolder)
        TopOnManager.globalCallBack = AdEventCallback(this)
        AhzyCommonManager.wechatPlugin = WxApiManager().also { it.registerApp(this) }
        AhzyCommonManager.alipayPlugin = AlipayPlugin()
        EventBus.getDefault().register(this)
        AdAuditUtil.restore(this)
        StatisticsRepository.init(StatisticsUploader(this))
        // Runs on the main dispatcher of the delegated MainScope; statistics flush only after the
        // audit refresh returns.
        launch {
            AdAuditUtil.refresh(this@AhzyApplication)
            statisticsFlush()
        }
    }

    override fun refresh() {
        // Without a stored token the Authorization header is left out; a token t gives "Bearer t".
        val token = AuthTokenStore.getAuthTokenInfo(this)?.access_token
        headers = mapOf(
            "channel" to AhzyCommonManager.getUmengChannel(this),
            "deviceNum" to DeviceIdHelper.getDeviceId(this),
            "versionNum" to versionCode.toString(),
            "appKey" to getAppKey(),
        ) + (token?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap())
    }

    /**
     * The package name is the app key, sent in the headers and in update queries.
     */
    override fun getAppKey(): String = packageName

    /** Shows a failed request's answer; only the test channel posts them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponseException(event: ResponseExceptionEvent) {
        // The event is dropped when there is no tracked top activity or when that activity is not
        // a FragmentActivity, which the dialog needs.
        val activity = activityHolder.topActivity as? FragmentActivity ?: return
        DialogBuilder.create<AhzyDialogResponseExceptionBinding> {
            setLayoutId(R.layout.ahzy_dialog_response_exception)
            setWidthScale(0.8f)
            bindAction = ResponseExceptionBinder(event)
        }.show(activity)
    }

    private val commonModule = module {
        // The factory receives a lambda that reads the current headers field, not a copy of the
        // map.
        single { AhzyApiFactory.create(androidApplication()) { headers } }
        viewModel { (bundle: Bundle) -> WeChatLoginViewModel(androidApplication(), bundle) }
        viewModel { AccountSettingViewModel(androidApplication()) }
    }

    companion object {
        /** Counts a shown ad and reports its value. */
        @JvmStatic
        fun onAdShown(app: AhzyApplication, info: ATAdInfo?) {
            // Runs in the application's main scope: the value upload goes first, then the count
            // with op value 1. A null info skips only the value upload.
            app.launch {
                info?.let { adLtvUpload(it) }
                AdShowCountUploadCoroutine.upload(StoreAdvertisingEventOp(1))
            }
        }
    }
}
