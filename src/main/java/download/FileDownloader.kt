/*
 * Downloads a URL on the IO dispatcher, so the listener callbacks also run there and not on the
 * main thread. The body goes to a .part file, which is renamed into place only when the copy is
 * complete.
 */
package download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Fetches a file over HTTP into a directory, off the main thread. */
class FileDownloader {

    /** Writes [url] to [dir]/[name] (a partial file is removed); throws when the fetch fails. */
    suspend fun download(url: String?, dir: String, name: String, listener: DownloadListener): File =
        withContext(Dispatchers.IO) {
            listener.onStart()
            val file = File(dir, name)
            val part = File(dir, "$name.part")
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // Only 200 is accepted; the exception passes through the catch below, so the
                    // listener hears about it as well.
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP ${connection.responseCode} for $url")
                    }
                    file.parentFile?.mkdirs()
                    connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
                } finally {
                    connection.disconnect()
                }
                if (!part.renameTo(file)) throw IOException("cannot write $file")
            } catch (e: Exception) {
                // A null URL, a bad status, an I/O error or a failed rename all end here: the part
                // file is removed, the listener is told, and the exception is rethrown.
                part.delete()
                listener.onError(e)
                throw e
            }
            listener.onDownloaded(file)
            file
        }

    companion object {
        var instance: FileDownloader? = null
    }
}
