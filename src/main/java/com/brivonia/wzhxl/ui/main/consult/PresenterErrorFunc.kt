/*
 * Error callback that hands each Throwable to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.utils.PresenterUtils

val PresenterErrorFunc: (Throwable) -> Unit = PresenterUtils::onError
