// Stand-in for the app's two backends: starts the content server and the maker's server on free 127.0.0.1 ports
package standin

import com.alibaba.fastjson.JSON
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.Executors

class StandInServers private constructor(val content: ContentServer, val maker: MakerServer) {
    val contentUrl get() = content.baseUrl
    val ahzyUrl get() = maker.baseUrl

    fun stop() {
        content.stop()
        maker.stop()
    }

    companion object {
        /** One line a request, from both servers; the start driver prints it. */
        val log: MutableList<String> = Collections.synchronizedList(mutableListOf())

        @JvmStatic
        fun start() = StandInServers(ContentServer(), MakerServer())

        internal fun resource(name: String) = StandInServers::class.java.getResourceAsStream(name)!!.use { String(it.readBytes(), Charsets.UTF_8) }
    }
}

/** One request: method, path, query and form parameters, body and headers. */
class Call(private val ex: HttpExchange) {
    val method: String = ex.requestMethod
    val path: String = ex.requestURI.path
    val body = String(ex.requestBody.readBytes(), Charsets.UTF_8)
    private val params = parse(ex.requestURI.rawQuery) +
        if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parse(body) else emptyMap()

    operator fun get(name: String) = params[name]
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    private fun parse(s: String?) = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
}

class Reply(val status: Int, val bytes: ByteArray, val type: String)

/** A JDK HTTP server on a free loopback port answering JSON; errors carry {code, msg}. */
abstract class JsonServer(private val name: String) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    init {
        server.executor = Executors.newCachedThreadPool { Thread(it, "standin-$name").apply { isDaemon = true } }
        server.createContext("/") { ex ->
            val reply = try {
                handle(Call(ex))
            } catch (e: Exception) {
                fail(500, e.toString())
            }
            StandInServers.log += "$name ${ex.requestMethod} ${ex.requestURI} -> ${reply.status}"
            ex.responseHeaders.add("Content-Type", reply.type)
            ex.sendResponseHeaders(reply.status, reply.bytes.size.toLong().takeIf { it > 0 } ?: -1)
            ex.responseBody.use { it.write(reply.bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    protected abstract fun handle(c: Call): Reply

    protected fun json(body: Any?, status: Int = 200) = Reply(status, JSON.toJSONString(body).toByteArray(), "application/json; charset=utf-8")
    protected fun fail(status: Int, msg: String) = json(mapOf("code" to status, "msg" to msg), status)
}
