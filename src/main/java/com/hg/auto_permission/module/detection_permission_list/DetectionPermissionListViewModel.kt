/*
 * Builds a vendor-specific list of permission checks from bundled JSON asset files and walks
 * through them one step at a time. The companion loaders pick an asset by
 * DeviceUtils.getVendorCode() and parse it with fastjson into ASBase steps. loadPermissions groups
 * those step lists into DetectionPermission entries and keeps only the non-empty ones. showItemAt
 * hands the head step of the current entry to the shared StepRunner, while runAutoItemAt opens the
 * step's intent itself and then shows an ExternalDialogActivity prompt. Both remove steps from an
 * entry's list, so each list is a consumable queue: once it is drained the walk moves to the next
 * index, and after the last entry it calls the supplied action.
 */
package com.hg.auto_permission.module.detection_permission_list

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import autopermission.DeviceUtils
import autopermission.StepRunner

import com.alibaba.fastjson.JSON

import fileloader.FileLoader

import com.hg.auto_permission.R
import com.hg.auto_permission.data.bean.ASBase
import com.hg.auto_permission.data.bean.ASIntentBean
import com.hg.auto_permission.data.bean.DetectionPermission
import com.hg.auto_permission.module.base.MYBaseListViewModel
import com.hg.auto_permission.module.external_dialog.ExternalDialogActivity

import logging.Logger
import toast.ToastHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The bundle is read only once, at construction, to fill autoStatus.
 */
