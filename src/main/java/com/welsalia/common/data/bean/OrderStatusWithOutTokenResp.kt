/*
 * Order status answer with trade number and trade state, both nullable.
 */
package com.welsalia.common.data.bean

class OrderStatusWithOutTokenResp {
    var outTradeNo: String? = null
    var tradeState: String? = null
}
