/*
 * Drives one step of account migration that asks for a four-digit SMS code: source 0 checks the
 * old phone, and any other source confirms the new one. The source and phone come from the
 * launching intent. A full code enables the action button, which calls the presenter to verify or
 * migrate, and the presenter's callbacks decide where the user goes next. A main-thread handler
 * runs a shared 60-second countdown that controls when a code can be resent. After a successful
 * migration the user is logged out, and a non-cancelable dialog leads to login or the main screen,
 * then closes the activity.
 */
package com.brivonia.wzhxl.ui.account

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityMigrationThreeBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.setMidPhone
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.TitltDialog

class MigrationThreeActivity : TitleActivity<MigrationPresenter>(), MigrationView {

    var binding: ActivityMigrationThreeBinding? = null
    override fun getLayout() = R.layout.activity_migration_three
    /**
     * Read under the extra key "soure". 0, which is also the default when the extra is missing,
     * selects the old-phone check, and every other value selects the new-phone step.
     */
    val source by lazy { intent.getIntExtra("soure", 0) }
    val phone by lazy { intent.getStringExtra("phone") }
    /**
     * Seconds left before a new code may be requested. The handler counts it down, and the resend
     * listener acts only once it is 0 or less, then resets it to 60.
     */
    var countdown = 60
    // Ticks the resend countdown once per second
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Starting from 60, the first tick comes one second after scheduling and shows
                // 59s. The sixtieth tick reaches 0, shows the resend prompt and schedules nothing
                // more, which ends the loop.
                countdown--
                if (countdown == 0) {
                    binding?.tvPhoneCode?.text = "重新获取验证码"
                    binding?.tvPhoneCode?.setTextColor(colorRes(this@MigrationThreeActivity,R.color.color_main))
                } else {
                    binding?.tvPhoneCode?.setTextColor(Color.parseColor("#FFC2C5C9"))
                    binding?.tvPhoneCode?.text = "${countdown}s后可以重新获取验证码"
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityMigrationThreeBinding.bind(view)
    }

    override fun initPresenter() = MigrationPresenter(this)

