/*
 * Wraps the WeChat open SDK for login, app registration, sharing links, images and mini programs,
 * launching a mini program, opening the WeChat app and requesting subscribe messages. Most
 * functions create their own IWXAPI from Constants.appIdWechat, build one request and send it.
 * Share data comes in as a JsCallShareBean, either passed directly or parsed from a JsCallBean's
 * params JSON. shareFromJs and shareByType route by the bean's style to shareMiniProgram, to
 * shareImageFromUrl on an IO thread, or to a link share. Thumbnails are loaded with Glide's
 * blocking get inside an RxJava chain on the IO scheduler, which falls back to a drawable whose id
 * comes from the router config; the request is then sent on the main thread. showShareDialog lets
 * the user pick a target, reports 1, 2 or 3 through a callback, and then calls shareByType.
 */
package com.brivonia.commonlibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brivonia.commonlibrary.databinding.DialogShareSingleBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.utils.ImageLoadUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.compressImage
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getBase64String
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream

/**
 * 微信授权登录
 */
fun loginWechat(context: Context, state:Int){
    // The caller's Int state is sent as text; WeChat returns it unchanged in the auth response, so
    // the receiver can match the response to the login flow that started it.
    val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, Constants.appIdWechat, false)
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    req.state = state.toString()
    iwxapi.sendReq(req)
}
        /**
 * 注册微信到微信客户端
 */
fun registerWechatApp(){
    // Registration uses the application context, so it does not depend on any activity, and the
    // result of registerApp is ignored.
    WXAPIFactory.createWXAPI(BaseApplication.getApplication(),Constants.appIdWechat,true)
            .registerApp(Constants.appIdWechat)
}
/**
 * 分享链接到微信
 * @param isSession 是否分享到会话
 */
fun shareByLink(transaction:String?,isSession:Boolean,mJsCallShareBean: JsCallShareBean?){
        // A null bean or missing fields all pass through getEmpty, so a message is still built and
        // sent even without share data.
        val api = WXAPIFactory.createWXAPI(BaseApplication.getApplication(), Constants.appIdWechat, false)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = mJsCallShareBean?.link.getEmpty()
        val msg = WXMediaMessage(webpage)
        msg.title = mJsCallShareBean?.title.getEmpty()
        msg.description = mJsCallShareBean?.desc.getEmpty()

        // This lambda runs inside map on the IO scheduler because Glide's submit().get() blocks.
        // It fills the thumbnail on the msg captured from the enclosing function and then wraps
        // msg in a request.
        val buildShareRequest: (String) -> SendMessageToWX.Req = {
                val logoBitmap= try {
                    Glide.with(BaseApplication.getApplication()).asBitmap().load(it)
                            .centerCrop().override(150,150).submit().get()
                }catch (e:java.lang.Exception){
                    // After the toast, it tries the fallback drawable whose id comes from the
                    // router config. If the config or the id is null, logoBitmap stays null and
                    // the link is shared without a thumbnail.
                    e.toastException("获取分享图片出错")
                    ARouterUtil.getRouterConfig()?.getStatusCode()?.let { id->
                        BitmapFactory.decodeResource(BaseApplication.getApplication().resources, id)
                    }
                }

                if (logoBitmap != null) {
                    LogUtils.logd("onWechatShare   1 ${logoBitmap.byteCount/1024}")
                    // The PNG flag here checks only the URL suffix, so "a.png?v=1" is not treated
                    // as PNG, while shareByType's contains check would treat it as PNG.
                    val thumbBmpByteArray = compressImage(logoBitmap, 31,it.endsWith(".png", true))
                    LogUtils.logd("onWechatShare   2 ${thumbBmpByteArray.size/1024}")
                    msg.thumbData = thumbBmpByteArray
                }

                val req = SendMessageToWX.Req()
                req.transaction = transaction.getEmpty()
                req.message = msg
                req.scene = if (!isSession) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                req
        }
        // just emits the single image URL, map builds the request off the main thread, and sendReq
        // runs on the main thread. Any exception thrown in map becomes a toast and no request is
        // sent.
        Observable.just(mJsCallShareBean?.imgUrl.getEmpty())
                .subscribeOn(Schedulers.io())
                .map { buildShareRequest(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ req-> api.sendReq(req) }, { it.toastException("分享出错") })
}
/**
 * 弹出分享弹窗
 * @param onShareChose 1 微信好友 2 微信朋友圈 3取消
 */
