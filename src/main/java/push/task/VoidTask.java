/*
 * Call with no result value: a status code of 0 completes the task with null, and any other code
 * fails it.
 */
package push.task;

import android.util.Log;

import com.hihonor.push.sdk.h_2;
import com.hihonor.push.sdk.l;

/**
 * 空任务类
 */
public class VoidTask extends TaskApiCall<Object> {
    public VoidTask(String uri, UgcDialogProvider apiInfo) {
        super(uri, apiInfo);
    }

    @Override
    public void onResult(h_2 pushResult, Object ipcResult) {
        // A null result is replaced by l.ERROR_UNKNOWN.a(), so the task still ends in failure
        // rather than staying pending.
        if (pushResult == null) {
            pushResult = l.ERROR_UNKNOWN.a();
        }

        // For example, a code of 0 gives setResult(null), while a code of 5 logs "error:5" and
        // passes pushResult to setException.
        if (pushResult.a == 0) {
            completionSource.setResult(null);
        } else {
            Log.e("VoidTask", "task execute failed. error:" + pushResult.a);
            completionSource.setException(pushResult);
        }
    }
}
