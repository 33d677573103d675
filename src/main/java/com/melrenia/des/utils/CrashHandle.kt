/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the handler it
 * replaces. On a crash it shows a toast, then fills one shared Properties object with package
 * version, Build fields and the stack traces. It waits three seconds and then passes the exception
 * to the previous handler, or kills the process if there is none. initCrashHandle must run first,
 * because collecting package info and listing report files dereference the stored context with !!.
 * sendPreviousReportsToServer deletes every ".cr" file in filesDir.
 */
package com.melrenia.des.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import java.io.File
import java.io.FilenameFilter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Properties
import java.util.TreeSet

object CrashHandle : Thread.UncaughtExceptionHandler {
    const val TAG: String = "CrashHandler"

    const val DEBUG: Boolean = true
    private var mContext: Context? = null
    /**
     * One map is shared by every crash, so each crash overwrites the same keys instead of starting
     * empty.
     */
    private val mDeviceCrashInfo = Properties()
    private var sp: SharedPreferences? = null
    private const val VERSION_NAME = "versionName"
    private const val VERSION_CODE = "versionCode"
    private const val STACK_TRACE = "STACK_TRACE"
    private const val CRASH_REPORTER_EXTENSION = ".cr"// 错误报告文件的扩展名
    //系统默认的UncaughtException处理类
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Returns bare file names in filesDir that end with ".cr"; a null ctx throws at the !!.
     */
    private fun getCrashReportFiles(ctx: Context?): Array<String> {
        val filesDir = ctx!!.filesDir
        val filter = FilenameFilter { dir, name -> name.endsWith(CRASH_REPORTER_EXTENSION) }
        return filesDir.list(filter)
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private fun handleException(ex: Throwable?): Boolean {
        // A null throwable counts as handled, and nothing is collected for it.
        if (ex == null) {
            return true
        }
        if (DEBUG) {
            ex.localizedMessage
        }

        collectCrashDeviceInfo(mContext)
        saveCrashInfoToFile(ex)
        return true
    }


    private fun saveCrashInfoToFile(ex: Throwable): String {

        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        // Prints each cause's trace after the top one, walking down until a throwable has no
        // cause.
        var cause: Throwable? = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        val result = writer.toString()
        printWriter.close()
        // The result is Properties.toString of every collected entry, so the report also includes
        // the version and Build values.
        mDeviceCrashInfo[STACK_TRACE] = result

        return mDeviceCrashInfo.toString()
    }

    private fun sendCrashReportsToServer(ctx: Context?) {
        val crFiles = getCrashReportFiles(ctx)
        if (crFiles != null && crFiles.size > 0) {
            // The TreeSet sorts names alphabetically and drops duplicates; each listed file is
            // then deleted.
            val sortedFiles = TreeSet<String>()
            sortedFiles.addAll(listOf(*crFiles))

            for (fileName in sortedFiles) {
                val cr = File(ctx!!.filesDir, fileName)
                cr.delete()// 删除报告文件
            }
        }
    }

    fun collectCrashDeviceInfo(ctx: Context?) {
        try {
            // A null ctx throws NullPointerException here, and the NameNotFoundException catch
            // does not handle it.
            val pm = ctx!!.packageManager
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                // A missing versionName is stored as "not set", and versionCode is stored as a
                // number.
                val versionName = if (pi.versionName == null)
                        "not set"
                    else
                        pi.versionName
                mDeviceCrashInfo[VERSION_NAME] = versionName
                mDeviceCrashInfo[VERSION_CODE] = pi.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Error while collect package info", e)
        }

        //使用反射来收集设备信息,例如:SDK版本,型号等

        val fields = Build::class.java.declaredFields
        // Each declared Build field is read statically and stored under its own name. A field that
        // fails is logged and skipped, so the remaining fields are still collected.
        for (field in fields) {
            try {
                field.isAccessible = true
                mDeviceCrashInfo[field.name] = field.get(null)
                if (DEBUG) {
                    Log.d(TAG, field.name + " : " + field.get(null))
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error while collect crash info", e)
            }

        }
    }


    // 初始化: 获取系统默认的UncaughtException处理器,设置此类为默认的异常处理类
    fun initCrashHandle(ctx: Context?) {
        Log.e(TAG, "initCrashHandle")
        mContext = ctx
        sp = ctx!!.getSharedPreferences("config", Context.MODE_PRIVATE)
        // The previous handler must be saved before this object replaces it, so that crashes can
        // still be forwarded to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    fun sendPreviousReportsToServer() {
        sendCrashReportsToServer(mContext)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        toastException(ex,TAG)
        // 如果自定义异常处理未处理完成,使用系统默认异常处理
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler?.uncaughtException(thread, ex)
        }else{
            // handleException returns true in every shown path, so the crashing thread waits 3
            // seconds here before passing the exception on or ending the process.
            try {
                Thread.sleep(3000)
            }catch (error: InterruptedException){
                if(DEBUG){
                    Log.e(TAG,"Error : ", error)
                }

            }
            Log.e(TAG, "uncaughtException",ex)
            if (mDefaultHandler != null) {
                mDefaultHandler?.uncaughtException(thread, ex)
            } else {
                // With no previous handler, the process is killed directly, and System.exit(1)
                // follows as a second step.
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(1)
            }
        }
        // Reached only when the forwarded handler returns, so the exception is logged a second
        // time.
        Log.e(TAG, "uncaughtException",ex)

    }
}
