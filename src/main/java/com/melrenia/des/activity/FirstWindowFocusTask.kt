package com.melrenia.des.activity

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.PriveBean
import com.melrenia.des.utils.PresenterAsyncError2
import com.melrenia.des.utils.PresenterAsyncError4
import kotlin.jvm.internal.Ref

/**
 * Drops the IM connection and refreshes login, then requests the application doc for scene "2"
 * keyed by the privacy bean's id.
 */
internal class FirstWindowFocusTask {
    fun run() {
        ARouterUtil.getImProvider()?.disconnectIm()
        ARouterUtil.getALiLoginProvider()?.refreshLogin()
        // shared with the result callback, which may replace it
        val priveBean = Ref.ObjectRef<PriveBean>()
        // The id is read with !! when building the request, so a null id throws before any network
        // call.
        priveBean.element = ApiH5.createPrivacyBean()

        // parse the response into a BaseResult, then hand it to the two result callbacks
        userService.getApplicationDoc(
            mapOf(
                "sceneType" to "2",
                "appCode" to priveBean.element.id!!,
            ),
        ).X(n5.a_2.d())
            .J(FirstWindowFocusAsyncError1).M(f5.a_2.a())
            .s(PresenterAsyncError2(null))
            .J(FirstWindowFocusAsyncError2)
            .q(PresenterAsyncError4)
            .U(FirstWindowFocusResult1(priveBean), FirstWindowFocusResult2)

    }

}