    override val isRegisterEventBus: Boolean = true
    override fun initViewAndData() {
        if (source == 0){
            mTitleBar?.setTitle("旧手机号验证")
            binding?.tvPhotoNext?.text = "下一步"
            // Only the old-phone step requests a code on entry. Its result is ignored, and the
            // countdown below starts whether or not the send worked.
            mPresenter?.sendLoginCode {
            }
        } else {
            mTitleBar?.setTitle("绑定新手机号")
            binding?.tvPhotoNext?.text = "完成"
        }


        handler.sendEmptyMessageDelayed(1,1000)
        binding?.tvPhone?.text = "+86 " + phone.getEmpty().setMidPhone()
        // The button's selected state is the only gate for submitting. It is set only when exactly
        // four characters are entered, and the click handler reads that state instead of checking
        // the code again.
        binding?.vetCode?.setInputCompleteListener { s, c ->
            if (c.length == 4) {
                binding?.tvPhotoNext?.isSelected = true
                binding?.tvPhotoNext?.toSolidColor(colorRes(this, R.color.color_main))
            } else {
                binding?.tvPhotoNext?.isSelected = false
                binding?.tvPhotoNext?.toSolidColor(colorRes(this, R.color.color_main_40))
            }
        }
        binding?.tvPhotoNext?.toSolidColor(colorRes(this, R.color.color_main_40))
        binding?.tvPhotoNext?.setOnClickListener {
            if (it.isSelected) {
                if(source == 0){
                    UpLogHelper.logMigrateWithDefaults(
                        "migrate_veify_click",
                        "app_我的_个人中心_账号迁移_校验旧手机号_下一步_点击"
                    )
                    mPresenter?.verifyLoginCode(binding?.vetCode?.content.getEmpty()){
                        // The screen moves on only when the presenter reports a true result;
                        // otherwise it stays as it is.
                        if (it.toBooleanNonNull()){
                            startActivity(Intent(this@MigrationThreeActivity, MigrationFourActivity::class.java))
                        }
                    }
                } else {
                    UpLogHelper.logMigrateWithDefaults(
                        "migrate_finish_click",
                        "app_我的_个人中心_账号迁移_输入新手机号_完成_点击"
                    )
                    mPresenter?.migrateAccount(binding?.vetCode?.content.getEmpty(), phone.getEmpty()){
                        // A null or empty result counts as success. Any non-empty value leaves the
                        // screen unchanged.
                        if(it.isNullOrEmpty()){
                            val title = "迁移成功"
                            // The text is built before logout is called, so it uses the mobile
                            // that UserInfoCache holds at this point.
                            val content = "您的旧账号${UserInfoCache.cachedUser?.mobile.getEmpty().setMidPhone()}已成功迁移至新账号${phone.getEmpty().setMidPhone()}，请登录新账号进行确认。"
                            logout {

                            }

                            UpLogHelper.logMigrateWithDefaults(
                                "migrate_finish_show",
                                "app_我的_个人中心_账号迁移_迁移成功_显示"
                            )

                            val dialog = TitltDialog(title, content, "去登录", "我知道了"){
                                if (it){
                                    UpLogHelper.logMigrateWithDefaults(
                                        "migrate_finish_tologin",
                                        "app_我的_个人中心_账号迁移_迁移成功_去登录_点击"
                                    )
                                    ARouterUtil.openLogin(this@MigrationThreeActivity)
                                } else {
                                    UpLogHelper.logMigrateWithDefaults(
                                        "migrate_finish_know",
                                        "app_我的_个人中心_账号迁移_迁移成功_我知道了_点击"
                                    )
                                    ARouterUtil.openMain(600, null, null, 4)
                                }
                            }
                            dialog.setCancelable(false)
                            // The dialog can't be cancelled, so the user leaves it only through
                            // its buttons, and any dismissal then closes this activity.
                            dialog.setOnDismissListener { finish() }
                            dialog.show(supportFragmentManager)
                        }
                    }
                }
            } else {
                toast("请填写验证码")
            }
        }
        binding?.tvPhoneCode?.setOnClickListener {
            if (countdown<=0){
               if (source == 0){
                   UpLogHelper.logMigrateWithDefaults(
                       "migrate_veify_code_click",
                       "app_我的_个人中心_账号迁移_校验旧手机号_重获验证码_点击"
                   )
                   mPresenter?.sendLoginCode {
                       if (it.isNullOrEmpty()){
                           countdown = 60
                           // Pending ticks are cleared before rescheduling so that only one
                           // countdown loop runs. With two loops, the counter would drop twice per
                           // second.
                           handler.removeMessages(1)
                           handler.sendEmptyMessageDelayed(1,1000)
                       }
                   }
               } else {
                   UpLogHelper.logMigrateWithDefaults(
                       "migrate_newphone_code_click",
                       "app_我的_个人中心_账号迁移_输入新手机号_重获验证码_点击"
                   )
                   mPresenter?.sendMigrationCode(phone.getEmpty()){
                       if (it.isNullOrEmpty()){
                           countdown = 60
                           handler.removeMessages(1)
                           handler.sendEmptyMessageDelayed(1,1000)
                       }
                   }
               }
            }
        }
    }

    override fun dispatchError(action: String) {
        // Every error action closes the screen; only "loginBack" opens login first.
        if (action == "loginBack") ARouterUtil.openLogin(this)
        finish()
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // A logout event closes only the old-phone step. The new-phone step is finished by its
        // success dialog's dismiss listener instead.
        if (event.what == MessageEvent.MSG_LOGINOUT && source == 0) finish()
    }

    override fun onDestroy() {
        // Clearing all queued messages stops the countdown from updating views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
