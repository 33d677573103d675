/*
 * Defines the schema of an ObjectBox store and returns a store builder bound to it. getModel
 * creates one ModelBuilder and records the highest entity, index and relation ids. It then calls
 * one buildEntity method per entity. Each method declares the entity's id and uid, its last
 * property id, and every property with a type code, an id/uid pair and flags, plus any relations,
 * and ends with entityDone. The model is serialized to bytes and handed to a new BoxStoreBuilder
 * in builder, which then registers the matching EntityInfo singleton for each of the same 33
 * entities. The class keeps no state between calls.
 */
package com.melrenia.des.common.model;

import com.melrenia.des.common.model.box.ActivityConfigBean_;
import com.melrenia.des.common.model.box.FarmBox_;
import com.melrenia.des.common.model.box.FunMainBean_;
import com.melrenia.des.common.model.box.HomeTabListBean_;
import com.melrenia.des.common.model.box.HotKeyBean_;
import com.melrenia.des.common.model.box.LocalConfigBean_;
import com.melrenia.des.common.model.box.PostDiaryBean_;
import com.melrenia.des.common.model.box.PostTreeBean_;
import com.melrenia.des.common.model.box.UserTaskBean_;
import com.melrenia.des.common.uplog.PostLogBean_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

   /**
    * Declares an entity with a long primary key and three string columns. Each number/uid pair
    * passed to id(...) is the schema's lasting identity for that entity or property. The store
    * matches existing data to the model by these pairs, so a pair must stay with the same field
    * for as long as the data lives. Two properties may only share a number in different entities.
    */
   private static void buildEntityActivityConfigBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityActivityConfigBean = modelBuilder.entity("ActivityConfigBean");
       // lastPropertyId(6, ...) is above the highest listed property id, 4. The model requires it
       // to be at least the highest id in use, so the next new column here gets id 7 with a fresh
       // uid, and this marker moves up with it.
       entityActivityConfigBean.id(25, 2206305784621826017L).lastPropertyId(6, 1288640965821633600L);
       // Entity flag 1 lets the store create instances through the class's no-argument constructor
       // and then fill in the fields.
       entityActivityConfigBean.flags(1);
       // Type code 6 is a 64-bit long, and flags 3 is ID (1) plus NOT_NULL (2), which makes boxId
       // the primary key. Putting an object whose boxId is 0 asks the store to assign the next
       // free key.
       entityActivityConfigBean.property("boxId", 6).id(1, 5936978203618364281L).flags(3);
       // Type code 9 is a string column. With no flags set it may hold null.
       entityActivityConfigBean.property("appOpen", 9).id(2, 4268167018816098722L);
       entityActivityConfigBean.property("id", 9).id(3, 2677235560775851228L);
       entityActivityConfigBean.property("interactiveInfo", 9).id(4, 6535811749848796586L);
       // entityDone closes this entity on the shared ModelBuilder. Every buildEntity method ends
       // this way so that getModel can open the next entity on the same builder.
       entityActivityConfigBean.entityDone();
   }

   /**
    * Declares an entity with a long key and four string columns. Here lastPropertyId is 5, the
    * highest id declared, and its uid repeats sourceString's uid, which is how the marker is tied
    * to a concrete property.
    */
   private static void buildEntityAliPushBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityAliPushBean = modelBuilder.entity("AliPushBean");
       entityAliPushBean.id(30, 327231737616798937L).lastPropertyId(5, 3983478707262628057L);
       entityAliPushBean.flags(1);
       entityAliPushBean.property("boxId", 6).id(1, 4696638088651526378L).flags(3);
       // The property name is kept exactly as the Java field maps it; renaming it here without
       // keeping id 2 and its uid would no longer match stored rows.
       entityAliPushBean.property("_ALIYUN_NOTIFICATION_ID_", 9).id(2, 8135640543477113758L);
       entityAliPushBean.property("wwyy", 9).id(3, 6498170650658290168L);
       entityAliPushBean.property("url", 9).id(4, 8487662903195437570L);
       entityAliPushBean.property("sourceString", 9).id(5, 3983478707262628057L);
       entityAliPushBean.entityDone();
   }

   /**
    * Declares an entity whose property ids jump: 1, 2, 3, 4, 9, 12, 13, 17 and 25. Ids only have
    * to be unique within the entity, not contiguous. The marker lastPropertyId(25, ...) carries
    * bannerPicture's uid because 25 is its id.
    */
   private static void buildEntityAppWidgetCourseBoxBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityAppWidgetCourseBoxBean = modelBuilder.entity("AppWidgetCourseBoxBean");
       entityAppWidgetCourseBoxBean.id(22, 8380742041827497318L).lastPropertyId(25, 5926134682272930175L);
       entityAppWidgetCourseBoxBean.flags(1);
       entityAppWidgetCourseBoxBean.property("boxId", 6).id(1, 4303438355262311968L).flags(3);
       entityAppWidgetCourseBoxBean.property("businessType", 9).id(2, 6116261021859818157L);
       entityAppWidgetCourseBoxBean.property("channelId", 9).id(3, 5452798892918086915L);
       entityAppWidgetCourseBoxBean.property("courseId", 9).id(4, 8671168869458336783L);
       // finishNum is stored as a string (code 9), so counts arrive and leave as text; queries
       // comparing it numerically would compare strings.
       entityAppWidgetCourseBoxBean.property("finishNum", 9).id(9, 2733107799111735069L);
       entityAppWidgetCourseBoxBean.property("listView", 9).id(12, 5641616987556549130L);
       entityAppWidgetCourseBoxBean.property("name", 9).id(13, 1496592794283673903L);
       entityAppWidgetCourseBoxBean.property("requiredPeriodNum", 9).id(17, 2916257042992888828L);
       entityAppWidgetCourseBoxBean.property("bannerPicture", 9).id(25, 5926134682272930175L);
       entityAppWidgetCourseBoxBean.entityDone();
   }

   /**
    * Declares an entity that mixes int (code 5) and long (code 6) columns with string columns.
    * Every numeric column here carries flag 2 (NOT_NULL), as a primitive Java field would. Ids run
    * 1 to 23, then 29 and 30, and lastPropertyId 30 is primaryTagId.
    */
   private static void buildEntityBgmBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityBgmBean = modelBuilder.entity("BgmBean");
       entityBgmBean.id(8, 598174204888125531L).lastPropertyId(30, 2463408970120798850L);
       entityBgmBean.flags(1);
       entityBgmBean.property("boxId", 6).id(1, 729086502163119607L).flags(3);
       // Type code 5 is a 32-bit int. Flag 2 marks the column as never null, matching a primitive
       // field that always has a value.
       entityBgmBean.property("contentType", 5).id(2, 490738106955841212L).flags(2);
       entityBgmBean.property("coverPicture", 9).id(3, 1621870621043413791L);
       entityBgmBean.property("createTime", 9).id(4, 7931003465543553643L);
       entityBgmBean.property("duration", 5).id(5, 3174012824047287191L).flags(2);
       entityBgmBean.property("listView", 9).id(6, 1775622668367922677L);
       // bgmId is an ordinary non-null long column: it lacks the ID flag, so the store key is
       // still boxId and two rows may share a bgmId.
       entityBgmBean.property("bgmId", 6).id(7, 2792189845378046335L).flags(2);
       entityBgmBean.property("isBgm", 5).id(8, 166261741873748153L).flags(2);
       entityBgmBean.property("materialId", 6).id(9, 717646730288671862L).flags(2);
       entityBgmBean.property("mediaType", 5).id(10, 8557632303344134261L).flags(2);
       entityBgmBean.property("meditationId", 5).id(11, 3584033568637875457L).flags(2);
       entityBgmBean.property("operatorId", 5).id(12, 8433102185204829706L).flags(2);
       entityBgmBean.property("operatorName", 9).id(13, 5025542745472586292L);
       entityBgmBean.property("ordinal", 5).id(14, 4555381256433430744L).flags(2);
       entityBgmBean.property("parentId", 5).id(15, 7164855262599622601L).flags(2);
       entityBgmBean.property("playNum", 5).id(16, 6779702700527016425L).flags(2);
       entityBgmBean.property("status", 5).id(17, 1036778974250792172L).flags(2);
       entityBgmBean.property("statusTime", 9).id(18, 1040429972424261761L);
       entityBgmBean.property("templateMesNotify", 5).id(19, 3981026036780723043L).flags(2);
       entityBgmBean.property("title", 9).id(20, 3669247224826212811L);
       entityBgmBean.property("marketConfig", 9).id(21, 2483921876624226481L);
       entityBgmBean.property("background", 9).id(22, 6255059376714196105L);
       entityBgmBean.property("squarePicture", 9).id(23, 3200647844107336014L);
       entityBgmBean.property("primaryTagName", 9).id(29, 7355848607614563702L);
       entityBgmBean.property("primaryTagId", 9).id(30, 2463408970120798850L);
       entityBgmBean.entityDone();
   }

   /**
    * Declares an entity whose key boxId has property id 4, which is also the last property id.
    * mobile and open take 2 and 3, and no property with id 1 is declared. Property ids need not
    * start at 1 or follow declaration order.
    */
   private static void buildEntityCAUserBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityCAUserBean = modelBuilder.entity("CAUserBean");
       entityCAUserBean.id(3, 4538501143484054984L).lastPropertyId(4, 1172072628931424716L);
       entityCAUserBean.flags(1);
       entityCAUserBean.property("boxId", 6).id(4, 1172072628931424716L).flags(3);
       entityCAUserBean.property("mobile", 9).id(2, 662188171857720942L);
       // Type code 1 is a boolean column. Flag 2 keeps it non-null, so it reads as a primitive
       // true/false.
       entityCAUserBean.property("open", 1).id(3, 8024258746535722005L).flags(2);
       entityCAUserBean.entityDone();
   }

   /**
    * Declares an entity with seven string columns and a non-null long saveTime, keyed by boxId.
    * The last property id 8 is saveTime.
    */
   private static void buildEntityCertBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityCertBean = modelBuilder.entity("CertBean");
       entityCertBean.id(31, 1445583060002988273L).lastPropertyId(8, 7144848429891363283L);
       entityCertBean.flags(1);
       entityCertBean.property("boxId", 6).id(1, 3230499365106722795L).flags(3);
       entityCertBean.property("type", 9).id(2, 4679460091417961737L);
       entityCertBean.property("channel", 9).id(3, 8847089425990875907L);
       entityCertBean.property("cert", 9).id(4, 1227908124874748031L);
       entityCertBean.property("oaid", 9).id(5, 4002740296378371774L);
       entityCertBean.property("vaid", 9).id(6, 8980081813325541140L);
       entityCertBean.property("aaid", 9).id(7, 229136267407438132L);
       // saveTime is a long with NOT_NULL, unlike the string columns above it, so range queries on
       // it compare numbers.
       entityCertBean.property("saveTime", 6).id(8, 7144848429891363283L).flags(2);
       entityCertBean.entityDone();
   }

   /**
    * Declares an entity with two id-like columns. boxId (property id 10, flags 3) is the store
    * key, while the property named "id" (property id 1, long, flags 2) is a plain column. Fetching
    * by store key uses boxId; finding a row by "id" needs a query on that property.
    */
   private static void buildEntityConfigBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityConfigBean = modelBuilder.entity("ConfigBean");
       entityConfigBean.id(4, 1616238650103210434L).lastPropertyId(11, 2506122496258508603L);
       entityConfigBean.flags(1);
       // The key is declared first but numbered 10, after properties 1 to 9. The last id, 11,
       // belongs to activeMiniProgram.
       entityConfigBean.property("boxId", 6).id(10, 7572695556427203079L).flags(3);
       entityConfigBean.property("id", 6).id(1, 1216591220722966583L).flags(2);
       entityConfigBean.property("openGuideVote", 1).id(2, 2579981189147747088L).flags(2);
       entityConfigBean.property("playNew", 1).id(3, 4586555692075750326L).flags(2);
       entityConfigBean.property("userGroupId", 9).id(4, 4523030074932142906L);
       entityConfigBean.property("versionCode", 5).id(5, 556693858424061802L).flags(2);
       entityConfigBean.property("shareDomain", 9).id(6, 6845947184088316016L);
       entityConfigBean.property("sslCheck", 1).id(7, 2059033214438266198L).flags(2);
       entityConfigBean.property("emailRegister", 1).id(8, 2068363459690035332L).flags(2);
       entityConfigBean.property("emailLogin", 1).id(9, 4375321110104009311L).flags(2);
       entityConfigBean.property("activeMiniProgram", 9).id(11, 2506122496258508603L);
       entityConfigBean.entityDone();
   }

   /**
    * Declares the largest course entity: 37 properties with ids from 1 to 87 and one standalone
    * relation. Its key boxId uses flags 131 = ID (1) + NOT_NULL (2) + ID_SELF_ASSIGNABLE (128), so
    * a caller may put a row under a key value it chose itself instead of only keys the store
    * handed out.
    */
   private static void buildEntityCourseDetailBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityCourseDetailBean = modelBuilder.entity("CourseDetailBean");
       entityCourseDetailBean.id(10, 7801385411442629559L).lastPropertyId(87, 8549818331487725250L);
       entityCourseDetailBean.flags(1);
       // detailid is declared first but has property id 26. The order of property calls does not
       // set the ids.
       entityCourseDetailBean.property("detailid", 9).id(26, 1890966865488246455L);
       entityCourseDetailBean.property("bannerPicture", 9).id(1, 2136985837765889977L);
       entityCourseDetailBean.property("businessType", 5).id(2, 6626620060172753177L).flags(2);
       // buyed and free are non-null booleans (flag 2). isStart further down has no flag, so it
       // may be null.
       entityCourseDetailBean.property("buyed", 1).id(5, 5051663848750151144L).flags(2);
       entityCourseDetailBean.property("courseTeacher", 9).id(14, 5197895394664521911L);
       entityCourseDetailBean.property("courseType", 9).id(15, 2759594040399503668L);
       entityCourseDetailBean.property("courseUpdateTimeText", 9).id(75, 6570578270603252279L);
       entityCourseDetailBean.property("dailyId", 9).id(19, 2323316865814517253L);
       entityCourseDetailBean.property("free", 1).id(76, 4540611518887266000L).flags(2);
       entityCourseDetailBean.property("canDownload", 5).id(30, 1452850068725793714L).flags(2);
       entityCourseDetailBean.property("listView", 9).id(31, 2560895958762517350L);
       entityCourseDetailBean.property("name", 9).id(34, 2643642815509546228L);
       entityCourseDetailBean.property("packageId", 9).id(38, 2392958546776001749L);
       entityCourseDetailBean.property("periodNum", 5).id(41, 974437122321401413L).flags(2);
       entityCourseDetailBean.property("trainStageId", 9).id(45, 3782115532767133140L);
       entityCourseDetailBean.property("shareDesc", 9).id(47, 8972557136285464096L);
       entityCourseDetailBean.property("sharePicture", 9).id(48, 7357919608460096050L);
       entityCourseDetailBean.property("shareTitle", 9).id(49, 6174029924305885511L);
       entityCourseDetailBean.property("shelfPicture", 9).id(50, 4055146339239461624L);
       entityCourseDetailBean.property("totalPlayNum", 5).id(54, 7501566619199852537L).flags(2);
       entityCourseDetailBean.property("author", 9).id(58, 6597107124160380934L);
       entityCourseDetailBean.property("finishNum", 9).id(72, 3916989012070289436L);
       entityCourseDetailBean.property("expireTime", 9).id(74, 7026045000188199778L);
       entityCourseDetailBean.property("createTime", 9).id(67, 5598005691214273288L);
       entityCourseDetailBean.property("enableClassEntrance", 9).id(68, 4057451954947633494L);
       entityCourseDetailBean.property("sceneCode", 9).id(69, 7808517112257989951L);
       // Unlike buyed and free, isStart carries no NOT_NULL flag, so a row can store null here,
       // for example when the field is a boxed Boolean left unset.
       entityCourseDetailBean.property("isStart", 1).id(70, 6662861618573686741L);
       // Flags 131 here include ID_SELF_ASSIGNABLE (128), which LibraryBookBean and
       // MediWidgetBoxBean keys also use. Most other entities use plain flags 3.
       entityCourseDetailBean.property("boxId", 6).id(71, 2461696804009239177L).flags(131);
       // Type code 30 is a string vector, a list or array of strings stored in one column. Flag 2
       // marks it non-null.
       entityCourseDetailBean.property("listUser", 30).id(73, 5671556935040137447L).flags(2);
       entityCourseDetailBean.property("replaceName", 9).id(77, 6320681806221271508L);
       entityCourseDetailBean.property("isTemporary", 9).id(78, 5465696154393899675L);
       entityCourseDetailBean.property("vipExpireTime", 9).id(79, 6219787821884504415L);
       entityCourseDetailBean.property("vipExpireTimeString", 9).id(80, 2695027935752626531L);
       // vipExpireTimeState is an int without NOT_NULL, so it can hold null, unlike periodNum or
       // totalPlayNum.
       entityCourseDetailBean.property("vipExpireTimeState", 5).id(81, 6695794047442965995L);
       // The three version columns are longs without NOT_NULL, so each can be null independently
       // of the others.
       entityCourseDetailBean.property("serveTimeSaveVersion", 6).id(85, 6354843729978735115L);
       entityCourseDetailBean.property("localTimeSaveVersion", 6).id(86, 534075997136590783L);
       entityCourseDetailBean.property("updateDataVersion", 6).id(87, 8549818331487725250L);
       // Standalone to-many relation with relation id 4 and its own uid. It targets entity id 11
       // with uid 5149165364226316499L, the same pair PeriodBean declares for itself below.
       // Changing either side's pair breaks the link. Relation ids must stay at or below
       // lastRelationId(14) in getModel.
       entityCourseDetailBean.relation("boxPeriods", 4, 7652143580208235748L, 11, 5149165364226316499L);
       entityCourseDetailBean.entityDone();
   }

   /**
    * Declares an entity whose progress-like values (energy, point, level, progress) are all
    * strings, plus a non-null boolean isFinish. Ids run 1 to 7 without gaps, and 7 is the last.
    */
   private static void buildEntityFarmBox(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityFarmBox = modelBuilder.entity("FarmBox");
       entityFarmBox.id(38, 2670482078271003901L).lastPropertyId(7, 8283347614287203899L);
       entityFarmBox.flags(1);
       entityFarmBox.property("boxId", 6).id(1, 5143645967604056547L).flags(3);
       entityFarmBox.property("energy", 9).id(2, 2159891160492530971L);
       entityFarmBox.property("point", 9).id(3, 7351139991489424011L);
       entityFarmBox.property("level", 9).id(4, 6787050794969448800L);
       // The column name pitPiture is used as it stands; the stored data is bound to id 5 and its
       // uid.
       entityFarmBox.property("pitPiture", 9).id(5, 5432968496301715632L);
       entityFarmBox.property("progress", 9).id(6, 541958783364878407L);
       entityFarmBox.property("isFinish", 1).id(7, 8283347614287203899L).flags(2);
       entityFarmBox.entityDone();
   }

   /**
    * Declares an entity whose key boxId is declared last but holds property id 3. The last id, 15,
    * is sourceType, the only non-null int. isSort is a boolean without flag 2, so it can be null.
    */
   private static void buildEntityFunMainBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityFunMainBean = modelBuilder.entity("FunMainBean");
       entityFunMainBean.id(35, 6869344817341670449L).lastPropertyId(15, 815312152142954036L);
       entityFunMainBean.flags(1);
       entityFunMainBean.property("name", 9).id(1, 8802377495857553859L);
       entityFunMainBean.property("isSort", 1).id(2, 1038292275364024161L);
       entityFunMainBean.property("id", 9).id(4, 4448476680254627200L);
       entityFunMainBean.property("picture", 9).id(5, 1144838268843547236L);
       entityFunMainBean.property("tagPicture", 9).id(6, 8643193283909384038L);
       entityFunMainBean.property("link", 9).id(7, 6923086338792085744L);
       entityFunMainBean.property("type", 9).id(8, 6948165028642390782L);
       entityFunMainBean.property("jumpUrl", 9).id(9, 7514163377348092753L);
       entityFunMainBean.property("businessId", 9).id(10, 899214903820083250L);
       entityFunMainBean.property("businessType", 9).id(11, 4578366380134464459L);
       entityFunMainBean.property("routeString", 9).id(12, 3954175500080471786L);
       entityFunMainBean.property("miniArticleId", 9).id(13, 1268308040745522005L);
       entityFunMainBean.property("sceneCode", 9).id(14, 293643196842324215L);
       entityFunMainBean.property("sourceType", 5).id(15, 815312152142954036L).flags(2);
       entityFunMainBean.property("boxId", 6).id(3, 3392897244130525763L).flags(3);
       entityFunMainBean.entityDone();
   }

   /**
    * Declares a key/value entity: two string columns and a long key. Neither key nor value carries
    * an index flag, so looking up a row by key is a query over an unindexed column.
    */
   private static void buildEntityH5DataBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityH5DataBean = modelBuilder.entity("H5DataBean");
       entityH5DataBean.id(19, 4175116919346467111L).lastPropertyId(3, 6477478136202911900L);
       entityH5DataBean.flags(1);
       entityH5DataBean.property("boxId", 6).id(1, 5114370054977443113L).flags(3);
       entityH5DataBean.property("key", 9).id(2, 6717082888188796820L);
       entityH5DataBean.property("value", 9).id(3, 6477478136202911900L);
       entityH5DataBean.entityDone();
   }

   /**
    * Declares an entity whose key boxId is declared last with property id 7, which is also the
    * last id. ordinal is kept as a string, so sorting by it is text order: "10" sorts before "9".
    */
   private static void buildEntityHomeTabListBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityHomeTabListBean = modelBuilder.entity("HomeTabListBean");
       entityHomeTabListBean.id(37, 1255201918488737873L).lastPropertyId(7, 3825377619048816295L);
       entityHomeTabListBean.flags(1);
       // isRecom is a boolean without NOT_NULL, so it can be null.
       entityHomeTabListBean.property("isRecom", 1).id(1, 3514399291697080642L);
       entityHomeTabListBean.property("type", 9).id(2, 3004150974194574062L);
       entityHomeTabListBean.property("ordinal", 9).id(3, 6214572356833193510L);
       entityHomeTabListBean.property("primaryTagIds", 9).id(4, 1908842808669047519L);
       entityHomeTabListBean.property("secondaryTagIds", 9).id(5, 1044198230548869870L);
       entityHomeTabListBean.property("name", 9).id(6, 6890344787818787778L);
       entityHomeTabListBean.property("boxId", 6).id(7, 3825377619048816295L).flags(3);
       entityHomeTabListBean.entityDone();
   }

   /**
    * Declares an entity of eight string columns and a long key. The key, boxId, has property id 9
    * and is the last property, even though it is declared after the others.
    */
   private static void buildEntityHotKeyBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityHotKeyBean = modelBuilder.entity("HotKeyBean");
       entityHotKeyBean.id(36, 7080601355054624167L).lastPropertyId(9, 3380362537985093538L);
       entityHotKeyBean.flags(1);
       entityHotKeyBean.property("keyword", 9).id(1, 1469123805958606919L);
       entityHotKeyBean.property("id", 9).id(2, 5225995984784903354L);
       entityHotKeyBean.property("businessType", 9).id(3, 633325242393367828L);
       entityHotKeyBean.property("theme", 9).id(4, 1895337910031484613L);
       entityHotKeyBean.property("createTime", 9).id(5, 7701418560074084258L);
       entityHotKeyBean.property("updateTime", 9).id(6, 4479390687465941682L);
       // ordinal is a string here as well, so sorting on it is textual, not numeric.
       entityHotKeyBean.property("ordinal", 9).id(7, 4964804973791790572L);
       entityHotKeyBean.property("url", 9).id(8, 3467766932727504125L);
       entityHotKeyBean.property("boxId", 6).id(9, 3380362537985093538L).flags(3);
       entityHotKeyBean.entityDone();
   }

   /**
    * Declares an entity with a self-assignable key (flags 131), so rows can be stored under key
    * values supplied by the caller. periodId is a non-null long. The remaining four columns are
    * strings.
    */
   private static void buildEntityLibraryBookBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityLibraryBookBean = modelBuilder.entity("LibraryBookBean");
       entityLibraryBookBean.id(20, 8425366640891406143L).lastPropertyId(6, 1869067074234065106L);
       entityLibraryBookBean.flags(1);
       entityLibraryBookBean.property("boxId", 6).id(1, 4414609377314793607L).flags(131);
       entityLibraryBookBean.property("courseId", 9).id(2, 1465826045985549365L);
       entityLibraryBookBean.property("periodId", 6).id(3, 6175733026314270963L).flags(2);
       entityLibraryBookBean.property("name", 9).id(4, 3760580442078745727L);
       entityLibraryBookBean.property("coverPicture", 9).id(5, 2498412127333823608L);
       entityLibraryBookBean.property("userkey", 9).id(6, 1869067074234065106L);
       entityLibraryBookBean.entityDone();
   }

   /**
    * Declares an entity with a long key, a non-null long endTimeLong and three string columns. Ids
    * 1 to 5 are contiguous, and 5 is the last.
    */
   private static void buildEntityLiveLotteryOpenBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityLiveLotteryOpenBean = modelBuilder.entity("LiveLotteryOpenBean");
       entityLiveLotteryOpenBean.id(5, 5638761020653344038L).lastPropertyId(5, 5135265237114870508L);
       entityLiveLotteryOpenBean.flags(1);
       entityLiveLotteryOpenBean.property("boxId", 6).id(1, 6452405302385098278L).flags(3);
       entityLiveLotteryOpenBean.property("liveConfigId", 9).id(2, 3148678786631910963L);
       // endTimeLong is a long column with NOT_NULL, so numeric comparisons against a time value
       // work directly in queries.
       entityLiveLotteryOpenBean.property("endTimeLong", 6).id(3, 9099235213643053302L).flags(2);
       entityLiveLotteryOpenBean.property("userkey", 9).id(4, 683199126593482110L);
       entityLiveLotteryOpenBean.property("lotteryConfigId", 9).id(5, 5135265237114870508L);
       entityLiveLotteryOpenBean.entityDone();
   }

   /**
    * Declares an entity of boolean switches keyed by boxId. lastPropertyId is 9 while the highest
    * declared id is 8 (showMineGuide), so the next new column gets id 10. showFirstGuide is
    * declared first but has property id 7.
    */
   private static void buildEntityLocalConfigBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityLocalConfigBean = modelBuilder.entity("LocalConfigBean");
       entityLocalConfigBean.id(33, 3993373083192876952L).lastPropertyId(9, 1833514031815406600L);
       entityLocalConfigBean.flags(1);
       // The boolean columns here carry no NOT_NULL flag, so each can be null, not only true or
       // false.
       entityLocalConfigBean.property("showFirstGuide", 1).id(7, 3829277417857167965L);
       entityLocalConfigBean.property("boxId", 6).id(1, 4488758582992875877L).flags(3);
       entityLocalConfigBean.property("showPlayGuide", 1).id(2, 1570896325745346927L);
       entityLocalConfigBean.property("msgBg", 1).id(3, 7988985537981666797L);
       // msgBgPeriodId is the only non-null numeric column in this entity.
       entityLocalConfigBean.property("msgBgPeriodId", 6).id(4, 1767137663609829766L).flags(2);
       entityLocalConfigBean.property("showPlayGuideM", 1).id(5, 7561384799643686082L);
       entityLocalConfigBean.property("showDragToast", 1).id(6, 6972378239700700147L);
       entityLocalConfigBean.property("showMineGuide", 1).id(8, 475906681477217279L);
       entityLocalConfigBean.entityDone();
   }

   /**
    * Declares an entity with a self-assignable key (flags 131), three non-null long ids, one
    * non-null int and four string columns. periodId has id 8 and meditationId has id 9; id 9 is
    * the last property id even though userkey (id 6) is declared after it.
    */
   private static void buildEntityMediWidgetBoxBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityMediWidgetBoxBean = modelBuilder.entity("MediWidgetBoxBean");
       entityMediWidgetBoxBean.id(21, 4502750803394564606L).lastPropertyId(9, 6847276755346335323L);
       entityMediWidgetBoxBean.flags(1);
       entityMediWidgetBoxBean.property("boxId", 6).id(1, 8073950265303120904L).flags(131);
       entityMediWidgetBoxBean.property("parentBusinessType", 5).id(2, 3669186417268604913L).flags(2);
       entityMediWidgetBoxBean.property("parentMeditationId", 6).id(3, 6830743985464469299L).flags(2);
       entityMediWidgetBoxBean.property("periodId", 6).id(8, 709365326838784539L).flags(2);
       entityMediWidgetBoxBean.property("coverPicture", 9).id(4, 6889147662645563111L);
       entityMediWidgetBoxBean.property("meditationName", 9).id(5, 4953126097915692537L);
       entityMediWidgetBoxBean.property("title", 9).id(7, 9155201473211335246L);
       entityMediWidgetBoxBean.property("meditationId", 6).id(9, 6847276755346335323L).flags(2);
       entityMediWidgetBoxBean.property("userkey", 9).id(6, 1495508499764695970L);
       entityMediWidgetBoxBean.entityDone();
   }

   /**
    * Declares a minimal entity: one string column adid with id 1 and the long key boxId with id 2,
    * which is also the last id.
    */
   private static void buildEntityMineBannerSaveBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityMineBannerSaveBean = modelBuilder.entity("MineBannerSaveBean");
       entityMineBannerSaveBean.id(6, 6116535504957898720L).lastPropertyId(2, 304494031640601758L);
       entityMineBannerSaveBean.flags(1);
       entityMineBannerSaveBean.property("adid", 9).id(1, 1220834734852723726L);
       entityMineBannerSaveBean.property("boxId", 6).id(2, 304494031640601758L).flags(3);
       entityMineBannerSaveBean.entityDone();
   }

   /**
    * Declares an entity of connection settings. It holds seven string columns, two string-vector
    * topic lists (code 30) and a long key. userKey has id 10 but is declared after groupSubTopics
    * (id 11), and 11 is the last property id.
    */
   private static void buildEntityMqttConfigBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityMqttConfigBean = modelBuilder.entity("MqttConfigBean");
       entityMqttConfigBean.id(32, 5489449200430720286L).lastPropertyId(11, 1687279161906279300L);
       entityMqttConfigBean.flags(1);
       entityMqttConfigBean.property("clientId", 9).id(1, 2004120222509541223L);
       entityMqttConfigBean.property("clientPassword", 9).id(2, 8921303919102458479L);
       entityMqttConfigBean.property("clientUserName", 9).id(3, 8820213310352733486L);
       entityMqttConfigBean.property("groupId", 9).id(4, 475948067444503370L);
       entityMqttConfigBean.property("host", 9).id(5, 6170383020971639877L);
       entityMqttConfigBean.property("instanceId", 9).id(6, 1026139894123886355L);
       entityMqttConfigBean.property("parentTopic", 9).id(7, 7434378620497238118L);
       entityMqttConfigBean.property("boxId", 6).id(8, 7831910805042878474L).flags(3);
       // roomSubTopics and groupSubTopics are string vectors with flag 2, so each holds a list of
       // strings in a single column.
       entityMqttConfigBean.property("roomSubTopics", 30).id(9, 3783487382036855692L).flags(2);
       entityMqttConfigBean.property("groupSubTopics", 30).id(11, 1687279161906279300L).flags(2);
       entityMqttConfigBean.property("userKey", 9).id(10, 5350652960011374158L);
       entityMqttConfigBean.entityDone();
   }

   /**
    * Declares an entity whose key boxId has property id 5 and is the last id. The three string
    * columns use 2 to 4, and no property with id 1 is declared.
    */
   private static void buildEntityMsgDbBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityMsgDbBean = modelBuilder.entity("MsgDbBean");
       entityMsgDbBean.id(1, 7044780351159351350L).lastPropertyId(5, 3569474708944602116L);
       entityMsgDbBean.flags(1);
       entityMsgDbBean.property("boxId", 6).id(5, 3569474708944602116L).flags(3);
       entityMsgDbBean.property("msguid", 9).id(2, 8079365410339910234L);
       entityMsgDbBean.property("orderNO", 9).id(3, 6441269560792628820L);
       entityMsgDbBean.property("msgString", 9).id(4, 6729516116696084675L);
       entityMsgDbBean.entityDone();
   }

   /**
    * Declares an entity with the key boxId (id 4, the last), a separate non-null long column named
    * "id" (id 1), a string orderNo and a non-null int message.
    */
   private static void buildEntityMsgSaveNumBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityMsgSaveNumBean = modelBuilder.entity("MsgSaveNumBean");
       entityMsgSaveNumBean.id(7, 2266057349163579699L).lastPropertyId(4, 7787677988242438931L);
       entityMsgSaveNumBean.flags(1);
       entityMsgSaveNumBean.property("boxId", 6).id(4, 7787677988242438931L).flags(3);
       entityMsgSaveNumBean.property("id", 6).id(1, 3511093733736074648L).flags(2);
       entityMsgSaveNumBean.property("orderNo", 9).id(2, 7093638967614014216L);
       // message is an int column (code 5), not text, even though the name suggests content.
       entityMsgSaveNumBean.property("message", 5).id(3, 3160025508175750087L).flags(2);
       entityMsgSaveNumBean.entityDone();
   }

   /**
    * Declares an entity that keeps time both as strings (startTime, endTime, timeStr) and as longs
    * (startTimeLong, endTimeLong). orderStatus has id 9 but is declared after modifyTimes with id
    * 10. The last id, 19, is nextStartTime.
    */
   private static void buildEntityOrderVideoBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityOrderVideoBean = modelBuilder.entity("OrderVideoBean");
       entityOrderVideoBean.id(9, 2424767699531730701L).lastPropertyId(19, 6110101170439223611L);
       entityOrderVideoBean.flags(1);
       entityOrderVideoBean.property("boxId", 6).id(1, 3183716882779309415L).flags(3);
       entityOrderVideoBean.property("orderNo", 9).id(2, 7187187476068363904L);
       entityOrderVideoBean.property("orderType", 9).id(3, 3834785689759341237L);
       entityOrderVideoBean.property("startTime", 9).id(4, 6686485853318916686L);
       entityOrderVideoBean.property("endTime", 9).id(5, 1971136100171555022L);
       entityOrderVideoBean.property("teacherId", 9).id(6, 5159959225960190411L);
       entityOrderVideoBean.property("teacherName", 9).id(7, 399599122453560479L);
       entityOrderVideoBean.property("tiemNow", 9).id(8, 2293685273147824190L);
       entityOrderVideoBean.property("modifyTimes", 9).id(10, 5127154427451840521L);
       entityOrderVideoBean.property("orderStatus", 9).id(9, 3221022926104864036L);
       entityOrderVideoBean.property("status", 9).id(11, 7062360166924644997L);
       entityOrderVideoBean.property("hasNextTime", 1).id(12, 7986968626621981366L).flags(2);
       entityOrderVideoBean.property("nextStartTime", 9).id(19, 6110101170439223611L);
       // endTimeLong and startTimeLong have no NOT_NULL flag, so unlike LiveLotteryOpenBean's
       // endTimeLong they can hold null.
       entityOrderVideoBean.property("endTimeLong", 6).id(13, 9130433220914708223L);
       entityOrderVideoBean.property("startTimeLong", 6).id(14, 7623798607466512249L);
       entityOrderVideoBean.property("isCancelAutoLeave", 1).id(15, 8834818827877801114L).flags(2);
       entityOrderVideoBean.property("timeStr", 9).id(16, 217870885425799160L);
       entityOrderVideoBean.property("showLast30s", 5).id(17, 112577924933827260L).flags(2);
       entityOrderVideoBean.property("chooseClick", 5).id(18, 5357465096093715643L).flags(2);
       entityOrderVideoBean.entityDone();
   }

   /**
    * Declares a period entity keyed by periodId with flags 131, so rows are stored under the
    * period's own id value supplied by the caller. It has 52 plain columns, a to-one link to
    * PeriodChildBean and a standalone relation to CourseDetailBean. lastPropertyId is 93
    * (subChapterIds).
    */
   private static void buildEntityPeriodBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPeriodBean = modelBuilder.entity("PeriodBean");
       entityPeriodBean.id(11, 5149165364226316499L).lastPropertyId(93, 740761754796008330L);
       entityPeriodBean.flags(1);
       entityPeriodBean.property("periodId", 6).id(6, 2085304837918912070L).flags(131);
       entityPeriodBean.property("courseId", 9).id(1, 3322973964254743079L);
       entityPeriodBean.property("coverPicture", 9).id(2, 6528259487093920668L);
       // duration and playTime are longs without NOT_NULL, and mediaType is an int without it, so
       // all three may be null. totalPlayTime and fileSize are non-null.
       entityPeriodBean.property("duration", 6).id(4, 6745219762071856233L);
       entityPeriodBean.property("isFree", 5).id(7, 3295017685501974016L).flags(2);
       entityPeriodBean.property("lastPlay", 1).id(8, 6571254243389068512L).flags(2);
       entityPeriodBean.property("locked", 1).id(9, 6799459022459915274L).flags(2);
       entityPeriodBean.property("mediaType", 5).id(10, 546566686196263070L);
       entityPeriodBean.property("mottoBtnName", 9).id(92, 250493971676403176L);
       entityPeriodBean.property("ordinal", 5).id(16, 805621013376836145L).flags(2);
       entityPeriodBean.property("parentId", 6).id(17, 2535118396552460146L).flags(2);
       entityPeriodBean.property("playNum", 9).id(18, 154910128020695358L);
       entityPeriodBean.property("playTime", 6).id(19, 744585046000058837L);
       entityPeriodBean.property("status", 5).id(22, 3767315193063426492L).flags(2);
       entityPeriodBean.property("studyNum", 5).id(23, 4037201483211115863L).flags(2);
       entityPeriodBean.property("title", 9).id(24, 2188979734394897935L);
       entityPeriodBean.property("totalPlayTime", 6).id(25, 4093110190125783627L).flags(2);
       entityPeriodBean.property("canDownload", 5).id(26, 8157391159525950044L).flags(2);
       entityPeriodBean.property("courseListView", 9).id(27, 4387886981825163093L);
       entityPeriodBean.property("courseName", 9).id(28, 1412338650190495963L);
       entityPeriodBean.property("businessType", 5).id(29, 7123537820626572588L).flags(2);
       entityPeriodBean.property("courseType", 9).id(31, 1937870216215138197L);
       entityPeriodBean.property("coverURL", 9).id(32, 3232366452675357149L);
       entityPeriodBean.property("packageId", 9).id(34, 1625703300199462785L);
       entityPeriodBean.property("playUrl", 9).id(35, 7705056610379167189L);
       entityPeriodBean.property("shelfPicture", 9).id(36, 5131729673290955608L);
       entityPeriodBean.property("size", 6).id(37, 4355880936387698385L);
       entityPeriodBean.property("showOrdinal", 9).id(52, 1929280549711149717L);
       entityPeriodBean.property("catalogTitle", 9).id(54, 2699421395594261487L);
       entityPeriodBean.property("courseTeacher", 9).id(55, 4499070814621111953L);
       entityPeriodBean.property("needFinish", 9).id(58, 3002548074085539423L);
       entityPeriodBean.property("showType", 5).id(60, 4291924394019260563L).flags(2);
       entityPeriodBean.property("userOwn", 1).id(61, 3051257311383003378L).flags(2);
       entityPeriodBean.property("isDownload", 5).id(66, 7028479292067092669L).flags(2);
       entityPeriodBean.property("filePath", 9).id(70, 4354161629498822421L);
       entityPeriodBean.property("isDownByBack", 1).id(71, 3422096899395644789L);
       entityPeriodBean.property("meditationId", 6).id(72, 2989361416225800721L).flags(2);
       entityPeriodBean.property("fileSize", 6).id(73, 931999339205635768L).flags(2);
       entityPeriodBean.property("parentMeditationName", 9).id(74, 6803561687954185205L);
       entityPeriodBean.property("background", 9).id(75, 6320431395874642354L);
       entityPeriodBean.property("squarePicture", 9).id(76, 2202030323210779871L);
       entityPeriodBean.property("sourceType", 9).id(77, 7268728826786519112L);
       entityPeriodBean.property("finishNotice", 9).id(78, 5860839349050613691L);
       entityPeriodBean.property("videoId", 9).id(81, 3120364550016433659L);
       entityPeriodBean.property("periodDraft", 9).id(82, 8746450920253558021L);
       entityPeriodBean.property("scheduleId", 9).id(83, 5550201907832058190L);
       entityPeriodBean.property("taskname", 9).id(84, 1798518056163979595L);
       entityPeriodBean.property("scheduleday", 9).id(85, 3950123549774852480L);
       entityPeriodBean.property("buyed", 1).id(86, 969503805245661882L).flags(2);
       entityPeriodBean.property("userdetailid", 9).id(87, 2255370909277476723L);
       entityPeriodBean.property("stageId", 9).id(88, 9171888606758112668L);
       entityPeriodBean.property("taskId", 9).id(89, 8423170863808577325L);
       entityPeriodBean.property("jumpUrl", 9).id(90, 1553254743478521262L);
       entityPeriodBean.property("listUser", 30).id(91, 7722843263790541680L).flags(2);
       entityPeriodBean.property("subChapterIds", 30).id(93, 740761754796008330L).flags(2);
       // To-one link: type code 11 stores the target's key in boxPeriodchildId, pointing at
       // PeriodChildBean through the field boxPeriodchild. Flags 1544 = INDEXED (8) +
       // INDEX_PARTIAL_SKIP_ZERO (512) + VIRTUAL (1024), so the column is indexed, rows with 0 (no
       // target) stay out of the index, and the id is handled through the to-one field. indexId 2
       // must stay at or below lastIndexId 8.
       entityPeriodBean.property("boxPeriodchildId", "PeriodChildBean", "boxPeriodchild", 11).id(79, 7348694716411828709L).flags(1544).indexId(2, 634862087290286120L);
       // Standalone relation with relation id 6 to entity id 10 (CourseDetailBean, same uid).
       // CourseDetailBean's own boxPeriods (relation id 4) is a separate relation in the other
       // direction, so each side is stored under its own relation id.
       entityPeriodBean.relation("boxDetail", 6, 9122166364334595166L, 10, 7801385411442629559L);
       entityPeriodBean.entityDone();
   }

   /**
    * Declares a period-child entity with the same column names as PeriodBean plus isBgm,
    * meditationType, contentType and meditationName. Its ids differ, however: periodId is 13 here
    * against 6 there, and userOwn is 3 against 61. Each entity has its own id space, so matching
    * names never imply matching ids. Its key also uses flags 131.
    */
   private static void buildEntityPeriodChildBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPeriodChildBean = modelBuilder.entity("PeriodChildBean");
       entityPeriodChildBean.id(12, 5620409647231087101L).lastPropertyId(91, 3048162397831616952L);
       entityPeriodChildBean.flags(1);
       entityPeriodChildBean.property("periodId", 6).id(13, 8106284884176094827L).flags(131);
       entityPeriodChildBean.property("courseId", 9).id(8, 2070548527327783039L);
       entityPeriodChildBean.property("coverPicture", 9).id(9, 2304219517837838935L);
       entityPeriodChildBean.property("duration", 6).id(11, 8444980238806466701L);
       entityPeriodChildBean.property("isFree", 5).id(14, 7399741260000156247L).flags(2);
       entityPeriodChildBean.property("lastPlay", 1).id(15, 8592824867303923070L).flags(2);
       entityPeriodChildBean.property("locked", 1).id(16, 9072991939626046516L).flags(2);
       entityPeriodChildBean.property("mediaType", 5).id(17, 651061474991662471L);
       entityPeriodChildBean.property("mottoBtnName", 9).id(90, 5273195248804528771L);
       entityPeriodChildBean.property("ordinal", 5).id(23, 2880140658970294322L).flags(2);
       entityPeriodChildBean.property("parentId", 6).id(24, 1007713139931427277L).flags(2);
       entityPeriodChildBean.property("playNum", 9).id(25, 918969440823156948L);
       entityPeriodChildBean.property("playTime", 6).id(26, 557443563397007683L);
       entityPeriodChildBean.property("status", 5).id(29, 7443571202383761172L).flags(2);
       entityPeriodChildBean.property("studyNum", 5).id(30, 830655304342226998L).flags(2);
       entityPeriodChildBean.property("title", 9).id(31, 5652786821369079737L);
       entityPeriodChildBean.property("totalPlayTime", 6).id(32, 9144889815390393506L).flags(2);
       entityPeriodChildBean.property("canDownload", 5).id(33, 136865108481009695L).flags(2);
       entityPeriodChildBean.property("courseListView", 9).id(34, 3867698375152970178L);
       entityPeriodChildBean.property("courseName", 9).id(35, 5122963772715404109L);
       entityPeriodChildBean.property("businessType", 5).id(36, 8322105189776359330L).flags(2);
       entityPeriodChildBean.property("courseType", 9).id(38, 7580931067302333410L);
       entityPeriodChildBean.property("coverURL", 9).id(39, 5806492499544937295L);
       entityPeriodChildBean.property("packageId", 9).id(41, 2597045386234637346L);
       entityPeriodChildBean.property("playUrl", 9).id(42, 3051868726094789970L);
       entityPeriodChildBean.property("shelfPicture", 9).id(43, 4366807927766112568L);
       entityPeriodChildBean.property("size", 6).id(44, 8518788016582693739L);
       entityPeriodChildBean.property("showOrdinal", 9).id(60, 1107850048334449292L);
       entityPeriodChildBean.property("catalogTitle", 9).id(63, 6287833544507841562L);
       entityPeriodChildBean.property("courseTeacher", 9).id(64, 7700078254349133845L);
       entityPeriodChildBean.property("needFinish", 9).id(67, 2486123684626637756L);
       entityPeriodChildBean.property("showType", 5).id(69, 9166900344495230558L).flags(2);
       // userOwn keeps id 3 and sits among properties numbered in the 70s; the ids are fixed per
       // property, not re-sequenced.
       entityPeriodChildBean.property("userOwn", 1).id(3, 8718894062770204361L).flags(2);
       entityPeriodChildBean.property("isDownload", 5).id(71, 2099440591936603562L).flags(2);
       entityPeriodChildBean.property("filePath", 9).id(72, 5191228567923889458L);
       entityPeriodChildBean.property("isDownByBack", 1).id(73, 2881706107547693111L);
       entityPeriodChildBean.property("meditationId", 6).id(53, 3236347344960386202L).flags(2);
       entityPeriodChildBean.property("fileSize", 6).id(74, 568404666620810024L).flags(2);
       entityPeriodChildBean.property("parentMeditationName", 9).id(75, 5845954308927501148L);
       entityPeriodChildBean.property("background", 9).id(6, 7360192747360480112L);
       entityPeriodChildBean.property("squarePicture", 9).id(7, 7136660784008243904L);
       entityPeriodChildBean.property("sourceType", 9).id(76, 127975376156414366L);
       entityPeriodChildBean.property("finishNotice", 9).id(77, 4897936523294509546L);
       entityPeriodChildBean.property("videoId", 9).id(79, 6464249877617307500L);
       entityPeriodChildBean.property("periodDraft", 9).id(80, 581487492664726383L);
       entityPeriodChildBean.property("scheduleId", 9).id(81, 7907653033589395679L);
       entityPeriodChildBean.property("taskname", 9).id(82, 4969307767841720606L);
       entityPeriodChildBean.property("scheduleday", 9).id(83, 6889545328443544173L);
       entityPeriodChildBean.property("buyed", 1).id(84, 8118417782098862279L).flags(2);
       entityPeriodChildBean.property("userdetailid", 9).id(85, 2644999189622209502L);
       entityPeriodChildBean.property("stageId", 9).id(86, 1653145555596735457L);
       entityPeriodChildBean.property("taskId", 9).id(87, 2470098038584754552L);
       entityPeriodChildBean.property("jumpUrl", 9).id(88, 7616554877359728394L);
       entityPeriodChildBean.property("listUser", 30).id(89, 3482654404609035298L).flags(2);
       entityPeriodChildBean.property("subChapterIds", 30).id(91, 3048162397831616952L).flags(2);
       // The four extra columns isBgm, meditationType, contentType and meditationName take low ids
       // 1, 2, 4 and 5.
       entityPeriodChildBean.property("isBgm", 5).id(1, 5531914430066647719L).flags(2);
       entityPeriodChildBean.property("meditationType", 5).id(2, 7793031903189701112L).flags(2);
       entityPeriodChildBean.property("contentType", 5).id(4, 4643339829109500041L).flags(2);
       entityPeriodChildBean.property("meditationName", 9).id(5, 3262372234274847486L);
       // To-one link back to PeriodBean through the field boxPeriod, with index id 5. PeriodBean
       // links here with index id 2, so the two entities point at each other through separate
       // indexed columns.
       entityPeriodChildBean.property("boxPeriodId", "PeriodBean", "boxPeriod", 11).id(78, 1980007081815202053L).flags(1544).indexId(5, 5586953245629464614L);
       entityPeriodChildBean.entityDone();
   }

   /**
    * Declares an entity with the same column set as PeriodChildBean, keyed by periodId with flags
    * 131. Its ids mostly follow PeriodBean's numbering up to 72, then 73 to 90 for the later
    * columns, with subChapterIds at 90 as the last id. Its to-one link targets PeriodMeditionBean
    * rather than PeriodBean.
    */
   private static void buildEntityPeriodChildMeditionBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPeriodChildMeditionBean = modelBuilder.entity("PeriodChildMeditionBean");
       entityPeriodChildMeditionBean.id(15, 3603081039159436784L).lastPropertyId(90, 4493387938123271172L);
       entityPeriodChildMeditionBean.flags(1);
       entityPeriodChildMeditionBean.property("periodId", 6).id(1, 1247559440332548719L).flags(131);
       entityPeriodChildMeditionBean.property("courseId", 9).id(2, 7142430199667455810L);
       entityPeriodChildMeditionBean.property("coverPicture", 9).id(3, 5738547171803479796L);
       entityPeriodChildMeditionBean.property("duration", 6).id(5, 3765256856012040847L);
       entityPeriodChildMeditionBean.property("isFree", 5).id(7, 4959216582374307366L).flags(2);
       entityPeriodChildMeditionBean.property("lastPlay", 1).id(8, 264641483081893245L).flags(2);
       entityPeriodChildMeditionBean.property("locked", 1).id(9, 7984385404330976232L).flags(2);
       entityPeriodChildMeditionBean.property("mediaType", 5).id(10, 4971082769252580019L);
       entityPeriodChildMeditionBean.property("mottoBtnName", 9).id(89, 3723291269980160927L);
       entityPeriodChildMeditionBean.property("ordinal", 5).id(16, 6834768098892897983L).flags(2);
       entityPeriodChildMeditionBean.property("parentId", 6).id(17, 6229057136655283713L).flags(2);
       entityPeriodChildMeditionBean.property("playNum", 9).id(18, 3759068606587339983L);
       entityPeriodChildMeditionBean.property("playTime", 6).id(19, 5674362882631829164L);
       entityPeriodChildMeditionBean.property("status", 5).id(22, 5143694358977256334L).flags(2);
       entityPeriodChildMeditionBean.property("studyNum", 5).id(23, 9220238772062978008L).flags(2);
       entityPeriodChildMeditionBean.property("title", 9).id(24, 3166533785637912629L);
       entityPeriodChildMeditionBean.property("totalPlayTime", 6).id(25, 1131712974644842624L).flags(2);
       entityPeriodChildMeditionBean.property("canDownload", 5).id(26, 4042631875463094059L).flags(2);
       entityPeriodChildMeditionBean.property("courseListView", 9).id(27, 1436412301016148704L);
       entityPeriodChildMeditionBean.property("courseName", 9).id(28, 2967354612424168881L);
       entityPeriodChildMeditionBean.property("businessType", 5).id(29, 7978515531144335882L).flags(2);
       entityPeriodChildMeditionBean.property("courseType", 9).id(31, 5361932581029774877L);
       entityPeriodChildMeditionBean.property("coverURL", 9).id(32, 20029555741376945L);
       entityPeriodChildMeditionBean.property("packageId", 9).id(34, 1359417483440535444L);
       entityPeriodChildMeditionBean.property("playUrl", 9).id(35, 2403412714684628204L);
       entityPeriodChildMeditionBean.property("shelfPicture", 9).id(36, 7276515361782578904L);
       entityPeriodChildMeditionBean.property("size", 6).id(37, 1155321516243257800L);
       entityPeriodChildMeditionBean.property("showOrdinal", 9).id(52, 4770544018916690402L);
       entityPeriodChildMeditionBean.property("catalogTitle", 9).id(54, 3002480599736918678L);
       entityPeriodChildMeditionBean.property("courseTeacher", 9).id(55, 7889424738098030501L);
       entityPeriodChildMeditionBean.property("needFinish", 9).id(58, 370876185737957665L);
       entityPeriodChildMeditionBean.property("showType", 5).id(60, 1468959953878823660L).flags(2);
       entityPeriodChildMeditionBean.property("userOwn", 1).id(61, 8673693649164582806L).flags(2);
       entityPeriodChildMeditionBean.property("isDownload", 5).id(63, 4976390656413599095L).flags(2);
       entityPeriodChildMeditionBean.property("filePath", 9).id(64, 7292339566675835863L);
       entityPeriodChildMeditionBean.property("isDownByBack", 1).id(65, 289414691159700493L);
       entityPeriodChildMeditionBean.property("meditationId", 6).id(66, 1377917419366752735L).flags(2);
       entityPeriodChildMeditionBean.property("fileSize", 6).id(67, 4552510877170058285L).flags(2);
       entityPeriodChildMeditionBean.property("parentMeditationName", 9).id(68, 4965755020641171738L);
       entityPeriodChildMeditionBean.property("background", 9).id(69, 3499507936511664359L);
       entityPeriodChildMeditionBean.property("squarePicture", 9).id(70, 5541347244859139341L);
       entityPeriodChildMeditionBean.property("sourceType", 9).id(71, 1303463984318142205L);
       entityPeriodChildMeditionBean.property("finishNotice", 9).id(72, 806995607228930602L);
       entityPeriodChildMeditionBean.property("videoId", 9).id(78, 1554091806762068409L);
       entityPeriodChildMeditionBean.property("periodDraft", 9).id(79, 6488029950080021104L);
       entityPeriodChildMeditionBean.property("scheduleId", 9).id(80, 2921501227070208837L);
       entityPeriodChildMeditionBean.property("taskname", 9).id(81, 3399763539933301882L);
       entityPeriodChildMeditionBean.property("scheduleday", 9).id(82, 2028618646440885293L);
       entityPeriodChildMeditionBean.property("buyed", 1).id(83, 1453944072771834195L).flags(2);
       entityPeriodChildMeditionBean.property("userdetailid", 9).id(84, 4867810285235761195L);
       entityPeriodChildMeditionBean.property("stageId", 9).id(85, 9125176275031115266L);
       entityPeriodChildMeditionBean.property("taskId", 9).id(86, 1205188282726927325L);
       entityPeriodChildMeditionBean.property("jumpUrl", 9).id(87, 6618570168574697000L);
       entityPeriodChildMeditionBean.property("listUser", 30).id(88, 7657923666571613915L).flags(2);
       entityPeriodChildMeditionBean.property("subChapterIds", 30).id(90, 4493387938123271172L).flags(2);
       // isBgm, meditationType, contentType and meditationName take ids 73 to 76 here, while
       // PeriodChildBean gives the same names ids 1, 2, 4 and 5.
       entityPeriodChildMeditionBean.property("isBgm", 5).id(73, 6274035567796896461L).flags(2);
       entityPeriodChildMeditionBean.property("meditationType", 5).id(74, 2114409291896128070L).flags(2);
       entityPeriodChildMeditionBean.property("contentType", 5).id(75, 7525678898323534149L).flags(2);
       entityPeriodChildMeditionBean.property("meditationName", 9).id(76, 703306486608000807L);
       // To-one link to PeriodMeditionBean through the field boxPeriod, with index id 6. It uses
       // the same 1544 flag set as the other to-one links.
       entityPeriodChildMeditionBean.property("boxPeriodId", "PeriodMeditionBean", "boxPeriod", 11).id(77, 1470827263658195072L).flags(1544).indexId(6, 2243089103400519372L);
       entityPeriodChildMeditionBean.entityDone();
   }

   /**
    * Declares an entity that mirrors PeriodBean's columns, keyed by periodId with flags 131, with
    * ids up to 86 (subChapterIds). It has a to-one link to PeriodChildMeditionBean and a
    * standalone relation to CourseDetailBean. CourseDetailBean declares no relation back to this
    * entity; its boxPeriods targets PeriodBean only.
    */
   private static void buildEntityPeriodMeditionBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPeriodMeditionBean = modelBuilder.entity("PeriodMeditionBean");
       entityPeriodMeditionBean.id(16, 5129841760678899970L).lastPropertyId(86, 8094400209481872978L);
       entityPeriodMeditionBean.flags(1);
       entityPeriodMeditionBean.property("periodId", 6).id(1, 3528250321993405963L).flags(131);
       entityPeriodMeditionBean.property("courseId", 9).id(2, 8678080714585857622L);
       entityPeriodMeditionBean.property("coverPicture", 9).id(3, 5571340417581060567L);
       entityPeriodMeditionBean.property("duration", 6).id(5, 48026974525491980L);
       entityPeriodMeditionBean.property("isFree", 5).id(7, 5920362654205806855L).flags(2);
       entityPeriodMeditionBean.property("lastPlay", 1).id(8, 8422146376416699000L).flags(2);
       entityPeriodMeditionBean.property("locked", 1).id(9, 2414530515576147029L).flags(2);
       entityPeriodMeditionBean.property("mediaType", 5).id(10, 3500653044436210530L);
       entityPeriodMeditionBean.property("mottoBtnName", 9).id(85, 2784313743929493721L);
       entityPeriodMeditionBean.property("ordinal", 5).id(16, 852188272098780469L).flags(2);
       entityPeriodMeditionBean.property("parentId", 6).id(17, 499237248987569062L).flags(2);
       entityPeriodMeditionBean.property("playNum", 9).id(18, 4294648084431311463L);
       entityPeriodMeditionBean.property("playTime", 6).id(19, 5311041752907757469L);
       entityPeriodMeditionBean.property("status", 5).id(22, 1597965362470803781L).flags(2);
       entityPeriodMeditionBean.property("studyNum", 5).id(23, 6720913264793652533L).flags(2);
       entityPeriodMeditionBean.property("title", 9).id(24, 7052253093992570888L);
       entityPeriodMeditionBean.property("totalPlayTime", 6).id(25, 848782679116636L).flags(2);
       entityPeriodMeditionBean.property("canDownload", 5).id(26, 7989540623065005576L).flags(2);
       entityPeriodMeditionBean.property("courseListView", 9).id(27, 7776215885419503062L);
       entityPeriodMeditionBean.property("courseName", 9).id(28, 5921141235741820214L);
       entityPeriodMeditionBean.property("businessType", 5).id(29, 2149732594227935688L).flags(2);
       entityPeriodMeditionBean.property("courseType", 9).id(31, 1889762165417973103L);
       entityPeriodMeditionBean.property("coverURL", 9).id(32, 3320347424360536219L);
       entityPeriodMeditionBean.property("packageId", 9).id(34, 4519403009253135271L);
       entityPeriodMeditionBean.property("playUrl", 9).id(35, 7372626770032799357L);
       entityPeriodMeditionBean.property("shelfPicture", 9).id(36, 7445490228288754266L);
       entityPeriodMeditionBean.property("size", 6).id(37, 625325032619777088L);
       entityPeriodMeditionBean.property("showOrdinal", 9).id(52, 6320547086507920844L);
       entityPeriodMeditionBean.property("catalogTitle", 9).id(54, 2608124661387142241L);
       entityPeriodMeditionBean.property("courseTeacher", 9).id(55, 4571333192685550832L);
       entityPeriodMeditionBean.property("needFinish", 9).id(58, 6508220425165319755L);
       entityPeriodMeditionBean.property("showType", 5).id(60, 3279949622882304994L).flags(2);
       entityPeriodMeditionBean.property("userOwn", 1).id(61, 5077076734853423637L).flags(2);
       entityPeriodMeditionBean.property("isDownload", 5).id(63, 6951976045946002476L).flags(2);
       entityPeriodMeditionBean.property("filePath", 9).id(64, 592770053529734483L);
       entityPeriodMeditionBean.property("isDownByBack", 1).id(65, 4249764774689817124L);
       entityPeriodMeditionBean.property("meditationId", 6).id(66, 8584586085609202722L).flags(2);
       entityPeriodMeditionBean.property("fileSize", 6).id(67, 5761607343521890796L).flags(2);
       entityPeriodMeditionBean.property("parentMeditationName", 9).id(68, 1583707824925570331L);
       entityPeriodMeditionBean.property("background", 9).id(69, 277667013196072619L);
       entityPeriodMeditionBean.property("squarePicture", 9).id(70, 7585006540468497414L);
       entityPeriodMeditionBean.property("sourceType", 9).id(71, 20776187049330305L);
       entityPeriodMeditionBean.property("finishNotice", 9).id(72, 6783239443450728775L);
       entityPeriodMeditionBean.property("videoId", 9).id(74, 6913863314418991966L);
       entityPeriodMeditionBean.property("periodDraft", 9).id(75, 3001945923045428968L);
       entityPeriodMeditionBean.property("scheduleId", 9).id(76, 5674442171969345514L);
       entityPeriodMeditionBean.property("taskname", 9).id(77, 7550717801970661440L);
       entityPeriodMeditionBean.property("scheduleday", 9).id(78, 2927940543748110938L);
       entityPeriodMeditionBean.property("buyed", 1).id(79, 3871135095902821399L).flags(2);
       entityPeriodMeditionBean.property("userdetailid", 9).id(80, 196411539248063199L);
       entityPeriodMeditionBean.property("stageId", 9).id(81, 4718690399283986523L);
       entityPeriodMeditionBean.property("taskId", 9).id(82, 1392824091089212780L);
       entityPeriodMeditionBean.property("jumpUrl", 9).id(83, 2577738911692700638L);
       entityPeriodMeditionBean.property("listUser", 30).id(84, 7998323164460356648L).flags(2);
       entityPeriodMeditionBean.property("subChapterIds", 30).id(86, 8094400209481872978L).flags(2);
       // To-one link to PeriodChildMeditionBean with index id 4. Together with that entity's link
       // here (index id 6), it forms a pair of mutual references.
       entityPeriodMeditionBean.property("boxPeriodchildId", "PeriodChildMeditionBean", "boxPeriodchild", 11).id(73, 619972187746196586L).flags(1544).indexId(4, 3117885896786806096L);
       // Standalone relation with relation id 11, the highest relation id used, to
       // CourseDetailBean (entity id 10, same uid as that entity declares). lastRelationId 14 in
       // getModel stays above it.
       entityPeriodMeditionBean.relation("boxDetail", 11, 7567985973666618477L, 10, 7801385411442629559L);
       entityPeriodMeditionBean.entityDone();
   }

   /**
    * Declares the entity with the highest entity id, 39. Its id and uid must equal
    * lastEntityId(39, 888011568153343796L) in getModel, so a new entity would get 40 and move that
    * marker. It has only a key and a non-null long size.
    */
   private static void buildEntityPeriodVoBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPeriodVoBean = modelBuilder.entity("PeriodVoBean");
       entityPeriodVoBean.id(39, 888011568153343796L).lastPropertyId(2, 909886962152509317L);
       entityPeriodVoBean.flags(1);
       entityPeriodVoBean.property("boxId", 6).id(1, 2511170090184357915L).flags(3);
       entityPeriodVoBean.property("size", 6).id(2, 909886962152509317L).flags(2);
       entityPeriodVoBean.entityDone();
   }

   /**
    * Declares an entity of string columns keyed by boxId. title has id 10 but is declared before
    * pictures (id 5). The last id is 12 (needAiAnalysisVersion) and no property with id 11 is
    * declared.
    */
   private static void buildEntityPostDiaryBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPostDiaryBean = modelBuilder.entity("PostDiaryBean");
       entityPostDiaryBean.id(24, 4531727513534727563L).lastPropertyId(12, 7696686594431248397L);
       entityPostDiaryBean.flags(1);
       entityPostDiaryBean.property("boxId", 6).id(1, 5013995980092741712L).flags(3);
       entityPostDiaryBean.property("detail", 9).id(2, 6061579518089115513L);
       entityPostDiaryBean.property("classify", 9).id(3, 3590553166716526457L);
       entityPostDiaryBean.property("type", 9).id(4, 1658122291670491199L);
       entityPostDiaryBean.property("title", 9).id(10, 6233995798580820856L);
       entityPostDiaryBean.property("pictures", 9).id(5, 7695252250735689492L);
       entityPostDiaryBean.property("moodTag", 9).id(6, 4451070026175413582L);
       entityPostDiaryBean.property("logo", 9).id(7, 7531003261165007544L);
       entityPostDiaryBean.property("name", 9).id(8, 4588556755847811228L);
       entityPostDiaryBean.property("placeholder", 9).id(9, 3957361610882788936L);
       entityPostDiaryBean.property("needAiAnalysisVersion", 9).id(12, 7696686594431248397L);
       entityPostDiaryBean.entityDone();
   }

   /**
    * Declares an event-log entity with seven string columns. It keeps the time twice: as the
    * string time and as the non-null long timeLong, which is the column to use for ordering or
    * range queries by time.
    */
   private static void buildEntityPostLogBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPostLogBean = modelBuilder.entity("PostLogBean");
       entityPostLogBean.id(34, 7571094973636850524L).lastPropertyId(9, 5867174068166495650L);
       entityPostLogBean.flags(1);
       entityPostLogBean.property("boxId", 6).id(1, 5142312571429923634L).flags(3);
       entityPostLogBean.property("page", 9).id(2, 6970969184061366322L);
       entityPostLogBean.property("eventKey", 9).id(3, 4714921662526885196L);
       entityPostLogBean.property("eventName", 9).id(4, 718845680243451062L);
       entityPostLogBean.property("refer", 9).id(5, 1765166635233962263L);
       entityPostLogBean.property("entry", 9).id(6, 6556946817572889490L);
       entityPostLogBean.property("property", 9).id(7, 5185193831754081279L);
       entityPostLogBean.property("time", 9).id(8, 2097781183356543770L);
       entityPostLogBean.property("timeLong", 6).id(9, 5867174068166495650L).flags(2);
       entityPostLogBean.entityDone();
   }

   /**
    * Declares an entity with entity id 2, one of the lowest. It has two string-vector columns
    * (secondaryTagIds, pictureList) and several non-null ints and longs, and isQuestion is a
    * boolean without flag 2, so it may be null. lastPropertyId is 23 (topicId), and no id 22 is
    * declared.
    */
   private static void buildEntityPostTagBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPostTagBean = modelBuilder.entity("PostTagBean");
       entityPostTagBean.id(2, 1560009098972582281L).lastPropertyId(23, 1373585156007637310L);
       entityPostTagBean.flags(1);
       entityPostTagBean.property("boxId", 6).id(1, 1475727061820088394L).flags(3);
       entityPostTagBean.property("detail", 9).id(2, 105111361413631509L);
       entityPostTagBean.property("pictures", 9).id(3, 73090485043970881L);
       entityPostTagBean.property("secondaryTagIds", 30).id(4, 3729864886878005247L).flags(2);
       entityPostTagBean.property("title", 9).id(5, 6094693822237736737L);
       entityPostTagBean.property("type", 5).id(6, 5385200975240349264L).flags(2);
       // The "id" and daid longs are plain non-null columns; boxId above remains the store key.
       entityPostTagBean.property("id", 6).id(7, 2335753494708728573L).flags(2);
       entityPostTagBean.property("daid", 6).id(8, 3570917638703606973L).flags(2);
       entityPostTagBean.property("questionId", 9).id(9, 345068540148661068L);
       entityPostTagBean.property("answerId", 9).id(10, 1080020574245559380L);
       entityPostTagBean.property("content", 9).id(11, 7245656129558367355L);
       entityPostTagBean.property("isQuestion", 1).id(12, 8062518454251548252L);
       entityPostTagBean.property("saveType", 5).id(13, 1953584840034314580L).flags(2);
       entityPostTagBean.property("updateTime", 6).id(14, 4265486160345073159L).flags(2);
       entityPostTagBean.property("parentId", 9).id(15, 397014088532053076L);
       entityPostTagBean.property("pictureList", 30).id(16, 4763004863676698449L).flags(2);
       entityPostTagBean.property("placeholder", 9).id(17, 181102096569107434L);
       entityPostTagBean.property("textCount", 5).id(18, 5407564009655977053L).flags(2);
       entityPostTagBean.property("userkey", 9).id(19, 4455697312442373615L);
       entityPostTagBean.property("classify", 9).id(20, 7777787137007342677L);
       entityPostTagBean.property("action", 9).id(21, 8032234935755490982L);
       entityPostTagBean.property("topicId", 5).id(23, 1373585156007637310L).flags(2);
       entityPostTagBean.entityDone();
   }

   /**
    * Declares an entity of seven string columns plus a long key, with contiguous ids 1 to 8. The
    * last id is 8 (content).
    */
   private static void buildEntityPostTreeBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityPostTreeBean = modelBuilder.entity("PostTreeBean");
       entityPostTreeBean.id(23, 7148139977450026451L).lastPropertyId(8, 2662428133826556865L);
       entityPostTreeBean.flags(1);
       entityPostTreeBean.property("boxId", 6).id(1, 3285123033197119200L).flags(3);
       entityPostTreeBean.property("detail", 9).id(2, 8142213718864288839L);
       entityPostTreeBean.property("classify", 9).id(3, 6639198398302457319L);
       entityPostTreeBean.property("type", 9).id(4, 2450428114324952959L);
       entityPostTreeBean.property("nickname", 9).id(5, 2854568207092692208L);
       entityPostTreeBean.property("avatar", 9).id(6, 4463002095696426072L);
       entityPostTreeBean.property("questionId", 9).id(7, 7128063740905838321L);
       entityPostTreeBean.property("content", 9).id(8, 2662428133826556865L);
       entityPostTreeBean.entityDone();
   }

   /**
    * Declares an entity of string columns plus a non-null boolean registry, keyed by boxId.
    * Declaration order does not follow ids: "id" is 22, extNickname 20 and userName 21, and the
    * last id is 24 (mqttClientType). No property with id 3 is declared.
    */
   private static void buildEntityUserInfoBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityUserInfoBean = modelBuilder.entity("UserInfoBean");
       entityUserInfoBean.id(27, 9120515571706767563L).lastPropertyId(24, 7617115931513094400L);
       entityUserInfoBean.flags(1);
       entityUserInfoBean.property("boxId", 6).id(1, 8931949937038122599L).flags(3);
       entityUserInfoBean.property("id", 9).id(22, 5314712946827176166L);
       entityUserInfoBean.property("userKey", 9).id(2, 6874906526575448171L);
       entityUserInfoBean.property("extNickname", 9).id(20, 3427954182583083354L);
       entityUserInfoBean.property("userName", 9).id(21, 6801774461666357309L);
       entityUserInfoBean.property("nickname", 9).id(4, 1336423947318848082L);
       entityUserInfoBean.property("avatar", 9).id(5, 7940731141656456648L);
       entityUserInfoBean.property("gender", 9).id(6, 972539827118690187L);
       entityUserInfoBean.property("mobile", 9).id(7, 3835872588626493871L);
       entityUserInfoBean.property("email", 9).id(8, 6274681341992117957L);
       entityUserInfoBean.property("unionid", 9).id(9, 7129657043621319756L);
       entityUserInfoBean.property("openUserId", 9).id(10, 9146998441464813472L);
       entityUserInfoBean.property("timeNow", 9).id(11, 5922864342358338023L);
       entityUserInfoBean.property("consultingFee", 9).id(12, 236651546851654778L);
       entityUserInfoBean.property("createTime", 9).id(13, 2278996498364126447L);
       entityUserInfoBean.property("workDay", 9).id(14, 4920591456192523937L);
       entityUserInfoBean.property("unReadNum", 9).id(15, 3780745636186367366L);
       entityUserInfoBean.property("registry", 1).id(16, 5015023847577343613L).flags(2);
       entityUserInfoBean.property("userType", 9).id(17, 3682117386509623958L);
       entityUserInfoBean.property("deviceType", 9).id(18, 8181176312751309076L);
       entityUserInfoBean.property("mqttClientType", 9).id(24, 7617115931513094400L);
       entityUserInfoBean.property("wechatName", 9).id(19, 4105907963563515334L);
       entityUserInfoBean.property("countryCode", 9).id(23, 122456965050014982L);
       entityUserInfoBean.entityDone();
   }

   /**
    * Declares an entity that keeps status and time fields as strings, plus three non-null longs
    * for endTime, totalTime and startTimeRecord. count is an int without NOT_NULL, so it may be
    * null. The last id is 15 (count).
    */
   private static void buildEntityUserTaskBean(ModelBuilder modelBuilder) {
       ModelBuilder.EntityBuilder entityUserTaskBean = modelBuilder.entity("UserTaskBean");
       entityUserTaskBean.id(29, 6045285808943234083L).lastPropertyId(15, 5856966875984856046L);
       entityUserTaskBean.flags(1);
       entityUserTaskBean.property("boxId", 6).id(1, 8441527719440899311L).flags(3);
       entityUserTaskBean.property("id", 9).id(9, 4246284610138172583L);
       entityUserTaskBean.property("taskId", 9).id(10, 4275716012150384104L);
       entityUserTaskBean.property("taskType", 9).id(11, 4807506528848716683L);
       entityUserTaskBean.property("finishStatus", 9).id(2, 5556468722027128956L);
       entityUserTaskBean.property("receiveStatus", 9).id(3, 3919902941201759691L);
       entityUserTaskBean.property("startStatus", 9).id(4, 5154880648499862131L);
       entityUserTaskBean.property("startTime", 9).id(5, 7248021406233006751L);
       entityUserTaskBean.property("finishTime", 9).id(6, 2674488702129787018L);
       entityUserTaskBean.property("expireTime", 9).id(7, 1963079564724519006L);
       entityUserTaskBean.property("userKey", 9).id(8, 8018528734352105846L);
       entityUserTaskBean.property("endTime", 6).id(12, 7435303995479341860L).flags(2);
       entityUserTaskBean.property("totalTime", 6).id(13, 4546058616953950009L).flags(2);
       entityUserTaskBean.property("startTimeRecord", 6).id(14, 3348636086766949262L).flags(2);
       entityUserTaskBean.property("count", 5).id(15, 5856966875984856046L);
       entityUserTaskBean.entityDone();
   }

   /**
    * Each call runs getModel again to rebuild the model bytes, then passes them to a new
    * BoxStoreBuilder. After that it registers the EntityInfo singleton for every entity in the
    * model, in the same alphabetical order as getModel builds them. Boxes can only be opened for
    * classes registered here. The builder is returned unbuilt so the caller can set a directory or
    * platform context before building the store.
    */
   public static BoxStoreBuilder builder() {
       // The model bytes must be passed at construction, before any entity is registered.
       BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
       builder.entity(ActivityConfigBean_.__INSTANCE);
       builder.entity(AliPushBean_.__INSTANCE);
       builder.entity(AppWidgetCourseBoxBean_.__INSTANCE);
       builder.entity(BgmBean_.__INSTANCE);
       builder.entity(CAUserBean_.__INSTANCE);
       builder.entity(CertBean_.__INSTANCE);
       builder.entity(ConfigBean_.__INSTANCE);
       builder.entity(CourseDetailBean_.__INSTANCE);
       builder.entity(FarmBox_.__INSTANCE);
       builder.entity(FunMainBean_.__INSTANCE);
       builder.entity(H5DataBean_.__INSTANCE);
       builder.entity(HomeTabListBean_.__INSTANCE);
       builder.entity(HotKeyBean_.__INSTANCE);
       builder.entity(LibraryBookBean_.__INSTANCE);
       builder.entity(LiveLotteryOpenBean_.__INSTANCE);
       builder.entity(LocalConfigBean_.__INSTANCE);
       builder.entity(MediWidgetBoxBean_.__INSTANCE);
       builder.entity(MineBannerSaveBean_.__INSTANCE);
       builder.entity(MqttConfigBean_.__INSTANCE);
       builder.entity(MsgDbBean_.__INSTANCE);
       builder.entity(MsgSaveNumBean_.__INSTANCE);
       builder.entity(OrderVideoBean_.__INSTANCE);
       builder.entity(PeriodBean_.__INSTANCE);
       builder.entity(PeriodChildBean_.__INSTANCE);
       builder.entity(PeriodChildMeditionBean_.__INSTANCE);
       builder.entity(PeriodMeditionBean_.__INSTANCE);
       builder.entity(PeriodVoBean_.__INSTANCE);
       builder.entity(PostDiaryBean_.__INSTANCE);
       builder.entity(PostLogBean_.__INSTANCE);
       builder.entity(PostTagBean_.__INSTANCE);
       builder.entity(PostTreeBean_.__INSTANCE);
       builder.entity(UserInfoBean_.__INSTANCE);
       builder.entity(UserTaskBean_.__INSTANCE);
       return builder;
   }

   /**
    * The three last-id markers are recorded first, then every entity in turn. Each marker must
    * cover every id used by any entity: lastEntityId 39 matches PeriodVoBean, the index ids in use
    * (2, 4, 5, 6) stay below lastIndexId 8, and the relation ids in use (4, 6, 11) stay below
    * lastRelationId 14. build() returns the finished model as serialized bytes.
    */
   private static byte[] getModel() {
       ModelBuilder modelBuilder = new ModelBuilder();
       // The uid here must equal the uid PeriodVoBean gives itself, because the marker names a
       // concrete entity, not just a number.
       modelBuilder.lastEntityId(39, 888011568153343796L);
       // Index ids are counted across the whole model, not per entity, so a new index anywhere
       // gets 9.
       modelBuilder.lastIndexId(8, 5810253708904353991L);
       // Relation ids are likewise counted across the whole model; a new standalone relation would
       // take 15.
       modelBuilder.lastRelationId(14, 6434552714721280836L);
       // Each call finishes its entity with entityDone before returning, so the calls can run one
       // after another on the same ModelBuilder.
       buildEntityActivityConfigBean(modelBuilder);
       buildEntityAliPushBean(modelBuilder);
       buildEntityAppWidgetCourseBoxBean(modelBuilder);
       buildEntityBgmBean(modelBuilder);
       buildEntityCAUserBean(modelBuilder);
       buildEntityCertBean(modelBuilder);
       buildEntityConfigBean(modelBuilder);
       buildEntityCourseDetailBean(modelBuilder);
       buildEntityFarmBox(modelBuilder);
       buildEntityFunMainBean(modelBuilder);
       buildEntityH5DataBean(modelBuilder);
       buildEntityHomeTabListBean(modelBuilder);
       buildEntityHotKeyBean(modelBuilder);
       buildEntityLibraryBookBean(modelBuilder);
       buildEntityLiveLotteryOpenBean(modelBuilder);
       buildEntityLocalConfigBean(modelBuilder);
       buildEntityMediWidgetBoxBean(modelBuilder);
       buildEntityMineBannerSaveBean(modelBuilder);
       buildEntityMqttConfigBean(modelBuilder);
       buildEntityMsgDbBean(modelBuilder);
       buildEntityMsgSaveNumBean(modelBuilder);
       buildEntityOrderVideoBean(modelBuilder);
       buildEntityPeriodBean(modelBuilder);
       buildEntityPeriodChildBean(modelBuilder);
       buildEntityPeriodChildMeditionBean(modelBuilder);
       buildEntityPeriodMeditionBean(modelBuilder);
       buildEntityPeriodVoBean(modelBuilder);
       buildEntityPostDiaryBean(modelBuilder);
       buildEntityPostLogBean(modelBuilder);
       buildEntityPostTagBean(modelBuilder);
       buildEntityPostTreeBean(modelBuilder);
       buildEntityUserInfoBean(modelBuilder);
       buildEntityUserTaskBean(modelBuilder);
       // The builder is not reused: each call to getModel creates and consumes a fresh one.
       return modelBuilder.build();
   }
}
