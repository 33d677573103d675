/*
 * Registers the application's smart-refresh setup, then builds LoadSir's global configuration with
 * five state callbacks: two loading styles, error, empty and timeout.
 */
package com.melrenia.des.activity

import com.kingja.loadsir.core.LoadSir
import com.melrenia.des.widget.stateview.CallbackLoadingDefault
import com.melrenia.des.widget.stateview.CallbackEmpty
import com.melrenia.des.widget.stateview.CallbackError
import com.melrenia.des.widget.stateview.CallbackLoadingCircle
import com.melrenia.des.widget.stateview.CallbackTimeout

internal fun setupLoadSir() {
    BaseApplication.getApplication().registerSmartRefresh()

    // commit() makes this the default LoadSir, so it must run before any screen registers with it.
    LoadSir.beginBuilder()
        .addCallback(CallbackLoadingDefault())
        .addCallback(CallbackLoadingCircle())
        .addCallback(CallbackError())
        .addCallback(CallbackEmpty())
        .addCallback(CallbackTimeout())
        .commit()
}
