/*
 * Screen for turning biometric quick login on or off on this device, with one account at a time
 * holding the slot. The owner is the user key stored under "spf_biometric_userkey" in shared
 * preferences, and the switch starts checked when that key equals the cached user's key. Tapping
 * the frame first checks biometric support; when available it either clears the stored key and
 * asks the presenter to delete the biometric data, refuses because another account holds the slot,
 * or runs the encryption prompt. After the prompt, the presenter's collectFingerOrFace callback
 * stores the key and checks the switch.
 */
package com.brivonia.login_ali.login

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityQuickSettingBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.biometric.BiometricPromptUtils
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.DefaultDialog

@Route(path = "/login/ActivityQuickSetting")
class ActivityQuickSetting : TitleActivity<PresenterQuickLogin>(), LoginMarkerView {
    /**
     * Stays null until bindView runs, which is why every use goes through a safe call.
     */
    var binding: ActivityQuickSettingBinding? = null
        private set
    override fun getLayout(): Int = R.layout.activity_quick_setting
    override var isInjectARouter: Boolean = true
    override fun initPresenter() = PresenterQuickLogin(this)
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityQuickSettingBinding.bind(view)
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("快捷登录设置")
        // Read once here; the tap handler compares against this snapshot, not a fresh read of
        // preferences.
        val saveUserKey = spf.getString("spf_biometric_userkey")
        val currentKey = UserInfoCache.getCachedUser()?.userKey
        // Two nulls compare equal, so with no cached user and no stored key the switch starts
        // checked.
        binding?.floatSwitch?.isChecked = currentKey == saveUserKey

        binding?.switchFrame?.setOnClickListener {
            BiometricPromptUtils.checkBiometricSupport { errorCode, errorStr ->
                when (errorCode) {
                    // 可使用指纹/面容
                    1 -> {
                        // The key is cleared and the switch unchecked before the presenter call;
                        // only the toast waits for its callback.
                        if (binding?.floatSwitch?.isChecked.toBooleanNonNull()) {
                            binding?.floatSwitch?.isChecked = false
                            spf.putString("spf_biometric_userkey", null).commit()
                            mPresenter.deleteFingerOrFace {
                                toast("已关闭指纹登录")
                            }
                        } else if (!saveUserKey.isNullOrEmpty() && saveUserKey != currentKey) {
                            toast("本机已存在另一账号设置了指纹登录，请登录设置了指纹登录的账号关闭指纹登录后，再登录本账号设置指纹登录。因为安全起见指纹登录仅支持一个用户")
                            binding?.tipsText?.text = buildString {
                                appendLine("快捷登录设置，仅对本机生效")
                                append("本机已存在另一账号设置了指纹登录，请登录设置了指纹登录的账号关闭指纹登录后，再登录本账号设置指纹登录。因为安全起见指纹登录仅支持一个用户")
                            }
                        } else {
                            // Reached when nothing is stored, or the stored key equals the current
                            // one while the switch is off.
                            setFinger(currentKey)
                        }
                    }

                    // 系统尚未开启指纹/面容
                    2 -> {
                        DefaultDialog(this)
                            .setContent(
                                "系统尚未开启“指纹/面容”，请到系统设置开启后，方可使用",
                                "去开启",
                                "暂不开启",
                            ) {
                                // true opens the system biometric settings; false only shows a
                                // hint toast.
                                if (it) {
                                    BiometricPromptUtils.openBiometricSettings(this)
                                } else {
                                    toast("录入指纹方可使用指纹登录")
                                }
                            }
                            .show()
                    }

                    else -> {
                        // errorStr may be null, so getEmpty is applied before it is shown.
                        toast(errorStr.getEmpty())
                    }
                }
            }
        }
    }


    private fun setFinger(currentKey: String?){
        // The result counts as success only when cryptoObject is non-empty. The user key is saved,
        // and the switch turned on, once collectFingerOrFace reports success.
        BiometricPromptUtils.showBiometricPromptForEncryption(this, currentKey) { cryptoObject, errorMsg, errorCode ->
            if (!cryptoObject.isNullOrEmpty()) {
                mPresenter.collectFingerOrFace(cryptoObject) {
                    // commit writes synchronously, and only after the presenter reports success,
                    // so a failed upload leaves no key stored.
                    spf.putString("spf_biometric_userkey", currentKey).commit()
                    binding?.floatSwitch?.isChecked = true
                    toast("开启指纹登录成功")
                }
            } else {
                toast("指纹授权出错")
                // A null or empty cryptoObject forces the switch off.
                binding?.floatSwitch?.isChecked = false
            }

            // Checked apart from the branch above, so one failure can show both "指纹授权出错" and
            // errorMsg.
            if (!errorMsg.isNullOrEmpty()) {

                toast(errorMsg)

                // Every error code except 10 is uploaded with log code "30050" and the message.
                if (errorCode != 10) {
                    UpLogHelper.appLogWithDefaults(
                        "指纹授权出错",
                        "30050",
                        errorMsg
                    )
                }

            }
        }
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // 不调用父类实现
    }



}
