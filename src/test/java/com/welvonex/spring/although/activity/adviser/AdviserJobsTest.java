/*
 * Robolectric tests that walk the adviser questionnaire from the home screen through its three
 * steps to the recommended projects, and a home plan through its project list to a product. Both
 * tests rely on SearchJobsTest's static helpers to open screens, move to each started screen, wait
 * for text and tap rows. The tag and time helpers drive one answer of step one or step two, and
 * AdviserRulesTest reuses them. findOf searches a view tree for the first view of a given class,
 * which time needs because the picker sits inside a dialog with no known id.
 */
package com.welvonex.spring.although.activity.adviser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.galmeno.base.utils.BundleUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.activity.search.SearchJobsTest;
import com.welvonex.spring.although.model.http.params.IntentParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.welvonex.spring.although.activity.search.SearchJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdviserJobsTest {

    @After
    public void close() {
        closeAll();
    }

    /** Taps a tag of step 1: the group (眼部, 鼻部, 面部轮廓, 皮肤) and the tag under it. */
    public static void tag(Activity one, int group, int tag) {
        // Both grids sit in the first child of step one's container. The group is tapped first so
        // the tag grid shows that group's tags before the tag index is tapped within it.
        View row = ((ViewGroup) one.findViewById(R.id.ll_step_one)).getChildAt(0);
        tapItem(row.findViewById(R.id.gv_stop_top), group);
        tapItem(row.findViewById(R.id.fl_question_tag), tag);
    }

    /** Picks the event time of step 2 on its picker. */
    public static void time(Activity two, int index) {
        two.findViewById(R.id.ll_two_step_year).performClick();
        // The dialog and its picker appear only after the click is handled, so the wait checks for
        // both before anything reads the dialog.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && findOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        // index is passed to setValue as the picker's value, and the choice is committed only by
        // the dialog's confirm button.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) findOf(root, NumberPicker.class)).setValue(index);
        tap(root, "确定");
    }

    /**
     * Depth-first, pre-order search in which the view itself counts and children are tried in
     * index order. The first match wins, and null means no view of that class is under v. For
     * example, a decor view holding a layout that holds a NumberPicker returns that picker.
     */
    static View findOf(View v, Class<?> cls) {
        if (cls.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findOf(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void threeStepsRecommendProjectsForTheChosenTags() throws Exception {
        login();
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.ll_action_assistance_left).performClick();
        Activity choose = next(home);
        choose.findViewById(R.id.tv_adviser_start).performClick();
        Activity one = next(choose);
        // Tags load after the screen opens, so tapping waits until the first one is shown.
        await(one, "大眼睛");
        // Group 0 tag 0 and group 2 tag 1 are the choices that the recommendation below expects to
        // show as 双眼皮 and 瘦脸针.
        tag(one, 0, 0);
        tag(one, 2, 1);
        one.findViewById(R.id.tv_question_step_next).performClick();
        Activity two = next(one);
        // Waiting for the step counter confirms step two is on screen before its picker is used.
        await(two, "2 / 3");
        time(two, 1);
        ((EditText) two.findViewById(R.id.et_two_step_action)).setText("婚礼");
        two.findViewById(R.id.tv_question_step_next).performClick();
        Activity three = next(two);
        await(three, "做过整形手术");
        // Answer row 1 is picked, since finishing without an answer is refused.
        tapItem(three.findViewById(R.id.lv_question_list), 1);
        three.findViewById(R.id.tv_question_step_finish).performClick();
        final Activity projects = awaitNext(three);
        View list = projects.findViewById(R.id.lv_recommend_list);
        awaitNames(list, "[双眼皮, 瘦脸针]");

        // 重新推荐 shows the stored tags (once adviseruser/get has answered); swap 瘦脸 for 补水嫩肤
        final View[] popup = new View[1];
        // Each attempt opens the popup and counts the chips in fl_choose_tag. Without two chips it
        // dismisses the popup, so the next attempt opens a fresh one. popup is a one-element array
        // so the lambda can hand the content view out.
        TestApp.waitUntil(() -> {
            projects.findViewById(R.id.tv_recommendable_project_update).performClick();
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup[0] = window.getContentView();
            boolean shown = ((ViewGroup) popup[0].findViewById(R.id.fl_choose_tag)).getChildCount() == 2;
            if (!shown) {
                window.dismiss();
            }
            return shown;
        });
        assertTrue(SearchJobsTest.find(popup[0], "大眼睛") != null);
        // Tapping the chip takes the tag out of the choice, then left tab 3, row 0 adds the
        // replacement.
        tap(popup[0].findViewById(R.id.fl_choose_tag), "瘦脸");
        tapItem(popup[0].findViewById(R.id.lv_left_tab), 3);
        tapItem(popup[0].findViewById(R.id.lv_content), 0);
        popup[0].findViewById(R.id.tv_confirm).performClick();
        // Changing one tag changes the list from two names to these three.
        awaitNames(list, "[双眼皮, 光子嫩肤, 水光针]");

        back(projects, three);
        // The result code the projects screen sets is checked, then the results are handed back
        // step by step to choose, which must then be finishing.
        assertEquals(69889, shadowOf(projects).getResultCode());
        result(three, two);
        result(two, one);
        result(one, choose);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void planListsItsProjects() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        // No login here: the plan on the home gallery is shown to a logged-out user.
        await(home, "明眸大眼方案");
        ((ViewGroup) home.findViewById(R.id.rv_gallery)).getChildAt(0).findViewById(R.id.rl_home_topic_item).performClick();
        Activity plan = next(home);
        await(plan, "双眼皮+开眼角，打造自然有神的双眼。");
        AbsListView list = (AbsListView) plan.findViewById(R.id.lv_recommend_list);
        awaitNames(list, "[双眼皮, 开眼角, 祛眼袋]");
        // Row 1 is built through the adapter rather than taken from the laid-out list. Tapping its
        // product button starts a screen whose IntentParams must name that row's project.
        list.getAdapter().getView(1, null, list).findViewById(R.id.view_bottom_product).performClick();
        IntentParams shop = BundleUtils.getObj(shadowOf(plan).getNextStartedActivity().getExtras(), IntentParams.class);
        assertEquals("开眼角", shop.getShoppingParams().getItemName());
    }

}
