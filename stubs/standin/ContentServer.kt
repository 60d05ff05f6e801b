// Stand-in for the content server behind ChatGptApi: call-show tabs, paged lists, the live-wallpaper feed and media files, from content.json
package standin

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class ContentServer : JsonServer("content") {
    /** resourceType -> {media: file kind, categories: [{id, name, items: [...]}]} */
    private val types: JSONObject = JSON.parseObject(StandInServers.resource("content.json"))

    override fun handle(c: Call): Reply {
        if (c.path.startsWith("/media/")) return media(c.path.removePrefix("/media/"))
        val type = c["resourceType"].orEmpty()
        return when (c.path.removePrefix("/resourceManage/app/resource/call-show/")) {
            "index" -> ok(mapOf("callShowTypes" to categories(type).map { mapOf("id" to it["id"], "name" to it["name"]) }))
            "type" -> ok(page(categories(type).filter { it.getString("id") == c["typeId"] }.flatMap { items(type, it) }, c))
            "hot-topic" -> ok(page(categories(type).flatMap { items(type, it) }.sortedByDescending { it["heat"] as Double }, c))
            "random" -> ok(categories(LIVE).flatMap { items(LIVE, it) }.shuffled().take(c["size"]?.toIntOrNull() ?: 10))
            else -> fail(404, "no such resource: ${c.path}")
        }
    }

    /** The envelope the app's result types read (HttpHotResult: code, data, msg). */
    private fun ok(data: Any?) = json(mapOf("code" to 200, "msg" to "success", "data" to data))

    private fun categories(type: String): List<JSONObject> =
        types.getJSONObject(type)?.getJSONArray("categories")?.map { it as JSONObject }.orEmpty()

    /** The items of a category as the app reads them, with media URLs on this server. */
    private fun items(type: String, category: JSONObject): List<Map<String, Any?>> {
        val ext = types.getJSONObject(type).getString("media")
        return category.getJSONArray("items").map { it as JSONObject }.map {
            val id = it.getString("id")
            mapOf(
                "id" to id, "name" to it["name"], "author" to it["author"], "duration" to it["duration"],
                "heat" to it.getDoubleValue("heat"), "remark" to it["remark"], "resourceType" to type,
                "typeId" to category["id"], "url" to "${baseUrl}media/$id.$ext", "imgurl" to "${baseUrl}media/$id.png",
            )
        }
    }

    /** Pages start at 1; size defaults to 10. */
    private fun page(all: List<Any>, c: Call): Map<String, Any> {
        val size = c["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val page = c["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return mapOf(
            "records" to all.drop((page - 1) * size).take(size), "total" to all.size,
            "size" to size, "current" to page, "pages" to (all.size + size - 1) / size,
        )
    }

    /** /media/<item id>.<png|wav|mp4>: generated per item, so each item has its own colour and tone. */
    private fun media(file: String): Reply {
        val id = file.substringBeforeLast('.')
        val item = types.values.flatMap { t -> (t as JSONObject).getJSONArray("categories").flatMap { (it as JSONObject).getJSONArray("items") } }
            .map { it as JSONObject }.firstOrNull { it.getString("id") == id } ?: return fail(404, "no such media: $file")
        val seed = id.hashCode()
        return when (file.substringAfterLast('.')) {
            "png" -> Reply(200, PlaceholderMedia.png(seed and 0xffffff), "image/png")
            "wav" -> Reply(200, PlaceholderMedia.wav(300 + (seed and 0x1ff)), "audio/wav")
            "mp4" -> Reply(200, PlaceholderMedia.mp4(item.getIntValue("duration")), "video/mp4")
            else -> fail(404, "no such media: $file")
        }
    }

    private companion object {
        const val LIVE = "LIVE_WALLPAPER"
    }
}
