/*
 * Robolectric tests that walk the mall from HomeActivity and SearchActivity through filtering,
 * city choice, product detail, order placing, calling and sharing, against the server TestApp
 * provides. Each test begins with freshStart, which clears the location held in Config and the
 * fragment controllers the tab hosts keep, and every activity made through build is recorded in
 * started so finishAll can pause, stop and destroy it afterwards. Screens are reached by
 * performing clicks, idling the main looper and building the next activity from the intent the
 * previous one started; TestApp.waitUntil polls until the server's replies have filled the lists.
 * Activities built by next, login or directly through Robolectric are not recorded in started.
 */
package com.welvonex.spring.although.activity.product;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galmeno.base.utils.BundleUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.activity.choose.ChooseActivity;
import com.welvonex.spring.although.activity.search.SearchActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.fragment.FragmentControllerFactory;
import com.welvonex.spring.although.fragment.home.ShoppingMallFragment;
import com.welvonex.spring.although.fragment.product.ProductDetailFragment;
import com.welvonex.spring.although.fragment.search.MechanismFragment;
import com.welvonex.spring.although.fragment.search.ShoppingFragment;
import com.welvonex.spring.although.model.http.adviser.City;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.ResultUtils;
import com.welvonex.spring.although.utils.SkipUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall jobs from the home screen's mall tab (and the search screen's products) on, against the
 * in-process stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    /**
     * Counter mixed into each generated phone number, so two logins in the same microsecond still
     * get different numbers.
     */
    private static int phones;
    /**
     * Controllers made by build, kept in a static across the tests of the class; finishAll
     * destroys them and empties the list after each test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        freshStart();
    }

    @After
    public void tearDown() {
        finishAll();
    }

    /** The mall lists the city's products; a category, a sort and the group-buy filter narrow and order them. */
    @Test
    public void mallFiltersByCategorySortAndGroupBuy() {
        // A null intent starts the home screen as a plain launch.
        HomeActivity home = build(HomeActivity.class, null);
        ShoppingMallFragment mall = mall(home);
        ListView list = list(mall);
        // With Config.city cleared by freshStart, the first page holds eight products.
        assertEquals(8, products(list).size());
        assertTrue(TestApp.texts(home).contains("北京协美整形外科医院"));

        // Opens the project picker, picks the left category and taps the section title on the
        // right; waitRows then requires exactly these two titles in this order.
        click(mall.getView().findViewById(R.id.view_shopping_project));
        tap((ListView) mall.getView().findViewById(R.id.lv_left_tab), "鼻部");
        section((ListView) mall.getView().findViewById(R.id.lv_content), "全部").performClick();
        waitRows(list, "【隆鼻】膨体假体隆鼻 立体鼻梁", "【鼻综合】肋软骨鼻综合 专家主刀");

        // Going back to all projects undoes the category, so the sort below works on all eight
        // products again.
        click(mall.getView().findViewById(R.id.view_shopping_project));
        tap((ListView) mall.getView().findViewById(R.id.lv_left_tab), "全部项目");
        section((ListView) mall.getView().findViewById(R.id.lv_content), "查看全部").performClick();
        TestApp.settle();
        click(mall.getView().findViewById(R.id.view_shopping_sort));
        ((ListView) popup().findViewById(R.id.lv_sort_list)).performItemClick(null, 2, 0);
        TestApp.waitUntil(() -> products(list).size() == 8 && products(list).get(0).getPriceOnline() == 4500000);

        click(mall.getView().findViewById(R.id.view_shopping_filter));
        ((ViewGroup) popup().findViewById(R.id.fl_type_tag)).getChildAt(1).performClick();
        TestApp.waitUntil(() -> products(list).size() == 4);
        for (ProductContentModel p : products(list)) {
            assertEquals(1, p.getIsTuan());
        }
    }

    /** The city picker lists the open cities and the located one; choosing one reloads the mall with that city's products. */
    @Test
    public void mallChoosesAnOpenCity() {
        // Granted before the home screen is built so the picker may ask for a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = build(HomeActivity.class, null);
        ShoppingMallFragment mall = mall(home);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so the simulated location below reaches the picker's location client.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(mall.getView().findViewById(R.id.view_shopping_location));
        // This intent both builds the picker and later carries the picker's result back to the
        // home screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ChooseActivity choose = build(ChooseActivity.class, intent);
        ViewGroup hot = (ViewGroup) choose.findViewById(R.id.fl_hot_city);
        // The picker is ready once five hot cities are laid out.
        TestApp.waitUntil(() -> hot.getChildCount() == 5);
        // Left before the first fix and come back to, the picker locates again.
        started.get(started.size() - 1).pause().stop().restart().resume();

        Address address = new Address(Locale.CHINA);
        address.setLocality("广州市");
        // The client's private Geocoder is told to answer 广州市 for any lookup, so the location sent
        // below turns into a city name the picker shows as 广州.
        shadowOf((Geocoder) ReflectionHelpers.getField(choose.mlocationClient, "mGeocoder")).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.32);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        TestApp.waitUntil(() -> "广州".equals(((TextView) choose.findViewById(R.id.tv_city_name)).getText().toString()));

        // Every hot city whose texts contain 上海 is tapped.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (TextViewText(hot.getChildAt(i)).contains("上海")) {
                hot.getChildAt(i).performClick();
            }
        }
        // The picker finishes with result code 262; the same code, request intent and result
        // intent are handed to the home screen as it would receive them on return.
        assertEquals(262, shadowOf(choose).getResultCode());
        shadowOf(home).receiveResult(intent, 262, shadowOf(choose).getResultIntent());
        ListView list = list(mall);
        // The mall reloads with the chosen city, which has three products.
        TestApp.waitUntil(() -> products(list).size() == 3);
        assertTrue(TestApp.texts(home).contains("上海"));
    }

    /** The search screen's products tab shows the whole country's products, a page at a time. */
    @Test
    public void searchProductsPagesOnPullUp() {
        // Tab 3 of the search screen holds the ShoppingFragment.
        ShoppingFragment shopping = fragment(search(3), ShoppingFragment.class);
        ListView list = list(shopping);
        // Ten products on the first page; after the pull the list holds 12, so the next page added
        // two.
        TestApp.waitUntil(() -> products(list).size() == 10);
        pullUp(shopping.getView().findViewById(R.id.lv_pull_list));
        TestApp.waitUntil(() -> products(list).size() == 12);
    }

    /** A clinic's product link in the search results lists that clinic's products. */
    @Test
    public void listsTheProductsOfAClinic() throws Exception {
        SearchActivity search = search(1);
        // Tab 1 holds the clinic list.
        ListView clinics = list(fragment(search, MechanismFragment.class));
        TestApp.waitUntil(() -> items(clinics, MechanismListGetContent.class).size() > 0);
        // The second row laid out on screen; the clinic in its link's tag supplies the name every
        // listed product must carry.
        View link = clinics.getChildAt(1).findViewById(R.id.view_bottom_product);
        String name = ((MechanismListGetContent) link.getTag()).getName();
        click(link);
        Activity related = next(search);
        ListView list = (ListView) related.findViewById(android.R.id.list);
        TestApp.waitUntil(() -> products(list).size() > 0);
        assertTrue(TestApp.texts(related).contains("相关产品"));
        for (ProductContentModel p : products(list)) {
            assertEquals(name, p.getHospInfo().getName());
        }
    }

    /** A product shows its prices, clinic, pictures and open groups counting down; its lower page lists its comments. */
    @Test
    public void productDetailShowsGroupsAndComments() {
        ProductDetailActivity detail = product(build(HomeActivity.class, null), "【双眼皮】韩式三点定位 自然灵动");
        String texts = TestApp.texts(detail);
        assertTrue(texts, texts.contains("¥4980") && texts.contains("北京伊美医疗美容医院"));
        // The first ViewPager found under the content view, searched depth first.
        ViewPager pager = (ViewPager) first(detail.findViewById(R.id.fragment_product_viewpager_content), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        TextView time = (TextView) detail.findViewById(R.id.tv_team_time);
        String before = time.getText().toString();
        assertTrue(before, before.matches("还差\\d人成团,剩余时间.+"));
        // The countdown text must change while waiting, which shows the timer is running.
        TestApp.waitUntil(() -> !time.getText().toString().equals(before));

        // The upper scroll view is moved to its end so the upward drag from 600 by -400 starts
        // with the upper page fully shown.
        ScrollView upper = (ScrollView) ((ViewGroup) detail.findViewById(R.id.drag_layout)).getChildAt(0);
        upper.scrollTo(0, upper.getChildAt(0).getHeight());
        drag(detail.findViewById(R.id.drag_layout), 600, -400);
        // 500 ms of looper time lets the switch to the lower page finish before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ProductDetailFragment lower = fragment(detail, ProductDetailFragment.class);
        // Opens the comments tab; the wait below looks for one known comment among the loaded
        // items.
        click(lower.getView().findViewById(R.id.tv_evaluate));
        ListView comments = (ListView) lower.getView().findViewById(R.id.lv_evaluate_list);
        TestApp.waitUntil(() -> {
            for (CommnetListGetContent c : items(comments, CommnetListGetContent.class)) {
                if ("医生很细心，恢复得很自然，推荐！".equals(c.getContent())) {
                    return true;
                }
            }
            return false;
        });
        // Opened inside the app, its back arrow just closes it.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // screens started before the tap (the permission request)
        }
        click(detail.findViewById(R.id.ll_product_back));
        assertTrue(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Joining an open group from the detail's marquee places a group order under that group. */
    @Test
    public void joinsAnOpenGroup() throws Exception {
        // Joining places an order, so a logged-in phone is needed before the detail screen opens.
        login();
        ProductDetailActivity detail = product(build(HomeActivity.class, null), "【双眼皮】韩式三点定位 自然灵动");
        // The group shown by the marquee is read from the join button's tag before the tap.
        OrderTuansModel group = (OrderTuansModel) detail.findViewById(R.id.tv_go_team).getTag();
        click(detail.findViewById(R.id.tv_go_team));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TextViewText(dialog.getWindow().getDecorView()).contains("人成团"));
        click(dialog.findViewById(R.id.tv_join_team));
        // The join confirmation leads to the place screen, built by next and confirmed by
        // placeOrder.
        MyOrderModel order = placeOrder(next(detail));
        // A group order (type 1) whose user is not the founder, filed under the joined group's
        // order id.
        assertEquals(1, order.getOrderType());
        assertEquals(0, order.getIsTuanFounder());
        assertEquals(group.getOrderId(), order.getTuanId());
    }

    /** Buying two of a product alone stores an unpaid order of two with the deposit for two, and hands on to payment. */
    @Test
    public void placesAnOrderTheServerHolds() throws Exception {
        login();
        ProductDetailActivity detail = product(build(HomeActivity.class, null), "【开眼角】内眦成形 眼睛放大");
        click(detail.findViewById(R.id.view_product_original_price));
        Activity place = next(detail);
        // One tap on the add button raises the amount from one to two.
        click(place.findViewById(R.id.tv_add_number));
        MyOrderModel order = placeOrder(place);
        assertEquals(2, order.getAmount());
        assertEquals(0, order.getOrderType());
        assertEquals(0, order.getOrderStatus());
        // The deposit for two, 42000 per item times 2.
        assertEquals(84000, order.getTotalReservePrice());
    }

    /** Calling the clinic shows its number and dials it; without the permission it explains where to allow it. */
    @Test
    public void callsTheClinic() {
        ProductDetailActivity detail = product(build(HomeActivity.class, null), "【开眼角】内眦成形 眼睛放大");
        // Denied before the first tap, so that tap shows the dialog holding DialogUtils.MESSAGE2
        // instead of the number.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.iv_call_phone));
        assertTrue(TextViewText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(DialogUtils.MESSAGE2));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.iv_call_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TextViewText(dialog.getWindow().getDecorView()).contains("010-55501001"));
        // Confirming the number dialog starts an ACTION_CALL with the tel URI of the same number.
        click(dialog.findViewById(R.id.tv_common_dialog_confirm));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-55501001", call.getDataString());
    }

    /** Sharing a product goes to the share service, which here reports it cancelled. */
    @Test
    public void sharesAProduct() {
        ProductDetailActivity detail = product(build(HomeActivity.class, null), "【开眼角】内眦成形 眼睛放大");
        click(detail.findViewById(R.id.ll_product_share));
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    /** The country-wide picker lists provinces and their cities from the app's files and returns the one tapped. */
    @Test
    public void choosesACityFromTheCountryList() throws Exception {
        HomeActivity home = build(HomeActivity.class, null);
        click(home.findViewById(R.id.ll_choose_city));
        Activity cities = next(home);
        ListView provinces = (ListView) cities.findViewById(R.id.lv_left_tab);
        // The provinces load from the app's files, so the wait runs until more than 30 are listed.
        TestApp.waitUntil(() -> provinces.getAdapter().getCount() > 30);
        pick(provinces, "广东");
        pick((AdapterView<?>) cities.findViewById(R.id.lv_content), "广州");
        // The same result code 262 as the city picker, carrying the tapped city's name in its
        // params.
        assertEquals(262, shadowOf(cities).getResultCode());
        assertEquals("广州", ResultUtils.getParams(shadowOf(cities).getResultIntent()).getCityName());
    }

    /**
     * The server, no location, and no fragment controller left over from a screen another test
     * did not destroy (the tab hosts keep theirs in statics until then).
     */
    static void freshStart() {
        // Called only for its side effect; the returned server is not kept.
        TestApp.server();
        Config.city = null;
        Config.lat = 0;
        Config.lon = 0;
        // The controllers of types 0, 2 and 3 are each fetched with a null second argument and
        // destroyed.
        for (int type : new int[]{0, 2, 3}) {
            FragmentControllerFactory.getFragment(type, null, 0).onDestroy();
        }
    }

    static void finishAll() {
        // Pending work is let run while the screens are still alive, before any of them is taken
        // down.
        TestApp.settle();
        for (ActivityController<?> c : started) {
            // pause, stop, destroy is the reverse order in which setup brought each screen up.
            c.pause().stop().destroy();
        }
        // Emptied so the next test does not destroy the same controllers again.
        started.clear();
    }

    static <T extends Activity> T build(Class<T> cls, Intent intent) {
        // setup runs the screen through create, start and resume; the controller is recorded so
        // finishAll can take it down.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The search screen on this tab, as the search tab opens it. */
    static SearchActivity search(int tab) {
        // The tab is handed over the same way the app hands screens their arguments: an
        // IntentParams put into the bundle with BundleUtils.setObj.
        IntentParams params = new IntentParams();
        params.setType(tab);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        Bundle bundle = new Bundle();
        BundleUtils.setObj(bundle, params);
        intent.putExtras(bundle);
        return build(SearchActivity.class, intent);
    }

    /** Opens the mall tab and waits for its first page. */
    static ShoppingMallFragment mall(HomeActivity home) {
        // This tab button shows the mall fragment.
        click(home.findViewById(R.id.rl_click_two));
        ShoppingMallFragment mall = fragment(home, ShoppingMallFragment.class);
        ListView list = list(mall);
        ListView tabs = (ListView) mall.getView().findViewById(R.id.lv_left_tab);
        // Both the products and the categories are asked for when the tab opens.
        TestApp.waitUntil(() -> products(list).size() > 0 && tabs.getAdapter().getCount() > 0);
        // Lets the rest of the opening work finish once both lists are filled.
        TestApp.settle();
        return mall;
    }

    /** Opens the mall and taps the product with this title. */
    static ProductDetailActivity product(HomeActivity home, String title) {
        ListView list = list(mall(home));
        List<ProductContentModel> ps = products(list);
        // The product is found by exact title; a title not in the first page ends with the
        // AssertionError below.
        for (int i = 0; i < ps.size(); i++) {
            if (ps.get(i).getTitle().equals(title)) {
                list.performItemClick(null, i + 1, 0);
                // Built with build rather than next, so the detail screen is recorded in started
                // and destroyed after the test.
                ProductDetailActivity detail = build(ProductDetailActivity.class, shadowOf(home).getNextStartedActivity());
                TestApp.waitUntil(() -> TestApp.texts(detail).contains(title));
                return detail;
            }
        }
        throw new AssertionError("no product " + title);
    }

    /** Confirms an order page and returns the order the server stored, as handed to the payment page. */
    static MyOrderModel placeOrder(Activity place) {
        click(place.findViewById(R.id.tv_go_pay_money));
        // The component is checked for null first, since an intent started without one would make
        // getClassName fail; the wait ends only once the next intent opens PayActivity.
        TestApp.waitUntil(() -> {
            Intent next = shadowOf(place).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(PayActivity.class.getName());
        });
        Intent pay = shadowOf(place).getNextStartedActivity();
        // The order comes from the IntentParams bundled into the payment intent, as the server
        // returned it.
        return BundleUtils.getObj(pay.getExtras(), IntentParams.class).getMyOrderModel();
    }

    static ListView list(Fragment fragment) {
        // The ListView with the android list id inside the pull-to-refresh view of the fragment.
        return (ListView) fragment.getView().findViewById(R.id.lv_pull_list).findViewById(android.R.id.list);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Idling first commits pending fragment transactions, so a fragment just shown is in the
        // manager's list.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static List<ProductContentModel> products(ListView list) {
        return items(list, ProductContentModel.class);
    }

    /**
     * Only items of the given class are kept, so header entries or other types are skipped; a list
     * with no adapter yet yields an empty list, which lets waitUntil keep polling.
     */
    static <T> List<T> items(AdapterView<?> list, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (cls.isInstance(item)) {
                    out.add(cls.cast(item));
                }
            }
        }
        return out;
    }

    static void waitRows(ListView list, String... titles) {
        TestApp.waitUntil(() -> {
            List<ProductContentModel> ps = products(list);
            // A count mismatch fails the check at once, so the titles must match one to one and in
            // order.
            if (ps.size() != titles.length) {
                return false;
            }
            for (int i = 0; i < titles.length; i++) {
                if (!ps.get(i).getTitle().equals(titles[i])) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps the city of a picker list with this name. */
    static void pick(AdapterView<?> list, String name) {
        List<City> cities = items(list, City.class);
        for (int i = 0; i < cities.size(); i++) {
            if (name.equals(cities.get(i).getSname())) {
                // Here the click position equals the index among the City items.
                list.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    /** Taps the row of a list that shows this text. */
    static void tap(ListView list, String text) {
        // Idle first so rows are laid out; only the children currently on screen are searched, not
        // every adapter item.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TextViewText(list.getChildAt(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i), i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + list.getChildCount() + " rows");
    }

    /** The title of the category section on the right that shows this text. */
    static View section(ListView list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Returns the clickable title row of the matching section, not the text view itself.
            if (((TextView) row.findViewById(R.id.tv_title_key)).getText().toString().equals(text)) {
                return row.findViewById(R.id.ll_other_title);
            }
        }
        throw new AssertionError("no section " + text);
    }

    /** The texts of a view and its children, one a line. */
    static String TextViewText(View view) {
        // A TextView, EditText and buttons included, gives its text and a newline; a group gives
        // its children's texts in child order; any other view gives an empty string. A group
        // holding "a" and "b" yields "a\nb\n".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(TextViewText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static View first(View view, Class<?> cls) {
        // Depth first in child order; the view itself counts, and null comes back when nothing
        // matches.
        if (cls.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = first(((ViewGroup) view).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View popup() {
        // Idle first so the popup opened by the last click has been shown; getLatestPopupWindow is
        // then that popup.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** A drag upwards on a pull-to-refresh list at its end. */
    static void pullUp(View pull) {
        ListView list = (ListView) pull.findViewById(android.R.id.list);
        // Selecting the last row puts the list at its end, which the drag needs to ask for the
        // next page.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(pull, 250, -200);
    }

    /** A finger drag from y by dy in ten steps. */
    public static void drag(View view, float y, float dy) {
        // One clock time for all events: down at y, ten moves at 10 ms steps, up at t + 120. With
        // y 600 and dy -400 the moves go 560, 520, and on to 200, where the up lands.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Quick login of a new phone through the login screen: captcha, SMS code, then the commit. */
    static void login() {
        // 1360 followed by seven digits, zero padded by %07d: microseconds plus the counter,
        // modulo 10000000. A value of 42 gives 13600000042.
        final String phone = String.format("1360%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
        // Built directly, not through build, so this screen is not recorded in started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_phone_quick_login));
        ((EditText) login.findViewById(R.id.iv_quick_login_phone)).setText(phone);
        click(login.findViewById(R.id.tv_phone_get_ver));
        final Dialog captcha = ShadowDialog.getLatestDialog();
        // The captcha field is filled only once the dialog's image has loaded, after the server
        // issued the captcha.
        TestApp.waitUntil(() -> ((ImageView) captcha.findViewById(R.id.ivCaptchaDialog)).getDrawable() != null);
        ((EditText) captcha.findViewById(R.id.etCaptchaCode)).setText(TestApp.server().lastCaptcha());
        click(captcha.findViewById(R.id.btnPositive));
        // Waits until the server has an SMS code for this phone before typing it.
        TestApp.waitUntil(() -> TestApp.server().smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.rl_quick_login_code)).setText(TestApp.server().smsCode(phone));
        click(login.findViewById(R.id.tv_login_commit));
        // The login counts as done only once SkipUtils reports the user logged in.
        TestApp.waitUntil(() -> SkipUtils.isAlreadyLogin(login));
    }

    static void click(View view) {
        view.performClick();
        // Idle after the click so work the click posted to the main looper runs before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The next activity's class is loaded from the started intent's component; asSubclass
        // throws when that class is not an Activity, and a started intent without a component
        // would fail on getClassName.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
