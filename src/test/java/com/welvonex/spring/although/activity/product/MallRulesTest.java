/*
 * Checks two mall rules against the test server and the real screens. First, buying from a product
 * page needs a login, and the order page's deposit and pay-later sums scale with a quantity that
 * stays at 1 or more. The order sent to the server carries those sums. Second, the nearest-first
 * sort needs a location: without one it shows DialogUtils.MESSAGE1, and with one it reorders the
 * products. Every test starts with freshStart() and ends with finishAll(), both taken from
 * MallJobsTest.
 */
package com.welvonex.spring.although.activity.product;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.fragment.home.ShoppingMallFragment;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.utils.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.welvonex.spring.although.activity.product.MallJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the mall jobs rest on: order sums and quantity, the login gate on buying, and the
 * nearest-first sort that needs a location.
 */
@RunWith(RobolectricTestRunner.class)
public class MallRulesTest {

    @Before
    public void setUp() {
        freshStart();
    }

    @After
    public void tearDown() {
        finishAll();
    }

    /** Buying needs a login; deposit and pay-at-clinic sums follow the quantity, which never drops below 1; the server takes the sums. */
    @Test
    public void orderSumsFollowTheQuantity() throws Exception {
        // The product page is reached from a home screen built with a null intent, through the
        // mall helper product().
        ProductDetailActivity detail = product(build(HomeActivity.class, null), "【双眼皮】韩式三点定位 自然灵动");
        click(detail.findViewById(R.id.view_product_discount));
        // Before login() the discount button only starts LoginActivity. Reading the intent takes
        // it off the queue, so the later next(detail) gets the order page and not this login
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        login();
        click(detail.findViewById(R.id.view_product_discount));
        // The order page opens at quantity 1, showing one unit's deposit of 500 and 4480 to pay at
        // the clinic.
        Activity place = next(detail);
        assertEquals("预约金合计：¥500", text(place, R.id.tv_place_price));
        assertEquals("到院再付¥4480", text(place, R.id.tv_place_surplus));
        // Reducing at quantity 1 leaves it at 1.
        click(place.findViewById(R.id.tv_reduce_number));
        assertEquals("1", text(place, R.id.tv_place_order_number));
        click(place.findViewById(R.id.tv_add_number));
        click(place.findViewById(R.id.tv_add_number));
        // The quantity goes 1 → 2 → 3 → 2, so the sums below are two units: 2 × 500 = 1000 and 2 ×
        // 4480 = 8960.
        click(place.findViewById(R.id.tv_reduce_number));
        assertEquals("2", text(place, R.id.tv_place_order_number));
        assertEquals("预约金合计：1000", text(place, R.id.tv_place_price));
        assertEquals("到店再付：8960", text(place, R.id.tv_place_surplus));
        // placeOrder() is a MallJobsTest helper; it returns the order as the server received it.
        MyOrderModel order = placeOrder(place);
        assertEquals(2, order.getAmount());
        assertEquals(1, order.getIsTuanFounder());
        // The server's sums are the shown ones times 100: 1000 → 100000 and 8960 → 896000.
        assertEquals(100000, order.getTotalReservePrice());
        assertEquals(896000, order.getTotalShopPrice());
    }

    /** Nearest first needs a location: without one it says so, with one the nearest clinic's products lead. */
    @Test
    public void nearestFirstSortNeedsALocation() {
        ShoppingMallFragment mall = mall(build(HomeActivity.class, null));
        ListView list = list(mall);
        // The same steps are repeated after the location is set: open the sort popup, then pick
        // its fourth row (index 3).
        click(mall.getView().findViewById(R.id.view_shopping_sort));
        ((ListView) popup().findViewById(R.id.lv_sort_list)).performItemClick(null, 3, 0);
        // With no location set, picking the sort brings up a dialog whose text includes
        // DialogUtils.MESSAGE1.
        assertTrue(TextViewText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(DialogUtils.MESSAGE1));
        // Lets the dialog's pending work finish before the location is set, so it cannot affect
        // the second attempt.
        TestApp.settle();

        // Sets a location through Config's shared fields, which the sort reads.
        Config.lat = 39.98;
        Config.lon = 116.31;
        click(mall.getView().findViewById(R.id.view_shopping_sort));
        ((ListView) popup().findViewById(R.id.lv_sort_list)).performItemClick(null, 3, 0);
        // Polls until the reload is done: 8 products, the first from hospital id 2 and the last
        // from hospital id 1.
        TestApp.waitUntil(() -> {
            List<ProductContentModel> ps = products(list);
            return ps.size() == 8 && ps.get(0).getHospInfo().getId() == 2 && ps.get(7).getHospInfo().getId() == 1;
        });
    }

    /**
     * Reads the text of a TextView on a screen; an id that isn't a TextView throws
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
