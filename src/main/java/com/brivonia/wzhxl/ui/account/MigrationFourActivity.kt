/*
 * Collects a new phone number during account migration and asks the presenter to send a migration
 * code to it. The text watcher keeps the next button's selected state and color in step with the
 * input. The click handler uses that selected state as its only validity check. When the
 * presenter's callback value is null or empty, the screen opens MigrationThreeActivity with the
 * stripped number, and a logout event closes the screen.
 */
package com.brivonia.wzhxl.ui.account

import android.content.Context
import android.content.Intent
import android.view.View

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityMigrationFourBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.listeners.OnTextWatcher

class MigrationFourActivity : TitleActivity<MigrationPresenter>(), MigrationView {

    /**
     * Assigned in bindView, and every use goes through safe calls, so any access before binding
     * does nothing.
     */
    var binding: ActivityMigrationFourBinding? = null
        private set

    override fun initPresenter() = MigrationPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityMigrationFourBinding.bind(view)
    }

    override fun getLayout() = R.layout.activity_migration_four

    override fun initViewAndData() {
        mTitleBar?.setTitle("绑定新手机号")
        binding?.etPhone?.apply {
            isFocusable = true
            requestFocus()
        }
        binding?.etPhone?.addTextChangedListener(object : OnTextWatcher(){
            override fun afterTextChanged(s: String) {
                // The next button is only enabled for an 11-digit phone number
                if (s.replace(" ", "").length == 11) {
                    binding?.tvPhotoNext?.isSelected = true
                    binding?.tvPhotoNext?.apply {
                        toSolidColor(colorRes(this@MigrationFourActivity, R.color.color_main), isRound = true)
                    }
                } else {
                    binding?.tvPhotoNext?.isSelected = false
                    binding?.tvPhotoNext?.apply {
                        toSolidColor(colorRes(this@MigrationFourActivity, R.color.color_main_40), isRound = true)
                    }
                }
            }
        })
        // The button starts in the dimmed color until the watcher sees 11 digits.
        binding?.tvPhotoNext?.apply {
            toSolidColor(colorRes(this@MigrationFourActivity, R.color.color_main_40), isRound = true)
        }
        binding?.tvPhotoNext?.setOnClickListener {
            // Spaces are stripped before sending, just as the 11-digit check in the watcher
            // ignores them.
            val tel = binding?.etPhone?.text.toString().replace(" ", "")
            // The selected state comes from the watcher. For example, "138 0013 8000" strips to 11
            // characters and passes, while "1380013" shows the toast.
            if (it.isSelected) {
                UpLogHelper.logMigrateWithDefaults(
                    "migrate_newphone_click",
                    "app_我的_个人中心_账号迁移_输入新手机号_下一步_点击"
                )
                // Navigation happens only inside the callback, and only when its value is null or
                // empty; any other value keeps the user on this screen.
                mPresenter?.sendMigrationCode(tel) { getCode: String? ->
                    if (getCode.isNullOrEmpty()) {
                        val context: Context = this@MigrationFourActivity
                        val intent = Intent(this@MigrationFourActivity, MigrationThreeActivity::class.java)
                        // The stripped number and the source flag 1 are passed as intent extras
                        // under the keys "phone" and "soure".
                        fillIntentArguments(intent, arrayOf("phone" to tel, "soure" to 1))
                        context.startActivity(intent)
                    }
                }
            } else {
                toast("请填写手机号")
            }
        }
    }

    /**
     * Turns on event delivery for this screen, so onMessageEvent can react to the logout message.
     */
    override val isRegisterEventBus = true

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            MessageEvent.MSG_LOGINOUT -> finish()
        }
    }
}
