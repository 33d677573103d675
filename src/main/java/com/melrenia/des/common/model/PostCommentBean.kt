/*
 * Comment draft mixing request data (ids, text, visibility, pictures) with UI objects: two dialogs
 * and a callback that takes the picture list.
 */
package com.melrenia.des.common.model

import com.melrenia.des.widget.dialog.BaseDialog

class PostCommentBean {
    /**
     * Both flags start true, so a new draft is public and hides the name until changed.
     */
    var isPublic : Boolean = true
    var isHideName : Boolean = true
    var listPic: String? = null
    var courseId: String? = null
    var dailyId: String? = null
    var coursePeriodId: Long? = null
    var list: List<PicBean>? = null
    var businessId: String? = null
    var businessType: Int? = null
    var jsCallCommentBean: JsCallCommentBean? = null
    var popLoading: BaseDialog? = null
    var pop: BaseDialog? = null
    var onActivityResult: ((List<PicBean>) -> Unit)? = null

    var action: Boolean = false

    var usePublic: String? = null

    var publicLabel : String ?= null
    var text: String? = null

}
