/*
 * Collects the new phone number, sends it an auth code and then opens ChangePhoneStep2 on its
 * binding path. The next button is enabled through its isSelected flag, which the text watcher
 * sets once the input reaches 11 characters.
 */
package com.brivonia.login_ali.setting

import android.content.Intent
import android.view.View
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityChangePhoneStep3Binding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.listeners.OnTextWatcher

class ChangePhoneStep3 : TitleActivity<StepPresenter>(), CodeVerifyView {

    var binding: ActivityChangePhoneStep3Binding? = null
    private val layout: Int = R.layout.activity_change_phone_step3
    override fun initPresenter(): StepPresenter = StepPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangePhoneStep3Binding.bind(view)
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("绑定新手机号")
        binding?.phoneInput?.isFocusable = true
        binding?.phoneInput?.requestFocus()
        binding?.phoneInput?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                // The length check counts the raw text, spaces included, while onSendCodeClick
                // removes spaces before it sends.
                if (s != null && s.length == 11) {
                    binding?.nextText?.isSelected = true
                    binding?.nextText?.toSolidColor(colorRes(R.color.color_main), 0, 0, true)
                } else {
                    binding?.nextText?.isSelected = false
                    binding?.nextText?.toSolidColor(
                        colorRes(R.color.color_main_40),
                        0,
                        0,
                        true
                    )
                }
            }
        })
        binding?.nextText?.toSolidColor(colorRes(R.color.color_main_40), 0, 0, true)
        binding?.nextText?.setOnClickListener { onSendCodeClick(it) }
    }

    private fun onSendCodeClick(view: View) {
        // Spaces are removed so that the digits alone are sent and passed on to step 2.
        val tel = binding?.phoneInput?.text.toString().replace(" ", "")
        if (view.isSelected) {
            // This callback does not inspect its result; step 2 opens every time it runs.
            mPresenter?.sendAuthCode(tel) {
                val intent = Intent(this, ChangePhoneStep2::class.java)
                // A "soure" value of 1 makes ChangePhoneStep2 bind this number instead of
                // verifying the old phone.
                fillIntentArguments(intent, arrayOf("phone" to tel, "soure" to 1))
                startActivity(intent)
            }
        } else {
            toast("请填写手机号")
        }
    }

    override fun getLayout(): Int = layout

}
