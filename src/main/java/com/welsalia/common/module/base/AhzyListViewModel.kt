/*
 * Base list view model that turns HTTP failures of its coroutine tasks into session handling. A
 * 401 logs out, raises tokenExpired and finishes the page, while a 424 refreshes the token and
 * reruns the task. A later UserLoginEvent clears the flag and reloads the list from the first
 * page.
 */
package com.welsalia.common.module.base

import android.app.Application

import androidx.lifecycle.MutableLiveData

import auth.AuthTokenStore

import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager

import event.ResponseExceptionEvent
import event.UserLoginEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

abstract class AhzyListViewModel<T>(val app: Application) : BaseListViewModel<T>(app) {
  val tokenExpired = MutableLiveData(false)

  final override fun useEventBus() = true

  final override fun <T> configCoroutine(coroutine: CoroutineTask<T>) {
    // Returns true once the error is dealt with. A missing stored token or a failed refresh
    // returns false, as does every other code. On the "test" channel, those other codes are first
    // posted as a ResponseExceptionEvent.
    coroutine.errorHandler = CoroutineTask.ErrorHandler(null) {
      // Errors other than HTTP answers are left to the task's own handler.
      val res = it as? HttpException ?: return@ErrorHandler false
      if (res.code() == 401) {
        AhzyCommonManager.logout(app)
        tokenExpired.value = true
        finishPage()
        true
      } else if (res.code() == 424) {
        // 刷新 token 后重新执行请求
        val user = AuthTokenStore.getAuthTokenInfo(app)
        if (user != null) {
          val info = AhzyCommonManager.refreshToken(app, user.refresh_token)
          if (info != null) {
            coroutine.execute()
            true
          } else {
            false
          }
        } else {
          false
        }
      } else {
        if (AhzyCommonManager.getUmengChannel(app) == "test") {
          // 记录异常事件
          EventBus.getDefault().post(ResponseExceptionEvent("${res.response()?.raw()}\n${res.response()?.errorBody()?.string()}"))
        }
        false
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun userLoginEvent(userLoginEvent: UserLoginEvent) {
    if (tokenExpired.value == true) {
      tokenExpired.value = false
    }
    // Paging counters are reset before the refresh so the reload starts from scratch after a new
    // login.
    pageIndex = 0
    loadedCount = 0
    load(LoadType.REFRESH)
  }
}
