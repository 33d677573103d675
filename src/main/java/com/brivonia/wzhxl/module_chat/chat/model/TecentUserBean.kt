/*
 * Per-user remote, video and audio availability flags, all false initially.
 */
package com.brivonia.wzhxl.module_chat.chat.model

class TecentUserBean {
    var isRemote: Boolean = false
    var videoAvailable = false
    var audioAvailable = false
}
