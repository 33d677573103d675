/*
 * Supplies a new, empty list of strings on each call.
 */
package com.brivonia.wzhxl.ui.practice.chat

object MsgUidMapFactory : () -> List<String> {

    override fun invoke(): List<String> {
        return ArrayList()
    }

}
