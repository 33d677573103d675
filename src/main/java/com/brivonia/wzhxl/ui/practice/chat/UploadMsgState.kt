/*
 * Holds the upload state of one chat message. Status and progress are Compose states, so the UI
 * reading them recomposes when they change.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.mutableStateOf

import com.melrenia.des.common.model.MsgInfoBean

class UploadMsgState {
    var msgInfoBean: MsgInfoBean? = null
    val status = mutableStateOf("1")//1等待上传2上传失败
    val progress = mutableStateOf(0)
    var sortIndex: Int = 42
    var msgText: String? = null
}
