package com.melrenia.des.base

import android.view.View
import com.melrenia.des.utils.ImmersionBar
import com.evnevel.kcr.baselibs.R
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallAppWidgetBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.px2dip
import com.melrenia.des.utils.showTipPermission
import com.melrenia.des.utils.statusBarHeight
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.views.NavigationBar
import java.util.Observer

abstract class BaseH5Fragment2<T : BaseH5Presenter<*>>() : WanFragment<T>(), UserInfoCallback, Observer {

    private val rightButtonLazy: Lazy<NavigationBar>

    var fullScreen = false

    open inner class BaseJavaScriptinterface() {

        /** 切换黑暗模式，并同步导航栏颜色 */
        private fun applyDarkMode(jsCallShareBean: JsCallParamsBean?) {
            if (getActivity2() is WanActivity<*>) {
                (getActivity2() as WanActivity<*>).setDarkMode(jsCallShareBean)
                getSourceCallback()?.invoke(700, JsCallParamsBean().apply {
                    scrollY = pageIndex
                })
            }
            if (jsCallShareBean?.type.toBooleanNonNull()) {
                // 黑暗模式
                setBackgroundTransparent(getActivity2()!!.colorRes(R.color.night_bg))
                getNavigationBar()?.setTitileColor(R.color.alpha_80_white)
                getNavigationBar()?.getRightBtnView()?.setColorFilter(getActivity2()!!.colorRes(R.color.alpha_80_white))
                getNavigationBar()?.getBackView()?.setColorFilter(getActivity2()!!.colorRes(R.color.alpha_80_white))
                getNavigationBar()?.getNavBarClose()?.setColorFilter(getActivity2()!!.colorRes(R.color.alpha_80_white))
                getNavigationBar()?.getTvNavbarRight()?.setTextColor(getActivity2()!!.colorRes(R.color.alpha_80_white))
            } else {
                // 正常模式
                setBackgroundTransparent(getActivity2()!!.colorRes(R.color.color_title_bg))
                getNavigationBar()?.setTitileColor(R.color.color_title)
                getNavigationBar()?.getRightBtnView()?.clearColorFilter()
                getNavigationBar()?.getBackView()?.clearColorFilter()
                getNavigationBar()?.getNavBarClose()?.clearColorFilter()
                getNavigationBar()?.getTvNavbarRight()?.setTextColor(getActivity2()!!.colorRes(R.color.text_main))
            }
        }

        /** 按 H5 参数显示或隐藏导航栏和顶部栏，来源 60 和 6 不显示 */
        private fun updateNavigationBar(paramsBean: JsCallParamsBean?) {
            if (!getH5Param()?.banTitle.toBooleanNonNull()) {
                when (paramsBean?.action) {
                    "hide" -> {
                        if (getNavigationBar()?.isVisiable().toBooleanNonNull()) {
                            getNavigationBar()?.viewGone()
                        }
                    }
                    "show" -> {
                        if (!getNavigationBar()?.isVisiable().toBooleanNonNull()) {
                            if (getH5Param()?.source != 60 && getH5Param()?.source != 6) {
                                getNavigationBar()?.viewVisible()
                            }
                        }
                        if (getH5Param()?.source != 60 && getH5Param()?.source != 6) {
                            getBinding()?.viewTopBar?.viewVisible()
                        }
                    }
                }
            }
            if (!getH5Param()?.banTopBar.toBooleanNonNull()) {
                if (paramsBean?.type == 1) {
                    if (getH5Param()?.source != 60 && getH5Param()?.source != 6) {
                        getBinding()?.viewTopBar?.viewVisible()
                    }
                } else if (paramsBean?.type == 0) {
                    getBinding()?.viewTopBar?.viewGone()
                }
            }
            updateCloseIcon()
        }

        /** 设置状态栏字体颜色，并把状态栏高度回传给 H5 */
        private fun updateStatusBar(paramsBean: JsCallParamsBean?, jsCallBean: JsCallBean?) {
            if (paramsBean?.textcolor != 0) {
                getActivity2()?.let {
                    ImmersionBar.with(it, false)!!.apply {
                        k1(true)
                        i0()
                    }
                }
            } else {
                getActivity2()?.let {
                    ImmersionBar.with(it, false)!!.apply {
                        k1(false)
                        i0()
                    }
                }
            }
            val callJsBean = CallJsBean()
            getActivity2()?.let {
                callJsBean.height = it.px2dip(it.statusBarHeight).toInt()
                LogUtils.logd("wwyySetStatusBar ${callJsBean.height}")
            }
            callJs(jsCallBean, callJsBean, true)
        }

        /** 未配置标题时使用 H5 传入的标题 */
        private fun updateTitle(title: String?, s: String) {
            LogUtils.logd("wwyySetTitle mStateFullscreen=${getH5Param()?.immersive} title=${title} isTabPage=${getH5Param()?.isTabPage.toBooleanNonNull()} soure=${getH5Param()?.source}) s=${s}")
            if (getH5Param()?.title.isNullOrEmpty() && getH5Param()?.source != 90) {
                LogUtils.logd("wwyySetTitle FULL_SCEEN_TITLE 1 ")
                if (getH5Param()?.isTabPage.toBooleanNonNull()) {
                    getNavigationBar()?.hideBack()
                } else {
                    getNavigationBar()?.showBack()
                }
                getNavigationBar()?.setTitle(title)
            }
        }

        private fun openUrl(s: String) {
            getUrlCallback()?.invoke(s, 20)
        }

        private fun openRoutePage() {
            ARouterUtil.openPage(4)
        }

        /**
         * 分享
         */
        private fun applyShare(shareBean: JsCallShareBean) {
            when (shareBean.type.toIntOrZero()) {
                0 -> {
                    setRightButton(R.drawable.ic_share) {
                        notifyFragment()
                    }
                }
                3 -> {
                    val accelerated = shareBean.actionType.isNullOrEmpty() || shareBean.actionType?.get(0) == 1
                    setAcceleratedWithCallback(accelerated)
                }
                else -> {
                    notifyFragment()
                }
            }
        }

        private fun requestWechatSubscribe(wechatSubscribe: JsCallShareBean?) {
            ARouterUtil.loginByALiProvider?.subscribe(wechatSubscribe?.scene)
        }

        /**
         *小程序跳转下载链接,参数为链接
         */
        private fun downloadApk(url: String?) {
            toast("正在下载，留意安装")
            DownHelper.download(
                APPVersionBean().apply {
                    loadUrl = url
                },
                true
            )
        }

        /** 添加桌面小组件，结果固定回传 "0" */
        private fun addDeskWidget(jsCallShareBean: JsCallAppWidgetBean?, jsCallBean: JsCallBean?) {
            val added = when (jsCallShareBean?.type) {
                "meditation" -> ARouterUtil.wzhProvider?.addAppWidget(
                    "com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation", getActivity2()
                ).toBooleanNonNull()
                "pet" -> ARouterUtil.wzhProvider?.addAppWidget(
                    "com.brivonia.wzhxl.ui.appwidget.AppWidgetFarm", getActivity2()
                ).toBooleanNonNull()
                "diary" -> ARouterUtil.wzhProvider?.addAppWidget(
                    "com.brivonia.wzhxl.ui.appwidget.AppWidgetDiary", getActivity2()
                ).toBooleanNonNull()
                "library" -> ARouterUtil.wzhProvider?.addAppWidget(
                    "com.brivonia.wzhxl.ui.appwidget.AppWidgetBook", getActivity2()
                ).toBooleanNonNull()
                "studyRecord" -> if (jsCallShareBean?.theme == "1") {
                    ARouterUtil.wzhProvider?.addAppWidget(
                        "com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnV", getActivity2()
                    ).toBooleanNonNull()
                } else {
                    ARouterUtil.wzhProvider?.addAppWidget(
                        "com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnL", getActivity2()
                    ).toBooleanNonNull()
                }
                else -> false
            }
            LogUtils.logd("wwyyAddAppWidget result=$added")
            callJs(jsCallBean, CallJsBean().apply {
                result = "0"
            }, true)
        }

        /** 申请日历权限后添加日程 */
        private fun requestPhoneCalendar(wechatSubscribe: Any?, jsCallBean: JsCallBean?) {
            getActivity2()?.let {
                it.showTipPermission(12, "为您自动同步日程计划，及时接收提醒，避免错过") {
                    addPhoneCalendar(wechatSubscribe, jsCallBean)
                }
            }
        }

        private fun openPostTag(postTagBean: Any?) {
            ARouterUtil.openPostTagActivity(getActivity2()!!, postTagBean.toJson(), 140)
        }
    }
    private var rootView: View? = null

    private var postComment2: PostCommentBean? = null
    var jsCallBean: JsCallBean? = null
    private var activityResultJsCall: JsCallBean? = null

    private var isDarkMode2 = false
    private var checkGoNext = false

    companion object {

        var playPaySuccessBean: JsCallPlayPaySuccessBean? = null

        val successCode: Int

        private val PLAY_PAY_KEY: String

        private val SHARE_KEY: String

    }


}
