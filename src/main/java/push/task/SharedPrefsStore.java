/*
 * Opens a named SharedPreferences file. On Android N and later it moves the file into
 * device-protected storage once, records the move, then reads from there. Writes use commit, so
 * each call returns whether the write reached storage.
 */
package push.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * 存储器
 */
public class SharedPrefsStore {

    /**
     * SP
     */
    public final SharedPreferences prefs;

    /**
     * 构造函数
     *
     * @param context 应用上下文
     * @param spName Push信息存储文件

     */
    public SharedPrefsStore(Context context, String spName) {
        if (context == null) {
            throw new NullPointerException("context is null!");
        }

        SharedPreferences pref;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Device-protected storage can be read before the user unlocks the device.
            Context direct = context.createDeviceProtectedStorageContext();

            SharedPreferences recordPrefs =
                    direct.getSharedPreferences("move_to_de_records", Context.MODE_PRIVATE);
            // The record is written only after a successful move, so a failed move is tried again
            // the next time this class is constructed.
            if (!recordPrefs.getBoolean(spName, false)
                    && direct.moveSharedPreferencesFrom(context, spName)) {
                SharedPreferences.Editor record = recordPrefs.edit();
                record.putBoolean(spName, true);
                // apply is enough for the record, since losing it only repeats the move attempt.
                record.apply();
            }

            // On N and later, reads always come from device-protected storage, whether or not the
            // move succeeded.
            pref = direct.getSharedPreferences(spName, Context.MODE_PRIVATE);
        } else {
            pref = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        prefs = pref;
    }

    /**
     * 策略移除KEY的具体实现
     *
     * @param key 被移除的key
     * @return 执行结果
     */
    public boolean removeKey(String key) {
        if (prefs == null) {
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return false;
        }
        // commit writes synchronously and returns false when the write fails.
        return editor.remove(key).commit();
    }

    /**
     * 策略设置String的具体实现
     *
     * @param key 设置kv中key值
     * @param sValue 设置kv中value值
     * @return 执行结果
     */
    public boolean putString(String key, String sValue) {
        if (prefs == null) {
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return false;
        }
        // Returns commit's result: true only if the value was written to storage.
        return editor.putString(key, sValue).commit();
    }

}
