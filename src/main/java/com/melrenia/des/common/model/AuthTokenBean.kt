/*
 * Wraps one nullable auth token string, which starts as null.
 */
package com.melrenia.des.common.model

class AuthTokenBean {
    var authToken: String? = null
}
