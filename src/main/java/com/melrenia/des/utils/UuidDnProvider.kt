/*
 * Returns the stored localDn string from RemarkPrefs, passed through getEmpty.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.RemarkPrefs

object UuidDnProvider : Function0<String> {
    override fun invoke(): String = getEmpty(RemarkPrefs.getString2(RemarkPrefs.localDn))
}
