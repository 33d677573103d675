package com.melrenia.des.common.web

/**
 * The result map the Alipay SDK's payV2 returns; its resultStatus is "9000" when paid, "6001"
 * when cancelled, anything else on failure.
 */
class PayParams(private val map: Map<String, String>?) {
    private var resultStatus: String? = null

    fun parse() {
        resultStatus = map?.get("resultStatus")
    }

    fun getResultStatus(): String? = resultStatus
}
