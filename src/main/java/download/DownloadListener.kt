package download

import java.io.File

/** Progress of one [FileDownloader.download]. */
interface DownloadListener {
    fun onStart()

    fun onError(exception: Exception?)

    fun onDownloaded(file: File?)
}
