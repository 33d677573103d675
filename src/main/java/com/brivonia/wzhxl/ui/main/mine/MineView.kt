/*
 * Declares the callbacks for showing user info, an order or an empty state, on top of UpdateView.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.common.model.MyOrderBean
import com.melrenia.des.common.model.UserInfoBean

interface MineView : UpdateView {
    fun showUserInfo(t: UserInfoBean?)

    fun showOrder(it: MyOrderBean)

    fun showEmpty()
}
