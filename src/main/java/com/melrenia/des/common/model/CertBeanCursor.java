package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @generated
 */
public final class CertBeanCursor extends Cursor<CertBean> {

    // region 静态成员变量

    private static final CertBean_.CertBeanIdGetter ID_GETTER = CertBean_.__ID_GETTER;

    private final static int __ID_type = CertBean_.type.id;
    private final static int __ID_channel = CertBean_.channel.id;
    private final static int __ID_cert = CertBean_.cert.id;
    private final static int __ID_oaid = CertBean_.oaid.id;
    private final static int __ID_vaid = CertBean_.vaid.id;
    private final static int __ID_aaid = CertBean_.aaid.id;
    private final static int __ID_saveTime = CertBean_.saveTime.id;

    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<CertBean> {

        @Override
        public Cursor<CertBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CertBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }

    }

    // endregion 静态成员变量

    public CertBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CertBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CertBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CertBean entity) {
        long __assignedId;

        int __id1 = 0;
        String __str = null;
        String type = entity.getType();
        if (type != null) {
            __id1 = __ID_type;
            __str = type;
        }
        int __id2 = 0;
        String channelValue = null;
        String channel = entity.getChannel();
        if (channel != null) {
            __id2 = __ID_channel;
            channelValue = channel;
        }
        int __id3 = 0;
        String certValue = null;
        String cert = entity.getCert();
        if (cert != null) {
            __id3 = __ID_cert;
            certValue = cert;
        }
        int __id4 = 0;
        String oaidValue = null;
        String oaid = entity.getOaid();
        if (oaid != null) {
            __id4 = __ID_oaid;
            oaidValue = oaid;
        }

        collect400000(cursor, 0, 1, __id1, __str, __id2, channelValue, __id3, certValue, __id4, oaidValue);

        Long __id6 = entity.getBoxId();
        int __id5 = 0;
        String vaidValue = null;
        String vaid = entity.getVaid();
        if (vaid != null) {
            __id5 = __ID_vaid;
            vaidValue = vaid;
        }
        int __id7 = 0;
        String aaidValue = null;
        String aaid = entity.getAaid();
        if (aaid != null) {
            __id7 = __ID_aaid;
            aaidValue = aaid;
        }
        int __id8 = 0;
        long saveTime = 0;
        Long __long = entity.getSaveTime();
        if (__long != null) {
            __id8 = __ID_saveTime;
            saveTime = __long;
        }

        __assignedId = collect313311(cursor, __id6 != null ? __id6.longValue() : 0L, 2, __id5, vaidValue, __id7, aaidValue, 0, null, 0, null, __id8, saveTime, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setBoxId(__assignedId);

        return __assignedId;

    }

}
