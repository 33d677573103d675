package com.brivonia.wzhxl.ui.practice.chat

/**
 * Shared empty callback for handlers that must exist but do nothing.
 */
val NoOpAction = {}
