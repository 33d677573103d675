package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.ui.main.mine.model.MineFunBean
import com.chad.library.adapter.base.entity.MultiItemEntity as ListItem

object ListLambda : () -> List<ListItem> {

    /**
     * Returns whatever MineFunBean.initData gives on each invocation.
     */
    override fun invoke(): List<ListItem> = MineFunBean.initData()
}
