/*
 * Base view model whose coroutine tasks share one HTTP error policy. A 401 logs out, opens the
 * login screen through WeChatLoginActivity's launcher and finishes the page. A 424 refreshes the
 * stored token and reruns the task, and any other code is left unhandled.
 */
package com.welsalia.common.module.base

import android.app.Application

import auth.AuthTokenStore

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity

import event.ResponseExceptionEvent

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

open class AhzyViewModel(val app: Application) : BaseViewModel(app) {
  final override fun <T> configCoroutine(coroutine: CoroutineTask<T>) {
    coroutine.errorHandler = CoroutineTask.ErrorHandler(null) {
      // Errors other than HTTP answers are left to the task's own handler.
      val res = it as? HttpException ?: return@ErrorHandler false
      if (res.code() == 401) {
        AhzyCommonManager.logout(app)
        // Started with the application context rather than an activity.
        WeChatLoginActivity.WeChatLoginLauncher.start(app)
        finishPage()
        true
      } else if (res.code() == 424) {
        // 刷新 token 后重新执行请求
        val user = AuthTokenStore.getAuthTokenInfo(app)
        if (user != null) {
          // On success the same task is executed again; a missing stored token or a null refresh
          // result leaves the error to the task's own handler.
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
}
