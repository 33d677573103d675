package initializer

import android.content.pm.PackageManager
import app.push.oppo.OppoPushRegister
import app.push.xiaomi.MiPushRegister
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils

/**
 * Registers the Xiaomi and OPPO push channels beside the Aliyun one. Their app keys are the
 * manifest meta-data XIAOMI_APP_ID/XIAOMI_APP_KEY and OPPO_APP_KEY/OPPO_APP_SECRET; each register
 * itself skips devices of other brands.
 */
object ExtraInitializer {
    fun initialize() {
        val context = BaseApplication.getApplication()
        val meta = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            null
        }
        val mi = MiPushRegister.register(context, meta?.getString("XIAOMI_APP_ID"), meta?.getString("XIAOMI_APP_KEY"))
        val oppo = OppoPushRegister.register(context, meta?.getString("OPPO_APP_KEY"), meta?.getString("OPPO_APP_SECRET"))
        LogUtils.logd("ExtraInitializer MYPUSH xiaomi=$mi oppo=$oppo")
    }
}
