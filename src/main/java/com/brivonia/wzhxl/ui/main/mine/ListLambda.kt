/*
 * Produces the Mine page's function list by calling MineFunBean.initData each time it is invoked.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.ui.main.mine.model.MineFunBean
import com.chad.library.adapter.base.entity.MultiItemEntity

object ListLambda : () -> List<MultiItemEntity> {

    override fun invoke(): List<MultiItemEntity> = MineFunBean.initData()
}
