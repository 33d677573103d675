/*
 * A screen that collects a new phone number and asks the presenter to send an auth code to it. It
 * then opens ChangePhoneStep2 with that number and "soure" set to 1. The next button counts as
 * enabled through its selected state, which is true only when the input is exactly 11 characters
 * long.
 */
package com.brivonia.meditation.business.mine.setting

import android.content.Intent
import android.view.View
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.ActivityChangePhoneStep3MBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.listeners.OnTextWatcher

class ChangePhoneStep3 : MBaseActivity<StepPresenter>(), StepView {
    private val layoutId = R.layout.activity_change_phone_step3_m
    var binding: ActivityChangePhoneStep3MBinding? = null
    override fun initPresenter(): StepPresenter = StepPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChangePhoneStep3MBinding.bind(view)
    }

    override fun getLayout(): Int = layoutId

    override fun initViewAndData() {
        mTitleBar?.setTitle("绑定新手机号")
        // The number field gets focus as soon as the screen opens.
        binding?.etPhone?.isFocusable = true
        binding?.etPhone?.requestFocus()
        // The button starts with the dimmed look because the field starts empty.
        binding?.tvPhotoNext?.setTextColor(colorRes(R.color.alpha_45_white))
        binding?.tvPhotoNext?.defaultGradBg(isSelect = true)
        binding?.etPhone?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                // Only a length of exactly 11 enables the button; for example, 10 or 12 characters
                // keep it off and use the 40% colour.
                if (s != null && s.length == 11) {
                    binding?.tvPhotoNext?.isSelected = true
                    binding?.tvPhotoNext?.toSolidColor(colorRes(R.color.color_main), isRound = true)
                } else {
                    binding?.tvPhotoNext?.isSelected = false
                    binding?.tvPhotoNext?.toSolidColor(colorRes(R.color.color_main_40), isRound = true)
                }
            }
        })

        binding?.tvPhotoNext?.setOnClickListener {
            // The number is read at click time, so it matches the text that enabled the button.
            val tel = binding?.etPhone?.text.toString()
            if (it.isSelected) {
                mPresenter?.sendAuthCode(tel) {
                    val intent = Intent(this@ChangePhoneStep3, ChangePhoneStep2::class.java)
                    // Passing 1 as "soure" sends step 2 into its non-0, non-3 branch, so resends
                    // there go through sendAuthCode and the final call is changeBindMobile.
                    fillIntentArguments(intent, arrayOf("phone" to tel, "soure" to 1))
                    startActivity(intent)
                }
            } else {
                toast("请填写手机号")
            }
        }

    }
}
