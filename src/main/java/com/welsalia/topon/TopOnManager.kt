/*
 * Holds the single global ad callback; while it is null, the loaders' events go nowhere.
 */
package com.welsalia.topon

object TopOnManager {
    var globalCallBack: TopOnGlobalCallBack? = null
}
