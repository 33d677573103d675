/*
 * Data class whose generated equals and copy cover all five nullable fields.
 */
package com.brivonia.wzhxl.model

data class DailyAudioDetailBean(
    var courseId: String? = null,
    var periodId: String? = null,
    var name: String? = null,
    var coverPicture: String? = null,
    var userType: String? = null,
)
