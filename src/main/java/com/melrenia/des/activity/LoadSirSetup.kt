package com.melrenia.des.activity

import com.kingja.loadsir.core.LoadSir
import com.rent.house.features.view.stateview.CallbackLoadingDefault
import com.melrenia.des.widget.stateview.CallbackEmpty
import com.melrenia.des.widget.stateview.CallbackError
import com.melrenia.des.widget.stateview.CallbackLoadingCircle
import com.melrenia.des.widget.stateview.CallbackTimeout

internal fun setupLoadSir() {
    BaseApplication.instance.registerSmartRefresh()

    // commit() installs these five callbacks as the shared default for later LoadSir
    // registrations.
    LoadSir.beginBuilder()
        .addCallback(CallbackLoadingDefault())
        .addCallback(CallbackLoadingCircle())
        .addCallback(CallbackError())
        .addCallback(CallbackEmpty())
        .addCallback(CallbackTimeout())
        .commit()
}
