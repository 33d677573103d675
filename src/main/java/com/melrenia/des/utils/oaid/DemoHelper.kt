package com.melrenia.des.utils.oaid

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

/**
 * Reads the device's OAID through the MSA SDK: loads its native library, sets the app's cert and
 * starts the SDK. The SDK's result code goes to onCode; the ids, when the device has them, to
 * onIdsValid. A library that cannot load (no build for this CPU) reports code 55555.
 */
class DemoHelper(private val appIdsUpdater: AppIdsUpdater?, private val libName: String) : IIdentifierListener {

    interface AppIdsUpdater {
        fun onIdsValid(idSupplier: IdSupplier)
        fun onCode(code: Int)
    }

    fun getDeviceIds(context: Context, certPem: String) {
        try {
            System.loadLibrary(libName)
        } catch (e: Throwable) {
            appIdsUpdater?.onCode(55555)
            return
        }
        val code = if (!MdidSdkHelper.InitCert(context, certPem)) {
            MdidSdkHelper.INIT_ERROR_CERT_ERROR
        } else {
            MdidSdkHelper.InitSdk(context, true, this)
        }
        appIdsUpdater?.onCode(code)
    }

    override fun onSupport(supplier: IdSupplier?) {
        if (supplier != null) appIdsUpdater?.onIdsValid(supplier)
    }
}
