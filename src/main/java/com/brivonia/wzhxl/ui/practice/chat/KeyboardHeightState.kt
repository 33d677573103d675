/*
 * Builds a new MutableState<Float> on each call, starting at 150 dp converted to pixels by dp2Px.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melrenia.des.utils.dp2Px

class KeyboardHeightState(
    private val compose: PraticeChatCompose
) : () -> MutableState<Float> {
    override fun invoke(): MutableState<Float> {
        return mutableStateOf(dp2Px(compose, 150))
    }
}
