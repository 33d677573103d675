/*
 * ObjectBox cursor that stores AliPushBean objects. put gathers the four string properties and
 * sends them to the native store in a single collect call, then writes the assigned id back into
 * the entity. Property ids come from AliPushBean_, whose Factory creates this cursor from a
 * transaction and a native cursor handle.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AliPushBeanCursor extends Cursor<AliPushBean> {
    private static final AliPushBean_.AliPushBeanIdGetter ID_GETTER = AliPushBean_.__ID_GETTER;

    private final static int __ID__ALIYUN_NOTIFICATION_ID_ = AliPushBean_._ALIYUN_NOTIFICATION_ID_.id;
    private final static int __ID_wwyy = AliPushBean_.wwyy.id;
    private final static int __ID_url = AliPushBean_.url.id;
    private final static int __ID_sourceString = AliPushBean_.sourceString.id;


    public AliPushBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AliPushBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AliPushBean entity) {
        // Delegates to the shared id getter, which yields 0 when boxId is still null.
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AliPushBean entity) {
        Long boxId = entity.getBoxId();

        String _ALIYUN_NOTIFICATION_ID_ = entity.get_ALIYUN_NOTIFICATION_ID_();
        // A null value is paired with property id 0, so the collect call leaves that property out
        // instead of storing it.
        int __id_ALIYUN_NOTIFICATION_ID = _ALIYUN_NOTIFICATION_ID_ != null ? __ID__ALIYUN_NOTIFICATION_ID_ : 0;
        String wwyy = entity.getWwyy();
        int __id_wwyy = wwyy != null ? __ID_wwyy : 0;
        String url = entity.getUrl();
        int __id_url = url != null ? __ID_url : 0;
        String sourceString = entity.getSourceString();
        int __id_sourceString = sourceString != null ? __ID_sourceString : 0;

        // All four strings fit this call's four string slots, so one call with flags 3 (start
        // marker 1 and finish marker 2 together) does the whole write; a boxId of 0 asks the store
        // for a new id.
        long newId = Cursor.collect400000(cursor, boxId != null ? boxId : 0, 3, __id_ALIYUN_NOTIFICATION_ID, _ALIYUN_NOTIFICATION_ID_, __id_wwyy, wwyy, __id_url, url, __id_sourceString, sourceString);
        entity.setBoxId(newId);

        return newId;
    }

    /**
     * Instantiated by AliPushBean_ as its cursor factory, so the store can build this cursor from
     * a transaction and a native cursor handle.
     */
    static final class Factory implements CursorFactory<AliPushBean> {
        @Override
        public Cursor<AliPushBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AliPushBeanCursor(tx, cursor, boxStore);
        }
    }
}
