/*
 * Uses the same read-modify-write steps as the warn list, on the "spf_line_state" JSON string, but
 * that one string also holds lastState and lastSaveTime, which the String overload of update
 * writes.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.model.LastWorkStateBean

object ManageWord {
    fun isContainUser(userKey: String?): Boolean {
        return lastWordState()?.listUserId?.contains(userKey) ?: false
    }

    fun lastWordState(): LastWorkStateBean? {
        val string = spf.getString("spf_line_state", "{}")
        return string?.fromJson(LastWorkStateBean::class.java)
    }

    fun putInList(userKey: String?) {
        val currentState = lastWordState()
        if (currentState?.listUserId.isNullOrEmpty()) {
            currentState?.listUserId = mutableListOf()
        }
        if (currentState?.listUserId?.contains(userKey) != true &&
            userKey?.isNotEmpty() == true
        ) {
            currentState?.listUserId = currentState?.listUserId.orEmpty() + userKey
            update(currentState)
        }
    }

    /**
     * Skips the write when the stored lastState already equals the new value, so lastSaveTime
     * keeps its earlier time; a null value is always written.
     */
    fun update(currentState: String?) {
        if (currentState != null) {
            val currentState1 = lastWordState()
            if (currentState1?.lastState == currentState) {
                return
            }
        }
        // Writes a fresh bean rather than editing the stored one, so any listUserId saved by
        // putInList is discarded.
        spf.putString(
            "spf_line_state",
            LastWorkStateBean().apply {
                lastSaveTime = System.currentTimeMillis()
                lastState = currentState
            }.toJson()
        ).commit()
    }

    fun update(currentState: LastWorkStateBean?) {
        if (currentState == null) return
        spf.putString("spf_line_state", currentState.toJson()).commit()
    }
}
