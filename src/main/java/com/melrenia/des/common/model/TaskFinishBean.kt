/*
 * Both values are nullable strings, null until assigned; @Keep keeps their names intact under
 * shrinking.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep

//完成的任务
@Keep
class TaskFinishBean {
    var courseId : String? = null
    var rewardPoint : String? = null
}