fun showShareDialog(mJsCallShareBean: JsCallShareBean, mActivity: FragmentActivity?,
                    jsCallParamsBean: JsCallParamsBean? = null, onShareChose:((Int)->Unit)?=null){
    // Without an activity, no dialog is shown and onShareChose is never called.
    mActivity?:return
    //只有一种分享方式时显示单个分享按钮
    if(mJsCallShareBean.actionType != null && mJsCallShareBean.actionType?.size.toIntOrZero() == 1){
        createPop(mActivity, R.layout.dialog_share_single){ view, popupWindow ->
            view?: return@createPop
            with(DialogShareSingleBinding.bind(view)){
                containerLayout.solidColor(Color.WHITE, cornerRadius = view.context.dip(12))
                shareBackground.solidColor(Color.parseColor("#FF408BFB"), bottomRound = true)
                closeImage.setOnClickListener { popupWindow.dismiss() }
                // Only a first action of 1 selects a chat with a friend (type 1). Any other value,
                // such as 2 or 5, selects the timeline (type 2).
                val isWechatFriend = mJsCallShareBean.actionType?.get(0) == 1
                val type = if (isWechatFriend) {
                    typeText.text = "分享微信好友"
                    1
                } else {
                    typeText.text = "分享微信朋友圈"
                    2
                }
                // The chosen flag lets the dismiss listener tell a share tap apart from a close.
                // Because the tap sets chosen before calling dismiss(), a share never also reports
                // 3.
                var chosen = false
                shareBackground.setOnClickListener {
                    chosen = true
                    onShareChose?.invoke(type)
                    // The callback fires and the popup closes before sharing starts, so the share
                    // runs after the dialog is gone.
                    popupWindow.dismiss()
                    shareByType(mJsCallShareBean,null,isWechatFriend==true,mActivity)
                }
                //没选择的点击也是dismiss=3
                popupWindow.setOnDismissListeners { if (!chosen) onShareChose?.invoke(3) }
            }
        }
    }else{
        var chosen = false
        // The popup's Boolean result is the isSession flag: true reports 1 and shares to a chat,
        // false reports 2 and shares to the timeline.
        val pop = SharePopupWindow(mActivity, mJsCallShareBean.title,jsCallParamsBean){
            chosen = true
            val type = if (it) 1 else 2
            onShareChose?.invoke(type)
            shareByType(mJsCallShareBean,null,it,mActivity)
        }.apply {
            //没选择的点击也是dismiss=3
            setOnDismissListeners { if (!chosen) onShareChose?.invoke(3) }
        }
        pop.show()
    }
}

/**
 * The optional listener is told the target first. Then the bean's style decides the path:
 * "miniProgram", "image", or a webpage link for anything else, including null.
 */
