/*
 * Lets the user pick which of five tabs opens as the default home page. The choice is stored as an
 * index from 0 to 4 under the preference key "spf_default_home". When the screen opens, it reads
 * that index and marks the matching row without closing. Tapping a row saves the new index, moves
 * the arrow mark to that row, logs the setting and closes the screen.
 */
package com.brivonia.wzhxl.ui.main.mine.setting

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityDefaultHomeBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.spf

/**
 * describe：默认首页
 */
@Route(path = "/main/Home")
class DefaultHomeActivity : SampleActivity(){

    /**
     * Stays null until bindView runs; every use goes through safe calls, so nothing happens to the
     * views before then.
     */
    private var binding: ActivityDefaultHomeBinding? = null
    override fun getLayout(): Int = R.layout.activity_default_home

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityDefaultHomeBinding.bind(view)
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("请选择默认首页")
        // A missing preference falls back to 0. Passing false keeps the screen open, though this
        // call still writes the value back and sends the log event.
        selectHome(spf.getInt("spf_default_home", 0), false)
        binding?.homeLayout?.setOnClickListener { selectHome(0) }
        binding?.courseLayout?.setOnClickListener { selectHome(1) }
        binding?.studyLayout?.setOnClickListener { selectHome(2) }
        binding?.consultLayout?.setOnClickListener { selectHome(3) }
        binding?.myLayout?.setOnClickListener { selectHome(4) }
    }

    /**
     * Saves with commit, which writes synchronously before the views change. It then clears all
     * five marks and sets exactly one. An index outside 0 to 4 is still stored, but no row is
     * marked and nothing is logged. isFinish defaults to true, so a tap closes the screen.
     */
    fun selectHome(soure:Int, isFinish:Boolean = true) {
        spf.putInt("spf_default_home", soure).commit()
        // Setting resource 0 clears each image, so only the chosen row keeps its arrow.
        binding?.homeImage?.setImageResource(0)
        binding?.courseImage?.setImageResource(0)
        binding?.studyImage?.setImageResource(0)
        binding?.consultImage?.setImageResource(0)
        binding?.myImage?.setImageResource(0)
        when(soure){
            0 ->{
                binding?.homeImage?.setImageResource(R.mipmap.ic_default_arrow)
                UpLogHelper.logAppSetting("app_setting_homeConfig_find", "app_设置_首页配置_发现")
            }
            1 ->{
                binding?.courseImage?.setImageResource(R.mipmap.ic_default_arrow)
                UpLogHelper.logAppSetting("app_setting_homeConfig_course", "app_设置_首页配置_知识")
            }
            2 ->{
                binding?.studyImage?.setImageResource(R.mipmap.ic_default_arrow)
                UpLogHelper.logAppSetting("app_setting_homeConfig_study", "app_设置_首页配置_学习")
            }
            3 ->{
                binding?.consultImage?.setImageResource(R.mipmap.ic_default_arrow)
                UpLogHelper.logAppSetting("app_setting_homeConfig_consult", "app_设置_首页配置_咨询")
            }
            4 ->{
                binding?.myImage?.setImageResource(R.mipmap.ic_default_arrow)
                UpLogHelper.logAppSetting("app_setting_homeConfig_mine", "app_设置_首页配置_我的")
            }
        }
        if(isFinish){
            finish()
        }
    }
}
