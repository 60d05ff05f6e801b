package standin

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URL

class ContentServerTest {
    private val servers = StandInServers.start()

    @After
    fun stop() = servers.stop()

    private fun get(path: String): JSONObject =
        JSON.parseObject(URL(servers.contentUrl + "resourceManage/app/resource/call-show/" + path).readText())

    @Test
    fun typedListPagesAndFeedReturnsSizeItems() {
        val type = get("index?resourceType=AUDIO").getJSONObject("data").getJSONArray("callShowTypes").getJSONObject(0).getString("id")
        val first = get("type?resourceType=AUDIO&typeId=$type&size=2&page=1").getJSONObject("data")
        val second = get("type?resourceType=AUDIO&typeId=$type&size=2&page=2").getJSONObject("data")
        assertEquals(2, second.getJSONArray("records").size)
        assertEquals(2, second.getIntValue("current"))
        val ids = (first.getJSONArray("records") + second.getJSONArray("records")).map { (it as JSONObject).getString("id") }
        assertEquals(4, ids.toSet().size)
        val feed = get("random?size=5").getJSONArray("data")
        assertEquals(5, feed.size)
        assertEquals(200, URL(feed.getJSONObject(0).getString("url")).openConnection().let { it.getInputStream().close(); (it as java.net.HttpURLConnection).responseCode })
    }
}
