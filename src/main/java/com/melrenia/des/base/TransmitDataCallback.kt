/*
 * A private callback that ignores its String and Int and returns false.
 */
package com.melrenia.des.base

private object TransmitDataCallback : (String, Int) -> Boolean {

    override fun invoke(s: String, i: Int): Boolean {
        return false
    }
}
