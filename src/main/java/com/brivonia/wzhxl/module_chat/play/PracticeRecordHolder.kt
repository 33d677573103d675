/*
 * Process-wide holder for one practice record detail; it stays null until assigned.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.common.model.PracticeRecordDetailBean

object PracticeRecordHolder {
    var record: PracticeRecordDetailBean? = null
}
