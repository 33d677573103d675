/*
 * ObjectBox entity for a response record, shaped like PostDiaryBean but with classify defaulting
 * to "4"; questionId links it to a question.
 */
package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * 响应操作时 的使用
 */
@Entity
class PostTreeBean : Serializable {
    @Id
    var boxId: Long? = null
    var classify: String = "4"
    var type: String = "0"
    var detail: String? = null
    //对应的问题的问题id
    var questionId: String? = null

    //网络请求的参数,需要接受服务器返回的数据
    var avatar: String? = null
    var nickname: String? = null
    var content: String? = null
}
