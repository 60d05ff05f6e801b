package com.welsalia.base.net.exception

import com.welsalia.common.net.AhzyCommonResponse

/** A reply that carries an error code; [commonResponse] holds its code and message. */
class RetrofitException(val commonResponse: AhzyCommonResponse?) :
    Exception("code ${commonResponse?.code}: ${commonResponse?.msg}")
