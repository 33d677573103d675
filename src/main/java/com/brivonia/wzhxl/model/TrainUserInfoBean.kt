/*
 * Flags here are nullable Strings rather than Booleans, so callers compare them as text.
 */
package com.brivonia.wzhxl.model

/**
 * 个人信息数据
 */
class TrainUserInfoBean {

    /**
     * 是否存在档案
     */
    var haveArchive: String? = null

    /**
     * 是否需要输入个人信息
     */
    var needUserInfo: String? = null
    var contact: String? = null

}
