/*
 * Copies a non-empty playUrl from a video detail response into the bean's originMediaUrl; a null
 * or empty URL leaves the current value as it is.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PracticeRecordItemBean
import com.melrenia.des.common.model.VideoPlayDetailBean

class PraticeResultModelInitDataOriginUrl(val bean:PracticeRecordItemBean): (BaseResult<VideoPlayDetailBean?>) -> Unit{
    override fun invoke(p1: BaseResult<VideoPlayDetailBean?>) {
        if(p1.data?.playUrl.isNullOrEmpty().not()){
            bean.originMediaUrl = p1.data?.playUrl
        }
    }
}
