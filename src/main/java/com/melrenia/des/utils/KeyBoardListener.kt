package com.melrenia.des.utils

/**
 * Callers differ in what they pass as the height: KeyboardUtil sends either the keyboard height or
 * a resized view height.
 */
interface KeyBoardListener {
    /**
     * 获取键盘隐藏或者显示状态
     * @param keyboardHeight 键盘高度
     */
    fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int)
}
