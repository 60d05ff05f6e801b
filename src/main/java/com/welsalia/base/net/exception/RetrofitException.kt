package com.welsalia.base.net.exception

import com.welsalia.common.net.AhzyCommonResponse

/** The server answered, but with an error code in its body. */
class RetrofitException(val commonResponse: AhzyCommonResponse?) : Exception(commonResponse?.msg)
