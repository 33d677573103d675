/*
 * Writes PostTagBean rows for ObjectBox. put passes the entity's values to the store in several
 * native collect calls: first the two string lists, then strings in groups, then the mixed
 * strings, longs and integers, and finally the call that carries the key. Each value is paired
 * with its property id, or with 0 when it is null, and a 0 id makes the store skip that slot. Only
 * the last call returns the assigned key, which is then written back into the entity.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for "PostTagBean". Generated for entities to provide data access.
 * Also see {@link io.objectbox.Box}.
 */
public final class PostTagBeanCursor extends Cursor<PostTagBean> {
    private static final PostTagBean_.PostTagBeanIdGetter ID_GETTER = PostTagBean_.__ID_GETTER;

    /**
     * Property ids are read once from PostTagBean_, so the many collect calls in put do not repeat
     * the lookups.
     */
    private static final int __ID_detail = PostTagBean_.detail.id;
    private static final int __ID_pictures = PostTagBean_.pictures.id;
    private static final int __ID_secondaryTagIds = PostTagBean_.secondaryTagIds.id;
    private static final int __ID_title = PostTagBean_.title.id;
    private static final int __ID_type = PostTagBean_.type.id;
    /**
     * id here is an ordinary Long property of the entity. The row key is boxId, which put passes
     * separately.
     */
    private static final int __ID_id = PostTagBean_.id.id;
    private static final int __ID_daid = PostTagBean_.daid.id;
    private static final int __ID_questionId = PostTagBean_.questionId.id;
    private static final int __ID_answerId = PostTagBean_.answerId.id;
    private static final int __ID_content = PostTagBean_.content.id;
    private static final int __ID_isQuestion = PostTagBean_.isQuestion.id;
    private static final int __ID_saveType = PostTagBean_.saveType.id;
    private static final int __ID_updateTime = PostTagBean_.updateTime.id;
    private static final int __ID_parentId = PostTagBean_.parentId.id;
    private static final int __ID_pictureList = PostTagBean_.pictureList.id;
    private static final int __ID_placeholder = PostTagBean_.placeholder.id;
    private static final int __ID_textCount = PostTagBean_.textCount.id;
    private static final int __ID_userkey = PostTagBean_.userkey.id;
    private static final int __ID_classify = PostTagBean_.classify.id;
    private static final int __ID_action = PostTagBean_.action.id;
    private static final int __ID_topicId = PostTagBean_.topicId.id;

    public PostTagBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PostTagBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PostTagBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PostTagBean entity) {
        // Nullable values are paired with property id 0 when null. For example, a null
        // secondaryTagIds gives id 0, and the list is not stored.
        List<String> secondaryTagIds = entity.getSecondaryTagIds();
        int secondaryTagIdsPropertyId = secondaryTagIds != null ? __ID_secondaryTagIds : 0;
        List<String> pictureList = entity.getPictureList();
        int pictureListPropertyId = pictureList != null ? __ID_pictureList : 0;

        // This is the first call of the put, so it passes flag 1. All later calls pass 0 until the
        // final one, and none of them passes a key until then.
        collectStringList(cursor, 0, 1, secondaryTagIdsPropertyId, secondaryTagIds);
        collectStringList(cursor, 0, 0, pictureListPropertyId, pictureList);
        String detail = entity.getDetail();
        int detailPropertyId = detail != null ? __ID_detail : 0;
        String pictures = entity.getPictures();
        int picturesPropertyId = pictures != null ? __ID_pictures : 0;
        String title = entity.getTitle();
        int titlePropertyId = title != null ? __ID_title : 0;
        String questionId = entity.getQuestionId();
        int questionIdPropertyId = questionId != null ? __ID_questionId : 0;

        // Up to four strings go in one call. Each null string has id 0, so a bean with only a
        // title writes that single string here.
        collect400000(cursor, 0, 0, detailPropertyId, detail, picturesPropertyId, pictures, titlePropertyId, title, questionIdPropertyId, questionId);
        String answerId = entity.getAnswerId();
        int answerIdPropertyId = answerId != null ? __ID_answerId : 0;
        String content = entity.getContent();
        int contentPropertyId = content != null ? __ID_content : 0;
        String parentId = entity.getParentId();
        int parentIdPropertyId = parentId != null ? __ID_parentId : 0;
        String placeholder = entity.getPlaceholder();
        int placeholderPropertyId = placeholder != null ? __ID_placeholder : 0;

        collect400000(cursor, 0, 0, answerIdPropertyId, answerId, contentPropertyId, content, parentIdPropertyId, parentId, placeholderPropertyId, placeholder);
        String userkey = entity.getUserkey();
        int userkeyPropertyId = userkey != null ? __ID_userkey : 0;
        String classify = entity.getClassify();
        int classifyPropertyId = classify != null ? __ID_classify : 0;
        String action = entity.getAction();
        int actionPropertyId = action != null ? __ID_action : 0;
        Long id = entity.getId();
        int idPropertyId = id != null ? __ID_id : 0;
        Long daid = entity.getDaid();
        int daidPropertyId = daid != null ? __ID_daid : 0;
        Long updateTime = entity.getUpdateTime();
        int updateTimePropertyId = updateTime != null ? __ID_updateTime : 0;
        Integer type = entity.getType();
        int typePropertyId = type != null ? __ID_type : 0;
        Integer saveType = entity.getSaveType();
        int saveTypePropertyId = saveType != null ? __ID_saveType : 0;
        Integer textCount = entity.getTextCount();
        int textCountPropertyId = textCount != null ? __ID_textCount : 0;

        // This call carries three strings, three Longs and three Integers. The unused slots are
        // passed as id 0 with a null or 0 value, and each absent number is sent as 0 with id 0, so
        // the placeholder is ignored.
        collect313311(cursor, 0, 0, userkeyPropertyId, userkey, classifyPropertyId, classify, actionPropertyId, action, 0, null, idPropertyId, idPropertyId != 0 ? id : 0, daidPropertyId, daidPropertyId != 0 ? daid : 0, updateTimePropertyId, updateTimePropertyId != 0 ? updateTime : 0, typePropertyId, typePropertyId != 0 ? type : 0, saveTypePropertyId, saveTypePropertyId != 0 ? saveType : 0, textCountPropertyId, textCountPropertyId != 0 ? textCount : 0, 0, 0, 0, 0);
        Long boxId = entity.getBoxId();
        Integer topicId = entity.getTopicId();
        int topicIdPropertyId = topicId != null ? __ID_topicId : 0;

        // This is the last call: it carries the key, which is 0 when boxId is null and makes the
        // store assign one, along with flag 2 to complete the put. isQuestion is a primitive flag,
        // so its id is always passed and it is written as 1 or 0. topicId is skipped when null.
        long __assignedId = collect004000(cursor, boxId != null ? boxId : 0, 2, topicIdPropertyId, topicIdPropertyId != 0 ? topicId : 0, __ID_isQuestion, entity.isQuestion() ? 1 : 0, 0, 0, 0, 0);
        // The key is stored back so that a later put of the same bean updates its row.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    /**
     * ObjectBox calls the factory to obtain a cursor for each transaction that accesses
     * PostTagBean.
     */
    static final class Factory implements CursorFactory<PostTagBean> {
        @Override
        public Cursor<PostTagBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PostTagBeanCursor(tx, cursor, boxStore);
        }
    }
}
