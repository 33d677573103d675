/*
 * Checks the trampoline activity that launcher shortcuts open. With an "action" extra, it starts
 * SplashActivity with the same extra and also writes the action to the settings store under
 * "spf_shortcut_type". With no extra, it starts nothing.
 */
package com.brivonia.wzhxl.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher-shortcut trampoline keeps the shortcut's action and hands over to the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortCutLanuchActivityTest {

    @Test
    public void shortcutActionIsKeptAndTheSplashStarts() throws Exception {
        AppTestSupport.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent shortcut = new Intent(app, ShortCutLanuchActivity.class).putExtra("action", "search");
        // setup() runs the activity through create, start and resume, so anything it starts is
        // already recorded by its shadow.
        ShortCutLanuchActivity trampoline = Robolectric.buildActivity(ShortCutLanuchActivity.class, shortcut).setup().get();
        // getNextStartedActivity takes the oldest recorded start off the shadow's queue, and
        // returns null when there is none.
        Intent next = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("search", next.getStringExtra("action"));
        // The action is kept in two places: on the splash intent and in the app's settings store.
        assertEquals("search", ExtendUtilFunsKt.getSpf().getString("spf_shortcut_type", null));
    }

    @Test
    public void shortcutWithoutActionStartsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShortCutLanuchActivity trampoline = Robolectric.buildActivity(ShortCutLanuchActivity.class,
                new Intent(app, ShortCutLanuchActivity.class)).setup().get();
        // With no action extra the trampoline starts no screen at all.
        assertNull(shadowOf(trampoline).getNextStartedActivity());
    }
}
