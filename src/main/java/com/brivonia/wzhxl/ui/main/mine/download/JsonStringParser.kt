/*
 * Turns a response string into a BaseResult by reading code, message and data from a top-level
 * JSON object, and pairs the result with getEmpty of the input. Here the data field is stored as
 * its raw text, so a later mapper can read it as a String.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

//对 json 进行解析
internal object JsonStringParser : Function1<String, Pair<String, BaseResult<Any>>> {

    override fun invoke(json: String): Pair<String, BaseResult<Any>> {
        var model : BaseResult<Any>
        try {
            model = BaseResult()
            // Only text starting with "{" is parsed; an empty string or a body like "[1]" yields a
            // BaseResult with nothing set.
            if(json.isNotEmpty()&&json.startsWith("{")){
                val root= JSONObject(json)
                // Each field is copied only when its key is present, so a missing key leaves that
                // field at its BaseResult default.
                if(root.has("code")){
                    model.code=root.getString("code")
                }
                if(root.has("message")){
                    model.message=root.getString("message")
                }
                if(root.has("data")){
                    val js= root.getString("data")
                    if(String::class.java==String::class.java){
                        (model as? BaseResult<String>)?.data= js
                    }else if(js.startsWith("[")&&js.endsWith("]")){
                        var dlist= jsonToArrayList(js,String::class.java)
                        if(dlist!=null&&dlist.isNotEmpty()){
                            model.data= dlist
                        }else{
                            //dlist 空数组也必须解析
                            model.data= ArrayList<String>()
                        }
                    }else{
                        val dbean =
                            fromJson(
                                js,
                                String::class.java)
                        if(dbean!=null){
                            (model as BaseResult<Any>?)?.data = (dbean)
                        }else{
                            (model as? BaseResult<String>)?.data = (js)
                        }
                    }
                }
            }
        }catch (ex : Error) {
            LogUtils.loge(ex, "请求出错")
            // A caught Error discards any partly filled model in favour of an empty one.
            model = BaseResult()
        }
        return getEmpty(json) to model
    }

}
