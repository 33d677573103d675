package rom

import android.os.Build

/** Tells the phone maker's ROM from the build properties: for the battery-whitelist pages and the OAID vendors. */
object RomTypeChecker {

    private val manufacturer: String get() = Build.MANUFACTURER.orEmpty().lowercase()
    private val brand: String get() = Build.BRAND.orEmpty().lowercase()
    private val model: String get() = Build.MODEL.orEmpty().lowercase()

    private fun isMaker(vararg names: String) = names.any { manufacturer.contains(it) || brand.contains(it) }

    fun isHuawei() = isMaker("huawei", "honor")
    fun isOppo() = isMaker("oppo", "realme", "oneplus")
    fun isVivo() = isMaker("vivo")
    fun isMeizu() = isMaker("meizu")
    fun isXiaomi() = isMaker("xiaomi", "redmi")
    fun isSamsung() = isMaker("samsung")
    fun isLetv() = isMaker("letv", "leeco")
    fun isSmartisan() = isMaker("smartisan")

    /** ROM families whose floating-window permission has its own settings page (FloatWindowManager). */
    @JvmStatic fun isMiuiRom() = isXiaomi()
    @JvmStatic fun isMeizuRom() = isMeizu()
    @JvmStatic fun isHuaweiRom() = isHuawei()
    @JvmStatic fun is360Rom() = isMaker("qiku", "360")
    /** Vivo and OPPO keep the overlay switch in their own permission managers. */
    @JvmStatic fun isFloatSettingsRom() = isVivo() || isOppo()

    /** Makers whose ROM offers the OAID (anonymous device id) service. */
    private val oaidVendors = listOf(
        "huawei", "honor", "xiaomi", "redmi", "oppo", "realme", "oneplus", "vivo", "meizu", "samsung",
        "lenovo", "motorola", "asus", "zte", "nubia", "coolpad", "freeme", "ssui"
    )

    fun isSupportedVendor() = oaidVendors.any { Build.HARDWARE.orEmpty().lowercase().contains(it) }
    fun isSupportedSystem() = oaidVendors.any { Build.DISPLAY.orEmpty().lowercase().contains(it) }
    fun isSupportedBrand() = oaidVendors.any { brand.contains(it) }
    fun isSupportedManufacturer() = oaidVendors.any { manufacturer.contains(it) }
    fun isSupportedModel() = oaidVendors.any { model.contains(it) }
}
