/*
 * ObjectBox entity holding local UI switches, mostly guide display flags, plus a background id;
 * every flag starts false.
 */
package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LocalConfigBean {

    @Id
    var boxId: Long? = null

    var msgBg = false

    var msgBgPeriodId: Long? = null //背景图片对应的diary或period的id

    var showMineGuide = false //我的页面的小程序等一次的合成指引

    var showPlayGuide = false //播放界面的引导
    var showPlayGuideM = false
    var showFirstGuide = false //首次启动app的引导
    var showDragToast = false
}
