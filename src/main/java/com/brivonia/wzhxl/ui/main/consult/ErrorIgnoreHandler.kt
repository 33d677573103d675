/*
 * Throwable callback that does nothing with the error it receives.
 */
package com.brivonia.wzhxl.ui.main.consult

val ErrorIgnoreHandler = { _: Throwable -> }
