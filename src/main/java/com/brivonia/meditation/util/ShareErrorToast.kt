/*
 * Same toastException call, but with a fixed share-error label.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.toastException

val ShareErrorToast = { e: Throwable -> e.toastException("分享出错") }
