/*
 * A no-argument function object that returns BoxManager's local config, which may be null.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.box.BoxManager
import com.melrenia.des.common.model.box.LocalConfigBean

object LocationInfoProvider : () -> LocalConfigBean? {
    override operator fun invoke(): LocalConfigBean? {
        return BoxManager.getLocalConfig()
    }
}
