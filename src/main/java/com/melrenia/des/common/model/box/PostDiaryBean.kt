/*
 * ObjectBox entity keeping a record while it is being saved, also Serializable. classify defaults
 * to "2" and type to "0" as strings; title starts empty rather than null, while the server-filled
 * fields start null.
 */
package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * 数据记录保存时 的使用
 */
@Entity
class PostDiaryBean : Serializable {
    //数据库信息
    @Id
    var boxId: Long? = null
    //1:期程，2:日记，3:知识
    var classify: String = "2"
    var type: String = "0"
    var detail: String? = null
    var title: String = ""

    //网络请求的参数,需要接受服务器返回的数据
    var logo: String? = null //类型logo,课程封面，精选日记的logo为空，其他根据不同类型从服务端返回
    var name: String? = null    //课程名称
    var placeholder: String? = null   //占位符
    var moodTag: String? = null   //心情
    var needAiAnalysisVersion: String? = null    //AI的分析的版本号
    var pictures: String? = null    //图片
}
