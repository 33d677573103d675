/*
 * Writes LibraryBookBean objects into ObjectBox. The Factory, registered in LibraryBookBean_,
 * builds the cursor, and each put call stores one object. put makes two collect calls in order on
 * the same native cursor: the first, flagged PUT_FLAG_FIRST, holds the four string fields, and the
 * second, flagged PUT_FLAG_COMPLETE, holds periodId and the object id. put then copies the
 * assigned id back into the object.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class LibraryBookBeanCursor extends Cursor<LibraryBookBean> {
    private final static LibraryBookBean_.LibraryBookBeanIdGetter ID_GETTER = LibraryBookBean_.__ID_GETTER;

    private final static int __ID_courseId = LibraryBookBean_.courseId.id;
    private final static int __ID_periodId = LibraryBookBean_.periodId.id;
    private final static int __ID_name = LibraryBookBean_.name.id;
    private final static int __ID_coverPicture = LibraryBookBean_.coverPicture.id;
    private final static int __ID_userkey = LibraryBookBean_.userkey.id;


    public LibraryBookBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LibraryBookBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LibraryBookBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LibraryBookBean entity) {
        String courseId = entity.getCourseId();
        // Each null field gets property id 0, which makes the collect call skip its slot, so null
        // strings are not stored.
        final int __id1 = courseId != null ? __ID_courseId : 0;
        String name = entity.getName();
        final int __id3 = name != null ? __ID_name : 0;
        String coverPicture = entity.getCoverPicture();
        final int __id4 = coverPicture != null ? __ID_coverPicture : 0;
        String userkey = entity.getUserkey();
        final int __id5 = userkey != null ? __ID_userkey : 0;

        // The strings go in a first call; the completing call writes the long values and assigns the id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, courseId, __id3, name, __id4, coverPicture, __id5, userkey);

        Long boxId = entity.getBoxId();
        Long periodId = entity.getPeriodId();
        final int __id2 = periodId != null ? __ID_periodId : 0;

        // The first call passed id 0, because only this completing call carries the object id; a
        // null or 0 boxId gets a new id from the store. periodId is unboxed only when it is
        // non-null. Otherwise 0 is passed together with id 0, which avoids a NullPointerException.
        long __assignedId = collect004000(cursor, boxId != null ? boxId.longValue() : 0L, PUT_FLAG_COMPLETE,
                __id2, periodId != null ? periodId : 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates the stored object
        // instead of creating a new one.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LibraryBookBean> {
        @Override
        public Cursor<LibraryBookBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LibraryBookBeanCursor(tx, cursor, boxStore);
        }
    }
}
