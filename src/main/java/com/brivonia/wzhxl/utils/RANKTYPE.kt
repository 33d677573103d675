/*
 * Associates each rank category with an integer code from 1 to 6.
 */
package com.brivonia.wzhxl.utils

enum class RANKTYPE(var type:Int) {//1课程排行2知识测评3话题排行4绘本排行5冥想排行6课程点播排行
    RANKTYPE_COURSE(1),
    RANKTYPE_TEST(2),
    RANKTYPE_TOPIC(3),
    RANKTYPE_BOOK(4),
    RANKTYPE_MEDI(5),
    RANKTYPE_COURSE_P(6),
}
