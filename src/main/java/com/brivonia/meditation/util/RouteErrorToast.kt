/*
 * Shows the Throwable through toastException with a fixed route-error label.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.toastException

val RouteErrorToast = { e: Throwable -> e.toastException("路由出错") }
