package com.valronex.crm.common.exception

import java.net.HttpURLConnection

/** 未通过验证异常，如token过期等 */
class APIErrorCodeException(
    val code: Int? = HttpURLConnection.HTTP_UNAUTHORIZED,
    message: String? = "默认msg，服务器没给"
) :
    RuntimeException(message)
