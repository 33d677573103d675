/*
 * Mutable holder pairing a question id with its subscription value.
 */
package com.brivonia.community

import androidx.annotation.Keep

/**
 * @description 关注和取消关注
 */
@Keep
class QuestionBean {
    var qid:String?=null
    var subscribed:String?=null
}
