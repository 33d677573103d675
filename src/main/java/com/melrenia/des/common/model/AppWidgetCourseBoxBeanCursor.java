/*
 * ObjectBox cursor that stores AppWidgetCourseBoxBean objects. Its eight string properties exceed
 * the four string slots of one collect call, so put splits them over two calls on the same native
 * cursor. The first call opens the write with flag 1 and key 0. The second closes it with flag 2
 * and the real key, and returns the id, which is copied into the entity.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AppWidgetCourseBoxBeanCursor extends Cursor<AppWidgetCourseBoxBean> {
    private static final AppWidgetCourseBoxBean_.AppWidgetCourseBoxBeanIdGetter ID_GETTER = AppWidgetCourseBoxBean_.__ID_GETTER;

    private final static int __ID_businessType = AppWidgetCourseBoxBean_.businessType.id;
    private final static int __ID_channelId = AppWidgetCourseBoxBean_.channelId.id;
    private final static int __ID_courseId = AppWidgetCourseBoxBean_.courseId.id;
    private final static int __ID_finishNum = AppWidgetCourseBoxBean_.finishNum.id;
    private final static int __ID_listView = AppWidgetCourseBoxBean_.listView.id;
    private final static int __ID_name = AppWidgetCourseBoxBean_.name.id;
    private final static int __ID_requiredPeriodNum = AppWidgetCourseBoxBean_.requiredPeriodNum.id;
    private final static int __ID_bannerPicture = AppWidgetCourseBoxBean_.bannerPicture.id;

    public AppWidgetCourseBoxBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppWidgetCourseBoxBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AppWidgetCourseBoxBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppWidgetCourseBoxBean entity) {
        String businessType = entity.getBusinessType();
        // A null value gets property id 0 so the native side leaves that property out; for
        // example, a null businessType sends id 0 with a null value.
        int __id_businessType = businessType != null ? __ID_businessType : 0;
        String channelId = entity.getChannelId();
        int __id_channelId = channelId != null ? __ID_channelId : 0;
        String courseId = entity.getCourseId();
        int __id_courseId = courseId != null ? __ID_courseId : 0;
        String finishNum = entity.getFinishNum();
        int __id_finishNum = finishNum != null ? __ID_finishNum : 0;

        // The returned value is discarded; only the closing call's result is used as the id.
        Cursor.collect400000(cursor, 0, 1, __id_businessType, businessType, __id_channelId, channelId, __id_courseId, courseId, __id_finishNum, finishNum);

        // boxId is read here because only the closing call carries the key.
        Long boxId = entity.getBoxId();
        String listView = entity.getListView();
        int __id_listView = listView != null ? __ID_listView : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        String requiredPeriodNum = entity.getRequiredPeriodNum();
        int __id_requiredPeriodNum = requiredPeriodNum != null ? __ID_requiredPeriodNum : 0;
        String bannerPicture = entity.getBannerPicture();
        int __id_bannerPicture = bannerPicture != null ? __ID_bannerPicture : 0;

        // Flag 2 finishes the write begun above; a boxId of 0 asks the store for a new id, and any
        // other value targets that id.
        long newId = Cursor.collect400000(cursor, boxId != null ? boxId : 0, 2, __id_listView, listView, __id_name, name, __id_requiredPeriodNum, requiredPeriodNum, __id_bannerPicture, bannerPicture);
        entity.setBoxId(newId);

        return newId;
    }

    static final class Factory implements CursorFactory<AppWidgetCourseBoxBean> {
        @Override
        public Cursor<AppWidgetCourseBoxBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppWidgetCourseBoxBeanCursor(tx, cursor, boxStore);
        }
    }
}
