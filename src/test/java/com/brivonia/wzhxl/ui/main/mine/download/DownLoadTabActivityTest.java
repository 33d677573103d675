/*
 * Checks the download manager screen and the expiry labels that its downloading page works out.
 * The first test signs in, opens the screen through the router and reads the pager's two page
 * titles. The other two tests build CourseDetailBean lists with expiry dates in the text form the
 * page parses. They then call the page's private applyServerTime by reflection with a fixed server
 * time, so the labels depend on that time and not on the machine's clock.
 */
package com.brivonia.wzhxl.ui.main.mine.download;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload;
import com.melrenia.des.base.BaseResult;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.CourseDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Download manager (/main/down): the downloaded and downloading pages, and the expiry labels of downloaded courses. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadTabActivityTest {
    /**
     * One day in milliseconds, the unit for every expiry offset from the server time below.
     */
    private static final long DAY = 86_400_000L;

    @Test
    public void opensOnDownloadedThenDownloading() throws Exception {
        AppTestSupport.signedIn();
        com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport.mainCreated();
        DownLoadTabActivity down = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openDownload, DownLoadTabActivity.class);
        ViewPager pager = down.findViewById(R.id.vp_download_tab);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("已下载", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("下载中", pager.getAdapter().getPageTitle(1).toString());
        // On a fresh sign-in with nothing queued, the list filtered with argument 2 is expected to
        // be empty.
        assertEquals(0, ManagePeroidDownload.INSTANCE.filterDownloadList(2).size());
    }

    private static String date(long at) {
        // Writes dates as English month, day, year and 12-hour time (for example "Jan 5, 2033
        // 3:04:05 PM"), in the machine's time zone.
        return new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH).format(new Date(at));
    }

    private static CourseDetailBean course(Long expireAt) {
        CourseDetailBean c = new CourseDetailBean();
        c.setBusinessType(1);
        // A null expiry leaves the field unset; that is the case labelled permanent.
        if (expireAt != null) c.setExpireTime(date(expireAt));
        return c;
    }

    private static void applyServerTime(long now, List<CourseDetailBean> items) throws Exception {
        BaseResult<String> serverTime = new BaseResult<>();
        serverTime.setData(String.valueOf(now));
        // The method is private, so it is looked up by its exact parameter types; if its signature
        // changes, this throws NoSuchMethodException.
        Method apply = DownLoadingFragment.class.getDeclaredMethod("applyServerTime", BaseResult.class, List.class);
        apply.setAccessible(true);
        // A new fragment that is not attached is enough here: the server time goes in as the
        // result's data string, and the method sets the labels on the given items in place.
        apply.invoke(new DownLoadingFragment(), serverTime, items);
    }

    /** Labels against the server's time: over 30 days plain, within 30 days "即将过期", past "已过期", none "永久". */
    @Test
    public void expiryLabelsFollowTheServerTime() throws Exception {
        long now = 2_000_000_000_000L; // years from the test machine's clock: the labels must follow the server's
        List<CourseDetailBean> items = new ArrayList<>();
        // Offsets of 40, 10 and -1 days fall beyond the 30-day line, within it and in the past;
        // the null expiry is the permanent case.
        items.add(course(now + 40 * DAY));
        items.add(course(now + 10 * DAY));
        items.add(course(now - DAY));
        items.add(course(null));
        applyServerTime(now, items);
        assertEquals(1, (int) items.get(0).getVipExpireTimeState());
        assertEquals(2, (int) items.get(1).getVipExpireTimeState());
        assertEquals(true, items.get(1).getVipExpireTimeString().endsWith("(即将过期)"));
        assertEquals(4, (int) items.get(2).getVipExpireTimeState());
        assertEquals(true, items.get(2).getVipExpireTimeString().endsWith("(已过期)"));
        assertEquals("课程有效期至：永久", items.get(3).getVipExpireTimeString());
    }

    private static CourseDetailBean libraryCourse(String temporary, Long expireAt, Long vipExpireAt) {
        CourseDetailBean c = course(expireAt);
        c.setBusinessType(15);
        c.setTemporary(temporary);
        if (vipExpireAt != null) c.setVipExpireTime(date(vipExpireAt));
        return c;
    }

    /** Library courses (business type 15): temporary ones ("1", "3") run to the later of their two expiries, "2" never expires, others show none. */
    @Test
    public void libraryCoursesRunToTheLaterOfTheirExpiries() throws Exception {
        long now = 2_000_000_000_000L;
        List<CourseDetailBean> items = new ArrayList<>();
        // For temporary "1", with expiries 40 and 10 days ahead, the later one (40 days) counts,
        // so the state is 1.
        items.add(libraryCourse("1", now + 40 * DAY, now + 10 * DAY));
        // For temporary "3", with only a VIP expiry one day ago, the later of the two is already
        // past, so the state is 4.
        items.add(libraryCourse("3", null, now - DAY));
        items.add(libraryCourse("2", null, null));
        // Temporary "0" is not a temporary kind: despite its 40-day expiry it gets state 0 and an
        // empty label.
        items.add(libraryCourse("0", now + 40 * DAY, null));
        applyServerTime(now, items);
        assertEquals(1, (int) items.get(0).getVipExpireTimeState());
        assertEquals(4, (int) items.get(1).getVipExpireTimeState());
        assertEquals("课程有效期至：永久", items.get(2).getVipExpireTimeString());
        assertEquals(0, (int) items.get(3).getVipExpireTimeState());
        assertEquals("", items.get(3).getVipExpireTimeString());
    }
}
