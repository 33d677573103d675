/*
 * Reads advertising identifiers from an IdSupplier and runs emulator heuristics. getDeviceIds
 * starts a DemoHelper only on Android Q or later when some RomTypeChecker check passes. Its
 * onIdsValid hands the supplier to OnSupport and then reports true, while onCode stores and logs
 * status codes. OnSupport keeps its state in the preference "spf_safe_oaid", which holds either
 * "1" or the last uploaded oaid+vaid+aaid string. isEmulator ORs a sensor check, a CPU ABI check
 * and a qemu property check.
 */
package com.melrenia.des.utils

import android.content.Context
import android.hardware.SensorManager
import android.os.Build
import android.util.Log
import com.bun.miitmdid.interfaces.IdSupplier
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.postBaiduAction
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.oaid.DemoHelper
import rom.RomTypeChecker

object SafeHelper {


    /**
     * The "x86" test alone already matches "x86_64".
     */
    fun checkCpuArchitecture(): Boolean {
        return when {
            Build.CPU_ABI.contains("x86") || Build.CPU_ABI.contains("x86_64") -> true
            else -> false
        }
    }


    fun OnSupport(_supplier: IdSupplier?) {

        // Read before any write below, so every comparison uses the state left by the previous
        // run.
        val oaid_sp = getSpf().getString("spf_safe_oaid")
        val isSupport = _supplier?.isSupported
        val oaid = _supplier?.oaid
        LogUtils.logd("DemoHelper certs   OnSupport isSupport: $isSupport   oaid=$oaid")
        if (toBooleanNonNull(_supplier?.isSupported)) {
            val oaid = getEmpty(_supplier?.oaid)
            val vaid = getEmpty(_supplier?.vaid)
            val aaid = getEmpty(_supplier?.aaid)
            val value = "$oaid$vaid$aaid"
            // True only when the previous run stored the marker "1"; only then does a supported
            // supplier without an upload fall through to the final write.
            var isUp = oaid_sp == "1"
            if (oaid.isNullOrEmpty() == false) {
                // An oaid made only of '0' and '-' characters leaves nothing here and is treated
                // like a missing one.
                val temp = oaid.replace("0", "").replace("-", "").trim()
                if (temp.isNullOrEmpty() == false) {
                    getSpf().putString("spf_safe_oaid_Only", oaid).commit()
                    postBaiduAction("1")
                }
                // Uploads only when the combined string differs from the stored one, and stores it
                // only if the upload reports success.
                if (temp.isNullOrEmpty() == false && oaid_sp != value) {
                    val item = UpPropertyBean()
                    if (oaid.isNullOrEmpty() == false) item.oaid = oaid
                    if (vaid.isNullOrEmpty() == false) item.vaid = vaid
                    if (aaid.isNullOrEmpty() == false) item.aaid = aaid
                    UpLogHelper.upLog("app_oaid", "APP_oaid", "launch", item) { isOK ->
                        if (isOK) {
                            getSpf().putString("spf_safe_oaid", value).commit()
                        }
                    }
                    // Skips the final "1" write, leaving the preference to the upload callback.
                    return
                }
            }
            if (isUp == false) return
        } else {
            UpLogHelper.appLogWithDefaults("不支持设备", "50001")
        }
        getSpf().putString("spf_safe_oaid", "1").commit()
    }

