/*
 * Holds app-wide settings that mostly vary by the app type from ARouterUtil.getAppType(), with
 * types 1 to 5 handled and any other value falling back to a default. Most per-type values are
 * lazy, so each is computed once on first read and stays fixed for the process, even if the app
 * type or network later changes. The data and cache paths are built eagerly when the object is
 * first touched, so BaseApplication.getApplication() must already be usable by then. The two
 * platform-code functions are not cached and are re-evaluated on every call.
 */
package com.melrenia.des.common

import android.os.Build
import android.os.Environment
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.NetUtil
import com.melrenia.des.utils.currentTeacherForTalk
import java.io.File
import java.util.Locale

object Constants {
    val retryLimit = 100

    //超时时间 单位 毫秒
    var timeoutMillis: Long = 15000

    /**
     * Types 1, 2 and any unknown type share one marker; types 4 and 5 share another.
     */
    val ticketContent: String by lazy {
        when (ARouterUtil.getAppType()) {
            1, 2 -> {
                "##"
            }
            3 -> {
                "#kjmx#"
            }
            4, 5 -> {
                "#kjqs#"
            }
            else -> {
                "##"
            }
        }
    }

    /**
     * Only types 3 and 4 get their own marker here; type 5 falls to the default, unlike in
     * ticketContent, where it pairs with type 4.
     */
    val ticketEntry: String by lazy {
        when (ARouterUtil.getAppType()) {
            3 -> {
                "\$kjmx\$"
            }
            4 -> {
                "\$kjqs\$"
            }
            else -> {
                "\$\$"
            }
        }
    }

    //微信 AppId
    val appIdWechat by lazy {
        // An unknown app type reuses type 1's id.
        when (ARouterUtil.getAppType()) {
            1 -> {
                "YOUR_WECHAT_APP_ID_1"
            }

            2 -> {
                "YOUR_WECHAT_APP_ID_2"
            }

            3 -> {
                "YOUR_WECHAT_APP_ID_3"
            }

            4 -> {
                "YOUR_WECHAT_APP_ID_4"
            }

            5 -> {
                "YOUR_WECHAT_APP_ID_5"
            }

            else -> {
                "YOUR_WECHAT_APP_ID_1"
            }
        }
    }

    /**
     * 数据磁盘目录
     */
    private val dataDir: String =
        StringBuilder()
            .append(BaseApplication.getApplication().cacheDir.absolutePath)
            .append(File.separator)
            .append("data").toString()

    /**
     * 缓存目录
     */
    val cachePath: String =
        StringBuilder()
            .append(dataDir)
            .append("/")
            .append("zbase")
            .append("/")
            .append("Cache").toString()

    private const val pageSize = 10

    /**
     * 0
     */
    var codeZero = "0"

    /**
     * 1
     */
    var codeOne = "1"

    /**
     * 2
     */
    private var codeTwo = "2"

    /**
     * 3
     */
    var codeThree = "3"

    /**
     * 4
     */
    var codeFour = "4"

    /**
     * UUID 文件名，保存在下载目录下
     */
    val uuidName by lazy { "UUID_" + ARouterUtil.getAppType() }
    /**
     * Evaluating this forces uuidName, so both reflect the app type at first read, e.g.
     * "UUID_3.txt" for type 3.
     */
    val uuidTxt by lazy { uuidName + ".txt" }

    /**
     * For app type 3 with a "/" separator this yields "Download/UUID_3/"; the trailing separator
     * lets a file name such as uuidTxt be appended directly.
     */
    val uuidRelativePath by lazy {
        StringBuilder()
            .append(Environment.DIRECTORY_DOWNLOADS)
            .append(File.separator)
            .append(uuidName)
            .append(File.separator)
            .toString()
    }

