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

/**
 * This class builds the stored model for every entity listed in getModel and hands it to
 * ObjectBox's BoxStoreBuilder. Each entity has one private build method that gives its name, the
 * number and long of each field, and any links to other entities. Pairs are repeated wherever one
 * line refers to another: entity pairs in the link calls and in getModel, and property pairs on
 * each entity's opening line. A changed value has to be changed in every place it is repeated.
 */
public class MyObjectBox {

   private static void buildEntityActivityConfigBean(ModelBuilder modelBuilder) {
       // Entity numbers across the file run from 1 to 39 with gaps (13, 14, 17, 18, 26 and 28 are
       // unused) and are never repeated. The order of the methods is alphabetical, not numeric.
       ModelBuilder.a_2 entityActivityConfigBean = modelBuilder.c("ActivityConfigBean");
       // The second pair uses 6, but the highest property number below is 4 and no property
       // carries this long. So this number is not simply the count or the maximum of the property
       // numbers, and it should not be brought down to match them.
       entityActivityConfigBean.e(25, 2206305784621826017L).f(6, 1288640965821633600L);
       entityActivityConfigBean.d(1);
       // Most entities give boxId flag value 3. Entities whose key uses 131 instead differ only by
       // bit 128, since 131 = 128 + 3. Those are CourseDetailBean, LibraryBookBean,
       // MediWidgetBoxBean and the four period entities.
       entityActivityConfigBean.g("boxId", 6).d(1, 5936978203618364281L).c(3);
       entityActivityConfigBean.g("appOpen", 9).d(2, 4268167018816098722L);
       entityActivityConfigBean.g("id", 9).d(3, 2677235560775851228L);
       entityActivityConfigBean.g("interactiveInfo", 9).d(4, 6535811749848796586L);
       entityActivityConfigBean.c();
   }

