/*
 * Payment channels, WeChat pay and Alipay, used to tag orders.
 */
package com.welsalia.common.data.bean

enum class PayChannel { WEPAY, ALIPAY }
