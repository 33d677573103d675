/*
 * Parses a response string into a BaseResult by reading code, message and data from a top-level
 * JSON object, and pairs it with getEmpty of the input. The data text is decoded by its shape into
 * a list of LibaryBookListBean or a single bean; input not starting with "{" gives an empty
 * BaseResult.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.brivonia.wzhxl.model.LibaryBookListBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

//对 json 进行解析
internal object LibaryBookJsonParser : Function1<String, Pair<String, BaseResult<Any>>> {

    override fun invoke(json: String): Pair<String, BaseResult<Any>> {
        var model : BaseResult<Any>
        try {
            model = BaseResult()
            if(json.isNotEmpty()&&json.startsWith("{")){
                val root= JSONObject(json)
                if(root.has("code")){
                    model.code=root.getString("code")
                }
                if(root.has("message")){
                    model.message=root.getString("message")
                }
                if(root.has("data")){
                    val js= root.getString("data")
                    if(LibaryBookListBean::class.java==String::class.java){
                        model.data= js
                    }else if(js.startsWith("[")&&js.endsWith("]")){
                        var dlist= jsonToArrayList(js,LibaryBookListBean::class.java)
                        if(dlist!=null&&dlist.isNotEmpty()){
                            model.data= dlist
                        }else{
                            //dlist 空数组也必须解析
                            model.data= ArrayList<LibaryBookListBean>()
                        }
                    }else{
                        val dbean =
                            fromJson(
                                js,
                                LibaryBookListBean::class.java)
                        // If fromJson returns null, the raw text is stored instead, so callers may
                        // find a String where a bean was expected.
                        if(dbean!=null){
                            (model as BaseResult<LibaryBookListBean>?)?.data = (dbean)
                        }else{
                            model.data = (js)
                        }
                    }
                }
            }
        }catch (ex : Error) {
            LogUtils.loge(ex, "请求出错")
            model = BaseResult()
        }
        return getEmpty(json) to model
    }

}
