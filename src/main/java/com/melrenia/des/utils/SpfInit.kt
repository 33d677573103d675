/*
 * Builds SharedPrefs from the application context with no store name passed.
 */
package com.melrenia.des.utils

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.SharedPrefs

object SpfInit : Function0<SharedPrefs> {
    override fun invoke(): SharedPrefs = SharedPrefs(BaseApplication.getApplication())
}
