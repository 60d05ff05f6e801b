/*
 * Robolectric tests that ask PermissionHelper, from an attached fragment, for two storage
 * permissions and check which of its two callbacks runs once the activity receives the answer.
 * Each test sends the request and idles the main looper. It then sets the shadow application's
 * grant state and replays the last recorded request into onRequestPermissionsResult, with every
 * result the same. Finally it idles again.
 */
package com.welsalia.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionHelperTest {
    private val perms = listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * JUnit builds a fresh instance for each test, so both counters start at zero.
     */
    private var granted = 0
    private var denied = 0

    /** Asks through the helper, then the system answers as ShadowApplication now says. */
    private fun requestAndAnswer(grant: Boolean) {
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, before the helper uses it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        PermissionHelper.request(fragment, perms, "reason", "no permission", { denied++ }, { granted++ })
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(activity.application)
        if (grant) app.grantPermissions(*perms.toTypedArray()) else app.denyPermissions(*perms.toTypedArray())
        val asked = shadowOf(activity).lastRequestedPermission
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // One result per requested permission: two permissions with grant = true give [GRANTED,
        // GRANTED].
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        // The second idle runs work posted while the answer is handled, such as the denial tip's
        // toast.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantRunsTheGrantedBranch() {
        requestAndAnswer(grant = true)
        assertEquals(1 to 0, granted to denied)
    }

    @Test
    fun denialRunsTheDeniedBranchWithItsTip() {
        requestAndAnswer(grant = false)
        assertEquals(0 to 1, granted to denied)
        assertEquals("no permission", ShadowToast.getTextOfLatestToast())
    }
}
