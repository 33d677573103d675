package com.brivonia.wzhxl.widget.views

import com.melrenia.des.common.uplog.UpPropertyBean

internal object VideoPlayViewUpPropertyBeanInit : () -> UpPropertyBean {
    /**
     * Each call returns a new bean, so callers never share one.
     */
    override fun invoke() = UpPropertyBean()
}