    //平台id
    private val oppId: String by lazy {
        // Private and lazy, so it is resolved only if code in this object reads it.
        when (ARouterUtil.getAppType()) {
            1 -> {
                "YOUR_OPP_ID_1"
            }

            2 -> {
                "YOUR_OPP_ID_2"
            }

            3 -> {
                "YOUR_OPP_ID_3"
            }

            4 -> {
                "YOUR_OPP_ID_4"
            }
            5 -> {
                "YOUR_OPP_ID_5"
            }
            else -> {
                "33"
            }
        }
    }

    /**
     * An unknown app type gets the same channel as type 1.
     */
    val channelId by lazy {
        when (ARouterUtil.getAppType()) {
            1 -> {
                "33"
            }

            2 -> {
                "34"
            }

            3 -> {
                "402"
            }

            4 -> {
                "515"
            }

            5 -> {
                "531"
            }

            else -> {
                "33"
            }
        }
    }

    //ua
    val ua by lazy {
        // This tag is embedded in userAgent right after " wwyy ".
        when (ARouterUtil.getAppType()) {
            1 -> {
                "wzhxlzx"
            }
            2 -> {
                "wzhxlzxs"
            }
            3 -> {
                "wwyy_kjmx"
            }
            4 -> {
                "wwyy_kjqs"
            }
            5 -> {
                "wwyy_kjqss"
            }else->{
                "wzhxlzx"
            }
        }
    }
    /**
     * Because this is lazy, the network type and version captured on first read stay in the string
     * for the whole process.
     */
    val userAgent: String by lazy {
        //拼接设备品牌和厂商
        var device = ""
        if ("".uppercase(Locale.getDefault()) != (Build.BRAND + " ").uppercase(
                Locale.getDefault()
            )
        ) {
            device += Build.BRAND + " "
        }
        // Uppercasing "" still gives "", so this appends the manufacturer only when it is
        // non-empty.
        if ("".uppercase(Locale.getDefault()) != Build.MANUFACTURER.uppercase(Locale.getDefault())) {
            device += Build.MANUFACTURER
        }
        // The doubled appends leave two spaces around device, e.g. " wwyy <ua>/<versionName>
        // NetType/<type> versionCode/<code>  <device>  <http.agent>".
        val agent = StringBuilder(
            " wwyy "
                    + ua + "/"
                    + ARouterUtil.getVersionName()
                    + " " + "NetType" + "/" + NetUtil.getNetworkType(BaseApplication.getApplication())
        )
            .append(" ")
            .append("versionCode" + "/" + ARouterUtil.getVersionCode())
            .append(" ")
            .append(" ")
            .append(device)
            .append(" ")
            .append(" ")
            .append(System.getProperty("http.agent"))
            .toString()
        // Logged only once, when the lazy value is first built.
        LogUtils.logd("USER_AGENT MYPUSH  $agent")
        agent
    }

    /**
     * A plain function rather than a lazy value, so type 4 follows currentTeacherForTalk() at each
     * call; types 3 and 5 and any unknown type give "6".
     */
    fun platformCode(): String = when (ARouterUtil.getAppType()) {
        1 -> {
            "1"
        }

        2 -> {
            "2"
        }

        3 -> {
            "6"
        }

        4 -> {
            // For type 4, "5" is returned when currentTeacherForTalk() is false and "6" when it is
            // true.
            if (!currentTeacherForTalk())
                "5"
            else
                "6"
        }

        5 -> {
            "6"
        }
        else -> {
            "6"
        }
    }

    /**
     * Mirrors platformCode with types 1 and 2 swapped and the type 4 branch inverted. For example,
     * with type 4 and currentTeacherForTalk() false, platformCode gives "5" and this gives "6".
     * Type 5 gives "5" here but "6" there.
     */
    fun platformCodeAlt(): String = when (ARouterUtil.getAppType()) {
        1 -> {
            "2"
        }

        2 -> {
            "1"
        }

        3 -> {
            "6"
        }

        4 -> {
            if (!currentTeacherForTalk())
                "6"
            else
                "5"
        }

        5 -> {
            "5"
        }else->{
            "6"
        }
    }

}
