/*
 * A runtime exception that wraps a cause with a string code; msg starts null.
 */
package com.melrenia.des.common.http.exception

/**
 * 自定义异常
 */
class ApiException(throwable: Throwable, code: String) : RuntimeException(throwable) {

    var code: String = ""
    var msg: String? = null

    init {
        this.code = code
    }

}
