/*
 * Receives a location update and answers the pending JavaScript call: a latitude of "-1" reports
 * failure, otherwise the coordinates are written into the shared bean and returned as success.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

class LocationChangedCallback(
    private val fragment: H5Fragment,
    private val jsCallBean: JsCallBean,
    private val bean: Ref.ObjectRef<CallJsBean>
) : Function3<String, String, String, Unit> {
    override fun invoke(longitude: String, lat: String, source: String) {
        LogUtils.logd("OnLocationListener--onLocationChanged:source=$source $lat :$longitude")
        // Message 569 is removed on every success, but on failure only when source is "100", where
        // the closed location service is also logged.
        if (lat == "-1") {
            if ("100" == source) {
                fragment.handler?.removeMessages(569)
                UpLogHelper.appLog("定位服务被关闭", "10004")
            }
            fragment.callJs(jsCallBean, bean.element, false)
        } else {
            fragment.handler?.removeMessages(569)
            bean.element.longitude = longitude
            bean.element.latitude = lat
            fragment.callJs(jsCallBean, bean.element, true)
        }
    }
}
