/*
 * Drives the consultation screen, the tag picker and the home screen through Robolectric to check
 * the limits on questions and tags and the login gate on the me tab. Screens are built and clicked
 * with the helpers shared from AssistantJobsTest, and its shared state is reset before each test
 * and torn down after it. Each test builds its own screens, so no test depends on the order in
 * which they run.
 */
package com.welvonex.spring.although.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.params.IntentParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.welvonex.spring.although.activity.home.AssistantJobsTest.build;
import static com.welvonex.spring.although.activity.home.AssistantJobsTest.click;
import static com.welvonex.spring.although.activity.home.AssistantJobsTest.more;
import static com.welvonex.spring.although.activity.home.AssistantJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the consultation and me jobs rest on: a question needs text and a tag, at most five
 * tags (ten projects), no tag twice, and the me tab only after login.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantRulesTest {

    @Before
    public void setUp() throws Exception {
        // Clears the state AssistantJobsTest keeps between tests before the server is started, so
        // no screen or login from an earlier test leaks into this one.
        AssistantJobsTest.reset();
        TestApp.server();
        // The permission is granted before any screen is built, so any check for it that runs as a
        // screen starts finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        AssistantJobsTest.destroyBuilt();
    }

    @Test
    public void questionNeedsTextAndATag() {
        ConsultationActivity ask = build(ConsultationActivity.class, null);
        click(ask.findViewById(R.id.tv_consultation_commit));
        // Nothing is typed yet, so the content check fails first. The tag check is reached only
        // once text is present.
        assertEquals("请输入问题内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.et_consultation_content)).setText("想改善眼袋");
        click(ask.findViewById(R.id.tv_consultation_commit));
        assertEquals("请选择咨询的标签", ShadowToast.getTextOfLatestToast());
        // Both failed attempts must leave the screen in place, so no activity may have been
        // started.
        assertNull(shadowOf(ask).getNextStartedActivity());
    }

    @Test
    public void fiveTagsAtMostAndNoneTwice() {
        ConsultationActivity ask = build(ConsultationActivity.class, null);
        final AdapterView<?> hot = (AdapterView<?>) ask.findViewById(R.id.gv_hot_tag);
        // The hot tags load asynchronously. Clicking before all five are bound would hit positions
        // that do not exist yet.
        TestApp.waitUntil(() -> hot.getAdapter().getCount() == 5);
        // Four hot tags are chosen here, which leaves room for exactly one more before the limit
        // of five.
        for (int i = 0; i < 4; i++) {
            hot.performItemClick(null, i, 0);
        }
        MoreTagsActivity more = more(ask);
        AdapterView<?> hotInPicker = (AdapterView<?>) row(more, R.id.lv_content, 0).findViewById(R.id.gv_content);
        // The assertion expects the first item of the picker's first row to be a tag that was
        // already chosen among the four hot tags.
        hotInPicker.performItemClick(null, 0, 0);
        assertEquals("已经添加了该标签，请选择其他的标签", ShadowToast.getTextOfLatestToast());
        hotInPicker.performItemClick(null, 4, 0);
        ((ListView) more.findViewById(R.id.lv_left_tab)).performItemClick(null, 3, 0);
        // With five tags already chosen, this sixth attempt must be refused.
        click(row(more, R.id.lv_content, 0).findViewById(R.id.ll_other_title));
        assertEquals("最多添加五个标签", ShadowToast.getTextOfLatestToast());
        AssistantJobsTest.confirm(ask, more);
        assertEquals(5, ((FlowLayout) ask.findViewById(R.id.fl_type_tag)).getAdapter().getCount());
        // Clears the earlier toast, so the next assertion cannot pass on the text left behind by
        // the picker.
        ShadowToast.reset();
        click(ask.findViewById(R.id.ll_add_more));
        assertEquals("最多添加五个标签", ShadowToast.getTextOfLatestToast());
        // At the limit, the add-more control only shows the toast and must not open the picker.
        assertNull(shadowOf(ask).getNextStartedActivity());
    }

    @Test
    public void removingTheLastChosenTagHidesTheRow() {
        ConsultationActivity ask = build(ConsultationActivity.class, null);
        final AdapterView<?> hot = (AdapterView<?>) ask.findViewById(R.id.gv_hot_tag);
        TestApp.waitUntil(() -> hot.getAdapter().getCount() == 5);
        hot.performItemClick(null, 0, 0);
        // One chosen tag is enough for the picker's chosen row to be visible. Removing that only
        // tag must hide the row.
        FlowLayout chosen = (FlowLayout) more(ask).findViewById(R.id.fl_type_tag);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        click(chosen.getChildAt(0));
        assertEquals(View.GONE, chosen.getVisibility());
    }

    @Test
    public void tenProjectsAtMost() {
        List<SubItemMenuModel> chosen = new ArrayList<>();
        // Builds ten preselected projects with ids 500 to 509, all of type 1. That is exactly the
        // limit, so any further add must be refused.
        for (int i = 0; i < 10; i++) {
            SubItemMenuModel model = new SubItemMenuModel();
            model.setId(500 + i);
            model.setType(1);
            chosen.add(model);
        }
        IntentParams params = new IntentParams();
        params.setType(1);
        params.setSubItemMenuModels(chosen);
        Bundle bundle = new Bundle();
        // The picker reads its starting selection from the IntentParams packed into the extras of
        // its starting intent.
        BundleUtils.setObj(bundle, params);
        final MoreTagsActivity more = build(MoreTagsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreTagsActivity.class).putExtras(bundle));
        final ListView tabs = (ListView) more.findViewById(R.id.lv_left_tab);
        // The left tabs load asynchronously. Tab 1 exists only once more than one entry is listed.
        TestApp.waitUntil(() -> tabs.getCount() > 1);
        tabs.performItemClick(null, 1, 0);
        click(row(more, R.id.lv_content, 0).findViewById(R.id.ll_other_title));
        assertEquals("最多添加十个标签", ShadowToast.getTextOfLatestToast());
        // The refused eleventh add must leave the chosen count at ten.
        assertEquals(10, ((FlowLayout) more.findViewById(R.id.fl_type_tag)).getAdapter().getCount());
    }

    @Test
    public void meTabOnlyAfterLogin() throws Exception {
        HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.rl_click_four));
        // Not logged in, tapping the fourth tab sends the user to the login screen and leaves the
        // me icon unselected.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.findViewById(R.id.ivIconMe).isSelected());
        // The first home screen is destroyed before logging in, so the second build starts fresh
        // and reads the new login state.
        AssistantJobsTest.destroyBuilt();

        AssistantJobsTest.login();
        home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.rl_click_four));
        // Once logged in, the same tap opens no screen and shows the me list in place.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.findViewById(R.id.lv_me_list).isShown());
    }
}
