/*
 * Holds one notification setting, stored as a nullable String.
 */
package com.melrenia.des.common.model

class QaSettingBean {
    var msgNotify: String? = null
}
