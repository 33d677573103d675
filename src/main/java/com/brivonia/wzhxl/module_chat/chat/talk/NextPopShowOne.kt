/*
 * Holds an empty no-argument lambda, so calling it does nothing.
 */
package com.brivonia.wzhxl.module_chat.chat.talk

val NextPopShowOne: () -> Unit = {
}
