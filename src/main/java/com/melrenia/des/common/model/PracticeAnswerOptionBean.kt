/*
 * Serializable answer option whose id and content are both nullable Ints.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class PracticeAnswerOptionBean : Serializable {
    var id: Int? = null
    var content: Int? = null
}
