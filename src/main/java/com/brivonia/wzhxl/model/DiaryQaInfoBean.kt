/*
 * Holds one nullable count, so null stays distinct from zero.
 */
package com.brivonia.wzhxl.model

class DiaryQaInfoBean {
    var diaryAiAnalysisRemainTimes: Int? = null
}
