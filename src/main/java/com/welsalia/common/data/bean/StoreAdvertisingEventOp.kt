/*
 * Ad event operation value; onAdShown sends 1 for each ad shown.
 */
package com.welsalia.common.data.bean

class StoreAdvertisingEventOp(val opValue: Int)
