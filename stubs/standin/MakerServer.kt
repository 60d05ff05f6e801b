// Stand-in for the maker's server behind AhzyApi (ad switches, sign-in, user, goods, orders that stay unpaid, feedback, tokens) and WeChat's sign-in endpoints
package standin

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class MakerServer : JsonServer("maker") {
    private val data = JSON.parseObject(StandInServers.resource("maker.json"))
    private class Session(val user: JSONObject, val access: String, val refresh: String, val expiresAt: Long)

    private val users = ConcurrentHashMap<String, JSONObject>()
    /** Access and refresh tokens -> their session. */
    private val sessions = ConcurrentHashMap<String, Session>()
    /** outTradeNo and prepayId -> order. */
    private val orders = ConcurrentHashMap<String, JSONObject>()
    private val orderCount = AtomicInteger()
    /** WeChat access tokens -> the sign-in code they were given for. */
    private val wxTokens = ConcurrentHashMap<String, String>()
    /** Feedback received, oldest first; a GET on the feedback path lists it. */
    val feedback: MutableList<Any?> = CopyOnWriteArrayList()

    /** Answers are the beans themselves (AdOptionInfo, LoginResp, User, GoodInfo, ...); calls answering Any? get {code, msg}. */
    override fun handle(c: Call): Reply = when (c.path) {
        "/sns/oauth2/access_token" -> wxToken(c)
        "/sns/userinfo" -> wxUser(c)
        "/auth/oauth2/token" -> if (c["grant_type"] == "refresh_token") refresh(c) else signIn(c)
        "/user-centre/app/info" -> signedIn(c) { json(it.user) }
        "/auth/token/logout" -> signedIn(c) { sessions.remove(it.access); sessions.remove(it.refresh); done }
        "/product-config/app/ad_op/info" -> json(data.getJSONObject("adOption").fluentPut("auditStatus", System.getenv("STANDIN_AUDIT") == "1"))
        "/product-config/app/ad_op/new_update" -> json(data["update"])
        "/product-config/app/ad_op/member/agreement" -> json(data["memberAgreement"])
        "/product-config/app/login_log/list" -> done.also { StandInServers.log += "maker login log: ${JSON.parseArray(c.body).size} entries" }
        "/product-config/app/app_opinion_feedback/app" -> if (c.method == "POST") {
            feedback += JSON.parse(c.body)
            StandInServers.log += "maker feedback #${feedback.size}: ${c.body}"
            done
        } else json(feedback)
        else -> if (c.path.startsWith("/pay-centre/app/goods/")) json(data["goods"]) else pay(c)
    }

    private val done get() = json(mapOf("code" to 200, "msg" to "success"))

    /** WeChat sign-in stand-in: the code names the user; answers a token pair and the user (LoginResp<User>). */
    private fun signIn(c: Call): Reply {
        val req = JSON.parseObject(c.body.ifBlank { "{}" })
        val key = (c["loginId"] ?: c["verifyId"])?.takeIf { it.isNotBlank() } ?: return fail(400, "缺少登录凭证")
        val user = users.computeIfAbsent(key) {
            JSONObject(mapOf(
                "id" to users.size + 1, "username" to "user${users.size + 1}", "nickName" to req.getString("nickName"),
                "avatarUrl" to req.getString("avatarUrl"), "mStatus" to false, "packetId" to data["packetId"],
            ))
        }
        StandInServers.log += "maker sign-in ${user["username"]}"
        return json(newSession(user))
    }

    /** WeChat's code exchange (errors as WeChat answers them: HTTP 200 with errcode); the code names the WeChat user. */
    private fun wxToken(c: Call): Reply {
        // Any non-blank code is accepted, the same code can be exchanged again, and appid, secret
        // and grant_type are not read, unlike WeChat, whose endpoint checks the app's appid and
        // secret and accepts each code only once.
        val code = c["code"]?.takeIf { it.isNotBlank() } ?: return json(mapOf("errcode" to 40029, "errmsg" to "invalid code"))
        val access = "wx" + token()
        // The access token stays valid here for as long as the server runs, even though the answer
        // claims expires_in 7200; WeChat's own token stops working after that time.
        wxTokens[access] = code
        // The refresh token is made up and never stored, and WeChat's token-refresh path is not
        // routed here (it falls through to pay and gets an error reply), unlike WeChat, which
        // issues a new access token for it.
        return json(mapOf("access_token" to access, "expires_in" to 7200, "refresh_token" to "wx" + token(),
            "openid" to "openid-$code", "scope" to "snsapi_userinfo", "unionid" to "unionid-$code"))
    }

    private fun wxUser(c: Call): Reply {
        // Only access_token is checked, and the openid parameter that WeChat's userinfo call also
        // requires is ignored; nickname, sex and region are fixed values built from the code, not
        // a real profile as WeChat returns.
        val code = wxTokens[c["access_token"].orEmpty()] ?: return json(mapOf("errcode" to 40001, "errmsg" to "invalid access_token"))
        return json(mapOf("openid" to "openid-$code", "nickname" to "微信用户$code", "sex" to 0, "province" to "", "city" to "",
            "country" to "CN", "privilege" to emptyList<String>(), "unionid" to "unionid-$code"))
    }

    private fun refresh(c: Call): Reply {
        val old = sessions[c["refresh_token"].orEmpty()]?.takeIf { it.refresh == c["refresh_token"] } ?: return fail(401, "请重新登录")
        sessions.remove(old.access); sessions.remove(old.refresh)
        return json(newSession(old.user))
    }

    private fun newSession(user: JSONObject): Map<String, Any?> {
        val s = Session(user, token(), token(), System.currentTimeMillis() + data.getLongValue("tokenSeconds") * 1000)
        sessions[s.access] = s
        sessions[s.refresh] = s
        return mapOf("access_token" to s.access, "refresh_token" to s.refresh, "token_type" to "bearer",
            "expires_in" to data["tokenSeconds"], "scope" to "user", "user_info" to user)
    }

    /** 401 without a known access token, 424 once it has expired (the app then refreshes it). */
    private fun authError(c: Call): Reply? {
        val s = session(c) ?: return fail(401, "请先登录")
        return if (System.currentTimeMillis() > s.expiresAt) fail(424, "登录已过期") else null
    }

    private fun session(c: Call): Session? {
        val token = (c.header("Authorization") ?: c.header("token"))?.removePrefix("Bearer ")?.trim()
        return sessions[token.orEmpty()]?.takeIf { it.access == token }
    }

    private inline fun signedIn(c: Call, block: (Session) -> Reply) = authError(c) ?: block(session(c)!!)

    /** Orders are created and queried; nothing ever pays them. Paths ending in /not need no token. */
    private fun pay(c: Call): Reply {
        val open = c.path.endsWith("/not")
        val p = c.path.removePrefix("/pay-centre/app/").removeSuffix("/not")
        if (!open) authError(c)?.let { return it }
        return when {
            p == "pay/transactions" -> newOrder(c).let { o ->
                val sign = mapOf("appid" to "stand-in", "partnerid" to "stand-in", "prepayid" to o["prepayId"], "nonceStr" to token().take(16),
                    "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "package" to "Sign=WXPay")
                json(mapOf("outTradeNo" to o["outTradeNo"], "signMap" to sign + ("sign" to token())))
            }
            p == "pay/alipay/transactions" || p == "ali_pay_renewal/pay_and_sign" -> newOrder(c).let { o ->
                val biz = JSON.toJSONString(linkedMapOf("out_trade_no" to o["outTradeNo"], "total_amount" to o["price"].toString(), "subject" to o["goodName"]))
                json(mapOf("body" to "app_id=stand-in&method=alipay.trade.app.pay&biz_content=" + URLEncoder.encode(biz, "UTF-8")))
            }
            p == "ali_pay_renewal/apply_sign" -> newOrder(c).let { o -> json(mapOf("body" to "app_id=stand-in&method=alipay.user.agreement.page.sign&out_trade_no=${o["outTradeNo"]}", "recordId" to o["record"])) }
            p == "ali_pay_renewal/query_sign" -> json(mapOf("signed" to false))
            p == "ali_pay_renewal/first_discount" -> json(emptyList<Long>())
            p.startsWith("pay/transactions/prepay_id/") -> status(orders[p.substringAfterLast('/')], open)
            p == "pay/alipay/transactions/query" -> status(orders[c["outTradeNo"].orEmpty()], open)
            else -> fail(404, "no such api: ${c.path}")
        }
    }

    private fun newOrder(c: Call): JSONObject {
        val req = JSON.parseObject(c.body.ifBlank { "{}" })
        val good = data.getJSONArray("goods").map { it as JSONObject }.firstOrNull { it.getString("id") == req.getString("goodId") }
        val n = orderCount.incrementAndGet()
        val order = JSONObject(mapOf(
            "outTradeNo" to "SI${System.currentTimeMillis()}$n", "prepayId" to "prepay$n", "record" to n, "goodName" to (good?.getString("name") ?: req.getString("goodName")),
            "price" to (req["price"] ?: good?.get("realPrice")), "tradeState" to "NOTPAY", "paid" to false,
        ))
        orders[order.getString("outTradeNo")] = order
        orders[order.getString("prepayId")] = order
        StandInServers.log += "maker order ${order["outTradeNo"]} ${order["goodName"]} ${order["price"]}: unpaid"
        return order
    }

    /** Without a token: the order's state (OrderStatusWithOutTokenResp); with one: whether it is paid. */
    private fun status(o: JSONObject?, open: Boolean) = if (o == null) fail(404, "订单不存在") else json(if (open) mapOf("outTradeNo" to o["outTradeNo"], "tradeState" to o["tradeState"]) else o["paid"])

    private fun token() = UUID.randomUUID().toString().replace("-", "")
}
