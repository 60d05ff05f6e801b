package com.welsalia.ldx.driver

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.WallpaperManager
import android.app.Instrumentation
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.ContainerActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWallpaperManager
import org.robolectric.util.ReflectionHelpers
import standin.StandInServers
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The start driver (run by start.sh, not part of the test run): boots the app under Robolectric with the
 * stand-in servers, opens the launcher activity (or the one named first) and follows the steps in
 * -Ddriver.args (one a line, or @file): click:<id name or text>[#n], back, wait[:ms], type:<id name or hint>=<text>,
 * dump, shot:<file.png>, broadcast:<action>[:k=v,...], grant:<permission|overlay|notification_listener>, maker:<name>
 * (the device maker), scroll:<id name>=<position> (a pager or list), login:<name> (the WeChat app's part: the maker's
 * stand-in signs the user in and the app stores the answer), wx:login=<code>, wx:pay=<errCode> (the absent WeChat app's
 * reply; unpaid codes only). A Fragment class named first opens as a page (ContainerActivity). After each step it prints the server requests,
 * toasts, dialogs, started intents and wallpaper changes, and opens the started activities of the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartDriver.ServersBeforeApp::class, StartDriver.FrameFromFile::class])
class StartDriver {
    /**
     * Starts the servers and writes the server settings before Application.onCreate, so the app's first request reaches
     * them; WeChat's sign-in endpoints are the maker's stand-in's. Installs a stand-in of the WeChat app (its package and
     * the signature the SDK checks), whose replies the wx: steps deliver.
     */
    @Implements(Instrumentation::class)
    class ServersBeforeApp : ShadowInstrumentation() {
        @Implementation
        protected fun callApplicationOnCreate(app: Application) {
            val s = startServers(app).also { servers = it }
            val signature = ReflectionHelpers.getStaticField<String>(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE")
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = WECHAT; signatures = arrayOf(Signature(signature)) })
            println("servers: content ${s.contentUrl}, maker ${s.ahzyUrl}")
            app.onCreate()
        }
    }

    /**
     * Does the device's video decoder's part, which Robolectric lacks: a retriever whose data source is a file answers
     * a frame made from that file, one solid colour taken from its bytes (two videos give two colours).
     */
    @Implements(MediaMetadataRetriever::class)
    class FrameFromFile : ShadowMediaMetadataRetriever() {
        private var file: File? = null

        @Implementation
        override fun setDataSource(path: String) {
            super.setDataSource(path)
            file = File(path).takeIf { it.isFile }
        }

        @Implementation
        override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? = file?.let {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(it.readBytes().contentHashCode() or 0xFF000000.toInt()) }
        } ?: super.getFrameAtTime(timeUs, option)
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val callStates = mapOf(
        TelephonyManager.EXTRA_STATE_RINGING to TelephonyManager.CALL_STATE_RINGING,
        TelephonyManager.EXTRA_STATE_OFFHOOK to TelephonyManager.CALL_STATE_OFFHOOK,
        TelephonyManager.EXTRA_STATE_IDLE to TelephonyManager.CALL_STATE_IDLE
    )
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    private var logSeen = 0
    private var toastsSeen = 0
    private val dialogsSeen = HashSet<Dialog>()
    private val requestCodes = HashMap<Activity, Int>()
    private var wallpapers = listOf<Bitmap?>(null, null)

    @Test
    fun run() {
        // the device plays any sound file (30 s long)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        val arg = System.getProperty("driver.args").orEmpty()
        val lines = (if (arg.startsWith("@")) File(arg.substring(1)).readLines() else arg.lines())
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.toMutableList()
        val verbs = listOf("click:", "back", "wait", "type:", "dump", "shot:", "broadcast:", "grant:", "maker:", "scroll:", "login:", "wx:")
        val named = lines.firstOrNull()?.takeIf { l -> verbs.none { l.startsWith(it) } }?.also { lines.removeAt(0) }
        try {
            val fragment = named?.let { n -> runCatching { Class.forName(n) }.getOrNull()?.takeIf { Fragment::class.java.isAssignableFrom(it) } }
            @Suppress("UNCHECKED_CAST")
            val intent = if (named == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            else if (fragment != null) ContainerActivity.intent(app, fragment as Class<out Fragment>, null)
            else Intent().setClassName(app, (activityClass(named) ?: error("no activity class $named")).name)
            launch(intent)
            for (step in lines.ifEmpty { listOf("dump") }) {
                if (stack.isEmpty()) {
                    println("(no activity open)")
                    break
                }
                println("\$ $step")
                try {
                    step(step)
                    settle()
                    report()
                } catch (e: Throwable) {
                    val root = generateSequence(e) { it.cause }.last()
                    println("! $step failed: $e" + if (root !== e) "\n! caused by $root" else "")
                    root.stackTrace.take(8).forEach { println("!   at $it") }
                }
            }
        } finally {
            servers?.stop()
        }
    }

    private fun activityClass(name: String): Class<out Activity>? = listOf(name, app.packageName + name, app.packageName + "." + name)
        .firstNotNullOfOrNull { runCatching { Class.forName(it) }.getOrNull() }?.asSubclass(Activity::class.java)

    private fun launch(intent: Intent, requestCode: Int = -1) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
            ?: return println("  (not opened: not an activity of the app)")
        val cls = activityClass(name) ?: return println("  (not opened: $name is not in the build)")
        stack.lastOrNull()?.pause()?.stop()
        println("> ${cls.name}")
        stack += Robolectric.buildActivity(cls, intent).setup().also { requestCodes[it.get()] = requestCode }
        settle()
        report()
    }

    private fun step(step: String) {
        val arg = step.substringAfter(':', "")
        when (step.substringBefore(':')) {
            "click" -> clickable(find(arg) ?: error("no view \"$arg\"")).performClick()
            "type" -> (find(arg.substringBefore('=')) as TextView).text = arg.substringAfter('=')
            "back" -> dialogs().lastOrNull()?.onBackPressed() ?: top.onBackPressed()
            "wait" -> {
                var left = arg.toLongOrNull() ?: 0
                while (left > 0) {
                    ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(minOf(100, left)))
                    settle()
                    left -= 100
                }
            }
            "dump" -> windows().forEach { dump(it, 0) }
            "shot" -> shot(File(arg))
            "broadcast" -> {
                val intent = Intent(arg.substringBefore(':'))
                arg.substringAfter(':', "").split(',').filter { '=' in it }.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
                // the phone system sets the call state before it tells the apps
                if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) intent.getStringExtra(TelephonyManager.EXTRA_STATE)?.let {
                    shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(callStates.getValue(it))
                }
                app.sendBroadcast(intent)
            }
            "grant" -> when (arg) {
                "overlay" -> ShadowSettings.setCanDrawOverlays(true)
                "notification_listener" -> Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
                    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
                        .filter { it.permission == android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE }
                        .joinToString(":") { "${it.packageName}/${it.name}" })
                else -> shadowOf(app).grantPermissions(arg)
            }
            "maker" -> ShadowBuild.setManufacturer(arg)
            "login" -> {
                val c = URL("${servers!!.ahzyUrl}auth/oauth2/token?loginId=" + URLEncoder.encode(arg, "UTF-8")).openConnection() as HttpURLConnection
                c.requestMethod = "POST"
                AhzyCommonManager.onLogin(app, JSON.parseObject(c.inputStream.reader().readText(), object : TypeReference<LoginResp<User>>() {}))
            }
            "scroll" -> when (val v = find(arg.substringBefore('=')) ?: error("no view \"$arg\"")) {
                is ViewPager2 -> v.setCurrentItem(arg.substringAfter('=').toInt(), false)
                is RecyclerView -> {
                    v.scrollToPosition(arg.substringAfter('=').toInt())
                    ShadowLooper.shadowMainLooper().idle()
                    drag(v)
                }
                else -> error("not a pager or list")
            }
            "wx" -> wxReply(arg.substringBefore('='), arg.substringAfter('='))
            else -> error("unknown step")
        }
    }

    /**
     * Does the absent WeChat app's part: answers the app's sign-in request with [value] as the code, or its pay request
     * with [value] as the error code, by starting the app's wxapi entry activity the way WeChat does. A billing stand-in
     * answers unpaid only (-1 failed, -2 cancelled): a paid code (0) is refused; only a test's own call delivers one.
     */
    private fun wxReply(kind: String, value: String) {
        if (kind == "pay" && value.toInt() == BaseResp.ErrCode.ERR_OK) return println("  refused: wx:pay=$value is a paid reply; the WeChat stand-in answers unpaid only (-1, -2)")
        val resp: BaseResp = when (kind) {
            "login" -> SendAuth.Resp().apply { code = value }
            "pay" -> PayResp().apply { errCode = value.toInt() }
            else -> error("wx:login=<code> or wx:pay=<errCode>")
        }
        val wechat = object : ContextWrapper(app) {
            override fun getPackageName() = WECHAT
        }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            if (resp is PayResp) targetClassName = app.packageName + ".wxapi.WXPayEntryActivity"
            content = "weixin://sendresp"
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
    }

    /** Runs the main looper and waits for the app's background threads until both are idle (at most 15 s). */
    private fun settle() {
        val end = System.currentTimeMillis() + 15_000
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idle()
            quiet = if (ShadowLooper.shadowMainLooper().isIdle && !backgroundBusy()) quiet + 1 else 0
            Thread.sleep(10)
        }
    }

    /** Pool threads that run (not parked) or plain threads of the app that have not ended, sleeping or not. */
    private fun backgroundBusy() = Thread.getAllStackTraces().keys.any { t ->
        t !== Looper.getMainLooper().thread && when {
            t.name.startsWith("Thread-") -> t.state != Thread.State.WAITING
            else -> t.state == Thread.State.RUNNABLE && listOf("DefaultDispatcher", "OkHttp", "pool-", "AsyncTask").any { t.name.startsWith(it) }
        }
    }

    /** Prints what happened since the last report; opens started activities of the app and closes finished ones. */
    private fun report() {
        StandInServers.log.drop(logSeen).also { logSeen += it.size }.forEach { println("  server: $it") }
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).also { toastsSeen = toasts.size }.forEach { println("  toast: ${toastText(it)}") }
        ShadowDialog.getShownDialogs().filter { dialogsSeen.add(it) }
            .forEach { d -> println("  dialog ${d.javaClass.name}: " + texts(d.window!!.decorView).joinToString(" | ")) }
        val wallpaperManager = Shadow.extract<ShadowWallpaperManager>(WallpaperManager.getInstance(app))
        val shownWallpapers = listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK).map { wallpaperManager.getBitmap(it) }
        if (shownWallpapers != wallpapers) {
            wallpapers = shownWallpapers
            println("  wallpaper: home ${colour(shownWallpapers[0])}, lock ${colour(shownWallpapers[1])}")
        }
        generateSequence { shadowOf(app).nextStartedService }.forEach { println("  service: $it") }
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
        val codes = generateSequence { shadowOf(top).nextStartedActivityForResult }.associate { Intent.FilterComparison(it.intent) to it.requestCode }
        started.forEach { println("  intent: $it ${it.extras?.keySet()?.associateWith { k -> it.extras!!.get(k) } ?: ""}") }
        started.forEach { launch(it, codes[Intent.FilterComparison(it)] ?: -1) }
        for (done in stack.filter { it.get().isFinishing }) {
            val below = stack.getOrNull(stack.indexOf(done) - 1)
            val wasTop = done === stack.last()
            stack.remove(done)
            println("< ${done.get().javaClass.name}")
            done.pause().stop().destroy()
            val code = requestCodes.remove(done.get()) ?: -1
            if (below != null && code >= 0) shadowOf(below.get()).callOnActivityResult(code, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
            if (below != null && wasTop) below.restart().resume()
        }
    }

    private fun colour(b: Bitmap?) = b?.let { "#%06X (%dx%d)".format(it.getPixel(0, 0) and 0xffffff, it.width, it.height) } ?: "none"

    /** A finger drag up across a list, held still, then lifted: the list's scroll listeners see a scroll end there. */
    private fun drag(v: View) {
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) = MotionEvent.obtain(start, start + at, action, v.width / 2f, y, 0).also { v.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, v.height * 0.9f, 0)
        for (i in 1..8) touch(MotionEvent.ACTION_MOVE, v.height * (0.9f - 0.1f * i), i * 16L)
        touch(MotionEvent.ACTION_MOVE, v.height * 0.1f, 500)
        touch(MotionEvent.ACTION_UP, v.height * 0.1f, 500)
    }

    private fun toastText(t: Toast) = t.view?.let { texts(it).joinToString(" | ") } ?: ReflectionHelpers.getField<String>(Shadow.extract(t), "text")

    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The top activity's window, then the windows above it (dialogs, popups). */
    private fun windows(): List<View> {
        val wm = WindowManagerGlobal.getInstance()
        val activityRoots = stack.map { it.get().window.decorView }.toSet()
        return listOf(top.window.decorView) + wm.viewRootNames.map { wm.getRootView(it) }.filter { it !in activityRoots && it.isShown }
    }

    // generated ids (View.generateViewId) are below the resource range and have no name
    private fun idName(v: View) = if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun all(v: View): Sequence<View> = sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()

    private fun texts(v: View) = all(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }.toList()

    /**
     * A shown view by id name, else by exact text, else by text containing it, else by hint; topmost window first, on-screen views first.
     * "<key>#<n>" takes the n-th of them (a list's rows share their ids).
     */
    private fun find(key: String): View? {
        val n = key.substringAfterLast('#', "").toIntOrNull()
        val name = if (n == null) key else key.substringBeforeLast('#')
        val views = windows().reversed().flatMap { all(it).filter(View::isShown).toList() }.sortedBy { !it.getGlobalVisibleRect(Rect()) }
        return views.filter { idName(it) == name }.ifEmpty { views.filter { (it as? TextView)?.text?.toString() == name } }
            .ifEmpty { views.filter { (it as? TextView)?.text?.contains(name) == true } }
            .ifEmpty { views.filter { (it as? TextView)?.hint?.toString() == name } }.getOrNull((n ?: 1) - 1)
    }

    private fun clickable(v: View) = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v

    private fun dump(v: View, depth: Int) {
        if (!v.isShown) return
        val name = v.javaClass.name.substringAfterLast('.')
        val text = (v as? TextView)?.let { it.text?.takeIf(CharSequence::isNotEmpty)?.let { t -> " \"$t\"" } ?: it.hint?.let { h -> " hint=\"$h\"" } }
        val colour = ((v as? ImageView)?.drawable as? GradientDrawable)?.color?.defaultColor?.let { " colour=#%06X".format(it and 0xffffff) }
        println("  ".repeat(depth + 1) + name + (idName(v)?.let { " #$it" } ?: "") + (text ?: colour ?: "") + (if (v is Checkable && v.isChecked) " [checked]" else "") +
            ((v as? WebView)?.url?.let { " url=$it" } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    /** Draws the top activity and the windows above it (placed by their gravity) into a PNG. */
    private fun shot(file: File) {
        val root = top.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (w in windows()) {
            val lp = w.layoutParams as? WindowManager.LayoutParams
            if (w !== root && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val g = lp?.gravity ?: Gravity.NO_GRAVITY
            val x = when (g and Gravity.HORIZONTAL_GRAVITY_MASK) { Gravity.LEFT -> 0; Gravity.RIGHT -> bmp.width - w.width; else -> (bmp.width - w.width) / 2 }
            val y = when (g and Gravity.VERTICAL_GRAVITY_MASK) { Gravity.TOP -> 0; Gravity.BOTTOM -> bmp.height - w.height; else -> (bmp.height - w.height) / 2 }
            canvas.save()
            if (w !== root) canvas.translate(x.toFloat(), y.toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  shot: ${file.absolutePath} (${bmp.width}x${bmp.height})")
    }

    companion object {
        private const val WECHAT = "com.tencent.mm"
        var servers: StandInServers? = null

        /** Starts the stand-in servers and points the app's server settings at them (WeChat's sign-in at the maker's). */
        fun startServers(app: Context): StandInServers = StandInServers.start().also { s ->
            app.getSharedPreferences("server_settings", Context.MODE_PRIVATE).edit()
                .putString("content_base_url", s.contentUrl).putString("ahzy_base_url", s.ahzyUrl).putString("wechat_base_url", s.ahzyUrl).commit()
        }
    }
}
