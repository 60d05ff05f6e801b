/*
 * Keeps the sign-in answer, the signed-in user and the privacy consent in one private preferences
 * file, the first two as fastjson JSON strings read back as LoginResp<User> and User. Every save
 * uses apply, so a read right after sees the new value while the disk write happens later; clear
 * drops the token and the user but keeps the consent.
 */
package auth

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User

/**
 * Keeps the sign-in token, the signed-in user and the privacy consent in preferences.
 */
object AuthTokenStore {
    private const val PREFS = "ahzy_auth"

    private fun prefs(ctx: Context) = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getAuthTokenInfo(ctx: Context): LoginResp<User>? =
        prefs(ctx).getString("token", null)?.let { JSON.parseObject(it, object : TypeReference<LoginResp<User>>() {}) }

    fun saveAuthTokenInfo(ctx: Context, info: LoginResp<User>) {
        prefs(ctx).edit().putString("token", JSON.toJSONString(info)).apply()
    }

    fun getUser(ctx: Context): User? =
        prefs(ctx).getString("user", null)?.let { JSON.parseObject(it, User::class.java) }

    fun saveUser(ctx: Context, user: User?) {
        // A null user stores a null string, which removes the entry, so getUser then answers null.
        prefs(ctx).edit().putString("user", user?.let { JSON.toJSONString(it) }).apply()
    }

    fun clear(ctx: Context) {
        prefs(ctx).edit().remove("token").remove("user").apply()
    }

    /** Whether the user has accepted the privacy policy. */
    fun isAuthorized(ctx: Context) = prefs(ctx).getBoolean("authorized", false)

    fun setAuthorized(ctx: Context, authorized: Boolean) {
        prefs(ctx).edit().putBoolean("authorized", authorized).apply()
    }
}
