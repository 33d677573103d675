/*
 * Ignores any result, null included; collectDeleteTargets passes it to the delete request.
 */
package com.brivonia.wzhxl.module_chat.chat

class NoOpDeleteCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        //ignored
    }
}
