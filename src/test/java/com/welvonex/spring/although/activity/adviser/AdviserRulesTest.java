/*
 * Robolectric tests of the questionnaire's refusals: on each of the three steps, the next or
 * finish button with a missing or invalid answer shows a toast and the screen does not move on.
 * Answers are given with AdviserJobsTest's tag and time helpers, and says checks one toast at a
 * time.
 */
package com.welvonex.spring.although.activity.adviser;

import android.app.Activity;
import android.widget.EditText;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.welvonex.spring.although.activity.adviser.AdviserJobsTest.tag;
import static com.welvonex.spring.although.activity.adviser.AdviserJobsTest.time;
import static com.welvonex.spring.although.activity.search.SearchJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdviserRulesTest {

    @After
    public void close() {
        closeAll();
    }

    private static void says(String message) {
        // The always-true condition gives TestApp.waitUntil one pass before the latest toast is
        // read.
        TestApp.waitUntil(() -> true);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Clearing the toast keeps a later check from matching a stale one. For example, the two
        // checks for "请填写活动的名称" each need their own toast.
        ShadowToast.reset();
    }

    @Test
    public void questionnaireRefusesIncompleteAnswers() throws Exception {
        Activity one = open(QuestionOneStepActivity.class, null);
        await(one, "大眼睛");
        one.findViewById(R.id.tv_question_step_next).performClick();
        says("请选择想要改善的部位");
        tag(one, 0, 0);
        // The same tag twice is refused as a duplicate.
        tag(one, 0, 0);
        says("已经添加了该标签，请选择其他的标签");
        // These five distinct tags (0/0, 0/1, 0/2, 1/0, 1/1) are accepted, and the sixth, 2/0, is
        // refused by the five-tag limit.
        tag(one, 0, 1);
        tag(one, 0, 2);
        tag(one, 1, 0);
        tag(one, 1, 1);
        tag(one, 2, 0);
        says("最多添加五个标签");
        assertNull(shadowOf(one).peekNextStartedActivity());

        // With five tags chosen, next now leads to step two.
        one.findViewById(R.id.tv_question_step_next).performClick();
        Activity two = next(one);
        two.findViewById(R.id.tv_question_step_next).performClick();
        says("请选择时间");
        await(two, "2 / 3");
        time(two, 0);
        two.findViewById(R.id.tv_question_step_next).performClick();
        says("请填写活动的名称");
        ((EditText) two.findViewById(R.id.et_two_step_action)).setText("  ");
        two.findViewById(R.id.tv_question_step_next).performClick();
        says("请填写活动的名称");
        // With picker value 5 the name box is hidden, and next then moves on without a name.
        time(two, 5);
        assertEquals(android.view.View.GONE, two.findViewById(R.id.ll_is_edit_content).getVisibility());
        two.findViewById(R.id.tv_question_step_next).performClick();

        Activity three = next(two);
        await(three, "做过整形手术");
        // Finishing step three without picking an answer is refused, and no screen starts.
        three.findViewById(R.id.tv_question_step_finish).performClick();
        says("请选择是否尝试过医疗美容");
        assertNull(shadowOf(three).peekNextStartedActivity());
    }
}
