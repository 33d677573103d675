/*
 * Declares an ARouter service that opens a question detail from an Activity; type defaults to 0
 * when the caller leaves it out.
 */
package com.melrenia.des.common.arouter

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.ARouterParamBean

interface CommunityProvider : IProvider {
    //跳转问题详情
    fun getQuestionDetail(activity: Activity, questionBean: ARouterParamBean, type: Int = 0)


}
