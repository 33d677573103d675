/*
 * Runs a biometric login that ties a stored secret to a fingerprint-gated key. Enrollment encrypts
 * the value from getRandomUUID after a successful prompt and saves the result. Login then decrypts
 * that value after another prompt. Both flows re-check device support with checkBiometricSupport,
 * get an initialized cipher from cryptographyManager, wrap it in a CryptoObject and pass it to a
 * prompt built by createBiometricPrompt and buildPromptInfo. The cipher is used only inside the
 * prompt callback, after authentication unlocks it. The ciphertext and its IV pass between the two
 * flows through one SharedPreferences entry, so encryption must have run before decryption can do
 * anything.
 */
package com.melrenia.des.biometric

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getRandomUUID
import com.evnevel.kcr.baselibs.R

object BiometricPromptUtils {
    /**
     * Created on first access through create(). Every cipher, encrypt, decrypt, save and load call
     * in this object goes through this one instance.
     */
    private val cryptographyManager by lazy { create() }
    private val brand by lazy { Build.MANUFACTURER }


    /**
     * 检查设备指纹支持情况
     *
     * @param onSupportState  (1,设备支持指纹验证)（2,尚未录入指纹）（3,没有可用的生物特征硬件）（4,生物识别功能当前不可用）（5,其他错误）
     * @return showBiometric ,是否可以显示指纹
     */
    @SuppressLint("SwitchIntDef")
    fun checkBiometricSupport(onSupportState: ((Int, String) -> Unit)? = null): Boolean {
        var showBiometric = true
        // The platform result is mapped to state codes 1–5, which are passed to onSupportState.
        // The Boolean is true for success and also for the not-enrolled or unknown status (state
        // 2). Callers that need a usable sensor must check that the state is 1.
        val canAuthenticate = BiometricManager.from(BaseApplication.getApplication()).canAuthenticate()
        when (canAuthenticate) {
            //应用可以进行生物识别技术进行身份验证。
            BiometricManager.BIOMETRIC_SUCCESS -> {
                showBiometric = true
                LogUtils.logd("BiometricPromptUtils$canAuthenticate 应用可以进行生物识别技术进行身份验证。")
                onSupportState?.invoke(1, "设备支持指纹进行身份验证")
            }
            //生物识别功能当前不可用。(可能是由于硬件故障)
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                showBiometric = false
                onSupportState?.invoke(4, "该设备上不支持指纹进行身份验证")
                LogUtils.logd("BiometricPromptUtils$canAuthenticate 生物识别功能当前不可用。")
            }
            //用户没有录入生物识别数据。
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED, BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                // showBiometric stays true here even though nothing is enrolled, so only the state
                // code 2 tells this case apart from success.
                showBiometric = true
                onSupportState?.invoke(2, "该设备尚未录入指纹")
                LogUtils.logd("BiometricPromptUtils$canAuthenticate 用户没有录入生物识别数据。")
            }
            //该设备上没有搭载可用的生物特征功能。
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                showBiometric = false
                onSupportState?.invoke(3, "该设备上不支持指纹进行身份验证")
                LogUtils.logd("BiometricPromptUtils$canAuthenticate 该设备上没有搭载可用的生物特征功能。")
            }
            //其他错误
            else -> {
                showBiometric = false
                // Any other status, such as a required security update, lands here with its raw
                // code placed at the front of the message and is not logged.
                onSupportState?.invoke(5, "$canAuthenticate 该设备上不支持指纹进行身份验证")
            }
        }
        return showBiometric
    }


    /**
     * 创建生物识别对象
     * @param activity appCompatActivity
     * @param processSuccess 验证结果的回调
     */
    fun createBiometricPrompt(
        activity: AppCompatActivity,
        processSuccess: (BiometricPrompt.AuthenticationResult?, String?, Int?) -> Unit
    ): BiometricPrompt {
        // The main executor makes all three callbacks below run on the main thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Also fires when the user taps the negative button or cancels. The framework's code
            // and text are passed through with a null result.
            override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errCode, errString)
                LogUtils.logd("BiometricPromptUtils" + "errCode is $errCode and errString is: $errString")
                //获取错误信息
                processSuccess.invoke(
                    null,
                    errString.toString(),
                    errCode
                )
            }

            // A non-matching attempt: the prompt stays open and this can fire several times. Code
            // 502 marks it, with no message.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                LogUtils.logd("BiometricPromptUtils" + "Biometric authentication failed for unknown reason.")
                processSuccess.invoke(null, null, 502)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                LogUtils.logd("BiometricPromptUtils" + "Authentication was successful")
                // The only path with a non-null result. On the two error paths, result is null and
                // errCode is set.
                processSuccess.invoke(result, null, null)//处理验证结果
            }
        }

        return BiometricPrompt(activity, executor, callback)
    }


    /**
     * The file name, mode and key must match the save in showBiometricPromptForEncryption, or this
     * finds nothing and decryption returns early.
     */
    private fun loadCiphertextWrapper(): CiphertextWrapper? {
        return cryptographyManager.loadCiphertextWrapper(
            BaseApplication.getApplication(),
            "biometric_prefs",
            Context.MODE_PRIVATE,
            "ciphertext_wrapper"
        )
    }

    /** ****************************************************生物识别对象配置 start************************************************************************************** **/
    /**
     *  前端界面配置
     *  `setTitle(String title)：`设置生物识别对话框标题。
     *  `setSubtitle(String subtitle)：`设置生物识别对话框二级标题。
     *  `setDescription(String description)：`设置生物识别对话框描述栏。
     *  `setAllowedAuthenticators()`允许的验证方式，这里只允许 BIOMETRIC_STRONG:强生物特征验证
     *  `setConfirmationRequired(boolean required)：`设置验证通过后是否还需要用户再确认一次。
     *  `setNegativeButtonText(CharSequence text)：`设置否定按钮文本，点击否定按钮取消身份验证。
     */
    fun buildPromptInfo(activity: Context): BiometricPrompt.PromptInfo {
        // BIOMETRIC_STRONG is needed because a CryptoObject is passed to authenticate. The
        // negative button text is required when device credentials are not allowed, or build()
        // throws.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.prompt_info_title))//必须设置
            .setSubtitle(activity.getString(R.string.prompt_info_subtitle))//副标题
            .setDescription(activity.getString(R.string.prompt_info_description))//描述
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setConfirmationRequired(false)
            .setNegativeButtonText(activity.getString(R.string.prompt_info_use_app_password))
            .build()
    }


    /**
     * 显示生物识别使用数据进行解密
     * @param currentKey :用户当前的key
     **/
    fun showBiometricPromptForDecryption(
        activity: AppCompatActivity,
        currentKey: String?,
        onSuccess: (String?, String?, Int?) -> Unit
    ) {
        val ciphertextWrapper = loadCiphertextWrapper()

        // With nothing stored, onSuccess is never invoked, so the caller gets no callback at all.
        if (ciphertextWrapper == null) {//未读取到存储的加密数据
            return
        } else {
            //重新检测设备指纹支持状态
            var supportState = 0
            // The lambda runs synchronously inside checkBiometricSupport, so supportState is set
            // before the right side of && is read. State 2 returns true but is rejected here.
            // Every non-1 state has already reported code 500 with its message.
            if (checkBiometricSupport { state, s ->
                    supportState = state
                    if (state != 1) {
                        onSuccess.invoke(
                            null,
                            s,
                            500
                        )
                    }
                } && supportState == 1) {
                // The key string is used as the keystore alias, so it must equal the one passed at
                // encryption.
                val key = currentKey.getEmpty()
                // Null when the alias is empty, the stored IV is missing, or cipher init throws,
                // for example because the key was invalidated. All of these end in code 501 below.
                val cipher = cryptographyManager.getInitializedCipherForDecryption(
                    key, ciphertextWrapper.initializationVector
                )
                //cipher==null，可能是录入的信息已经被删除
                cipher?.run {
                    // On error or a failed attempt, result is null, so decryptedData is null and
                    // only msg and errCode reach the caller. On success, the unlocked cipher
                    // decrypts the stored ciphertext.
                    val biometricPrompt = createBiometricPrompt(activity) { result, msg, errCode ->
                        val decryptedData =
                            if (result != null && result.cryptoObject?.cipher != null)
                                cryptographyManager.decryptData(
                                    ciphertextWrapper.ciphertext,
                                    result.cryptoObject!!.cipher!!
                                )
                            else null
                        onSuccess.invoke(decryptedData, msg, errCode)
                    }
                    // Inside run, this is the decryption cipher, which the prompt unlocks on
                    // success.
                    biometricPrompt.authenticate(
                        buildPromptInfo(activity),
                        BiometricPrompt.CryptoObject(this)
                    )
                } ?: onSuccess.invoke(
                    null,
                    "指纹登录已失效，请使用手机号登录重新绑定指纹",
                    501
                )

            }
        }
    }


    /**
     * 显示生物识别并加密一个随机UUID，加密结果保存到SharedPreferences中
     */
    fun showBiometricPromptForEncryption(
        activity: AppCompatActivity,
        currentKey: String?,
        onSuccess: (String?, String?, Int?) -> Unit
    ) {
        // Unlike decryption, only the Boolean is checked, so state 2 (none enrolled) also proceeds
        // here.
        if (checkBiometricSupport()) {//重新检测设备指纹支持状态
            val key = currentKey.getEmpty()
            // true allows one retry after the key is deleted; a cipher that still fails ends here.
            val cipher = try {
                cryptographyManager.getInitializedCipherForEncryption(key,true)
            } catch (e: Exception) {
                // A cipher failure reports all three values as null, unlike a prompt error, which
                // always carries an errCode.
                onSuccess.invoke(null, null, null)
                return
            }
            val biometricPrompt = createBiometricPrompt(activity) { result, msg, errCode ->
                if (result?.cryptoObject?.cipher != null) {
                    // On success, a new value is encrypted and replaces any previously saved
                    // wrapper.
                    val encryptedData = getRandomUUID()//生成一个UUID
                    val ciphertextWrapper =
                        cryptographyManager.encryptData(
                            encryptedData,
                            result.cryptoObject!!.cipher!!
                        )
                    cryptographyManager.saveCiphertextWrapper(
                        ciphertextWrapper,
                        BaseApplication.getApplication(),
                        "biometric_prefs",
                        Context.MODE_PRIVATE,
                        "ciphertext_wrapper"
                    )
                    // The plaintext is returned to the caller. A later decryption with the same
                    // key yields this same string. msg and errCode are null on this path.
                    onSuccess.invoke(encryptedData, msg, errCode)
                } else onSuccess.invoke(null, msg, errCode)
            }
            biometricPrompt.authenticate(
                buildPromptInfo(activity),
                BiometricPrompt.CryptoObject(cipher)
            )
        }
    }

    /**
     * 跳转到系统设置界面，失败时跳转到安全设置界面
     */
    fun openBiometricSettings(context: Context) {
        // The general settings screen is tried first. If starting it throws, the security settings
        // screen is started instead.
        try {
            context.startActivity(
                Intent(android.provider.Settings.ACTION_SETTINGS)
            )
        } catch (e: Exception) {
            context.startActivity(
                Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS)
            )
        }
    }
}
