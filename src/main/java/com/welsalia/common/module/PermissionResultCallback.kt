/*
 * Hands an activity result to InvisibleFragment: it casts the held object and the result (to a
 * string-to-boolean map), then passes them wrapped in h_2 to j.
 */
package com.welsalia.common.module

import androidx.activity.result.ActivityResultCallback

import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.h_2

class PermissionResultCallback(val fragment: Any) : ActivityResultCallback<Any?> {
  override fun onActivityResult(result: Any?) {
    val invisibleFragment = fragment as InvisibleFragment
    invisibleFragment.j(h_2(invisibleFragment, result as Map<String, Boolean>))
  }
}
