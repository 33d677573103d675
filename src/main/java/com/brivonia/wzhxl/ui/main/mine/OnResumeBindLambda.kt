/*
 * Handles the answer from the bind-WeChat dialog. Accepting logs the click and asks ARouterUtil to
 * update the login state. Declining sets neverShow on the shared local record and writes it back
 * as JSON under the same preference key that OnResumeLambda writes.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.LocalBindWeChatBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

class OnResumeBindLambda(private val local: Ref.ObjectRef<LocalBindWeChatBean?>) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            UpLogHelper.logMineIndex("app_my_miniShopOrder_bind", "app_我的_微店订单_弹窗_点击绑定")
            ARouterUtil.updateLoginByALiState(30)
        } else {
            local.element?.neverShow = true
            getSpf().putString(
                    "spf_config_bind",
                    getEmpty(local.element?.toJson())
                ).commit()
        }
    }
}