   private static void buildEntityAliPushBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityAliPushBean = modelBuilder.c("AliPushBean");
       entityAliPushBean.e(30, 327231737616798937L).f(5, 3983478707262628057L);
       entityAliPushBean.d(1);
       entityAliPushBean.g("boxId", 6).d(1, 4696638088651526378L).c(3);
       entityAliPushBean.g("_ALIYUN_NOTIFICATION_ID_", 9).d(2, 8135640543477113758L);
       entityAliPushBean.g("wwyy", 9).d(3, 6498170650658290168L);
       entityAliPushBean.g("url", 9).d(4, 8487662903195437570L);
       entityAliPushBean.g("sourceString", 9).d(5, 3983478707262628057L);
       entityAliPushBean.c();
   }

   private static void buildEntityAppWidgetCourseBoxBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityAppWidgetCourseBoxBean = modelBuilder.c("AppWidgetCourseBoxBean");
       // The second pair repeats bannerPicture's pair at 25. Property numbers below jump (5 to 8,
       // 10, 11, 14 to 16 and 18 to 24 are unused), so each number is tied to its name, not to its
       // place in the list.
       entityAppWidgetCourseBoxBean.e(22, 8380742041827497318L).f(25, 5926134682272930175L);
       entityAppWidgetCourseBoxBean.d(1);
       entityAppWidgetCourseBoxBean.g("boxId", 6).d(1, 4303438355262311968L).c(3);
       entityAppWidgetCourseBoxBean.g("businessType", 9).d(2, 6116261021859818157L);
       entityAppWidgetCourseBoxBean.g("channelId", 9).d(3, 5452798892918086915L);
       entityAppWidgetCourseBoxBean.g("courseId", 9).d(4, 8671168869458336783L);
       entityAppWidgetCourseBoxBean.g("finishNum", 9).d(9, 2733107799111735069L);
       entityAppWidgetCourseBoxBean.g("listView", 9).d(12, 5641616987556549130L);
       entityAppWidgetCourseBoxBean.g("name", 9).d(13, 1496592794283673903L);
       entityAppWidgetCourseBoxBean.g("requiredPeriodNum", 9).d(17, 2916257042992888828L);
       entityAppWidgetCourseBoxBean.g("bannerPicture", 9).d(25, 5926134682272930175L);
       entityAppWidgetCourseBoxBean.c();
   }

   private static void buildEntityBgmBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityBgmBean = modelBuilder.c("BgmBean");
       entityBgmBean.e(8, 598174204888125531L).f(30, 2463408970120798850L);
       entityBgmBean.d(1);
       entityBgmBean.g("boxId", 6).d(1, 729086502163119607L).c(3);
       entityBgmBean.g("contentType", 5).d(2, 490738106955841212L).c(2);
       entityBgmBean.g("coverPicture", 9).d(3, 1621870621043413791L);
       entityBgmBean.g("createTime", 9).d(4, 7931003465543553643L);
       entityBgmBean.g("duration", 5).d(5, 3174012824047287191L).c(2);
       entityBgmBean.g("listView", 9).d(6, 1775622668367922677L);
       entityBgmBean.g("bgmId", 6).d(7, 2792189845378046335L).c(2);
       entityBgmBean.g("isBgm", 5).d(8, 166261741873748153L).c(2);
       entityBgmBean.g("materialId", 6).d(9, 717646730288671862L).c(2);
       entityBgmBean.g("mediaType", 5).d(10, 8557632303344134261L).c(2);
       entityBgmBean.g("meditationId", 5).d(11, 3584033568637875457L).c(2);
       entityBgmBean.g("operatorId", 5).d(12, 8433102185204829706L).c(2);
       entityBgmBean.g("operatorName", 9).d(13, 5025542745472586292L);
       entityBgmBean.g("ordinal", 5).d(14, 4555381256433430744L).c(2);
       entityBgmBean.g("parentId", 5).d(15, 7164855262599622601L).c(2);
       entityBgmBean.g("playNum", 5).d(16, 6779702700527016425L).c(2);
       entityBgmBean.g("status", 5).d(17, 1036778974250792172L).c(2);
       entityBgmBean.g("statusTime", 9).d(18, 1040429972424261761L);
       entityBgmBean.g("templateMesNotify", 5).d(19, 3981026036780723043L).c(2);
       entityBgmBean.g("title", 9).d(20, 3669247224826212811L);
       entityBgmBean.g("marketConfig", 9).d(21, 2483921876624226481L);
       entityBgmBean.g("background", 9).d(22, 6255059376714196105L);
       entityBgmBean.g("squarePicture", 9).d(23, 3200647844107336014L);
       entityBgmBean.g("primaryTagName", 9).d(29, 7355848607614563702L);
       entityBgmBean.g("primaryTagId", 9).d(30, 2463408970120798850L);
       entityBgmBean.c();
   }

   private static void buildEntityCAUserBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityCAUserBean = modelBuilder.c("CAUserBean");
       entityCAUserBean.e(3, 4538501143484054984L).f(4, 1172072628931424716L);
       entityCAUserBean.d(1);
       // The key boxId carries number 4 while mobile and open have 2 and 3, and no property uses
       // 1. The key does not have to hold the lowest number.
       entityCAUserBean.g("boxId", 6).d(4, 1172072628931424716L).c(3);
       entityCAUserBean.g("mobile", 9).d(2, 662188171857720942L);
       entityCAUserBean.g("open", 1).d(3, 8024258746535722005L).c(2);
       entityCAUserBean.c();
   }

   private static void buildEntityCertBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityCertBean = modelBuilder.c("CertBean");
       entityCertBean.e(31, 1445583060002988273L).f(8, 7144848429891363283L);
       entityCertBean.d(1);
       entityCertBean.g("boxId", 6).d(1, 3230499365106722795L).c(3);
       entityCertBean.g("type", 9).d(2, 4679460091417961737L);
       entityCertBean.g("channel", 9).d(3, 8847089425990875907L);
       entityCertBean.g("cert", 9).d(4, 1227908124874748031L);
       entityCertBean.g("oaid", 9).d(5, 4002740296378371774L);
       entityCertBean.g("vaid", 9).d(6, 8980081813325541140L);
       entityCertBean.g("aaid", 9).d(7, 229136267407438132L);
       entityCertBean.g("saveTime", 6).d(8, 7144848429891363283L).c(2);
       entityCertBean.c();
   }

   private static void buildEntityConfigBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityConfigBean = modelBuilder.c("ConfigBean");
       entityConfigBean.e(4, 1616238650103210434L).f(11, 2506122496258508603L);
       entityConfigBean.d(1);
       // boxId, number 10 with flag 3, and id, number 1 with flag 2, are separate fields. Only
       // boxId carries 3, which is the value every other entity's key line uses.
       entityConfigBean.g("boxId", 6).d(10, 7572695556427203079L).c(3);
       entityConfigBean.g("id", 6).d(1, 1216591220722966583L).c(2);
       entityConfigBean.g("openGuideVote", 1).d(2, 2579981189147747088L).c(2);
       entityConfigBean.g("playNew", 1).d(3, 4586555692075750326L).c(2);
       entityConfigBean.g("userGroupId", 9).d(4, 4523030074932142906L);
       entityConfigBean.g("versionCode", 5).d(5, 556693858424061802L).c(2);
       entityConfigBean.g("shareDomain", 9).d(6, 6845947184088316016L);
       entityConfigBean.g("sslCheck", 1).d(7, 2059033214438266198L).c(2);
       entityConfigBean.g("emailRegister", 1).d(8, 2068363459690035332L).c(2);
       entityConfigBean.g("emailLogin", 1).d(9, 4375321110104009311L).c(2);
       entityConfigBean.g("activeMiniProgram", 9).d(11, 2506122496258508603L);
       entityConfigBean.c();
   }

   private static void buildEntityCourseDetailBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityCourseDetailBean = modelBuilder.c("CourseDetailBean");
       entityCourseDetailBean.e(10, 7801385411442629559L).f(87, 8549818331487725250L);
       entityCourseDetailBean.d(1);
       entityCourseDetailBean.g("detailid", 9).d(26, 1890966865488246455L);
       entityCourseDetailBean.g("bannerPicture", 9).d(1, 2136985837765889977L);
       entityCourseDetailBean.g("businessType", 5).d(2, 6626620060172753177L).c(2);
       entityCourseDetailBean.g("buyed", 1).d(5, 5051663848750151144L).c(2);
       entityCourseDetailBean.g("courseTeacher", 9).d(14, 5197895394664521911L);
       entityCourseDetailBean.g("courseType", 9).d(15, 2759594040399503668L);
       entityCourseDetailBean.g("courseUpdateTimeText", 9).d(75, 6570578270603252279L);
       entityCourseDetailBean.g("dailyId", 9).d(19, 2323316865814517253L);
       entityCourseDetailBean.g("free", 1).d(76, 4540611518887266000L).c(2);
       entityCourseDetailBean.g("canDownload", 5).d(30, 1452850068725793714L).c(2);
       entityCourseDetailBean.g("listView", 9).d(31, 2560895958762517350L);
       entityCourseDetailBean.g("name", 9).d(34, 2643642815509546228L);
       entityCourseDetailBean.g("packageId", 9).d(38, 2392958546776001749L);
       entityCourseDetailBean.g("periodNum", 5).d(41, 974437122321401413L).c(2);
       entityCourseDetailBean.g("trainStageId", 9).d(45, 3782115532767133140L);
       entityCourseDetailBean.g("shareDesc", 9).d(47, 8972557136285464096L);
       entityCourseDetailBean.g("sharePicture", 9).d(48, 7357919608460096050L);
       entityCourseDetailBean.g("shareTitle", 9).d(49, 6174029924305885511L);
       entityCourseDetailBean.g("shelfPicture", 9).d(50, 4055146339239461624L);
       entityCourseDetailBean.g("totalPlayNum", 5).d(54, 7501566619199852537L).c(2);
       entityCourseDetailBean.g("author", 9).d(58, 6597107124160380934L);
       entityCourseDetailBean.g("finishNum", 9).d(72, 3916989012070289436L);
       entityCourseDetailBean.g("expireTime", 9).d(74, 7026045000188199778L);
       entityCourseDetailBean.g("createTime", 9).d(67, 5598005691214273288L);
       entityCourseDetailBean.g("enableClassEntrance", 9).d(68, 4057451954947633494L);
       entityCourseDetailBean.g("sceneCode", 9).d(69, 7808517112257989951L);
       entityCourseDetailBean.g("isStart", 1).d(70, 6662861618573686741L);
       entityCourseDetailBean.g("boxId", 6).d(71, 2461696804009239177L).c(131);
       // Type code 30 appears only on listUser, subChapterIds, roomSubTopics, groupSubTopics,
       // pictureList and PostTagBean's secondaryTagIds.
       entityCourseDetailBean.g("listUser", 30).d(73, 5671556935040137447L).c(2);
       entityCourseDetailBean.g("replaceName", 9).d(77, 6320681806221271508L);
       entityCourseDetailBean.g("isTemporary", 9).d(78, 5465696154393899675L);
       entityCourseDetailBean.g("vipExpireTime", 9).d(79, 6219787821884504415L);
       entityCourseDetailBean.g("vipExpireTimeString", 9).d(80, 2695027935752626531L);
       entityCourseDetailBean.g("vipExpireTimeState", 5).d(81, 6695794047442965995L);
       entityCourseDetailBean.g("serveTimeSaveVersion", 6).d(85, 6354843729978735115L);
       entityCourseDetailBean.g("localTimeSaveVersion", 6).d(86, 534075997136590783L);
       entityCourseDetailBean.g("updateDataVersion", 6).d(87, 8549818331487725250L);
       entityCourseDetailBean.j("boxPeriods", 4, 7652143580208235748L, 11, 5149165364226316499L);
       entityCourseDetailBean.c();
   }

   private static void buildEntityFarmBox(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityFarmBox = modelBuilder.c("FarmBox");
       entityFarmBox.e(38, 2670482078271003901L).f(7, 8283347614287203899L);
       entityFarmBox.d(1);
       entityFarmBox.g("boxId", 6).d(1, 5143645967604056547L).c(3);
       entityFarmBox.g("energy", 9).d(2, 2159891160492530971L);
       entityFarmBox.g("point", 9).d(3, 7351139991489424011L);
       entityFarmBox.g("level", 9).d(4, 6787050794969448800L);
       entityFarmBox.g("pitPiture", 9).d(5, 5432968496301715632L);
       entityFarmBox.g("progress", 9).d(6, 541958783364878407L);
       entityFarmBox.g("isFinish", 1).d(7, 8283347614287203899L).c(2);
       entityFarmBox.c();
   }

   private static void buildEntityFunMainBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityFunMainBean = modelBuilder.c("FunMainBean");
       entityFunMainBean.e(35, 6869344817341670449L).f(15, 815312152142954036L);
       entityFunMainBean.d(1);
       entityFunMainBean.g("name", 9).d(1, 8802377495857553859L);
       entityFunMainBean.g("isSort", 1).d(2, 1038292275364024161L);
       entityFunMainBean.g("id", 9).d(4, 4448476680254627200L);
       entityFunMainBean.g("picture", 9).d(5, 1144838268843547236L);
       entityFunMainBean.g("tagPicture", 9).d(6, 8643193283909384038L);
       entityFunMainBean.g("link", 9).d(7, 6923086338792085744L);
       entityFunMainBean.g("type", 9).d(8, 6948165028642390782L);
       entityFunMainBean.g("jumpUrl", 9).d(9, 7514163377348092753L);
       entityFunMainBean.g("businessId", 9).d(10, 899214903820083250L);
       entityFunMainBean.g("businessType", 9).d(11, 4578366380134464459L);
       entityFunMainBean.g("routeString", 9).d(12, 3954175500080471786L);
       entityFunMainBean.g("miniArticleId", 9).d(13, 1268308040745522005L);
       entityFunMainBean.g("sceneCode", 9).d(14, 293643196842324215L);
       entityFunMainBean.g("sourceType", 5).d(15, 815312152142954036L).c(2);
       entityFunMainBean.g("boxId", 6).d(3, 3392897244130525763L).c(3);
       entityFunMainBean.c();
   }

   private static void buildEntityH5DataBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityH5DataBean = modelBuilder.c("H5DataBean");
       entityH5DataBean.e(19, 4175116919346467111L).f(3, 6477478136202911900L);
       entityH5DataBean.d(1);
       entityH5DataBean.g("boxId", 6).d(1, 5114370054977443113L).c(3);
       entityH5DataBean.g("key", 9).d(2, 6717082888188796820L);
       entityH5DataBean.g("value", 9).d(3, 6477478136202911900L);
       entityH5DataBean.c();
   }

   private static void buildEntityHomeTabListBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityHomeTabListBean = modelBuilder.c("HomeTabListBean");
       entityHomeTabListBean.e(37, 1255201918488737873L).f(7, 3825377619048816295L);
       entityHomeTabListBean.d(1);
       entityHomeTabListBean.g("isRecom", 1).d(1, 3514399291697080642L);
       entityHomeTabListBean.g("type", 9).d(2, 3004150974194574062L);
       entityHomeTabListBean.g("ordinal", 9).d(3, 6214572356833193510L);
       entityHomeTabListBean.g("primaryTagIds", 9).d(4, 1908842808669047519L);
       entityHomeTabListBean.g("secondaryTagIds", 9).d(5, 1044198230548869870L);
       entityHomeTabListBean.g("name", 9).d(6, 6890344787818787778L);
       entityHomeTabListBean.g("boxId", 6).d(7, 3825377619048816295L).c(3);
       entityHomeTabListBean.c();
   }

   private static void buildEntityHotKeyBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityHotKeyBean = modelBuilder.c("HotKeyBean");
       entityHotKeyBean.e(36, 7080601355054624167L).f(9, 3380362537985093538L);
       entityHotKeyBean.d(1);
       entityHotKeyBean.g("keyword", 9).d(1, 1469123805958606919L);
       entityHotKeyBean.g("id", 9).d(2, 5225995984784903354L);
       entityHotKeyBean.g("businessType", 9).d(3, 633325242393367828L);
       entityHotKeyBean.g("theme", 9).d(4, 1895337910031484613L);
       entityHotKeyBean.g("createTime", 9).d(5, 7701418560074084258L);
       entityHotKeyBean.g("updateTime", 9).d(6, 4479390687465941682L);
       entityHotKeyBean.g("ordinal", 9).d(7, 4964804973791790572L);
       entityHotKeyBean.g("url", 9).d(8, 3467766932727504125L);
       entityHotKeyBean.g("boxId", 6).d(9, 3380362537985093538L).c(3);
       entityHotKeyBean.c();
   }

   private static void buildEntityLibraryBookBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityLibraryBookBean = modelBuilder.c("LibraryBookBean");
       entityLibraryBookBean.e(20, 8425366640891406143L).f(6, 1869067074234065106L);
       entityLibraryBookBean.d(1);
       entityLibraryBookBean.g("boxId", 6).d(1, 4414609377314793607L).c(131);
       entityLibraryBookBean.g("courseId", 9).d(2, 1465826045985549365L);
       entityLibraryBookBean.g("periodId", 6).d(3, 6175733026314270963L).c(2);
       entityLibraryBookBean.g("name", 9).d(4, 3760580442078745727L);
       entityLibraryBookBean.g("coverPicture", 9).d(5, 2498412127333823608L);
       entityLibraryBookBean.g("userkey", 9).d(6, 1869067074234065106L);
       entityLibraryBookBean.c();
   }

   private static void buildEntityLiveLotteryOpenBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityLiveLotteryOpenBean = modelBuilder.c("LiveLotteryOpenBean");
       entityLiveLotteryOpenBean.e(5, 5638761020653344038L).f(5, 5135265237114870508L);
       entityLiveLotteryOpenBean.d(1);
       entityLiveLotteryOpenBean.g("boxId", 6).d(1, 6452405302385098278L).c(3);
       entityLiveLotteryOpenBean.g("liveConfigId", 9).d(2, 3148678786631910963L);
       entityLiveLotteryOpenBean.g("endTimeLong", 6).d(3, 9099235213643053302L).c(2);
       entityLiveLotteryOpenBean.g("userkey", 9).d(4, 683199126593482110L);
       entityLiveLotteryOpenBean.g("lotteryConfigId", 9).d(5, 5135265237114870508L);
       entityLiveLotteryOpenBean.c();
   }

   private static void buildEntityLocalConfigBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityLocalConfigBean = modelBuilder.c("LocalConfigBean");
       entityLocalConfigBean.e(33, 3993373083192876952L).f(9, 1833514031815406600L);
       entityLocalConfigBean.d(1);
       // showFirstGuide is listed first but carries number 7. The key boxId keeps number 1 on the
       // next line.
       entityLocalConfigBean.g("showFirstGuide", 1).d(7, 3829277417857167965L);
       entityLocalConfigBean.g("boxId", 6).d(1, 4488758582992875877L).c(3);
       entityLocalConfigBean.g("showPlayGuide", 1).d(2, 1570896325745346927L);
       entityLocalConfigBean.g("msgBg", 1).d(3, 7988985537981666797L);
       entityLocalConfigBean.g("msgBgPeriodId", 6).d(4, 1767137663609829766L).c(2);
       entityLocalConfigBean.g("showPlayGuideM", 1).d(5, 7561384799643686082L);
       entityLocalConfigBean.g("showDragToast", 1).d(6, 6972378239700700147L);
       entityLocalConfigBean.g("showMineGuide", 1).d(8, 475906681477217279L);
       entityLocalConfigBean.c();
   }

   private static void buildEntityMediWidgetBoxBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityMediWidgetBoxBean = modelBuilder.c("MediWidgetBoxBean");
       entityMediWidgetBoxBean.e(21, 4502750803394564606L).f(9, 6847276755346335323L);
       entityMediWidgetBoxBean.d(1);
       entityMediWidgetBoxBean.g("boxId", 6).d(1, 8073950265303120904L).c(131);
       entityMediWidgetBoxBean.g("parentBusinessType", 5).d(2, 3669186417268604913L).c(2);
       entityMediWidgetBoxBean.g("parentMeditationId", 6).d(3, 6830743985464469299L).c(2);
       entityMediWidgetBoxBean.g("periodId", 6).d(8, 709365326838784539L).c(2);
       entityMediWidgetBoxBean.g("coverPicture", 9).d(4, 6889147662645563111L);
       entityMediWidgetBoxBean.g("meditationName", 9).d(5, 4953126097915692537L);
       entityMediWidgetBoxBean.g("title", 9).d(7, 9155201473211335246L);
       entityMediWidgetBoxBean.g("meditationId", 6).d(9, 6847276755346335323L).c(2);
       entityMediWidgetBoxBean.g("userkey", 9).d(6, 1495508499764695970L);
       entityMediWidgetBoxBean.c();
   }

   private static void buildEntityMineBannerSaveBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityMineBannerSaveBean = modelBuilder.c("MineBannerSaveBean");
       entityMineBannerSaveBean.e(6, 6116535504957898720L).f(2, 304494031640601758L);
       entityMineBannerSaveBean.d(1);
       entityMineBannerSaveBean.g("adid", 9).d(1, 1220834734852723726L);
       entityMineBannerSaveBean.g("boxId", 6).d(2, 304494031640601758L).c(3);
       entityMineBannerSaveBean.c();
   }

   private static void buildEntityMqttConfigBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityMqttConfigBean = modelBuilder.c("MqttConfigBean");
       entityMqttConfigBean.e(32, 5489449200430720286L).f(11, 1687279161906279300L);
       entityMqttConfigBean.d(1);
       entityMqttConfigBean.g("clientId", 9).d(1, 2004120222509541223L);
       entityMqttConfigBean.g("clientPassword", 9).d(2, 8921303919102458479L);
       entityMqttConfigBean.g("clientUserName", 9).d(3, 8820213310352733486L);
       entityMqttConfigBean.g("groupId", 9).d(4, 475948067444503370L);
       entityMqttConfigBean.g("host", 9).d(5, 6170383020971639877L);
       entityMqttConfigBean.g("instanceId", 9).d(6, 1026139894123886355L);
       entityMqttConfigBean.g("parentTopic", 9).d(7, 7434378620497238118L);
       entityMqttConfigBean.g("boxId", 6).d(8, 7831910805042878474L).c(3);
       entityMqttConfigBean.g("roomSubTopics", 30).d(9, 3783487382036855692L).c(2);
       entityMqttConfigBean.g("groupSubTopics", 30).d(11, 1687279161906279300L).c(2);
       entityMqttConfigBean.g("userKey", 9).d(10, 5350652960011374158L);
       entityMqttConfigBean.c();
   }

   private static void buildEntityMsgDbBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityMsgDbBean = modelBuilder.c("MsgDbBean");
       entityMsgDbBean.e(1, 7044780351159351350L).f(5, 3569474708944602116L);
       entityMsgDbBean.d(1);
       // The key holds number 5, the highest in this entity, while the other fields use 2 to 4 and
       // number 1 is unused.
       entityMsgDbBean.g("boxId", 6).d(5, 3569474708944602116L).c(3);
       entityMsgDbBean.g("msguid", 9).d(2, 8079365410339910234L);
       entityMsgDbBean.g("orderNO", 9).d(3, 6441269560792628820L);
       entityMsgDbBean.g("msgString", 9).d(4, 6729516116696084675L);
       entityMsgDbBean.c();
   }

   private static void buildEntityMsgSaveNumBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityMsgSaveNumBean = modelBuilder.c("MsgSaveNumBean");
       entityMsgSaveNumBean.e(7, 2266057349163579699L).f(4, 7787677988242438931L);
       entityMsgSaveNumBean.d(1);
       entityMsgSaveNumBean.g("boxId", 6).d(4, 7787677988242438931L).c(3);
       entityMsgSaveNumBean.g("id", 6).d(1, 3511093733736074648L).c(2);
       entityMsgSaveNumBean.g("orderNo", 9).d(2, 7093638967614014216L);
       entityMsgSaveNumBean.g("message", 5).d(3, 3160025508175750087L).c(2);
       entityMsgSaveNumBean.c();
   }

   private static void buildEntityOrderVideoBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityOrderVideoBean = modelBuilder.c("OrderVideoBean");
       entityOrderVideoBean.e(9, 2424767699531730701L).f(19, 6110101170439223611L);
       entityOrderVideoBean.d(1);
       entityOrderVideoBean.g("boxId", 6).d(1, 3183716882779309415L).c(3);
       entityOrderVideoBean.g("orderNo", 9).d(2, 7187187476068363904L);
       entityOrderVideoBean.g("orderType", 9).d(3, 3834785689759341237L);
       entityOrderVideoBean.g("startTime", 9).d(4, 6686485853318916686L);
       entityOrderVideoBean.g("endTime", 9).d(5, 1971136100171555022L);
       entityOrderVideoBean.g("teacherId", 9).d(6, 5159959225960190411L);
       entityOrderVideoBean.g("teacherName", 9).d(7, 399599122453560479L);
       entityOrderVideoBean.g("tiemNow", 9).d(8, 2293685273147824190L);
       entityOrderVideoBean.g("modifyTimes", 9).d(10, 5127154427451840521L);
       entityOrderVideoBean.g("orderStatus", 9).d(9, 3221022926104864036L);
       entityOrderVideoBean.g("status", 9).d(11, 7062360166924644997L);
       entityOrderVideoBean.g("hasNextTime", 1).d(12, 7986968626621981366L).c(2);
       entityOrderVideoBean.g("nextStartTime", 9).d(19, 6110101170439223611L);
       entityOrderVideoBean.g("endTimeLong", 6).d(13, 9130433220914708223L);
       entityOrderVideoBean.g("startTimeLong", 6).d(14, 7623798607466512249L);
       entityOrderVideoBean.g("isCancelAutoLeave", 1).d(15, 8834818827877801114L).c(2);
       entityOrderVideoBean.g("timeStr", 9).d(16, 217870885425799160L);
       entityOrderVideoBean.g("showLast30s", 5).d(17, 112577924933827260L).c(2);
       entityOrderVideoBean.g("chooseClick", 5).d(18, 5357465096093715643L).c(2);
       entityOrderVideoBean.c();
   }

   private static void buildEntityPeriodBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPeriodBean = modelBuilder.c("PeriodBean");
       // PeriodBean, PeriodChildBean, PeriodMeditionBean and PeriodChildMeditionBean declare
       // almost the same field names. Each field still has its own number and long in each entity,
       // and no long is shared between them, so a line copied from one of these methods to another
       // must not carry its long over.
       entityPeriodBean.e(11, 5149165364226316499L).f(93, 740761754796008330L);
       entityPeriodBean.d(1);
       // The key is periodId with number 6 and flag 131, 3 plus bit 128; there is no boxId in this
       // entity. The other period entities use the same name and flag for their key, each with its
       // own number.
       entityPeriodBean.g("periodId", 6).d(6, 2085304837918912070L).c(131);
       entityPeriodBean.g("courseId", 9).d(1, 3322973964254743079L);
       entityPeriodBean.g("coverPicture", 9).d(2, 6528259487093920668L);
       entityPeriodBean.g("duration", 6).d(4, 6745219762071856233L);
       entityPeriodBean.g("isFree", 5).d(7, 3295017685501974016L).c(2);
       entityPeriodBean.g("lastPlay", 1).d(8, 6571254243389068512L).c(2);
       entityPeriodBean.g("locked", 1).d(9, 6799459022459915274L).c(2);
       entityPeriodBean.g("mediaType", 5).d(10, 546566686196263070L);
       entityPeriodBean.g("mottoBtnName", 9).d(92, 250493971676403176L);
       entityPeriodBean.g("ordinal", 5).d(16, 805621013376836145L).c(2);
       // parentId uses code 6 with flag 2, and the same pairing appears on the matching line in
       // each of the other three period entities, each with its own number.
       entityPeriodBean.g("parentId", 6).d(17, 2535118396552460146L).c(2);
       entityPeriodBean.g("playNum", 9).d(18, 154910128020695358L);
       entityPeriodBean.g("playTime", 6).d(19, 744585046000058837L);
       entityPeriodBean.g("status", 5).d(22, 3767315193063426492L).c(2);
       entityPeriodBean.g("studyNum", 5).d(23, 4037201483211115863L).c(2);
       entityPeriodBean.g("title", 9).d(24, 2188979734394897935L);
       entityPeriodBean.g("totalPlayTime", 6).d(25, 4093110190125783627L).c(2);
       entityPeriodBean.g("canDownload", 5).d(26, 8157391159525950044L).c(2);
       entityPeriodBean.g("courseListView", 9).d(27, 4387886981825163093L);
       entityPeriodBean.g("courseName", 9).d(28, 1412338650190495963L);
       entityPeriodBean.g("businessType", 5).d(29, 7123537820626572588L).c(2);
       entityPeriodBean.g("courseType", 9).d(31, 1937870216215138197L);
       entityPeriodBean.g("coverURL", 9).d(32, 3232366452675357149L);
       entityPeriodBean.g("packageId", 9).d(34, 1625703300199462785L);
       entityPeriodBean.g("playUrl", 9).d(35, 7705056610379167189L);
       entityPeriodBean.g("shelfPicture", 9).d(36, 5131729673290955608L);
       entityPeriodBean.g("size", 6).d(37, 4355880936387698385L);
       entityPeriodBean.g("showOrdinal", 9).d(52, 1929280549711149717L);
       entityPeriodBean.g("catalogTitle", 9).d(54, 2699421395594261487L);
       entityPeriodBean.g("courseTeacher", 9).d(55, 4499070814621111953L);
       entityPeriodBean.g("needFinish", 9).d(58, 3002548074085539423L);
       entityPeriodBean.g("showType", 5).d(60, 4291924394019260563L).c(2);
       entityPeriodBean.g("userOwn", 1).d(61, 3051257311383003378L).c(2);
       entityPeriodBean.g("isDownload", 5).d(66, 7028479292067092669L).c(2);
       entityPeriodBean.g("filePath", 9).d(70, 4354161629498822421L);
       entityPeriodBean.g("isDownByBack", 1).d(71, 3422096899395644789L);
       entityPeriodBean.g("meditationId", 6).d(72, 2989361416225800721L).c(2);
       entityPeriodBean.g("fileSize", 6).d(73, 931999339205635768L).c(2);
       entityPeriodBean.g("parentMeditationName", 9).d(74, 6803561687954185205L);
       entityPeriodBean.g("background", 9).d(75, 6320431395874642354L);
       entityPeriodBean.g("squarePicture", 9).d(76, 2202030323210779871L);
       entityPeriodBean.g("sourceType", 9).d(77, 7268728826786519112L);
       entityPeriodBean.g("finishNotice", 9).d(78, 5860839349050613691L);
       entityPeriodBean.g("videoId", 9).d(81, 3120364550016433659L);
       entityPeriodBean.g("periodDraft", 9).d(82, 8746450920253558021L);
       entityPeriodBean.g("scheduleId", 9).d(83, 5550201907832058190L);
       entityPeriodBean.g("taskname", 9).d(84, 1798518056163979595L);
       entityPeriodBean.g("scheduleday", 9).d(85, 3950123549774852480L);
       entityPeriodBean.g("buyed", 1).d(86, 969503805245661882L).c(2);
       entityPeriodBean.g("userdetailid", 9).d(87, 2255370909277476723L);
       entityPeriodBean.g("stageId", 9).d(88, 9171888606758112668L);
       entityPeriodBean.g("taskId", 9).d(89, 8423170863808577325L);
       entityPeriodBean.g("jumpUrl", 9).d(90, 1553254743478521262L);
       entityPeriodBean.g("listUser", 30).d(91, 7722843263790541680L).c(2);
       entityPeriodBean.g("subChapterIds", 30).d(93, 740761754796008330L).c(2);
       entityPeriodBean.i("boxPeriodchildId", "PeriodChildBean", "boxPeriodchild", 11).d(79, 7348694716411828709L).c(1544).e(2, 634862087290286120L);
       entityPeriodBean.j("boxDetail", 6, 9122166364334595166L, 10, 7801385411442629559L);
       entityPeriodBean.c();
   }

   private static void buildEntityPeriodChildBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPeriodChildBean = modelBuilder.c("PeriodChildBean");
       // Numbers 1 to 7 sit on fields spread through the list: userOwn 3, background 6 and
       // squarePicture 7, and the last four fields 1, 2, 4 and 5. The highest number, 91, is on
       // subChapterIds and repeats on this line. Position in the list says nothing about a field's
       // number here.
       entityPeriodChildBean.e(12, 5620409647231087101L).f(91, 3048162397831616952L);
       entityPeriodChildBean.d(1);
       entityPeriodChildBean.g("periodId", 6).d(13, 8106284884176094827L).c(131);
       entityPeriodChildBean.g("courseId", 9).d(8, 2070548527327783039L);
       entityPeriodChildBean.g("coverPicture", 9).d(9, 2304219517837838935L);
       entityPeriodChildBean.g("duration", 6).d(11, 8444980238806466701L);
       entityPeriodChildBean.g("isFree", 5).d(14, 7399741260000156247L).c(2);
       entityPeriodChildBean.g("lastPlay", 1).d(15, 8592824867303923070L).c(2);
       entityPeriodChildBean.g("locked", 1).d(16, 9072991939626046516L).c(2);
       entityPeriodChildBean.g("mediaType", 5).d(17, 651061474991662471L);
       entityPeriodChildBean.g("mottoBtnName", 9).d(90, 5273195248804528771L);
       entityPeriodChildBean.g("ordinal", 5).d(23, 2880140658970294322L).c(2);
       entityPeriodChildBean.g("parentId", 6).d(24, 1007713139931427277L).c(2);
       entityPeriodChildBean.g("playNum", 9).d(25, 918969440823156948L);
       entityPeriodChildBean.g("playTime", 6).d(26, 557443563397007683L);
       entityPeriodChildBean.g("status", 5).d(29, 7443571202383761172L).c(2);
       entityPeriodChildBean.g("studyNum", 5).d(30, 830655304342226998L).c(2);
       entityPeriodChildBean.g("title", 9).d(31, 5652786821369079737L);
       entityPeriodChildBean.g("totalPlayTime", 6).d(32, 9144889815390393506L).c(2);
       entityPeriodChildBean.g("canDownload", 5).d(33, 136865108481009695L).c(2);
       entityPeriodChildBean.g("courseListView", 9).d(34, 3867698375152970178L);
       entityPeriodChildBean.g("courseName", 9).d(35, 5122963772715404109L);
       entityPeriodChildBean.g("businessType", 5).d(36, 8322105189776359330L).c(2);
       entityPeriodChildBean.g("courseType", 9).d(38, 7580931067302333410L);
       entityPeriodChildBean.g("coverURL", 9).d(39, 5806492499544937295L);
       entityPeriodChildBean.g("packageId", 9).d(41, 2597045386234637346L);
       entityPeriodChildBean.g("playUrl", 9).d(42, 3051868726094789970L);
       entityPeriodChildBean.g("shelfPicture", 9).d(43, 4366807927766112568L);
       entityPeriodChildBean.g("size", 6).d(44, 8518788016582693739L);
       entityPeriodChildBean.g("showOrdinal", 9).d(60, 1107850048334449292L);
       entityPeriodChildBean.g("catalogTitle", 9).d(63, 6287833544507841562L);
       entityPeriodChildBean.g("courseTeacher", 9).d(64, 7700078254349133845L);
       entityPeriodChildBean.g("needFinish", 9).d(67, 2486123684626637756L);
       entityPeriodChildBean.g("showType", 5).d(69, 9166900344495230558L).c(2);
       entityPeriodChildBean.g("userOwn", 1).d(3, 8718894062770204361L).c(2);
       entityPeriodChildBean.g("isDownload", 5).d(71, 2099440591936603562L).c(2);
       entityPeriodChildBean.g("filePath", 9).d(72, 5191228567923889458L);
       entityPeriodChildBean.g("isDownByBack", 1).d(73, 2881706107547693111L);
       entityPeriodChildBean.g("meditationId", 6).d(53, 3236347344960386202L).c(2);
       entityPeriodChildBean.g("fileSize", 6).d(74, 568404666620810024L).c(2);
       entityPeriodChildBean.g("parentMeditationName", 9).d(75, 5845954308927501148L);
       entityPeriodChildBean.g("background", 9).d(6, 7360192747360480112L);
       entityPeriodChildBean.g("squarePicture", 9).d(7, 7136660784008243904L);
       entityPeriodChildBean.g("sourceType", 9).d(76, 127975376156414366L);
       entityPeriodChildBean.g("finishNotice", 9).d(77, 4897936523294509546L);
       entityPeriodChildBean.g("videoId", 9).d(79, 6464249877617307500L);
       entityPeriodChildBean.g("periodDraft", 9).d(80, 581487492664726383L);
       entityPeriodChildBean.g("scheduleId", 9).d(81, 7907653033589395679L);
       entityPeriodChildBean.g("taskname", 9).d(82, 4969307767841720606L);
       entityPeriodChildBean.g("scheduleday", 9).d(83, 6889545328443544173L);
       entityPeriodChildBean.g("buyed", 1).d(84, 8118417782098862279L).c(2);
       entityPeriodChildBean.g("userdetailid", 9).d(85, 2644999189622209502L);
       entityPeriodChildBean.g("stageId", 9).d(86, 1653145555596735457L);
       entityPeriodChildBean.g("taskId", 9).d(87, 2470098038584754552L);
       entityPeriodChildBean.g("jumpUrl", 9).d(88, 7616554877359728394L);
       entityPeriodChildBean.g("listUser", 30).d(89, 3482654404609035298L).c(2);
       entityPeriodChildBean.g("subChapterIds", 30).d(91, 3048162397831616952L).c(2);
       entityPeriodChildBean.g("isBgm", 5).d(1, 5531914430066647719L).c(2);
       entityPeriodChildBean.g("meditationType", 5).d(2, 7793031903189701112L).c(2);
       entityPeriodChildBean.g("contentType", 5).d(4, 4643339829109500041L).c(2);
       entityPeriodChildBean.g("meditationName", 9).d(5, 3262372234274847486L);
       entityPeriodChildBean.i("boxPeriodId", "PeriodBean", "boxPeriod", 11).d(78, 1980007081815202053L).c(1544).e(5, 5586953245629464614L);
       entityPeriodChildBean.c();
   }

   private static void buildEntityPeriodChildMeditionBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPeriodChildMeditionBean = modelBuilder.c("PeriodChildMeditionBean");
       entityPeriodChildMeditionBean.e(15, 3603081039159436784L).f(90, 4493387938123271172L);
       entityPeriodChildMeditionBean.d(1);
       entityPeriodChildMeditionBean.g("periodId", 6).d(1, 1247559440332548719L).c(131);
       entityPeriodChildMeditionBean.g("courseId", 9).d(2, 7142430199667455810L);
       entityPeriodChildMeditionBean.g("coverPicture", 9).d(3, 5738547171803479796L);
       entityPeriodChildMeditionBean.g("duration", 6).d(5, 3765256856012040847L);
       entityPeriodChildMeditionBean.g("isFree", 5).d(7, 4959216582374307366L).c(2);
       entityPeriodChildMeditionBean.g("lastPlay", 1).d(8, 264641483081893245L).c(2);
       entityPeriodChildMeditionBean.g("locked", 1).d(9, 7984385404330976232L).c(2);
       entityPeriodChildMeditionBean.g("mediaType", 5).d(10, 4971082769252580019L);
       entityPeriodChildMeditionBean.g("mottoBtnName", 9).d(89, 3723291269980160927L);
       entityPeriodChildMeditionBean.g("ordinal", 5).d(16, 6834768098892897983L).c(2);
       entityPeriodChildMeditionBean.g("parentId", 6).d(17, 6229057136655283713L).c(2);
       entityPeriodChildMeditionBean.g("playNum", 9).d(18, 3759068606587339983L);
       entityPeriodChildMeditionBean.g("playTime", 6).d(19, 5674362882631829164L);
       entityPeriodChildMeditionBean.g("status", 5).d(22, 5143694358977256334L).c(2);
       entityPeriodChildMeditionBean.g("studyNum", 5).d(23, 9220238772062978008L).c(2);
       entityPeriodChildMeditionBean.g("title", 9).d(24, 3166533785637912629L);
       entityPeriodChildMeditionBean.g("totalPlayTime", 6).d(25, 1131712974644842624L).c(2);
       entityPeriodChildMeditionBean.g("canDownload", 5).d(26, 4042631875463094059L).c(2);
       entityPeriodChildMeditionBean.g("courseListView", 9).d(27, 1436412301016148704L);
       entityPeriodChildMeditionBean.g("courseName", 9).d(28, 2967354612424168881L);
       entityPeriodChildMeditionBean.g("businessType", 5).d(29, 7978515531144335882L).c(2);
       entityPeriodChildMeditionBean.g("courseType", 9).d(31, 5361932581029774877L);
       entityPeriodChildMeditionBean.g("coverURL", 9).d(32, 20029555741376945L);
       entityPeriodChildMeditionBean.g("packageId", 9).d(34, 1359417483440535444L);
       entityPeriodChildMeditionBean.g("playUrl", 9).d(35, 2403412714684628204L);
       entityPeriodChildMeditionBean.g("shelfPicture", 9).d(36, 7276515361782578904L);
       entityPeriodChildMeditionBean.g("size", 6).d(37, 1155321516243257800L);
       entityPeriodChildMeditionBean.g("showOrdinal", 9).d(52, 4770544018916690402L);
       entityPeriodChildMeditionBean.g("catalogTitle", 9).d(54, 3002480599736918678L);
       entityPeriodChildMeditionBean.g("courseTeacher", 9).d(55, 7889424738098030501L);
       entityPeriodChildMeditionBean.g("needFinish", 9).d(58, 370876185737957665L);
       entityPeriodChildMeditionBean.g("showType", 5).d(60, 1468959953878823660L).c(2);
       entityPeriodChildMeditionBean.g("userOwn", 1).d(61, 8673693649164582806L).c(2);
       entityPeriodChildMeditionBean.g("isDownload", 5).d(63, 4976390656413599095L).c(2);
       entityPeriodChildMeditionBean.g("filePath", 9).d(64, 7292339566675835863L);
       entityPeriodChildMeditionBean.g("isDownByBack", 1).d(65, 289414691159700493L);
       entityPeriodChildMeditionBean.g("meditationId", 6).d(66, 1377917419366752735L).c(2);
       entityPeriodChildMeditionBean.g("fileSize", 6).d(67, 4552510877170058285L).c(2);
       entityPeriodChildMeditionBean.g("parentMeditationName", 9).d(68, 4965755020641171738L);
       entityPeriodChildMeditionBean.g("background", 9).d(69, 3499507936511664359L);
       entityPeriodChildMeditionBean.g("squarePicture", 9).d(70, 5541347244859139341L);
       entityPeriodChildMeditionBean.g("sourceType", 9).d(71, 1303463984318142205L);
       entityPeriodChildMeditionBean.g("finishNotice", 9).d(72, 806995607228930602L);
       entityPeriodChildMeditionBean.g("videoId", 9).d(78, 1554091806762068409L);
       entityPeriodChildMeditionBean.g("periodDraft", 9).d(79, 6488029950080021104L);
       entityPeriodChildMeditionBean.g("scheduleId", 9).d(80, 2921501227070208837L);
       entityPeriodChildMeditionBean.g("taskname", 9).d(81, 3399763539933301882L);
       entityPeriodChildMeditionBean.g("scheduleday", 9).d(82, 2028618646440885293L);
       entityPeriodChildMeditionBean.g("buyed", 1).d(83, 1453944072771834195L).c(2);
       entityPeriodChildMeditionBean.g("userdetailid", 9).d(84, 4867810285235761195L);
       entityPeriodChildMeditionBean.g("stageId", 9).d(85, 9125176275031115266L);
       entityPeriodChildMeditionBean.g("taskId", 9).d(86, 1205188282726927325L);
       entityPeriodChildMeditionBean.g("jumpUrl", 9).d(87, 6618570168574697000L);
       entityPeriodChildMeditionBean.g("listUser", 30).d(88, 7657923666571613915L).c(2);
       entityPeriodChildMeditionBean.g("subChapterIds", 30).d(90, 4493387938123271172L).c(2);
       entityPeriodChildMeditionBean.g("isBgm", 5).d(73, 6274035567796896461L).c(2);
       entityPeriodChildMeditionBean.g("meditationType", 5).d(74, 2114409291896128070L).c(2);
       entityPeriodChildMeditionBean.g("contentType", 5).d(75, 7525678898323534149L).c(2);
       entityPeriodChildMeditionBean.g("meditationName", 9).d(76, 703306486608000807L);
       entityPeriodChildMeditionBean.i("boxPeriodId", "PeriodMeditionBean", "boxPeriod", 11).d(77, 1470827263658195072L).c(1544).e(6, 2243089103400519372L);
       entityPeriodChildMeditionBean.c();
   }

   private static void buildEntityPeriodMeditionBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPeriodMeditionBean = modelBuilder.c("PeriodMeditionBean");
       entityPeriodMeditionBean.e(16, 5129841760678899970L).f(86, 8094400209481872978L);
       entityPeriodMeditionBean.d(1);
       entityPeriodMeditionBean.g("periodId", 6).d(1, 3528250321993405963L).c(131);
       entityPeriodMeditionBean.g("courseId", 9).d(2, 8678080714585857622L);
       entityPeriodMeditionBean.g("coverPicture", 9).d(3, 5571340417581060567L);
       entityPeriodMeditionBean.g("duration", 6).d(5, 48026974525491980L);
       entityPeriodMeditionBean.g("isFree", 5).d(7, 5920362654205806855L).c(2);
       entityPeriodMeditionBean.g("lastPlay", 1).d(8, 8422146376416699000L).c(2);
       entityPeriodMeditionBean.g("locked", 1).d(9, 2414530515576147029L).c(2);
       entityPeriodMeditionBean.g("mediaType", 5).d(10, 3500653044436210530L);
       entityPeriodMeditionBean.g("mottoBtnName", 9).d(85, 2784313743929493721L);
       entityPeriodMeditionBean.g("ordinal", 5).d(16, 852188272098780469L).c(2);
       entityPeriodMeditionBean.g("parentId", 6).d(17, 499237248987569062L).c(2);
       entityPeriodMeditionBean.g("playNum", 9).d(18, 4294648084431311463L);
       entityPeriodMeditionBean.g("playTime", 6).d(19, 5311041752907757469L);
       entityPeriodMeditionBean.g("status", 5).d(22, 1597965362470803781L).c(2);
       entityPeriodMeditionBean.g("studyNum", 5).d(23, 6720913264793652533L).c(2);
       entityPeriodMeditionBean.g("title", 9).d(24, 7052253093992570888L);
       entityPeriodMeditionBean.g("totalPlayTime", 6).d(25, 848782679116636L).c(2);
       entityPeriodMeditionBean.g("canDownload", 5).d(26, 7989540623065005576L).c(2);
       entityPeriodMeditionBean.g("courseListView", 9).d(27, 7776215885419503062L);
       entityPeriodMeditionBean.g("courseName", 9).d(28, 5921141235741820214L);
       entityPeriodMeditionBean.g("businessType", 5).d(29, 2149732594227935688L).c(2);
       entityPeriodMeditionBean.g("courseType", 9).d(31, 1889762165417973103L);
       entityPeriodMeditionBean.g("coverURL", 9).d(32, 3320347424360536219L);
       entityPeriodMeditionBean.g("packageId", 9).d(34, 4519403009253135271L);
       entityPeriodMeditionBean.g("playUrl", 9).d(35, 7372626770032799357L);
       entityPeriodMeditionBean.g("shelfPicture", 9).d(36, 7445490228288754266L);
       entityPeriodMeditionBean.g("size", 6).d(37, 625325032619777088L);
       entityPeriodMeditionBean.g("showOrdinal", 9).d(52, 6320547086507920844L);
       entityPeriodMeditionBean.g("catalogTitle", 9).d(54, 2608124661387142241L);
       entityPeriodMeditionBean.g("courseTeacher", 9).d(55, 4571333192685550832L);
       entityPeriodMeditionBean.g("needFinish", 9).d(58, 6508220425165319755L);
       entityPeriodMeditionBean.g("showType", 5).d(60, 3279949622882304994L).c(2);
       entityPeriodMeditionBean.g("userOwn", 1).d(61, 5077076734853423637L).c(2);
       entityPeriodMeditionBean.g("isDownload", 5).d(63, 6951976045946002476L).c(2);
       entityPeriodMeditionBean.g("filePath", 9).d(64, 592770053529734483L);
       entityPeriodMeditionBean.g("isDownByBack", 1).d(65, 4249764774689817124L);
       entityPeriodMeditionBean.g("meditationId", 6).d(66, 8584586085609202722L).c(2);
       entityPeriodMeditionBean.g("fileSize", 6).d(67, 5761607343521890796L).c(2);
       entityPeriodMeditionBean.g("parentMeditationName", 9).d(68, 1583707824925570331L);
       entityPeriodMeditionBean.g("background", 9).d(69, 277667013196072619L);
       entityPeriodMeditionBean.g("squarePicture", 9).d(70, 7585006540468497414L);
       entityPeriodMeditionBean.g("sourceType", 9).d(71, 20776187049330305L);
       entityPeriodMeditionBean.g("finishNotice", 9).d(72, 6783239443450728775L);
       entityPeriodMeditionBean.g("videoId", 9).d(74, 6913863314418991966L);
       entityPeriodMeditionBean.g("periodDraft", 9).d(75, 3001945923045428968L);
       entityPeriodMeditionBean.g("scheduleId", 9).d(76, 5674442171969345514L);
       entityPeriodMeditionBean.g("taskname", 9).d(77, 7550717801970661440L);
       entityPeriodMeditionBean.g("scheduleday", 9).d(78, 2927940543748110938L);
       entityPeriodMeditionBean.g("buyed", 1).d(79, 3871135095902821399L).c(2);
       entityPeriodMeditionBean.g("userdetailid", 9).d(80, 196411539248063199L);
       entityPeriodMeditionBean.g("stageId", 9).d(81, 4718690399283986523L);
       entityPeriodMeditionBean.g("taskId", 9).d(82, 1392824091089212780L);
       entityPeriodMeditionBean.g("jumpUrl", 9).d(83, 2577738911692700638L);
       entityPeriodMeditionBean.g("listUser", 30).d(84, 7998323164460356648L).c(2);
       entityPeriodMeditionBean.g("subChapterIds", 30).d(86, 8094400209481872978L).c(2);
       // This is the back-link to PeriodChildMeditionBean, named as the target, and it is the
       // fourth and last line with flag 1544. Its final pair uses 4, distinct from 2, 5 and 6.
       entityPeriodMeditionBean.i("boxPeriodchildId", "PeriodChildMeditionBean", "boxPeriodchild", 11).d(73, 619972187746196586L).c(1544).e(4, 3117885896786806096L);
       entityPeriodMeditionBean.j("boxDetail", 11, 7567985973666618477L, 10, 7801385411442629559L);
       entityPeriodMeditionBean.c();
   }

   private static void buildEntityPeriodVoBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPeriodVoBean = modelBuilder.c("PeriodVoBean");
       entityPeriodVoBean.e(39, 888011568153343796L).f(2, 909886962152509317L);
       entityPeriodVoBean.d(1);
       entityPeriodVoBean.g("boxId", 6).d(1, 2511170090184357915L).c(3);
       entityPeriodVoBean.g("size", 6).d(2, 909886962152509317L).c(2);
       entityPeriodVoBean.c();
   }

   private static void buildEntityPostDiaryBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPostDiaryBean = modelBuilder.c("PostDiaryBean");
       entityPostDiaryBean.e(24, 4531727513534727563L).f(12, 7696686594431248397L);
       entityPostDiaryBean.d(1);
       entityPostDiaryBean.g("boxId", 6).d(1, 5013995980092741712L).c(3);
       entityPostDiaryBean.g("detail", 9).d(2, 6061579518089115513L);
       entityPostDiaryBean.g("classify", 9).d(3, 3590553166716526457L);
       entityPostDiaryBean.g("type", 9).d(4, 1658122291670491199L);
       entityPostDiaryBean.g("title", 9).d(10, 6233995798580820856L);
       entityPostDiaryBean.g("pictures", 9).d(5, 7695252250735689492L);
       entityPostDiaryBean.g("moodTag", 9).d(6, 4451070026175413582L);
       entityPostDiaryBean.g("logo", 9).d(7, 7531003261165007544L);
       entityPostDiaryBean.g("name", 9).d(8, 4588556755847811228L);
       entityPostDiaryBean.g("placeholder", 9).d(9, 3957361610882788936L);
       entityPostDiaryBean.g("needAiAnalysisVersion", 9).d(12, 7696686594431248397L);
       entityPostDiaryBean.c();
   }

   private static void buildEntityPostLogBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPostLogBean = modelBuilder.c("PostLogBean");
       entityPostLogBean.e(34, 7571094973636850524L).f(9, 5867174068166495650L);
       entityPostLogBean.d(1);
       entityPostLogBean.g("boxId", 6).d(1, 5142312571429923634L).c(3);
       entityPostLogBean.g("page", 9).d(2, 6970969184061366322L);
       entityPostLogBean.g("eventKey", 9).d(3, 4714921662526885196L);
       entityPostLogBean.g("eventName", 9).d(4, 718845680243451062L);
       entityPostLogBean.g("refer", 9).d(5, 1765166635233962263L);
       entityPostLogBean.g("entry", 9).d(6, 6556946817572889490L);
       entityPostLogBean.g("property", 9).d(7, 5185193831754081279L);
       entityPostLogBean.g("time", 9).d(8, 2097781183356543770L);
       entityPostLogBean.g("timeLong", 6).d(9, 5867174068166495650L).c(2);
       entityPostLogBean.c();
   }

   private static void buildEntityPostTagBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPostTagBean = modelBuilder.c("PostTagBean");
       entityPostTagBean.e(2, 1560009098972582281L).f(23, 1373585156007637310L);
       entityPostTagBean.d(1);
       entityPostTagBean.g("boxId", 6).d(1, 1475727061820088394L).c(3);
       entityPostTagBean.g("detail", 9).d(2, 105111361413631509L);
       entityPostTagBean.g("pictures", 9).d(3, 73090485043970881L);
       entityPostTagBean.g("secondaryTagIds", 30).d(4, 3729864886878005247L).c(2);
       entityPostTagBean.g("title", 9).d(5, 6094693822237736737L);
       entityPostTagBean.g("type", 5).d(6, 5385200975240349264L).c(2);
       entityPostTagBean.g("id", 6).d(7, 2335753494708728573L).c(2);
       entityPostTagBean.g("daid", 6).d(8, 3570917638703606973L).c(2);
       entityPostTagBean.g("questionId", 9).d(9, 345068540148661068L);
       entityPostTagBean.g("answerId", 9).d(10, 1080020574245559380L);
       entityPostTagBean.g("content", 9).d(11, 7245656129558367355L);
       entityPostTagBean.g("isQuestion", 1).d(12, 8062518454251548252L);
       entityPostTagBean.g("saveType", 5).d(13, 1953584840034314580L).c(2);
       entityPostTagBean.g("updateTime", 6).d(14, 4265486160345073159L).c(2);
       entityPostTagBean.g("parentId", 9).d(15, 397014088532053076L);
       entityPostTagBean.g("pictureList", 30).d(16, 4763004863676698449L).c(2);
       entityPostTagBean.g("placeholder", 9).d(17, 181102096569107434L);
       entityPostTagBean.g("textCount", 5).d(18, 5407564009655977053L).c(2);
       entityPostTagBean.g("userkey", 9).d(19, 4455697312442373615L);
       entityPostTagBean.g("classify", 9).d(20, 7777787137007342677L);
       entityPostTagBean.g("action", 9).d(21, 8032234935755490982L);
       entityPostTagBean.g("topicId", 5).d(23, 1373585156007637310L).c(2);
       entityPostTagBean.c();
   }

   private static void buildEntityPostTreeBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityPostTreeBean = modelBuilder.c("PostTreeBean");
       entityPostTreeBean.e(23, 7148139977450026451L).f(8, 2662428133826556865L);
       entityPostTreeBean.d(1);
       entityPostTreeBean.g("boxId", 6).d(1, 3285123033197119200L).c(3);
       entityPostTreeBean.g("detail", 9).d(2, 8142213718864288839L);
       entityPostTreeBean.g("classify", 9).d(3, 6639198398302457319L);
       entityPostTreeBean.g("type", 9).d(4, 2450428114324952959L);
       entityPostTreeBean.g("nickname", 9).d(5, 2854568207092692208L);
       entityPostTreeBean.g("avatar", 9).d(6, 4463002095696426072L);
       entityPostTreeBean.g("questionId", 9).d(7, 7128063740905838321L);
       entityPostTreeBean.g("content", 9).d(8, 2662428133826556865L);
       entityPostTreeBean.c();
   }

   private static void buildEntityUserInfoBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityUserInfoBean = modelBuilder.c("UserInfoBean");
       entityUserInfoBean.e(27, 9120515571706767563L).f(24, 7617115931513094400L);
       entityUserInfoBean.d(1);
       entityUserInfoBean.g("boxId", 6).d(1, 8931949937038122599L).c(3);
       entityUserInfoBean.g("id", 9).d(22, 5314712946827176166L);
       entityUserInfoBean.g("userKey", 9).d(2, 6874906526575448171L);
       entityUserInfoBean.g("extNickname", 9).d(20, 3427954182583083354L);
       entityUserInfoBean.g("userName", 9).d(21, 6801774461666357309L);
       entityUserInfoBean.g("nickname", 9).d(4, 1336423947318848082L);
       entityUserInfoBean.g("avatar", 9).d(5, 7940731141656456648L);
       entityUserInfoBean.g("gender", 9).d(6, 972539827118690187L);
       entityUserInfoBean.g("mobile", 9).d(7, 3835872588626493871L);
       entityUserInfoBean.g("email", 9).d(8, 6274681341992117957L);
       entityUserInfoBean.g("unionid", 9).d(9, 7129657043621319756L);
       entityUserInfoBean.g("openUserId", 9).d(10, 9146998441464813472L);
       entityUserInfoBean.g("timeNow", 9).d(11, 5922864342358338023L);
       entityUserInfoBean.g("consultingFee", 9).d(12, 236651546851654778L);
       entityUserInfoBean.g("createTime", 9).d(13, 2278996498364126447L);
       entityUserInfoBean.g("workDay", 9).d(14, 4920591456192523937L);
       entityUserInfoBean.g("unReadNum", 9).d(15, 3780745636186367366L);
       entityUserInfoBean.g("registry", 1).d(16, 5015023847577343613L).c(2);
       entityUserInfoBean.g("userType", 9).d(17, 3682117386509623958L);
       entityUserInfoBean.g("deviceType", 9).d(18, 8181176312751309076L);
       entityUserInfoBean.g("mqttClientType", 9).d(24, 7617115931513094400L);
       entityUserInfoBean.g("wechatName", 9).d(19, 4105907963563515334L);
       entityUserInfoBean.g("countryCode", 9).d(23, 122456965050014982L);
       entityUserInfoBean.c();
   }

   private static void buildEntityUserTaskBean(ModelBuilder modelBuilder) {
       ModelBuilder.a_2 entityUserTaskBean = modelBuilder.c("UserTaskBean");
       entityUserTaskBean.e(29, 6045285808943234083L).f(15, 5856966875984856046L);
       entityUserTaskBean.d(1);
       entityUserTaskBean.g("boxId", 6).d(1, 8441527719440899311L).c(3);
       entityUserTaskBean.g("id", 9).d(9, 4246284610138172583L);
       entityUserTaskBean.g("taskId", 9).d(10, 4275716012150384104L);
       entityUserTaskBean.g("taskType", 9).d(11, 4807506528848716683L);
       entityUserTaskBean.g("finishStatus", 9).d(2, 5556468722027128956L);
       entityUserTaskBean.g("receiveStatus", 9).d(3, 3919902941201759691L);
       entityUserTaskBean.g("startStatus", 9).d(4, 5154880648499862131L);
       entityUserTaskBean.g("startTime", 9).d(5, 7248021406233006751L);
       entityUserTaskBean.g("finishTime", 9).d(6, 2674488702129787018L);
       entityUserTaskBean.g("expireTime", 9).d(7, 1963079564724519006L);
       entityUserTaskBean.g("userKey", 9).d(8, 8018528734352105846L);
       entityUserTaskBean.g("endTime", 6).d(12, 7435303995479341860L).c(2);
       entityUserTaskBean.g("totalTime", 6).d(13, 4546058616953950009L).c(2);
       entityUserTaskBean.g("startTimeRecord", 6).d(14, 3348636086766949262L).c(2);
       entityUserTaskBean.g("count", 5).d(15, 5856966875984856046L);
       entityUserTaskBean.c();
   }

   /**
    * This passes the bytes from getModel to BoxStoreBuilder, then registers each entity's
    * companion "_" instance. The list names the same 33 entities as getModel, in the same
    * alphabetical order. An entity added to one list and not the other leaves the registered set
    * and the model out of step.
    */
   public static BoxStoreBuilder builder() {
       BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
       // The order here matches the build calls in getModel one for one, which makes a missing or
       // extra entry easy to spot when both lists are edited.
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
    * A new builder object is created on each call, so every call to builder() rebuilds the model
    * bytes from these methods. The three calls before the entity methods run first, and the bytes
    * are taken only after the last entity method has run.
    */
   private static byte[] getModel() {
       ModelBuilder modelBuilder = new ModelBuilder();
       modelBuilder.d(39, 888011568153343796L);
       modelBuilder.e(8, 5810253708904353991L);
       modelBuilder.f(14, 6434552714721280836L);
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
       return modelBuilder.a();
   }
}
