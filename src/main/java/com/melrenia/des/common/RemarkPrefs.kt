/*
 * Exposes key names for remark, token, session and entry values in the spf store, along with
 * helpers that read and write them. The accessors return the key strings, not stored values;
 * callers pass them to getString2 or putString2. Reads yield "" on a null result or an exception.
 * getUuidKey and localDn return the same key, as do getEntryKey and spfEntry.
 */
package com.melrenia.des.common

import com.melrenia.des.utils.spf

object RemarkPrefs {
    private const val KEY_TOKEN = "remark_token"
    private const val KEY_LESS_PERMISSION = "remark_less_perimiss"
    private const val KEY_P_ID = "remark_P_ID"
    private const val KEY_SPF_ENTRY = "spf_entry"
    private const val KEY_LOCAL_DN = "local_dn"
    private const val KEY_TOKEN_AUTH = "remark_token_AUTH"
    private const val KEY_LOCAL_SESSION = "local_session"

    val lessPermission: String
        get() = KEY_LESS_PERMISSION

    val token: String
        get() = KEY_TOKEN

    val tokenAuth: String
        get() = KEY_TOKEN_AUTH

    val localDn: String
        get() = KEY_LOCAL_DN

    val spfEntry: String
        get() = KEY_SPF_ENTRY

    fun getString2(key: String): String {
        return try {
            // A stored null and a missing key both come back as "".
            spf.getString(key, "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads a fixed key that is not among the constants above and defaults to false; putBoolean2
     * with "spf_night_mode" sets it.
     */
    val isNightMode: Boolean
        get() = spf.getBoolean("spf_night_mode", false)

    /**
     * The value comes before the key here, the reverse of putBoolean2's order.
     */
    fun putString2(content: String?, key: String) {
        spf.putString(key, content).commit()
    }

    fun putBoolean2(key: String, isNight: Boolean) {
        spf.putBoolean(key, isNight).commit()
    }

    fun getUuidKey(): String = KEY_LOCAL_DN

    fun getSessionKey(): String = KEY_LOCAL_SESSION

    fun getEntryKey(): String = KEY_SPF_ENTRY
}