class DetectionPermissionListViewModel(app: Application, bundle: Bundle) :
    MYBaseListViewModel<DetectionPermission>(app) {

    companion object {
        // Vendor codes: 2 = Xiaomi, 3 = OPPO, 4 = vivo
        fun loadWindowSettings(context: Context): List<ASBase> {
            // Each known vendor code maps to its own window asset. Any other code yields an empty
            // ArrayList rather than null.
            return when (DeviceUtils.getVendorCode()) {
                2 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "xiaomi_window_set.json"),
                        ASBase::class.java
                    )
                }
                3 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "oppo_window_set.json"),
                        ASBase::class.java
                    )
                }
                4 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "vivo_window_set.json"),
                        ASBase::class.java
                    )
                }
                else -> {
                    ArrayList()
                }
            }
        }

        /**
         * Uses the same vendor switch as loadWindowSettings, reading the system-settings assets
         * instead.
         */
        fun loadSystemSettings(context: Context): List<ASBase> {
            return when (DeviceUtils.getVendorCode()) {
                2 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "xiaomi_system_set.json"),
                        ASBase::class.java
                    )
                }
                3 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "oppo_system_set.json"),
                        ASBase::class.java
                    )
                }
                4 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "vivo_system_set.json"),
                        ASBase::class.java
                    )
                }
                else -> {
                    ArrayList()
                }
            }
        }

        /**
         * Uses the same vendor switch again, reading the launch-settings assets.
         */
        fun loadLaunchSettings(context: Context): List<ASBase> {
            return when (DeviceUtils.getVendorCode()) {
                2 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "xiaomi_launch_set.json"),
                        ASBase::class.java
                    )
                }
                3 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "oppo_launch_set.json"),
                        ASBase::class.java
                    )
                }
                4 -> {
                    JSON.parseArray(
                        FileLoader.readAsset(context, "vivo_launch_set.json"),
                        ASBase::class.java
                    )
                }
                else -> {
                    ArrayList()
                }
            }
        }

        /**
         * Builds an Intent from whichever fields of ASIntentBean are non-empty and skips the rest,
         * so a bean with only actionName yields a plain action intent.
         */
        fun launchIntent(context: Context, intentData: ASIntentBean) {
            val intent = Intent()
            if (!TextUtils.isEmpty(intentData.uriData)) {
                // uriData holds a scheme and a scheme-specific part separated by '&'. For example,
                // 'package&com.example' becomes Uri.fromParts("package", "com.example", null),
                // that is package:com.example.
                val split = intentData.uriData.split("&")
                intent.data = Uri.fromParts(split[0], split[1], null)
            }
            // This is checked after uriData, so a non-empty uriDataFull replaces any Uri built
            // above.
            if (!TextUtils.isEmpty(intentData.uriDataFull)) {
                intent.data = Uri.parse(intentData.uriDataFull)
            }
            if (!TextUtils.isEmpty(intentData.extra)) {
                // extra holds one key and one value separated by '&'. For example, 'from&settings'
                // adds the String extra from=settings; any parts after the second are ignored.
                intentData.extra?.split("&").let {
                    intent.putExtra(
                        it?.get(0),
                        it?.get(1)
                    )
                }
            }
            if (!TextUtils.isEmpty(intentData.actionName)) {
                intent.action = intentData.actionName
            }
            // The component is set only when both the package and the class are present, which
            // makes the intent explicit.
            if (!TextUtils.isEmpty(intentData.componenPkg) && !TextUtils.isEmpty(intentData.componenCls)) {
                intent.component = ComponentName(
                    intentData.componenPkg.toString(),
                    intentData.componenCls.toString()
                )
            }
            if (!TextUtils.isEmpty(intentData.category)) {
                intent.addCategory(intentData.category)
            }
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A failed start, such as a missing target activity, is caught and only printed, so
            // callers get no result telling them whether anything opened.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Bundle.getBoolean returns false when the key is absent.
     */
    val autoStatus: Boolean = bundle.getBoolean("auto_status")

    /**
     * Vendor 2 builds six entries and vendors 3 and 4 build three each. Any other vendor returns
     * an empty list at once, before the filter below runs.
     */
    override suspend fun loadPermissions(): List<DetectionPermission> {
        val items: ArrayList<DetectionPermission> = arrayListOf()
        val validItems: ArrayList<DetectionPermission> = arrayListOf()
        when (DeviceUtils.getVendorCode()) {
            2 -> {
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_2_y,
                        R.drawable.detection_permission_ic_2_n,
                        "设置手机来电铃声",
                        loadSystemSettings(appContext)
                    )
                )
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_3_y,
                        R.drawable.detection_permission_ic_3_n,
                        "保持来电秀正常启动",
                        loadLaunchSettings(appContext)
                    )
                )
                // These three vendor-2 entries read their assets directly rather than through the
                // companion loaders.
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_4_y,
                        R.drawable.detection_permission_ic_4_n,
                        "锁屏状态下能正常显示视频",
                        JSON.parseArray(
                            FileLoader.readAsset(
                                appContext,
                                "xiaomi_lock_screen_set_2.json"
                            ), ASBase::class.java
                        )
                    )
                )
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_4_y,
                        R.drawable.detection_permission_ic_4_n,
                        "后台弹出界面",
                        JSON.parseArray(
                            FileLoader.readAsset(
                                appContext,
                                "xiaomi_background_set_2.json"
                            ), ASBase::class.java
                        )
                    )
                )
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_1_y,
                        R.drawable.detection_permission_ic_1_n,
                        "允许接听电话",
                        JSON.parseArray(
                            FileLoader.readAsset(
                                appContext,
                                "xiaomi_call_set_2.json"
                            ), ASBase::class.java
                        )
                    )
                )
                // This is the only entry built with an explicit ObservableInt(0) argument.
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_1_y,
                        R.drawable.detection_permission_ic_1_n,
                        "显示来电视频",
                        loadWindowSettings(appContext),
                        ObservableInt(0)
                    )
                )
            }
            3 -> {
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_2_y,
                        R.drawable.detection_permission_ic_2_n,
                        "设置手机来电铃声",
                        loadSystemSettings(appContext)
                    )
                )
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_3_y,
                        R.drawable.detection_permission_ic_3_n,
                        "保持来电秀正常启动",
                        loadLaunchSettings(appContext)
                    )
                )
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_1_y,
                        R.drawable.detection_permission_ic_1_n,
                        "显示来电视频",
                        loadWindowSettings(appContext)
                    )
                )
            }
            4 -> {
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_2_y,
                        R.drawable.detection_permission_ic_2_n,
                        "设置手机来电铃声",
                        loadSystemSettings(appContext)
                    )
                )
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_3_y,
                        R.drawable.detection_permission_ic_3_n,
                        "保持来电秀正常启动",
                        loadLaunchSettings(appContext)
                    )
                )
                items.add(
                    DetectionPermission(
                        R.drawable.detection_permission_ic_1_y,
                        R.drawable.detection_permission_ic_1_n,
                        "显示来电视频",
                        loadWindowSettings(appContext)
                    )
                )
            }
            else -> return ArrayList()
        }
        // Entries whose asset parsed to a null or empty list are dropped, so every kept entry
        // starts with at least one step. For example, if the vendor-3 launch asset were empty,
        // only two entries would be returned.
        for (item in items) {
            if (!item.steps.isNullOrEmpty()) {
                validItems.add(item)
            }
        }
        return validItems
    }

    /**
     * These are flow state values observed by the UI. They are written with setValue, which
     * LiveData accepts only on the main thread.
     */
    val isRunning: MutableLiveData<Boolean> = MutableLiveData(false)
    val isActive: MutableLiveData<Boolean> = MutableLiveData(false)
    val pageIndexLive: MutableLiveData<Int> = MutableLiveData(0)
    val progressCount: MutableLiveData<Int> = MutableLiveData(0)
    val currentItem: MutableLiveData<ASBase> = MutableLiveData()
    /**
     * currentIndex is the cursor for showItemAt. progressCount counts finished entries and also
     * serves as the cursor for runAutoItemAt.
     */
    val currentIndex: MutableLiveData<Int> = MutableLiveData(0)
    val currentBase: MutableLiveData<ASBase> = MutableLiveData()
    private val showGuideDialog: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Restarts the guided flow from the first entry, marking it current before its first step is
     * scheduled.
     */
    fun startFlow(context: FragmentActivity) {
        currentIndex.value = 0
        showItemAt(context, currentIndex.value!!, action = NoOpAction)
    }

    /**
     * Auto mode: for the entry at index, it waits, opens that entry's next step intent, then shows
     * the step's description in an external dialog. Each call consumes one step. When the entry is
     * already empty, progressCount is incremented and the next entry is tried recursively. Example
     * with 3 entries: progressCount 2 becomes 3, which is not below 3, so isActive turns false and
     * action runs.
     */
    fun runAutoItemAt(context: Context, index: Int, action: () -> Unit) {
        try {
            val items = permissions
            if (items.isEmpty()) {
                ToastHelper.show(context, "数据为空")
                return
            }
            // 1 marks the current item, 2 marks the previous one
            when (index) {
                0 -> {
                    items[index].status.set(1)
                }
                // An index equal to the size only closes the last entry and marks no new one.
                items.size -> {
                    items[index - 1].status.set(2)
                }
                else -> {
                    items[index - 1].status.set(2)
                    items[index].status.set(1)
                }
            }
            // steps is non-null here, because loadPermissions keeps only entries with non-empty
            // lists.
            if (items[index].steps!!.size > 0) {
                launch {
                    // The intent starts 2000 ms after the call, and the dialog opens 500 ms (2000
                    // / 4) after the intent is started.
                    val delay = 2000L
                    delay(delay)
                    // currentItem is set to the head step before removeAt(0) takes it off the
                    // list, so both refer to the same ASBase.
                    currentItem.value = items[index].steps?.get(0)
                    val step = items[index].steps?.removeAt(0)
                    launchIntent(context, step!!.intent)
                    delay(delay / 4)
                    ExternalDialogActivity.DialogOpener.open(context, step.describe)
                }
            } else {
                try {
                    // The counter advances before the bounds check, so it also equals the index of
                    // the entry tried next.
                    progressCount.value = progressCount.value!! + 1
                    if (progressCount.value!! < items.size) {
                        runAutoItemAt(context, progressCount.value!!, action)
                    } else {
                        isActive.value = false
                        action()
                    }
                } catch (e: Exception) {
                    Logger.log("test:$e")
                }
            }
        } catch (e: Exception) {
            Logger.log("test:$e")
            return
        }
    }

    /**
     * Guided mode: schedules the next step of the entry at index on the shared StepRunner and
     * returns. Moving on needs another call with the same index. Once that entry's list is empty,
     * the else branch moves both counters forward and recurses into the next entry.
     */
    fun showItemAt(context: Context, index: Int, action: () -> Unit) {
        try {
            val items = permissions
            if (items.isEmpty()) {
                ToastHelper.show(context, "数据为空")
                return
            }
            when (index) {
                0 -> {
                    items[index].status.set(1)
                }
                items.size -> {
                    items[index - 1].status.set(2)
                }
                else -> {
                    items[index - 1].status.set(2)
                    items[index].status.set(1)
                }
            }
            if (items[index].steps!!.size > 0) {
                // currentBase is published before the step is removed, so observers see the step
                // that is about to run.
                currentBase.value = items[index].steps!!.get(0)
                val runner = StepRunner.getInstance()
                val step = items[index].steps?.removeAt(0)
                runner.currentStep = step!!
                // message 1 runs the step after its delay
                runner.handler.removeMessages(1)
                // delay_time is passed as the millisecond delay of sendEmptyMessageDelayed.
                runner.handler.sendEmptyMessageDelayed(1, step.delay_time.toLong())
                isRunning.value = true
            } else {
                try {
                    // Both counters advance together here. With 3 entries, currentIndex 2 becomes
                    // 3, the check fails, isRunning turns false and action runs once.
                    currentIndex.value = currentIndex.value!! + 1
                    progressCount.value = progressCount.value!! + 1
                    if (currentIndex.value!! < items.size) {
                        showItemAt(context, currentIndex.value!!, action)
                    } else {
                        isRunning.value = false
                        action()
                    }
                } catch (e: Exception) {
                    Logger.log("test:$e")
                }
            }
        } catch (e: Exception) {
            Logger.log("test:$e")
            return
        }
    }
}
