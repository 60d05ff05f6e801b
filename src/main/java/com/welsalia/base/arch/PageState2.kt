package com.welsalia.base.arch

data class PageState2(val type: PageStateType, val loadType: LoadType)
