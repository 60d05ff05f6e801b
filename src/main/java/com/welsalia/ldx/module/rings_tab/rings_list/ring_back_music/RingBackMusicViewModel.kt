/*
 * Reads both values once from the arguments Bundle: a missing `ring_id` gives null, and a missing
 * `ring_back_music` gives false.
 */
package com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music

import android.app.Application
import android.os.Bundle
import com.welsalia.ldx.module.base.MYBaseViewModel

class RingBackMusicViewModel(
    app: Application,
    arguments: Bundle
) : MYBaseViewModel(app) {
    val ringId: String? =
        arguments.getString("ring_id")
    val ringBackMusic: Boolean = arguments.getBoolean("ring_back_music")

}
