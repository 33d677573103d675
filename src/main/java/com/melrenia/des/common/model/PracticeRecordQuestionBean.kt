/*
 * Holds one question in a practice record, with the user's answer as text, pictures and chosen
 * option ids.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class PracticeRecordQuestionBean : Serializable{
    var id: Int? = null
    var type: Int? = null
    var subject: String? = null
    var content: Int? = null
    var userAnswerContent: String? = null
    var userAnswerPictures: String? = null
    var userAnswerOptionIds: MutableList<Int>? = null
    /**
     * Serializing a non-empty list also serializes each PracticeAnswerOptionBean inside it.
     */
    var optionList: MutableList<PracticeAnswerOptionBean>? = null
}
