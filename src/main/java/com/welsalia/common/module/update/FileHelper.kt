/*
 * True only for a non-null path naming an existing regular file.
 */
package com.welsalia.common.module.update

import java.io.File

object FileHelper {
    fun isFileExists(path: String?) = path != null && File(path).isFile
}
