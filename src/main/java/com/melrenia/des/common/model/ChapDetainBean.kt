/*
 * Pairs chapter info with its sibling periods; both start null.
 */
package com.melrenia.des.common.model

class ChapDetainBean {
    var chapterInfo: ChapterInfoBean? = null
    var periodSiblingList: List<PeriodBean>? = null
}
