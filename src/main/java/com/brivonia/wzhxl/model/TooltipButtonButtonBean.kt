/*
 * display is a String rather than a Boolean, so callers compare its text.
 */
package com.brivonia.wzhxl.model

/**
 * 按钮实体类
 */
class TooltipButtonButtonBean {

    var text: String? = null
    var display: String? = null
}