    /**
     * callback gets true after OnSupport handles valid ids, and false only for code 1008616; it is
     * not invoked when the gate fails or for other codes.
     */
    fun getDeviceIds(cxt: Context, oaidPem: String, callback: (Boolean) -> Unit) {
        // Evaluation stops at the first check that returns true.
        val platform = RomTypeChecker.isSupportedVendor() ||
                RomTypeChecker.isSupportedSystem() ||
                RomTypeChecker.isSupportedBrand() ||
                RomTypeChecker.isSupportedManufacturer() ||
                RomTypeChecker.isSupportedModel() ||
                RomTypeChecker.isSupportedManufacturer()
        val sdk_int = android.os.Build.VERSION.SDK_INT
        LogUtils.logd("DemoHelper certs   $sdk_int platform $platform  ")
        LogUtils.logd("DemoHelper certs    $oaidPem  ")
        if ((sdk_int >= android.os.Build.VERSION_CODES.Q) && platform) {
            DemoHelper(object : DemoHelper.AppIdsUpdater {
                override fun onIdsValid(idSupplier: IdSupplier) {
                    OnSupport(idSupplier)
                    callback.invoke(true)
                }

                override fun onCode(code: Int) {
                    // The old code is read before it is overwritten, so the final log shows old
                    // and new codes together.
                    val oaid_sp_state = getSpf().getInt("spf_safe_oaid_supply", 0)
                    getSpf().putInt("spf_safe_oaid_supply", code).commit()
                    var value = ""
                    when (code) {
                        1008611 -> {
                            LogUtils.logd("DemoHelper certs  manufacturer not supported")
                            value = "不支持的设备厂商"
                        }
                        1008612 -> {
                            LogUtils.logd("DemoHelper certs  device not supported")
                            value = "不支持的设备"
                        }
                        1008613 -> {
                            LogUtils.logd("DemoHelper certs  failed to load config file")
                            value = "加载配置文件出错"
                        }
                        1008615 -> {
                            LogUtils.logd("DemoHelper certs  sdk call error")
                            value = "SSDK内部不会回调onSupport"
                        }
                        1008616 -> {
                            LogUtils.logd("DemoHelper certs  cert not init or check not pass")
                            value = "证书无效"
                            callback.invoke(false)
                        }
                        55555 -> {
                            value = "不支持cpu架构arm-v8a"
                        }
                        1008610 -> {
                            LogUtils.logd("DemoHelper certs  result ok (sync)")
                        }
                        1008614 -> {
                            LogUtils.logd("DemoHelper certs  result delay (async)")
                        }
                        else -> {
                            LogUtils.logd("DemoHelper certs  getDeviceIds: unknown code: $code")
                        }
                    }
                    // Codes that only log (1008610, 1008614, unknown) leave value empty, so
                    // nothing is uploaded for them.
                    if (value.isNullOrEmpty() == false)
                        UpLogHelper.appLogWithDefaults(value, "50001")

                    LogUtils.logd("DemoHelper certs   return value: $code==$oaid_sp_state $value ")
                }

            }, "msaoaidsec").getDeviceIds(cxt, oaidPem)
        }
    }

    /**
     * All three checks run before the OR so each result is logged.
     */
    fun isEmulator(): Boolean {
        val sensor = isEmulatorBasedOnSensorDetails()
        val CpuArchitecture = checkCpuArchitecture()
        val Qemu = isQemu()
        Log.e("DemoHelper certs ", "DemoHelper certs   isEmulator $sensor $CpuArchitecture $Qemu")
        return sensor || CpuArchitecture || Qemu
    }

    fun isQemu(): Boolean {
        // When this JVM property isn't "1", the shell getprop command runs and its first output
        // line is compared.
        if ("1" == System.getProperty("ro.kernel.qemu")) {
            return true
        }
        return try {
            val process = Runtime.getRuntime().exec("getprop ro.kernel.qemu")
            try {
                // The process is destroyed even if reading throws; any exception, including from
                // exec, gives false.
                process.inputStream.bufferedReader().use { it.readLine()?.trim() == "1" }
            } finally {
                process.destroy()
            }
        } catch (e: Exception) {
            false
        }

    }

    fun isEmulatorBasedOnSensorDetails(): Boolean {
        val sensorManager =
            BaseApplication.getApplication().getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
        // -1 is Sensor.TYPE_ALL, so every sensor is listed.
        val sensorList = sensorManager.getSensorList(-1)
        val suspicious = listOf("TetheringSensor", "VirtualSensor")
        sensorList.forEach { sensorInfo ->
            Log.e(
                "DemoHelper certs ",
                "DemoHelper certs   isEmulator isEmulatorBasedOnSensorDetails name=${getEmpty(sensorInfo.name)} "
            )
            if (suspicious.any { sensorInfo.name.contains(it, true) }) {
                return true
            }
        }
        // Without suspicious names, five or fewer sensors still count as an emulator: 4 gives
        // true, 12 gives false.
        return sensorList.size <= 5
    }

}
