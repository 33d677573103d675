/*
 * Writes MediWidgetBoxBean objects into ObjectBox. The Factory, registered in MediWidgetBoxBean_,
 * builds this cursor, and each put call stores one object. put makes two collect calls in order on
 * the same native cursor: first the four strings under PUT_FLAG_FIRST, then the three Long fields,
 * the Integer field and the object id under PUT_FLAG_COMPLETE. The second call returns the
 * assigned id, which put copies into the object.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class MediWidgetBoxBeanCursor extends Cursor<MediWidgetBoxBean> {
    private final static MediWidgetBoxBean_.MediWidgetBoxBeanIdGetter ID_GETTER = MediWidgetBoxBean_.__ID_GETTER;

    private final static int __ID_parentBusinessType = MediWidgetBoxBean_.parentBusinessType.id;
    private final static int __ID_parentMeditationId = MediWidgetBoxBean_.parentMeditationId.id;
    private final static int __ID_periodId = MediWidgetBoxBean_.periodId.id;
    private final static int __ID_coverPicture = MediWidgetBoxBean_.coverPicture.id;
    private final static int __ID_meditationName = MediWidgetBoxBean_.meditationName.id;
    private final static int __ID_title = MediWidgetBoxBean_.title.id;
    private final static int __ID_meditationId = MediWidgetBoxBean_.meditationId.id;
    private final static int __ID_userkey = MediWidgetBoxBean_.userkey.id;


    public MediWidgetBoxBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MediWidgetBoxBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MediWidgetBoxBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MediWidgetBoxBean entity) {
        String coverPicture = entity.getCoverPicture();
        // A null field gets property id 0, which makes the collect call skip its slot, so the
        // field is not stored.
        final int __id4 = coverPicture != null ? __ID_coverPicture : 0;
        String meditationName = entity.getMeditationName();
        final int __id5 = meditationName != null ? __ID_meditationName : 0;
        String title = entity.getTitle();
        final int __id6 = title != null ? __ID_title : 0;
        String userkey = entity.getUserkey();
        final int __id7 = userkey != null ? __ID_userkey : 0;

        // The strings go in a first call; the completing call writes the numeric values and assigns the id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id4, coverPicture, __id5, meditationName, __id6, title, __id7, userkey);

        Long boxId = entity.getBoxId();
        Long parentMeditationId = entity.getParentMeditationId();
        final int __id2 = parentMeditationId != null ? __ID_parentMeditationId : 0;
        Long periodId = entity.getPeriodId();
        final int __id8 = periodId != null ? __ID_periodId : 0;
        Long meditationId = entity.getMeditationId();
        final int __id9 = meditationId != null ? __ID_meditationId : 0;
        Integer parentBusinessType = entity.getParentBusinessType();
        // parentBusinessType is an Integer, but it travels in the same numeric call as the Long
        // fields; its int value widens to long.
        final int __id1 = parentBusinessType != null ? __ID_parentBusinessType : 0;

        // Each value is sent with its own property id. The pairs are therefore not in property id
        // order; here the order is 3, 8, 9, 2. The __idN != 0 checks unbox a field only when it is
        // non-null, and otherwise pass 0 with id 0. The first call passed id 0; this call carries
        // boxId, and a null or 0 boxId gets a new id.
        long __assignedId = collect004000(cursor, boxId != null ? boxId.longValue() : 0L, PUT_FLAG_COMPLETE,
                __id2, __id2 != 0 ? parentMeditationId : 0, __id8, __id8 != 0 ? periodId : 0, __id9, __id9 != 0 ? meditationId : 0, __id1, __id1 != 0 ? parentBusinessType : 0);
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MediWidgetBoxBean> {
        @Override
        public Cursor<MediWidgetBoxBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MediWidgetBoxBeanCursor(tx, cursor, boxStore);
        }
    }
}
