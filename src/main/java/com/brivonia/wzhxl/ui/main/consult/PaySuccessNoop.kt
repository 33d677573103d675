/*
 * Payment-result callback that ignores its Boolean argument.
 */
package com.brivonia.wzhxl.ui.main.consult

val PaySuccessNoop: (Boolean) -> Unit = {}
