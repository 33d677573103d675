/*
 * Keeps a list of user keys in the JSON string stored under "spf_chat_warn". Each read parses it
 * fresh into a LastWorkStateBean, putInList appends a key, and update writes the whole bean back.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.model.LastWorkStateBean

object ManageWarn {
    fun isContainUser(userKey: String?): Boolean {
        return lastWordState()?.listUserId?.contains(userKey) ?: false
    }

    fun lastWordState(): LastWorkStateBean? {
        val string = spf.getString("spf_chat_warn", "{}")
        return string?.fromJson(LastWorkStateBean::class.java)
    }

    fun putInList(userKey: String?) {
        val currentState = lastWordState()
        if (currentState?.listUserId.isNullOrEmpty()) {
            currentState?.listUserId = mutableListOf()
        }
        // Null or empty keys, and keys already present, cause no write; for example, stored ["a"]
        // plus "b" gives ["a","b"].
        if (currentState?.listUserId?.contains(userKey) != true &&
            userKey?.isNotEmpty() == true
        ) {
            currentState?.listUserId = currentState?.listUserId.orEmpty() + userKey
            update(currentState)
        }
    }

    fun update(currentState: LastWorkStateBean?) {
        if (currentState == null) return
        spf.putString("spf_chat_warn", currentState.toJson()).commit()
    }
}
