/*
 * Logs at error level under a tag built from the calling class's simple name plus a fixed prefix.
 * Long messages are split into 4000-character chunks.
 */
package push.task;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {
    /**
     * 打印调用函数日志
     * @param caller 日志消息
     */
    public static void logCaller(String caller) {
        // 默认tag值
        String tag = "";
        StackTraceElement[] stackTraceElements = new Throwable().fillInStackTrace().getStackTrace();
        for (int index = 0; index < stackTraceElements.length; index++) {
            // Frame 0 is logCaller itself, so the first frame outside LogUtil is the caller's
            // class.
            if (!stackTraceElements[index].getClassName().equals(LogUtil.class.getName())) {
                tag = stackTraceElements[index].getClassName();
                // Keeps only the text after the last dot, for example "a.b.Foo" becomes "Foo".
                tag = tag.substring(tag.lastIndexOf('.') + 1);
                break;
            }
        }
        tag = "HonorPush_" + tag;
        printLog(tag, caller, null);
    }

    /**
     * 打印日志
     * @param tag tag值
     * @param message 打印日志消息
     * @param tr 异常
     */
    public static void printLog(String tag, String message, Throwable tr) {
        // android sdk中单条日志不大于4k
        if (message.length() > 4 * 1000) {
            int max;
            // For example, a 9000-character message is logged in three calls covering 0–4000,
            // 4000–8000 and 8000–9000, and each call carries tr.
            for (int start = 0; start < message.length(); start = max) {
                max = start + 4 * 1000;
                Log.e(tag, message.length() > max ? message.substring(start, max)
                        : message.substring(start), tr);
            }
        } else {
            Log.e(tag, message, tr);
        }
    }
}
