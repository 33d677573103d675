/*
 * Do-nothing callback for an EmojiEditText; as an object, every use shares one instance.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal data object EmojiEditTextNoOp : (EmojiEditText) -> Unit {
    override fun invoke(editText: EmojiEditText) {

    }
}
