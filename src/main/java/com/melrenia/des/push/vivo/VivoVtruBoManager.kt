/*
 * Wraps the vivo VturboManager. The manager and a single permission check are both created lazily
 * on first use. Each start method calls the manager only when vivo push is supported and the
 * cached permission check passed.
 */
package com.melrenia.des.push.vivo

import android.util.Log
import com.vivo.vturbo.VturboManager
import kotlin.lazy

/**
 * 需要加速的场景加上
 * 关键流程加速，如绘制、首页弹窗显示前可加长时间加速或根据首页弹窗显示时间动态加速；
 * IM 加速：实时音视频通话时；
 * 网络切换时：需要在网络切换点的同时启动加速点，避免链路未加速；
 * 游戏应用中：如探测网络拥堵速度变慢时；
 */
object VivoVtruBoManager {

 val vturboManager: VturboManager by lazy { VturboManager.getInstance() }


 // 权限检查结果只计算一次并缓存
 val hasPermission: Boolean by lazy {
   val permission =  vturboManager.checkPermission("YOUR_VTURBO_KEY")
   Log.e("BaseMainActivity"," BaseApplication onCreate mVturboManager permission=$permission")
   permission
 }


 fun startLongTurbo(){
  //需要加速的场景加上
  // 关键流程加速，如绘制、首页弹窗显示前可加长时间加速或根据首页弹窗显示时间动态加速；
  // IM 加速：实时音视频通话时；
  // 网络切换时：需要在网络切换点的同时启动加速点，避免链路未加速；
  // 游戏应用中：如探测网络拥堵速度变慢时；
  // 此处长时间加速10s 应对2g/3g/4g下,如需通过每个类型不一样，如果2g 还需要其他判断设置较短时间应对如5秒、延时/屏幕发亮，以防阻塞挂起；
  if(VivoPushRegister.isSupported() && hasPermission){
   vturboManager.appLongTurbo(10000,3)
  }
 }

 fun startShortTurbo(){
  // && stops at isSupported when it returns false, so hasPermission is not computed then;
  // isSupported may toast first if the push client throws.
  if(VivoPushRegister.isSupported() && hasPermission){
   vturboManager.appShortTurbo(1000,3) // 短时间加速1s应对快速切换服务器等
  }
 }
}
