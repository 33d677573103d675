/*
 * Data holder pairing an id with a wrapped QuestionBean result.
 */
package com.brivonia.community

import androidx.annotation.Keep
import com.melrenia.des.base.BaseResult

@Keep
class DiaryH5Bean{
    var id:String?=null
    var json:BaseResult<QuestionBean>?=null
}
