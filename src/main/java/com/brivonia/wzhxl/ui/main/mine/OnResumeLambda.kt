/*
 * Decides after resume whether to show the bind-WeChat dialog, based on the user's WeChat shop
 * orders. The dialog appears only when orders exist, the stored prompt time is not today, the user
 * has no unionid and the never-show flag is not set. The local record is shared by reference with
 * OnResumeBindLambda, so a decline there updates the same object.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.WechatOrderBean
import com.melrenia.des.common.model.LocalBindWeChatBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.BindWechatDialog
import app.datetime.isToday
import kotlin.jvm.internal.Ref

class OnResumeLambda(private val local: Ref.ObjectRef<LocalBindWeChatBean?>, private val useer: Ref.ObjectRef<UserInfoBean?>, private val fragment: MineFragment) : (MutableList<WechatOrderBean>?) -> Unit {

    override fun invoke(it: MutableList<WechatOrderBean>?) {
        if (!it.isNullOrEmpty()) {

            // Prompt at most once a day, only when no WeChat account is bound
            if (local.element?.currentTime?.isToday().toBooleanNonNull().not() && useer.element?.unionid.isNullOrEmpty()) {
                if (local.element?.neverShow.toBooleanNonNull().not()) {
                    // Stamping and saving the time before showing means a later resume on the same
                    // day fails the isToday check and skips the prompt.
                    local.element?.currentTime = System.currentTimeMillis()
                    getSpf().putString(
                            "spf_config_bind",
                            getEmpty(local.element?.toJson())
                        ).commit()
                    // Dismissing any earlier dialog first keeps only one bind dialog on screen.
                    fragment.bindDialog?.dismiss()
                    fragment.bindDialog = BindWechatDialog("请您绑定微信账号", "您当前登录的手机号可能在微店电商平台存在未同步订单，请及时绑定微信，同步已购内容", "绑定微信", "不再提示", 0, false, onClickListener = OnResumeBindLambda(local))
                    UpLogHelper.logMineIndex("app_my_miniShopOrder_show","app_我的_微店订单_弹窗_显示")
                    fragment.bindDialog?.show(fragment.childFragmentManager)
                }
            }
        }
    }
}
