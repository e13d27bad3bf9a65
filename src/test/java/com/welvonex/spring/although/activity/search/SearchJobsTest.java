/*
 * Shared screen-driving helpers and the search flow tests. open() builds each screen with
 * Robolectric, starts the test server, and records the screen's controller in OPENED; closeAll()
 * destroys them in reverse and resets TestApp after every test. next() and awaitNext() follow the
 * intent a screen started, and tap(), tapItem() and fragment() drive views. await() and
 * awaitNames() poll until the expected text or row names appear. SearchRulesTest imports these
 * helpers statically, so changes here affect it too. The tests search a word from the home screen
 * and then follow the search, follow-list, project, institution and doctor pages.
 */
package com.welvonex.spring.although.activity.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.galmeno.base.utils.BundleUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.activity.adviser.FollowListActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.dialog.SearchNoDialog;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.fragment.search.DoctorFragment;
import com.welvonex.spring.although.fragment.search.MechanismFragment;
import com.welvonex.spring.although.fragment.search.ProjectFragment;
import com.welvonex.spring.although.utils.SkipUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test leaves OPENED empty because close() runs closeAll().
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * The controllers of the screens open() built in this test, in opening order. The list is
     * static and shared by every test in the run, so it has to be cleared after each test.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void close() {
        closeAll();
    }

    /** Destroys the screens a test opened (the search and project tab controllers are singletons that onDestroy resets). */
    public static void closeAll() {
        // The finally block empties OPENED even if a destroy throws. This matters because open()
        // resets the location only when the list is empty.
        try {
            TestApp.settle();
            // Goes from the newest screen back, so a screen is destroyed before the screen that
            // opened it.
            for (int i = OPENED.size() - 1; i >= 0; i--) {
                OPENED.get(i).pause().stop().destroy();
            }
        } finally {
            OPENED.clear();
            TestApp.reset();
        }
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        TestApp.server();
        // Only the first screen of a test resets the location. Screens opened later keep whatever
        // city or coordinates the test has set in between.
        if (OPENED.isEmpty()) {
            // no located city: the lists are those of the whole country
            Config.city = "";
            Config.lat = 0;
            Config.lon = 0;
        }
        // Granting these up front means the screens' location and phone-state checks pass without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // setup() takes the screen through create, start and resume and makes it visible before it
        // is recorded.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        // The condition is already true, as in the calls after taps and results below; the call is
        // used as a settle step before the caller reads the screen.
        TestApp.waitUntil(() -> true);
        return c.get();
    }

    /** Opens the screen the given one started last. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue. If no screen was started, the
        // intent is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static Activity awaitNext(final Activity from) throws Exception {
        // Uses peek so the intent stays queued for next() to take.
        TestApp.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    public static void await(Activity a, String text) {
        try {
            TestApp.waitUntil(() -> TestApp.texts(a).contains(text));
        } catch (AssertionError e) {
            // Adds the screen's current texts to the failure, so a mismatch shows what was on
            // screen.
            throw new AssertionError("no " + text + " in\n" + TestApp.texts(a));
        }
    }

    /** Logs the seeded user in through the login screen. */
    public static void login() {
        // Opened through open(), so the login screen is also destroyed by closeAll().
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_login_pwd_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        login.findViewById(R.id.tv_login_commit).performClick();
        // Waits until the app records the login, so later screens see a logged-in user.
        TestApp.waitUntil(() -> SkipUtils.isAlreadyLogin(login));
    }

    /** The home screen, switched to the search tab and searching a word. */
    public static HomeActivity search(String word) {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.rl_click_five).performClick();
        ((EditText) home.findViewById(R.id.et_search)).setText(word);
        home.findViewById(R.id.tv_search).performClick();
        return home;
    }

    /**
     * Searches the whole window, so any visible view showing the text can match.
     */
    public static void clickText(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing a text (or the nearest of its parents that takes taps). */
    public static void tap(View root, String text) {
        // Matches the first visible TextView found depth-first whose trimmed text equals the given
        // text.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " to tap");
        }
        // Walks up to the nearest parent with a click listener. If none has one, the click goes to
        // the topmost View reached.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestApp.waitUntil(() -> true);
    }

    public static View find(View v, String text) {
        // Skips INVISIBLE and GONE views together with their children, so hidden tabs and
        // fragments do not match.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps an item of a list or grid (a pull-to-refresh list counts its header row). */
    public static void tapItem(View list, int position) {
        // A pull-to-refresh wrapper is not itself an AbsListView, so its inner android.R.id.list
        // is used instead.
        AbsListView lv = list instanceof AbsListView ? (AbsListView) list : (AbsListView) list.findViewById(android.R.id.list);
        // The position counts the list's header rows: with one header, position 1 is the first
        // data row, which is why the tests tap 1 to open the first result. The id passed is the
        // same number as the position.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        TestApp.waitUntil(() -> true);
    }

    /** The view of the shown fragment of a class, for screens whose fragments bind the same ids. */
    public static View fragment(Activity a, Class<?> cls) {
        // Returns the first fragment of the class. Its view is null if that fragment hasn't built
        // one.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails when no fragment of the class is attached to the screen.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The names of the rows a list or grid holds (its models' getName). */
    public static List<String> names(View list) {
        AbsListView lv = list instanceof AbsListView ? (AbsListView) list : (AbsListView) list.findViewById(android.R.id.list);
        Adapter adapter = lv.getAdapter();
        // Unlike tapItem(), this unwraps the header adapter, so only data rows are named and they
        // are numbered from 0.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            try {
                Object item = adapter.getItem(i);
                // Calls each row model's getName by reflection. A model without getName fails the
                // test; a null name shows as "null".
                out.add(String.valueOf(item.getClass().getMethod("getName").invoke(item)));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return out;
    }

    public static void awaitNames(View list, String expected) {
        try {
            // Compares against List.toString, so the expected text is written like "[a, b]", with
            // "[]" for an empty list.
            TestApp.waitUntil(() -> names(list).toString().equals(expected));
        } catch (AssertionError e) {
            throw new AssertionError("expected " + expected + " but the list holds " + names(list));
        }
    }

    /** Hands the result a finished screen set to the screen that opened it. */
    public static void result(Activity from, Activity to) {
        // The finished screen's own starting intent is the one passed with its result code and
        // data, so the result is matched to the request that opened it.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        TestApp.waitUntil(() -> true);
    }

    public static void back(Activity from, Activity to) {
        // Sends only the key-down event; result() then checks that the screen finished.
        from.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        result(from, to);
    }

    @Test
    public void keywordOpensItsCategoryOrSaysNothingFound() throws Exception {
        // The word finds nothing: SearchNoDialog shows, and the home screen still offers 北京伊美 to
        // tap.
        HomeActivity home = search("整形xyz");
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SearchNoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(home, "北京伊美");
        clickText(home, "北京伊美");
        // The search screen is started after the tap's work completes, so it is awaited rather
        // than read at once.
        Activity search = awaitNext(home);
        View hospitals = fragment(search, MechanismFragment.class).findViewById(R.id.lv_pull_list);
        awaitNames(hospitals, "[北京伊美医疗美容医院]");
        clickText(search, "医生");
        View doctors = fragment(search, DoctorFragment.class).findViewById(R.id.lv_pull_list);
        awaitNames(doctors, "[陈思远, 刘晓楠]");
        ((EditText) search.findViewById(R.id.et_search)).setText("刘晓楠");
        search.findViewById(R.id.tv_search).performClick();
        awaitNames(doctors, "[刘晓楠]");
        clickText(search, "项目");
        // The project tab has no match for this word.
        awaitNames(fragment(search, ProjectFragment.class).findViewById(R.id.lv_pull_list), "[]");
    }

    @Test
    public void followedProjectShowsOnHomeAndInFollowList() throws Exception {
        // Following needs a user, so the test logs in before searching.
        login();
        HomeActivity home = search("玻尿酸");
        Activity search = awaitNext(home);
        await(search, "+关注");
        clickText(search, "+关注");
        await(search, "取消关注");
        // Switches to the home tab; the followed project shows there with its hospitals and a
        // doctor.
        home.findViewById(R.id.rl_click_one).performClick();
        await(home, "网友关注热度");
        awaitNames(home.findViewById(R.id.lv_hos_list), "[北京伊美医疗美容医院, 广州悦美医疗美容门诊部]");
        await(home, "刘晓楠");
        home.findViewById(R.id.ll_choose_city).performClick();
        Activity city = next(home);
        await(city, "北京");
        // Picks left tab 1, then its first content row. The city screen finishes with a result,
        // and result() hands that result to home, which narrows the hospitals to the Beijing one.
        tapItem(city.findViewById(R.id.lv_left_tab), 1);
        tapItem(city.findViewById(R.id.lv_content), 0);
        result(city, home);
        awaitNames(home.findViewById(R.id.lv_hos_list), "[北京伊美医疗美容医院]");

        home.findViewById(R.id.ll_add_follow).performClick();
        Activity follows = next(home);
        View list = follows.findViewById(R.id.lv_pull_list);
        awaitNames(list, "[玻尿酸]");
        // Position 1 is the first followed project, below the header row.
        tapItem(list, 1);
        Activity project = next(follows);
        clickText(project, "取消关注该项目");
        TextView follow = project.findViewById(R.id.tv_project_follow);
        TestApp.waitUntil(() -> "关注该项目".equals(follow.getText().toString()));
        // Going back from the project hands its result to the follow list, which then holds
        // nothing.
        back(project, follows);
        awaitNames(list, "[]");

        home.findViewById(R.id.rl_click_four).performClick();
        tapItem(home.findViewById(R.id.lv_me_list), 2);
        // Only the started intent is checked; the follow list screen is not opened.
        assertEquals(FollowListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void projectDetailShowsItsFourParts() throws Exception {
        HomeActivity home = search("水光针");
        Activity search = awaitNext(home);
        await(search, "+关注");
        // Opens the first project result, below the header row.
        tapItem(search.findViewById(R.id.lv_pull_list), 1);
        Activity project = next(search);
        await(project, "为皮肤深层补水。");
        clickText(project, "数据指数");
        await(project, "相似项目排名");
        clickText(project, "相关药品");
        await(project, "伊婉水光");
        clickText(project, "相关推荐");
        await(project, "北京协美整形外科医院");
        await(project, "刘晓楠");
        project.findViewById(R.id.tv_change).performClick();
        Activity hospitals = next(project);
        // The order of these names is the same order the row views are built in below.
        awaitNames(hospitals.findViewById(R.id.lv_pull_list), "[北京伊美医疗美容医院, 北京协美整形外科医院, 上海华颜医疗美容诊所]");
        AbsListView rows = (AbsListView) hospitals.findViewById(android.R.id.list);
        // Builds row 1 of the inner list, which counts the header, so it is the first hospital
        // (北京伊美), then taps that row's product area.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.view_bottom_product).performClick();
        // Reads the shop parameters the row put into the started intent's extras, without opening
        // that screen.
        IntentParams shop = BundleUtils.getObj(shadowOf(hospitals).getNextStartedActivity().getExtras(), IntentParams.class);
        assertEquals("北京伊美医疗美容医院", shop.getShoppingParams().getHospitalName());
        project.findViewById(R.id.ll_check_more).performClick();
        Activity doctors = next(project);
        awaitNames(doctors.findViewById(R.id.lv_pull_list), "[赵敏, 刘晓楠]");
    }

    @Test
    public void institutionDetailShowsSimilarOnesAndItsDoctors() throws Exception {
        HomeActivity home = search("协美");
        Activity search = awaitNext(home);
        View list = fragment(search, MechanismFragment.class).findViewById(R.id.lv_pull_list);
        awaitNames(list, "[北京协美整形外科医院]");
        tapItem(list, 1);
        Activity detail = next(search);
        await(detail, "相关机构");
        await(detail, "王建国");
        await(detail, "北京伊美医疗美容医院");
        detail.findViewById(R.id.ll_check_mechanism_doctor).performClick();
        Activity doctors = next(detail);
        awaitNames(doctors.findViewById(R.id.lv_pull_list), "[王建国]");
        // Pulling up asks for the rows after those shown: nothing is repeated.
        ((DoctorListActivity) doctors).onPullUpToRefresh(null);
        TestApp.settle();
        // A plain assert rather than awaitNames, because the expected list is the same as before
        // the pull and a poll would pass at once.
        assertEquals("[王建国]", names(doctors.findViewById(R.id.lv_pull_list)).toString());
    }

    @Test
    public void doctorDetailShowsSimilarDoctors() throws Exception {
        HomeActivity home = search("陈思远");
        Activity search = awaitNext(home);
        View list = fragment(search, DoctorFragment.class).findViewById(R.id.lv_pull_list);
        awaitNames(list, "[陈思远]");
        tapItem(list, 1);
        Activity detail = next(search);
        // The detail page shows the licence number line with its prefix.
        await(detail, "执业资格证编号：110101197501010011");
        await(detail, "相关医生");
        await(detail, "孙立");
    }
}
