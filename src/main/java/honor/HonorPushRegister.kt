package honor

import android.os.Build

/** The Honor push channel is used only on Honor devices. */
object HonorPushRegister {
    fun isSupported(): Boolean =
        Build.MANUFACTURER.equals("honor", ignoreCase = true) || Build.BRAND.equals("honor", ignoreCase = true)
}
