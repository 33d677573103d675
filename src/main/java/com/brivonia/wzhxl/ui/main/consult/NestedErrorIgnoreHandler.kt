/*
 * Throwable handler that drops the error without any action.
 */
package com.brivonia.wzhxl.ui.main.consult

val NestedErrorIgnoreHandler = { _: Throwable -> }
