/*
 * Chat list screen contract that adds nothing beyond what UpdateView declares.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView

interface ChatListView : UpdateView {
}
