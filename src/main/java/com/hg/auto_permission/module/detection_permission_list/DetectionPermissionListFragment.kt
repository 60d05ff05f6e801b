package com.hg.auto_permission.module.detection_permission_list

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import autopermission.ServiceEnabledChecker
import com.hg.auto_permission.GuideDialogActivity
import com.hg.auto_permission.R
import com.hg.auto_permission.data.bean.DetectionPermission
import com.hg.auto_permission.databinding.DetectionPermissionFragmentListBinding
import com.hg.auto_permission.module.base.MYBaseListFragment
import com.hg.auto_permission.server.AccessibilityServiceMonitor
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.ListPageAdapter
import com.welsalia.base.arch.list.createPageAdapter
import navigator.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The permission guide list. With "auto_status" the accessibility service walks through every
 * item's settings screens; without it, or when the service is left off, a tapped item opens its
 * settings screen with the guide text over it. Each return to the list goes on with the next step.
 */
class DetectionPermissionListFragment :
    MYBaseListFragment<DetectionPermissionFragmentListBinding, DetectionPermissionListViewModel, DetectionPermission>() {

    companion object {
        @JvmStatic
        fun start(fragment: Fragment, autoStatus: Boolean) {
            val navigator = ActivityNavigator(fragment)
            navigator.putExtra("auto_status", autoStatus)
            navigator.start(DetectionPermissionListFragment::class.java)
        }
    }

    override val viewModel: DetectionPermissionListViewModel by viewModel { parametersOf(arguments) }

    private val accessibilityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AccessibilitySettingsResultCallback(this)
    )

    /** Set when the list is left for a settings screen in the middle of a flow. */
    private var leftForSettings = false

    override fun createPageAdapter(): ListPageAdapter = createPageAdapter(R.layout.item_detection_permission)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        viewModel.load(LoadType.FETCH)
    }

    override fun onItemClick(itemView: View, view: View, item: DetectionPermission, position: Int) {
        if (viewModel.isRunning.value == true || position < 0) {
            return
        }
        if (viewModel.autoStatus && viewModel.isActive.value != true) {
            if (ServiceEnabledChecker.isServiceEnabled(
                    requireContext(), AccessibilityServiceMonitor::class.java.canonicalName
                )
            ) {
                viewModel.startFlow(requireActivity())
            } else {
                accessibilityLauncher.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                startActivity(Intent(requireContext(), GuideDialogActivity::class.java))
            }
        } else {
            viewModel.isActive.value = true
            viewModel.progressCount.value = position
            viewModel.runAutoItemAt(requireActivity(), position, ResultFinisher(this))
        }
    }

    override fun onPause() {
        super.onPause()
        leftForSettings = viewModel.isRunning.value == true ||
                (viewModel.isActive.value == true && viewModel.currentItem.value != null)
    }

    override fun onResume() {
        super.onResume()
        if (!leftForSettings) {
            return
        }
        leftForSettings = false
        if (viewModel.isRunning.value == true) {
            viewModel.showItemAt(requireActivity(), viewModel.currentIndex.value!!, ResultFinisher(this))
        } else if (viewModel.isActive.value == true) {
            viewModel.runAutoItemAt(requireActivity(), viewModel.progressCount.value!!, ResultFinisher(this))
        }
    }
}
