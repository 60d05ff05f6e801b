/*
 * Writes the thrown error to the log, prefixed with getTabData.
 */
package com.welsalia.ldx.module.rings_tab

import logging.Logger

suspend fun logTabDataError(e: Throwable) {
    Logger.log("getTabData  :  $e")
}
