/*
 * Writes UserTaskBean objects into the ObjectBox store through the native cursor handle. put sends
 * the fourteen properties besides boxId in three collect calls that must run in this order. The
 * first batch holds four strings and the middle batch four more. The completing call carries the
 * last two strings, three Long values and the int count, and returns the stored ID. Null values
 * are skipped by passing a zero property ID, and the property IDs and ID getter come from
 * UserTaskBean_.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox 生成的 UserTaskBean 游标实现。
 */
public final class UserTaskBeanCursor extends Cursor<UserTaskBean> {
    private static final UserTaskBean_.UserTaskBeanIdGetter ID_GETTER = UserTaskBean_.__ID_GETTER;

    /** 这些常量是各属性在实体模型中的编号。 */
    private static final int __ID_id = UserTaskBean_.id.id;
    private static final int __ID_taskId = UserTaskBean_.taskId.id;
    private static final int __ID_taskType = UserTaskBean_.taskType.id;
    private static final int __ID_finishStatus = UserTaskBean_.finishStatus.id;
    private static final int __ID_receiveStatus = UserTaskBean_.receiveStatus.id;
    private static final int __ID_startStatus = UserTaskBean_.startStatus.id;
    private static final int __ID_startTime = UserTaskBean_.startTime.id;
    private static final int __ID_finishTime = UserTaskBean_.finishTime.id;
    private static final int __ID_expireTime = UserTaskBean_.expireTime.id;
    private static final int __ID_userKey = UserTaskBean_.userKey.id;
    private static final int __ID_endTime = UserTaskBean_.endTime.id;
    private static final int __ID_totalTime = UserTaskBean_.totalTime.id;
    private static final int __ID_startTimeRecord = UserTaskBean_.startTimeRecord.id;
    private static final int __ID_count = UserTaskBean_.count.id;

    public UserTaskBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserTaskBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserTaskBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserTaskBean entity) {
        String id = entity.getId();
        // Property IDs here are model IDs, not ordinals; id is written under model ID 9 although
        // it is the second property.
        int __id1 = id != null ? __ID_id : 0;
        String taskId = entity.getTaskId();
        int __id2 = taskId != null ? __ID_taskId : 0;
        String taskType = entity.getTaskType();
        int __id3 = taskType != null ? __ID_taskType : 0;
        String finishStatus = entity.getFinishStatus();
        int __id4 = finishStatus != null ? __ID_finishStatus : 0;

        // 先提交前四个字符串属性（标志 1 表示第一批）
        collect400000(cursor, 0, 1, __id1, id, __id2, taskId, __id3, taskType, __id4, finishStatus);

        // The middle batch was sent with flag 0, marking it as neither the first nor the
        // completing call, so it has to sit between the other two.
        String receiveStatus = entity.getReceiveStatus();
        int __id5 = receiveStatus != null ? __ID_receiveStatus : 0;
        String startStatus = entity.getStartStatus();
        int __id6 = startStatus != null ? __ID_startStatus : 0;
        String startTime = entity.getStartTime();
        int __id7 = startTime != null ? __ID_startTime : 0;
        String finishTime = entity.getFinishTime();
        int __id8 = finishTime != null ? __ID_finishTime : 0;

        // 再提交四个字符串属性
        collect400000(cursor, 0, 0, __id5, receiveStatus, __id6, startStatus, __id7, startTime, __id8, finishTime);

        Long boxId = entity.getBoxId();
        String expireTime = entity.getExpireTime();
        int __id9 = expireTime != null ? __ID_expireTime : 0;
        String userKey = entity.getUserKey();
        int __id10 = userKey != null ? __ID_userKey : 0;
        Long endTime = entity.getEndTime();
        // For Long properties the zero-ID check also guards the value: the call passes endTime
        // only when __id11 is non-zero, so a null is never unboxed.
        int __id11 = endTime != null ? __ID_endTime : 0;
        Long totalTime = entity.getTotalTime();
        int __id12 = totalTime != null ? __ID_totalTime : 0;
        Long startTimeRecord = entity.getStartTimeRecord();
        int __id13 = startTimeRecord != null ? __ID_startTimeRecord : 0;
        // 提交其余属性并完成写入（标志 2），返回分配的 ID
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0, 2, __id9, expireTime, __id10, userKey, 0, null, 0, null, __id11, __id11 != 0 ? endTime : 0, __id12, __id12 != 0 ? totalTime : 0, __id13, __id13 != 0 ? startTimeRecord : 0, __ID_count, entity.getCount(), 0, 0, 0, 0, 0, 0, 0, 0);
        // count is sent with its ID unconditionally, so it is written on every put, while the
        // remaining unused slots get ID 0. A null boxId was sent as 0, so the store assigned a new
        // ID, which is kept on the entity here.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<UserTaskBean> {
        @Override
        public Cursor<UserTaskBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserTaskBeanCursor(tx, cursor, boxStore);
        }
    }
}
