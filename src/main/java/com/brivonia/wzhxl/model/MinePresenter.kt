/*
 * Binds a MineView to WanPresenter and adds no behaviour of its own.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.base.WanPresenter

class MinePresenter(private val mView: MineView) : WanPresenter<MineView>(mView) {
}
