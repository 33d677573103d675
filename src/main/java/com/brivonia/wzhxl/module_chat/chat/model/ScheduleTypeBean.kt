package com.brivonia.wzhxl.module_chat.chat.model

/**
 * A schedule slot's value when it is an object: its type ("0" = not bookable).
 */
class ScheduleTypeBean {
    var type: String? = null
}