fun shareByType(mJsCallShareBean: JsCallShareBean,onShareClickListener:((Boolean)->Unit)?, isSession:Boolean,mActivity: FragmentActivity?){
    onShareClickListener?.invoke(isSession)
    //开始小程序分享
    if (mJsCallShareBean.style == "miniProgram") {
        shareMiniProgram(mJsCallShareBean)
        return
    }else if ("image" == mJsCallShareBean.style) {
        //分享图片样式
        mJsCallShareBean.url = mJsCallShareBean.imgUrl
        if (isSession) {
            mJsCallShareBean.type = "1"
        } else {
            mJsCallShareBean.type = "2"
        }
        // shareImageFromUrl loads the image synchronously, so it is scheduled directly on the IO
        // scheduler.
        Schedulers.io().scheduleDirect { shareImageFromUrl(mJsCallShareBean, null) }
        return
    }

    // Unlike the other functions, the API is created from the activity, which may be null here.
    val api = WXAPIFactory.createWXAPI(mActivity, Constants.appIdWechat, false)
    val webpage = WXWebpageObject()
    webpage.webpageUrl = mJsCallShareBean.link.getEmpty()
    val msg = WXMediaMessage(webpage)
    msg.title = mJsCallShareBean.title.getEmpty()
    msg.description = mJsCallShareBean.desc.getEmpty()
    val buildShareRequest: (String) -> SendMessageToWX.Req = {
            val logoBitmap= when {
                // The bundled shareIcon is used only when there is no imgUrl. For example,
                // shareIcon set with imgUrl "" decodes the resource, while shareIcon set with a
                // non-empty imgUrl loads the URL instead.
                mJsCallShareBean.shareIcon!= null
                        && mJsCallShareBean.imgUrl.isNullOrEmpty() ->
                    BitmapFactory.decodeResource(BaseApplication.getApplication().resources, mJsCallShareBean.shareIcon!!)

                else -> {
                    try {
                        // If mActivity is null, the !! throws inside the try, and the catch then
                        // falls back to the router-config drawable.
                        Glide.with(mActivity!!).asBitmap().load(it)
                                .centerCrop().override(150,150).submit().get()
                    }catch (e:java.lang.Exception){
                        ARouterUtil.getRouterConfig()?.getStatusCode()?.let { id->
                            BitmapFactory.decodeResource(BaseApplication.getApplication().resources, id)
                        }
                    }
                }
            }
            if (logoBitmap != null) {
                LogUtils.logd("onWechatShare   1 ${logoBitmap.byteCount/1024}")
                val thumbBmpByteArray = compressImage(logoBitmap, 31,it.contains(".png", true))
                LogUtils.logd("onWechatShare   2 ${thumbBmpByteArray.size/1024}")
                msg.thumbData = thumbBmpByteArray
            }

            val req = SendMessageToWX.Req()
            req.transaction = ImageLoadUtil.buildTransaction(null)
            req.message = msg
            req.scene = if (!isSession) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            req
    }
    Observable.just(mJsCallShareBean.imgUrl.getEmpty())
            .subscribeOn(Schedulers.io())
            .map { buildShareRequest(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ req-> api.sendReq(req) }, { it.toastException("分享出错") })
}

/**
 * 分享图片到微信
 */
