package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * 空滚动连接类实现。
 * 所有嵌套滚动回调均使用接口的默认实现。
 */
class EmptyNestedScrollConnection : NestedScrollConnection
