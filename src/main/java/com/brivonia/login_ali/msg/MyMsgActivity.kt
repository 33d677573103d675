/*
 * Hosts one FragmentMsg page per message type in a ViewPager, with a tab strip whose tabs show
 * unread badges. Unread counts live in unread, which is indexed like tabs. badges holds the badge
 * views the navigator creates when it builds each title, and showBadge joins the two, so a count
 * that arrives before its title exists is drawn once getTitleView runs. Counts are loaded in
 * initViewAndData, drop by one through decreaseUnread, and are set to zero only after
 * updateAll2Read reports success.
 */
package com.brivonia.login_ali.msg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.ViewIds
import com.brivonia.login_ali.databinding.ActivityMsgBinding
import com.melrenia.des.base.BaseViewPagerAdapter
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.MsgUnReadBean
import com.melrenia.des.utils.PresenterUtils.executeUtilString
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewShow
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 消息中心：每种消息一页 FragmentMsg，标签上显示未读数，可一键全部已读。
 */
@Route(path = "/login/mymsg")
class MyMsgActivity : WanActivity<PresenterMsg>(), MsgView {

    override fun getLayout(): Int = R.layout.activity_msg

    /**
     * Stays null until bindView runs; initViewAndData returns early without it, so bindView must
     * come first.
     */
    private var binding: ActivityMsgBinding? = null

    /** 标签名与消息类型 */
    private val tabs = listOf("通知" to 1, "服务" to 2, "互动" to 3)

    /**
     * The same index as tabs, so index 0 holds the count for type 1 ("通知").
     */
    private val unread = IntArray(tabs.size)

    /**
     * Built once, on first use; each page receives its message type under the argument key "msg".
     */
    private val fragments by lazy {
        tabs.map { (_, type) -> FragmentMsg().apply { arguments = Bundle().apply { putInt("msg", type) } } }
    }

    /**
     * Each entry stays null until getTitleView inflates that tab, and showBadge skips null
     * entries.
     */
    private val badges = arrayOfNulls<TextView>(tabs.size)

    override fun initPresenter() = PresenterMsg(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityMsgBinding.bind(view)
    }

    override fun initViewAndData() {
        val binding = binding ?: return
        binding.backButton.setOnClickListener { finish() }
        binding.viewPager.adapter = BaseViewPagerAdapter(supportFragmentManager, fragments, tabs.map { it.first })
        // A limit equal to the page count keeps every page loaded, so switching tabs does not
        // recreate their fragments.
        binding.viewPager.offscreenPageLimit = tabs.size
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val content = LayoutInflater.from(context).inflate(R.layout.viewgroup_msg, titleView, false)
                content.findViewById<TextView>(ViewIds.tv_msg_title)?.text = tabs[index].first
                // The badge view is kept so that later count changes can update it without
                // rebuilding the title.
                badges[index] = content.findViewById(ViewIds.v_msg_point)
                titleView.setContentView(content)
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                // Draws whatever count is already known, in case loadUnread finished before this
                // title was built.
                showBadge(index)
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        binding.topIndicator.setNavigator(navigator)
        // Links the indicator to the pager so that swiping moves the tab highlight.
        ViewPagerHelper.bind(binding.topIndicator, binding.viewPager)
        // 一键已读：服务端成功后各页都标为已读
        binding.clearButton.setOnClickListener {
            // The reset runs only in the success callback, so a failed request leaves the pages
            // and badges unchanged.
            mPresenter.updateAll2Read {
                fragments.forEach { it.markAllRead() }
                unread.fill(0)
                tabs.indices.forEach { showBadge(it) }
            }
        }
        loadUnread()
    }

    /** 读取各类未读数 */
    private fun loadUnread() {
        // The request is sent with isToast = false.
        userService.getUnReadMessageCount(HashMap()).executeUtilString<MsgUnReadBean>(mvpView = this, isToast = false) {
            // The order notify, service, action must match the order of tabs; missing fields go
            // through toIntOrZero.
            unread[0] = it?.notify.toIntOrZero()
            unread[1] = it?.service.toIntOrZero()
            unread[2] = it?.action.toIntOrZero()
            tabs.indices.forEach { i -> showBadge(i) }
        }
    }

    /**
     * The text is set even when the count is 0, and viewShow receives false in that case.
     */
    private fun showBadge(index: Int) {
        badges[index]?.apply {
            text = unread[index].toString()
            viewShow(unread[index] > 0)
        }
    }

    /** 某条消息被读后，对应标签的未读数减一 */
    fun decreaseUnread(msgType: Int) {
        // Maps a message type to a tab index; for example, msgType 2 gives index 1.
        val index = tabs.indexOfFirst { it.second == msgType }
        // An unknown type or a count already at 0 is ignored, so the count never goes below zero.
        if (index < 0 || unread[index] <= 0) return
        unread[index]--
        showBadge(index)
    }
}