fun shareImageFromUrl(jsCallShareBean: JsCallShareBean?, jsCallBean: JsCallBean?) {
    // The outer try catches failures from base64 decoding and from shareBitmap and reports them as
    // a toast.
    try {
        jsCallShareBean?.url?.let {
            // This return leaves shareImageFromUrl itself, because let is inline; an empty url
            // shares nothing.
            if (it.isEmpty()) {
                return
            }
            val bmp: Bitmap? = when {
                // Any URL containing "base64" is treated as inline data and decoded;
                // decodeByteArray gives null for bytes it cannot decode.
                it.contains("base64") -> {
                    val temp = it.getBase64String()
                    val bytes = Base64.decode(temp, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }
                else -> {
                    // No override is applied, so the full-size image is loaded, unlike the 150×150
                    // thumbnails used for link shares.
                    try {
                        //使用glide获取图片
                        Glide.with(BaseApplication.getApplication()).asBitmap().load(it).submit().get()
                    }catch (e:java.lang.Exception){
                        ARouterUtil.getRouterConfig()?.getStatusCode()?.let { id->
                            BitmapFactory.decodeResource(BaseApplication.getApplication().resources, id)
                        }
                    }
                }
            }
            // If every load path yields null, nothing is sent and no message is shown.
            bmp?.run {
                shareBitmap(jsCallShareBean.type, this
                        , ImageLoadUtil.buildTransaction(null), it.contains(".png", true))
            }
        }
    } catch (e: Exception) {
        e.toastException("保存图片出错")
    }
}


/**
 * 分享图片到微信
 * @param type 1 朋友 2朋友圈
 */
fun shareBitmap(type: String?,bmp: Bitmap,transaction: String?,isPng: Boolean) {

    // Any type other than "2", including null, shares to a chat.
    val scene = when (type) {
        "1" -> SendMessageToWX.Req.WXSceneSession
        "2" -> SendMessageToWX.Req.WXSceneTimeline
        else -> SendMessageToWX.Req.WXSceneSession
    }

    val wxapi = WXAPIFactory.createWXAPI(BaseApplication.getApplication(), Constants.appIdWechat, false)
    // The bitmap is compressed with 10 * 1024 as the size argument and decoded back, so
    // WXImageObject carries the recompressed image rather than the original.
    val thumbBmpByteArray = compressImage(bmp, 10 * 1024,isPng)
    val stream = ByteArrayInputStream(thumbBmpByteArray)
    val thumbBmp = BitmapFactory.decodeStream(stream)
    //初始化WXImageObject和WXMediaMessage对象
    val imgObj = WXImageObject(thumbBmp)
    val msg = WXMediaMessage()
    msg.mediaObject = imgObj

    //构造一个Req
    val req = SendMessageToWX.Req()
    req.transaction = transaction
    req.message = msg
    req.scene = scene
    //发送请求
    wxapi.sendReq(req)
}

/**
 * 分享小程序
 * 参数{
 * "userName":"原始id",
 * "path":"跳转地址",
 * "miniProgramType":"0 正式版，1，开发版本，2，体验版本",
 * "desc":"描述"
 * "title":"标题"
 * "hdImageUrl":"链接地址",
 * withShareTicket//是否使用带shareTicket的分享（用于微信分享才能拿到）
 * }
 */
fun shareMiniProgram( jsCallPlayBean: JsCallShareBean) {

    // Mini programs are shared only to a chat, both with and without an HD image.
    val api = WXAPIFactory.createWXAPI(BaseApplication.getApplication(), Constants.appIdWechat, false)
    val miniProgramObj = WXMiniProgramObject()
    miniProgramObj.webpageUrl = jsCallPlayBean.link.getEmpty() // 兼容低版本的网页链接
    miniProgramObj.miniprogramType = jsCallPlayBean.miniProgramType.toIntOrZero()// 正式版:0，测试版:1，体验版:2
    miniProgramObj.userName = jsCallPlayBean.userName.getEmpty()     // 小程序原始id
    miniProgramObj.withShareTicket = jsCallPlayBean.withShareTicket.toBooleanNonNull()
    // The path is passed through as it is and may be null.
    miniProgramObj.path = jsCallPlayBean.path
    val msg = WXMediaMessage(miniProgramObj)
    msg.title = jsCallPlayBean.title.getEmpty()         // 小程序消息title
    msg.description = jsCallPlayBean.desc.getEmpty()   // 小程序消息desc
    // Without hdImageUrl, the request is sent at once on the caller's thread and carries no
    // thumbnail.
    if (jsCallPlayBean.hdImageUrl.isNullOrEmpty()) {
        val req = SendMessageToWX.Req()
        req.transaction = ImageLoadUtil.buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  // 目前支持会话
        api.sendReq(req)
    } else {
        // The empty-string branch cannot be reached from this call, because the caller has already
        // ruled out an empty URL. Base64 and Glide loads fall back to the router-config drawable,
        // and then to ic_placeholder.
        val buildThumbMessage: (String) -> WXMediaMessage = {
            val defaultIconId = ARouterUtil.getRouterConfig()?.getStatusCode()
            val bmp: Bitmap? = when {
                it.isEmpty() -> {
                    defaultIconId?.let { id->
                        BitmapFactory.decodeResource(BaseApplication.getApplication().resources, id)
                    }
                }
                it.contains("base64") -> {
                    val temp = it.getBase64String()
                    val bytes = Base64.decode(temp, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }
                else -> {
                    try {
                        //使用glide获取图片
                        Glide.with(BaseApplication.getApplication()).asBitmap().load(it).submit().get()
                    }catch (e:java.lang.Exception){
                        defaultIconId?.let { id->
                            BitmapFactory.decodeResource(BaseApplication.getApplication().resources, id)
                        }
                    }
                }
            }
            val thumbBitmap = bmp?: BitmapFactory.decodeResource(BaseApplication.getApplication().resources,R.mipmap.ic_placeholder)
            if (thumbBitmap != null) {
                // Here the ".png" check is case-sensitive, unlike the other thumbnail builders,
                // and 128 is passed as the size argument.
                msg.thumbData = compressImage(thumbBitmap, 128,it.contains(".png"))
            }
            msg
        }
        // Errors in this chain are shown as a toast.
        Observable.just(jsCallPlayBean.hdImageUrl)
                .subscribeOn(Schedulers.io())
                .map { buildThumbMessage(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ miniProgramMessage -> val req = SendMessageToWX.Req()
                    req.transaction = ImageLoadUtil.buildTransaction("miniProgram")
                    req.message = miniProgramMessage
                    req.scene = SendMessageToWX.Req.WXSceneSession  // 目前支持会话
                    api.sendReq(req)
                }, { it.toastException("分享出错") })
    }
}

/**小程序跳转
 * @param mJsCallShareBaseBean
 */
fun launchMiniProgram(mJsCallShareBaseBean: JsCallBean?) {
    val api = WXAPIFactory.createWXAPI(BaseApplication.getApplication(), Constants.appIdWechat, false)
    // A null JsCallBean or params leaves jsCallShareBean null, so the request is sent with null
    // userName and path.
    val jsCallShareBean = mJsCallShareBaseBean?.params?.fromJson(JsCallShareBean::class.java)
    val req = WXLaunchMiniProgram.Req()
    req.userName = jsCallShareBean?.userName //填小程序原始id
    req.path = jsCallShareBean?.path
    // The release type is always used; any miniProgramType in the params is ignored here.
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE//0 正式版，2体验版，1开发版本
    api.sendReq(req)
}

/**打开微信
 */
fun openWechatApp(context: Context?){
    val api = WXAPIFactory.createWXAPI(context, Constants.appIdWechat, false)
    // It opens WeChat only when it is installed; otherwise it shows a toast.
    if (api.isWXAppInstalled) {
        api.openWXApp()
    }else{
        ToastDialog.show("未安装微信")
    }
}
/**webView 分享
 * @param isSession 是否分享到会话?
 */
fun shareFromJs( isSession:Boolean,mJsCallShareBaseBean: JsCallBean?, fragment: BaseH5Fragment2<*>?){
    // The transaction is stored on the JsCallBean before params are parsed, so the link branch
    // reuses this same value.
    mJsCallShareBaseBean?.transaction = ImageLoadUtil.buildTransaction(null)//保存下唯一值
    val mJsCallShareBean = mJsCallShareBaseBean?.params?.fromJson(JsCallShareBean::class.java)
    // A null bean has a null style and falls through to the link share. The !! in the miniProgram
    // branch cannot fail, because a matching style implies the bean is non-null.
    when (mJsCallShareBean?.style) {
        "image" -> {//分享图片样式
            mJsCallShareBean?.url = mJsCallShareBean?.imgUrl
            if (isSession) {
                mJsCallShareBean?.type = "1"
            } else {
                mJsCallShareBean?.type = "2"
            }
            // The parsed bean is mutated for the image path and then loaded on the IO scheduler,
            // because shareImageFromUrl blocks.
            Schedulers.io().scheduleDirect { shareImageFromUrl(mJsCallShareBean, mJsCallShareBaseBean) }
        }
        "miniProgram"-> shareMiniProgram(mJsCallShareBean!!)//小程序分享
        else-> shareByLink(mJsCallShareBaseBean?.transaction,isSession,mJsCallShareBean)
    }
}

/**订阅消息
 */
fun subscribeMessage(scene: Int =1000, reserved: String = "dwv2") {
    // The subscribe request is sent only when WeChat is installed; otherwise a toast is shown.
    val api = WXAPIFactory.createWXAPI(BaseApplication.getApplication(), Constants.appIdWechat, false)
    if (api.isWXAppInstalled) {
        val req = SubscribeMessage.Req()
        req.scene = scene
        req.templateID = "YOUR_TEMPLATE_ID"
        // The reserved value is URL-encoded with Uri.encode before it is sent.
        req.reserved = Uri.encode(reserved)
        api.sendReq(req)
    }else{
        ToastDialog.show("未安装微信")
    }
}
