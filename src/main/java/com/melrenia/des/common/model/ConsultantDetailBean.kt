/*
 * Groups a consultant's base info with a list of studio entries.
 */
package com.melrenia.des.common.model

class ConsultantDetailBean {
    var consultantBaseInfoVo: ConsultantDetailVoBean? = null
    var subStudioVoList: List<ConsultantDetailStudioBean>? = null
}
