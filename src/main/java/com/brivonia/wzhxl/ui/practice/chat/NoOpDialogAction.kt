/*
 * Shared () -> Unit lambda that does nothing when it is called.
 */
package com.brivonia.wzhxl.ui.practice.chat

val NoOpDialogAction = {}
