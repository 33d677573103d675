package com.brivonia.wzhxl.utils

/**
 * The label of a resource by its business type, as the home lists tag their items: a course
 * (business type 1) by its course type, a test (2) and a consultant (8) by their kind; other
 * types have none. The third argument is the label form the home flow passes (0: list tag).
 */
fun getNameByBusinessType(businessType: Int?, courseType: Int?, form: Int = 0): String? = when (businessType) {
    1 -> when (courseType) {
        1 -> "精品课"
        2 -> "读书会"
        3 -> "公开课"
        4 -> "训练营"
        5 -> "听书"
        7 -> "专业课"
        8 -> "观摩课"
        11 -> "成长营"
        else -> "课程"
    }
    2 -> "测评"
    8 -> "咨询师"
    else -> null
}
