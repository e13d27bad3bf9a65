/*
 * Tests search rules, using the SearchJobsTest helpers and cleanup. The rules are how getSkipType
 * maps an index type to a number, that a pull on a rebuilt project page's drug grid ends without a
 * refresh, and that the sort and filter choices on the project, institution and doctor tabs change
 * the rows the lists get back. Each screen is reached through search() and awaitNext(); the sort
 * and filter panes are read through the latest popup window.
 */
package com.welvonex.spring.although.activity.search;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.product.MallJobsTest;
import com.welvonex.spring.although.fragment.project.RelatedDrugsFragment;
import com.welvonex.spring.although.fragment.search.DoctorFragment;
import com.welvonex.spring.although.fragment.search.MechanismFragment;
import com.welvonex.spring.although.fragment.search.ProjectFragment;
import com.welvonex.spring.although.utils.DialogUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.welvonex.spring.although.activity.search.SearchJobsTest.*;
import static com.welvonex.spring.although.utils.TextViewUtils.getSkipType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @After
    public void close() {
        // Shares SearchJobsTest's cleanup, so OPENED and TestApp start empty for the next test.
        closeAll();
    }

    /**
     * Rereads the latest popup on every call, so after a pane is reopened the new one is returned.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void skipTypeFollowsWhatTheIndexFound() {
        // Unknown types fall back to 0, the same as "item".
        assertEquals(0, getSkipType("item"));
        assertEquals(1, getSkipType("hospital"));
        assertEquals(2, getSkipType("doctor"));
        assertEquals(3, getSkipType("product"));
        assertEquals(0, getSkipType("other"));
    }

    /** A project page the system rebuilds keeps its drug grid, which no project has reached: a pull on it just ends. */
    @Test
    public void pullOnARestoredDrugGridEnds() throws Exception {
        Activity search = awaitNext(search("水光针"));
        await(search, "+关注");
        tapItem(search.findViewById(R.id.lv_pull_list), 1);
        // Built directly rather than through open(), so closeAll() does not track it; the finally
        // block destroys it instead.
        ActivityController<ProjectActivity> c = Robolectric.buildActivity(ProjectActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        try {
            clickText(c.get(), "相关药品");
            await(c.get(), "伊婉水光");
            // recreate() swaps in a rebuilt screen, so the code after it reads through c.get()
            // again rather than keeping the old one.
            c.recreate();
            View grid = fragment(c.get(), RelatedDrugsFragment.class).findViewById(R.id.gv_drugs);
            MallJobsTest.drag(grid, 50, 400);
            // find() skips hidden views, so a refresh label that exists but isn't shown does not
            // count.
            assertNull(find(grid, "正在刷新..."));
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void sortAndFilterChoicesAreSent() throws Exception {
        Activity search = awaitNext(search("针"));
        View projects = fragment(search, ProjectFragment.class);
        View list = projects.findViewById(R.id.lv_pull_list);
        // Searching "针" matches two projects; the sort and filter picks below reorder and then
        // narrow them.
        awaitNames(list, "[水光针, 瘦脸针]");
        projects.findViewById(R.id.view_shopping_sort).performClick();
        // Sort row 2 reverses the order of the two projects.
        tapItem(popup().findViewById(R.id.lv_sort_list), 2);
        awaitNames(list, "[瘦脸针, 水光针]");
        projects.findViewById(R.id.view_shopping_filter).performClick();
        // Filter row 1 of the anaesthesia types, once confirmed, leaves only 瘦脸针.
        tapItem(popup().findViewById(R.id.fl_anaesthesia_type), 1);
        popup().findViewById(R.id.tv_confirm).performClick();
        awaitNames(list, "[瘦脸针]");
        projects.findViewById(R.id.view_shopping_filter).performClick();
        // Picks row 0 with a top price of 900; after confirming, only 水光针 remains.
        tapItem(popup().findViewById(R.id.fl_anaesthesia_type), 0);
        ((EditText) popup().findViewById(R.id.et_high_price)).setText("900");
        popup().findViewById(R.id.tv_confirm).performClick();
        awaitNames(list, "[水光针]");

        ((EditText) search.findViewById(R.id.et_search)).setText("北京");
        search.findViewById(R.id.tv_search).performClick();
        clickText(search, "机构");
        View hospitals = fragment(search, MechanismFragment.class);
        awaitNames(hospitals.findViewById(R.id.lv_pull_list), "[北京伊美医疗美容医院, 北京协美整形外科医院]");
        hospitals.findViewById(R.id.view_shopping_filter).performClick();
        // tap() goes from the label up to the clickable tag view. No confirm is pressed here, and
        // the list changes on the tap alone.
        tap(popup().findViewById(R.id.fl_type_tag), "公立");
        awaitNames(hospitals.findViewById(R.id.lv_pull_list), "[北京协美整形外科医院]");

        clickText(search, "医生");
        View doctors = fragment(search, DoctorFragment.class);
        awaitNames(doctors.findViewById(R.id.lv_pull_list), "[陈思远, 王建国, 刘晓楠]");
        doctors.findViewById(R.id.view_shopping_filter).performClick();
        tap(popup().findViewById(R.id.fl_type_tag), "主治医师");
        awaitNames(doctors.findViewById(R.id.lv_pull_list), "[刘晓楠]");
        doctors.findViewById(R.id.view_shopping_sort).performClick();
        // lat and lon are still the 0 that open() set, so this sort brings up the
        // DialogUtils.MESSAGE1 dialog.
        tapItem(popup().findViewById(R.id.lv_sort_list), 1);
        boolean told = false;
        // Scans every shown dialog and counts one that is still showing the message. Once told is
        // true, the |= keeps it true.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            told |= d.isShowing() && find(d.getWindow().getDecorView(), DialogUtils.MESSAGE1) != null;
        }
        assertTrue(told);
    }
}
