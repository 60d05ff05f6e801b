/*
 * Extra keys for passing data between screens through intents: list position, ring and tab
 * selections, history origin and type, and call-up text.
 */
package com.welsalia.ldx.data.constant

object IntentConstants {

    const val POSITION = "position"                         // 点击对应的哪一项
    const val RING_ID = "ring_id"                           // 当前铃声的Id
    const val ITEM_DATA = "item_data"                                  // 当前选中的item数据

    const val RING_TAB_POSITION = "ring_tab_position"       // 选择铃声的Tab
    const val WALLPAPER_TAB_POSITION = "wallpaper_tab_position"       // 选择壁纸的Tab
    const val FROM_HISTORY = "form_history"                 // 从历史过去携带的数据
    const val HISTORY_TYPE = "history_type"                 // 历史数据保存类型
    /**
     * The string value differs from the name, so both sender and receiver must use this constant
     * rather than a literal.
     */
    const val HISTORY_TAB_POSITION = "history_type_tow"
    const val RING_BACK_MUSIC = "ring_back_music"           // 本地铃声

    //已界面为为闪现页面相关
    const val CALL_UP_TITLE = "call_up_title"
    const val CALL_UP_MSG_TEXT = "call_up_msg_text"
    /**
     * true : 从优惠界面返回
     * false：回其他页面
     */
    const val oDiscountsStatus = "oDiscountsStatus"
    /**
     * true：优惠界面返回bill界面
     */
    const val oDiscountsStatus2 = "oDiscountsStatus2"
}
