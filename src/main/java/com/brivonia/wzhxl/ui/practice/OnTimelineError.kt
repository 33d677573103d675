/*
 * A function value that takes a Throwable; its body performs no action.
 */
package com.brivonia.wzhxl.ui.practice

val onTimelineError: (Throwable) -> Unit = { throwable ->

}
