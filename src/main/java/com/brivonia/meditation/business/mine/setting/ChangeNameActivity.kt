/*
 * Lets the user edit their nickname. The field is prefilled from the cached user. Save sends the
 * text through the presenter's changeName, and that call's callback writes the name into the
 * cached user, saves it, posts MSG_UPDATE_USERINFO and closes the screen. binding stays null until
 * bindView runs, and each access goes through ?. so it does nothing before then.
 */
package com.brivonia.meditation.business.mine.setting

import android.view.View
import com.brivonia.meditation.R
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.databinding.ActivityChangenameMBinding
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toIntOrZero

class ChangeNameActivity : MBaseActivity<SettingPresenter>(),LoginStepView {
    var binding:ActivityChangenameMBinding?=null
        private set
    override fun initPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding=ActivityChangenameMBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.activity_changename_m
    override fun onStepComplete() {
    }

    override fun initViewAndData() {
        binding?.etChangename?.setText(UserInfoCache.getCachedUser()?.nickname)
        mTitleBar?.setTitle("修改昵称")
        // Puts the cursor after the prefilled name, so "Anna" gives position 4.
        binding?.etChangename?.setSelection(UserInfoCache.getCachedUser()?.nickname?.length.toIntOrZero())
        binding?.tvChangenameSave?.defaultGradBg()
        binding?.etChangename?.cornerColor(colorRes(R.color.clor_bg),dip(12),dip(12),dip(12),dip(12))
        binding?.tvChangenameSave?.setOnClickListener {
            // Only length is checked, so a name of only spaces still counts as filled and is sent.
            if(binding?.etChangename?.text?.length.toIntOrZero()>0){
                mPresenter?.changeName(binding?.etChangename?.text.toString()){
                    toast("更新成功")
                    // This runs only inside the callback passed to changeName. The cache changes
                    // only once that callback fires, and it re-reads the field then.
                    val bean = UserInfoCache.getCachedUser()
                    bean?.let {
                        it.nickname=binding?.etChangename?.text.toString()
                    }
                    UserInfoCache.saveUser(bean)
                    // Posted after saveUser, so listeners that read the cache see the new name.
                    eventPost(MessageEvent.MSG_UPDATE_USERINFO)
                    finish()
                }
            }else{
                toast("没有输入昵称，请重新填写")
            }

        }
        binding?.imgCloseName?.setOnClickListener {
            // Clearing the field means a later save hits the empty-name toast.
            binding?.etChangename?.setText("")
        }
    }
}
