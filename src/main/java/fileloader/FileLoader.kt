/*
 * Reads a whole asset file into a string, closing the stream afterwards.
 */
package fileloader

import android.content.Context

object FileLoader {
    @JvmStatic
    fun readAsset(context: Context, name: String): String {
        return context.assets.open(name).bufferedReader().use { it.readText() }
    }
}
