package huawei

import android.os.Build

/** The Huawei push channel is used only on Huawei devices. */
object HuaweiPushRegister {
    fun isSupported(): Boolean =
        Build.MANUFACTURER.equals("huawei", ignoreCase = true) || Build.BRAND.equals("huawei", ignoreCase = true)
}
