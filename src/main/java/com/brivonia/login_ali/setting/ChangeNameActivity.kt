/*
 * Lets the user edit their nickname. The input is filled from the cached user, and the title bar's
 * right button becomes a save button. A non-empty name goes to the presenter's changeName. Its
 * success callback writes the name to the cached user, posts the user-info update event and closes
 * the screen.
 */
package com.brivonia.login_ali.setting

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityChangenameBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toIntOrZero

@Route(path = "/login/changeName")
class ChangeNameActivity : TitleActivity<StepPresenter>(), CodeVerifyView {
    override var isInjectARouter: Boolean = true
    private val layoutId = R.layout.activity_changename
    var binding: ActivityChangenameBinding? = null
        private set

    override fun initPresenter(): StepPresenter {
        return StepPresenter(this)
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        binding = ActivityChangenameBinding.bind(rootView)
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initViewAndData() {
        binding?.nameInput?.setText(UserInfoCache.getCachedUser()?.nickname)
        mTitleBar?.setTitle("修改昵称")
        mTitleBar?.setRightBtnText("保存")
        mTitleBar?.tvNavbarRight?.setTextColor(colorRes(R.color.text_main))
        mTitleBar?.tvNavbarRight?.textSize = 14f
        mTitleBar?.tvNavbarRight?.setOnClickListener {
            // Only empty input is rejected; a name made only of spaces still goes to the
            // presenter.
            if (binding?.nameInput?.text?.length.toIntOrZero() > 0) {
                mPresenter?.changeName(binding?.nameInput?.text.toString()) {
                    toast("更新成功")
                    val user = UserInfoCache.getCachedUser()
                    // The name is read from the input again when the callback runs, not reused
                    // from the value sent.
                    user?.nickname = binding?.nameInput?.text.toString()
                    UserInfoCache.saveUser(user)
                    eventPost(MessageEvent.MSG_APP_UPDATE_USERINFO)
                    finish()
                }
            } else {
                toast("没有输入昵称，请重新填写")
            }
        }
    }
}
