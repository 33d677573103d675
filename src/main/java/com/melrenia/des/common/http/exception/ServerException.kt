/*
 * A runtime exception with a server code and message; msg is also the exception text.
 */
package com.melrenia.des.common.http.exception

class ServerException(code: String, msg: String) : RuntimeException(msg) {

    var code: String
    var msg: String

    init {
        this.code = code
        this.msg = msg
    }
}
