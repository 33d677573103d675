package com.brivonia.community.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.brivonia.community.CommunityViewIds;
import com.brivonia.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityThinkBindingTest {
    @Test
    public void bindsTheInflatedLayoutThroughThePinnedIds() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_think, null);

        ActivityThinkBinding binding = ActivityThinkBinding.bind(root);

        assertEquals(CommunityViewIds.et_qs_content, R.id.et_qs_content);
        assertEquals(CommunityViewIds.et_qs_content, binding.etQsContent.getId());
        assertEquals(CommunityViewIds.v_state, binding.vState.getId());
    }
}
