/*
 * Reads and writes string values in the spf store, exposing the new-gift flag's key by name. Any
 * exception during a read is printed and turned into "", and each write is committed
 * synchronously.
 */
package com.melrenia.des.common

import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.spf

object GiftPrefs {
    private const val KEY_SHOW_NEW_GIFT = "is_show_new_gift"

    val showNewGiftKey: String
        get() = KEY_SHOW_NEW_GIFT

    fun getValue(key: String): String {
        return try {
            getEmpty(spf.getString(key))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun putValue(key: String, value: String) {
        spf.putString(key, value).commit()
    }
}
