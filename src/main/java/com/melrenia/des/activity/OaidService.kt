/*
 * Reads the device's OAID using a stored certificate and uploads it through the log helper,
 * fetching a new certificate from the server when none is stored or the stored one fails. The
 * companion's checkAndStartService decides whether to start the service and stamps the last cert
 * record's saveTime; onHandleIntent then routes the InitOaid action to handleActionFoo.
 * handleActionFoo tries the last stored cert and falls back to updateOaid, which replaces the
 * whole cert box with this channel's cert and tries again. Both success paths read the OAID from
 * shared preferences and upload it with the cached user's userKey and unionid.
 */
package com.melrenia.des.activity

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.util.Log
import app.box.BoxManager
import com.melrenia.des.common.Constants
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.SafeHelper
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toastException
import app.datetime.isSameDay
import io.reactivex.schedulers.Schedulers

/**
 * This value must stay equal to the literal action string that checkAndStartService sets on its
 * intents, or those intents will match no branch.
 */
private const val ACTION_FOO = "com.melrenia.des.activity.InitOaid"
private const val ACTION_BAZ = "com.melrenia.des.activity.action.BAZ"

class OaidService : IntentService("OaidService") {

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or any other action falls through and does nothing.
        when (intent?.action) {
            ACTION_FOO -> {
                handleActionFoo()
            }
            ACTION_BAZ -> {
                val param1 = intent?.getStringExtra(EXTRA_PARAM1)
                val param2 = intent?.getStringExtra(EXTRA_PARAM2)
                handleActionBaz(param1, param2)
            }
        }
    }

    private fun handleActionFoo() {
        // Only the last entry of the returned list is tried.
        val certs = BoxManager.getCertBox()?.all
        if (!certs.isNullOrEmpty()) {
            certs.last().let {
                // If that last record has an empty cert, nothing runs at all, not even the
                // updateOaid fallback.
                if (!it.cert.isNullOrEmpty()) {
                    Log.e("BaseMainActivity", "certs " + it.cert)
                    newThread {
                        Log.e("BaseMainActivity", "2 certs 存在证书再拿一次")
                        // The cert is trimmed here, while updateOaid passes its cert untrimmed.
                        // The callback only gets a Boolean success flag.
                        SafeHelper.getDeviceIds(BaseApplication.getApplication(), it.cert!!.trim()) {
                            Log.e("BaseMainActivity", "3 certs 存在证书再拿一次 $it")
                            if (it) {
                                val upPropertyBean = UpPropertyBean()
                                val login = UserInfoCache.getCachedUser()
                                upPropertyBean.userKey = login?.userKey
                                upPropertyBean.unionid = login?.unionid
                                // The OAID is taken from shared preferences, not from the
                                // callback.
                                val oaidOnly = getSpf().getString("spf_safe_oaid_Only", "")

                                Log.e("BaseMainActivity", "firstRegister oaid=$oaidOnly ")
                                upPropertyBean.oaid = oaidOnly
                                UpLogHelper.upLog("app_check_oaid", "检查oaid", "loginindex", upPropertyBean)
                            } else {
                                // updateOaid does not call back into handleActionFoo, so a failing
                                // cert causes at most one network refetch per service run.
                                updateOaid()
                            }
                        }
                    }
                }
            }
        } else {
            Log.e("BaseMainActivity", "certs 无对应证书记录去网络获取证书")
            updateOaid()
        }
    }

    private fun handleActionBaz(param1: String?, param2: String?) {

    }

    // Loads the cert config from the server and stores the OAID cert for this channel.
    private fun updateOaid() {
        // The same key is sent in the request and then looked up in the returned data map.
        val key = "wwyy_app_cert_key"
        Log.e("BaseMainActivity", "3.1 certs updateOaid ")
        // Only subscribeOn is set and there is no observeOn, so the success and error callbacks
        // also run on an io thread.
        userService.getPlatformConfigurations(hashMapOf("key" to key))
            .subscribeOn(Schedulers.io())
            .subscribe({
                Log.e("BaseMainActivity", "3.2 certs updateOaid ${it.data} ")
                if (it.data?.containsKey(key).toBooleanNonNull()) {
                    val value: String? = it.data?.get(key)
                    Log.e("BaseMainActivity", "3.3 certs updateOaid value ${value} ")
                    val certBean = fromJson(value, ConfigBean::class.java)
                    certBean?.apply {
                        if (!certs.isNullOrEmpty()) {
                            // Only the first entry whose type is "oaid" and whose channel equals
                            // Constants.channelId is used. For example, with entries for channels
                            // A and B and channelId B, only B's cert is kept.
                            certs?.firstOrNull { it.type == "oaid" && it.channel == Constants.channelId }
                                ?.apply {
                                    if (!this.cert.isNullOrEmpty()) {
                                        // Clearing the box before the put leaves this one record,
                                        // which later last() calls in this class read.
                                        BoxManager.getCertBox()?.removeAll()
                                        Log.e(
                                            "BaseMainActivity",
                                            "3.4 certs updateOaid channel=${this.channel} cert=${this.cert}"
                                        )
                                        // Stamping saveTime here means a cert fetched today blocks
                                        // another check until the next day.
                                        saveTime = System.currentTimeMillis()
                                        BoxManager.getCertBox()?.put(this)
                                        SafeHelper.getDeviceIds(
                                            BaseApplication.getApplication(), this.cert!!
                                        ) {
                                            // A failure on this freshly fetched cert is not
                                            // retried.
                                            if (it) {
                                                val upPropertyBean = UpPropertyBean()
                                                val login = UserInfoCache.getCachedUser()
                                                upPropertyBean.userKey = login?.userKey
                                                upPropertyBean.unionid = login?.unionid
                                                val oaidOnly = getSpf().getString("spf_safe_oaid_Only", "")

                                                Log.e("BaseMainActivity", "firstRegister oaid=$oaidOnly ")
                                                upPropertyBean.oaid = oaidOnly
                                                UpLogHelper.upLog("app_check_oaid", "检查oaid", "loginindex", upPropertyBean)
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
            }, { toastException(it, "getConfig出错") })
    }

    companion object {

        private const val EXTRA_PARAM1 = "com.melrenia.des.activity.extra.PARAM1"
        private const val EXTRA_PARAM2 = "com.melrenia.des.activity.extra.PARAM2"

        // Starts the OAID check at most once per day while a cert is stored.
        fun checkAndStartService(context: Context) {
            try {
                // Any exception in this block, including from the box or startService, goes to
                // toastException instead of reaching the caller.
                val certs = BoxManager.getCertBox()?.all
                Log.e("BaseMainActivity", "certs 有调用 size=${certs?.size}")
                if (!certs.isNullOrEmpty()) {
                    certs.last().apply {
                        // A null saveTime skips the same-day test, so the service starts.
                        saveTime?.let {
                            // For example, if saveTime is 09:00 today and the time is now 18:00,
                            // this returns without starting anything. If saveTime was yesterday,
                            // the check goes on.
                            if (it.isSameDay(System.currentTimeMillis())) {
                                Log.e("BaseMainActivity", "certs 同一天只检测一次  ")
                                return
                            }
                        }
                        Log.e("BaseMainActivity", "certs 一天去检测一次 ")
                        // The stamp is stored before the service runs, so a check that later fails
                        // still counts for the day.
                        saveTime = System.currentTimeMillis()
                        BoxManager.getCertBox()?.put(this)
                        context.startService(Intent(context, OaidService::class.java).apply {
                            action = "com.melrenia.des.activity.InitOaid"
                        })
                    }
                } else {
                    // With no stored record there is no timestamp to compare, so every call starts
                    // the service until updateOaid stores a cert.
                    Log.e("BaseMainActivity", "certs 有调用")
                    context.startService(Intent(context, OaidService::class.java).apply {
                        action = "com.melrenia.des.activity.InitOaid"
                    })
                }
            } catch (e: Throwable) {
                toastException(e, "certs 出错")
            }
        }
    }
}
