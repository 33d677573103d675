/*
 * Creates and configures the recorder submodule's debug log for a given trace. The log comes from
 * AlivcDebugLoggerManager, and it is given the trace id and a folder in the app cache named after
 * that trace. A listener is then attached that destroys the log after an error or after its files
 * have all been uploaded; every other callback is left empty.
 */
package com.aliyun.common.log.debuglog;

import android.content.Context;

import com.alivc.conan.log.AlivcLog;
import com.alivc.conan.log.AlivcLogListener;

import java.io.File;

public class AlivcRecorderDebugLogger extends AlivcDebugLoggerBase {
    private static final String SUBMODULE_RECORDER = "recorder";

    public AlivcRecorderDebugLogger(Context context, String traceId) {
        mAlivcLog = AlivcDebugLoggerManager.createAlivcDebugLogger(context);
        // When the manager returns no log, the constructor returns at once, so mFilePath stays
        // unassigned and no settings are applied.
        if (mAlivcLog == null){
            return;
        }
        mAlivcLog.setTraceId(traceId);
        // A trace id of r7 yields <cache dir>/recorder/r7, keeping each trace's files apart.
        mFilePath = context.getCacheDir() + File.separator + SUBMODULE_RECORDER
                + File.separator + traceId;
        mAlivcLog.setFilePath(mFilePath);
        mAlivcLog.setSubModuleName(SUBMODULE_RECORDER);
        mAlivcLog.setSDKVersion("3.28.1");
        mAlivcLog.setAlivcLogListener(new AlivcLogListener() {
            @Override
            public void onAlivcLogInitComplete(AlivcLog alivcLog) {

            }

            @Override
            public void onLogErrorOccur(AlivcLog alivcLog, int i) {
                alivcLog.destory();
            }

            @Override
            public void onStsWillExpireSoon(AlivcLog alivcLog, long l) {

            }

            @Override
            public void onStsExpired(AlivcLog alivcLog) {

            }

            @Override
            public void onAlivcLogCreateLogFileSuccess(AlivcLog alivcLog, String s) {

            }

            @Override
            public void onAlivcLogUploadLogFileSuccess(AlivcLog alivcLog, String s, String s1) {

            }

            @Override
            public void onAlivcLogUploadLogFilesFinish(AlivcLog alivcLog) {
                alivcLog.destory();
            }
        });
    }
}
