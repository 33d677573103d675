/*
 * Holds one NotifySettingBean in its settings field.
 */
package com.melrenia.des.common.model

class PostNotifySettingBean {
    var settings: NotifySettingBean? = null
}
