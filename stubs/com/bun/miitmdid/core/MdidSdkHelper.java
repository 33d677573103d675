// Stand-in for the MSA OAID SDK's entry point: the device-id service exists only on phones whose ROM ships it,
// so here the certificate is checked for presence and every device reports "not supported".
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** Codes the SDK answers InitSdk with. */
    public static final int INIT_INFO_RESULT_OK = 1008610;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static boolean certSet;

    private MdidSdkHelper() {}

    public static boolean InitCert(Context context, String pem) {
        certSet = pem != null && pem.contains("BEGIN CERTIFICATE");
        return certSet;
    }

    /** No device-id service is on this device: the listener is never called. */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return certSet ? INIT_ERROR_DEVICE_NOSUPPORT : INIT_ERROR_CERT_ERROR;
    }
}
