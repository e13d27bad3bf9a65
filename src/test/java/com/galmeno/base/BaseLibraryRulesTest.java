/*
 * Exercises the shared base library through the app's own presenters, adapter and settings screen
 * under Robolectric. The tests cover register-form checks, request headers and body encoding
 * against a local JDK HTTP server, order-row binding and reuse, and event delivery to the settings
 * screen until it is destroyed. `record` builds interface proxies that append each view call to
 * the shared `calls` list, so a test can compare the exact sequence of callbacks. Tests that wait
 * on network answers use `TestApp.waitUntil`, which runs the main looper where those callbacks
 * land.
 */
package com.galmeno.base;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeno.base.callback.CommonView;
import com.galmeno.library.bus.EventBusManager;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.TestApp;
import com.welvonex.spring.although.activity.setting.SettingActivity;
import com.welvonex.spring.although.adapter.order.MyOrderAdapter;
import com.welvonex.spring.although.event.SettingEvent;
import com.welvonex.spring.although.iview.search.IProjectView;
import com.welvonex.spring.although.iview.user.ILoginView;
import com.welvonex.spring.although.iview.user.IRegisterView;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.search.ProjectPresenter;
import com.welvonex.spring.although.presenter.user.LoginPresenter;
import com.welvonex.spring.although.presenter.user.RegisterPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The base library's rules as the app's presenters, adapters and screens use them. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryRulesTest {
    /**
     * Robolectric's application context, handed to every presenter and adapter built here.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Ordered log filled by every proxy of one test; JUnit makes a fresh instance per test, so it
     * starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    /** A view that records each call, a failure with its message. */
    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        // The proxy implements only `type`, so every call on it reaches this handler.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
                // Methods declared on Object, such as equals, hashCode and toString, run on the
                // handler itself, so they never show up in the log.
                if (m.getDeclaringClass() == Object.class) {
                    return m.invoke(this, args);
                }
                // The entry is the method name, plus ":" and the Message's obj when the first
                // argument is a Message; that is how a failure carries its text, as in
                // "fail:<message>". A method with no arguments gets null args, which the first
                // check guards against.
                calls.add(m.getName() + (args != null && args[0] instanceof Message ? ":" + ((Message) args[0]).obj : ""));
                return null;
            }
        });
    }

    @Test
    public void registerFormChecksPhoneAndPassword() {
        // Both views log into the same `calls` list, so failures on CommonView and success on
        // IRegisterView interleave in one sequence.
        RegisterPresenter p = new RegisterPresenter(app, record(CommonView.class), record(IRegisterView.class));
        String ok = "13800138000";
        // Each row is phone, password and inviter phone, and breaks one rule in check order: a
        // 10-digit phone, a 5-character password, an underscore, an inviter number starting with
        // 12, an inviter equal to the user, and finally a valid form.
        String[][] forms = {{"1380013800", "abc123", ""}, {ok, "abc12", ""}, {ok, "abc_123", ""}, {ok, "abc123", "12800138000"},
                {ok, "abc123", ok}, {ok, "Abc123", "19912345678"}};
        for (String[] f : forms) {
            // The verification code stays the same for every row; the calls are asserted right
            // after the loop without any wait, so the check runs synchronously.
            p.checkRegister(f[0], f[1], "123456", f[2]);
        }
        // There is exactly one entry per form, so each bad form is reported once and stops there,
        // and only the valid one reaches checkS.
        assertEquals(Arrays.asList("fail:请输入正确的手机号", "fail:密码长度为6~20位", "fail:密码只能输入字符和数字",
                "fail:请输入邀请人的手机号", "fail:邀请人手机号不能是自己的手机号", "checkS"), calls);
    }

    @Test
    public void requestsAreSignedAndCarryMd5PasswordAndFenPrices() throws Exception {
        // Both maps are keyed by request path and concurrent because the JDK server handles
        // exchanges on its own thread.
        final Map<String, Headers> heads = new ConcurrentHashMap<>();
        final Map<String, String> bodies = new ConcurrentHashMap<>();
        // Port 0 lets the system choose a free port, which is read back below for the base URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                bodies.put(path, new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
                heads.put(path, ex.getRequestHeaders());
                // Every path gets the same small JSON reply, so both presenters finish their
                // requests.
                byte[] out = "{\"code\":\"1\",\"msg\":\"x\",\"values\":{\"message\":\"x\"}}".getBytes("UTF-8");
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        http.start();
        // The previous value is kept and restored in finally, because TestApp.server() points the
        // app at its own server through the same property.
        String old = System.getProperty("api.base.url");
        System.setProperty("api.base.url", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            CommonView cv = record(CommonView.class);
            new LoginPresenter(app, cv, record(ILoginView.class)).login("13800138000", "abc123", null, 0);
            ShoppingUploadParams query = new ShoppingUploadParams();
            query.setHighPrice("12.5");
            query.setLowPrice("0.01");
            new ProjectPresenter(app, cv, record(IProjectView.class)).dataItemList(1, query);
            // Each request ends with one hideProgress on the shared CommonView, so two of them
            // mean both answers arrived before the server stops.
            TestApp.waitUntil(() -> Collections.frequency(calls, "hideProgress") == 2);
        } finally {
            if (old == null) {
                System.clearProperty("api.base.url");
            } else {
                System.setProperty("api.base.url", old);
            }
            http.stop(0);
        }
        // md5("abc123") in lower-case hex; its last byte 03 checks the zero padding
        assertTrue(bodies.toString(), bodies.get("/ymeixin/user-proxy/user/v1/login").contains("\"password\":\"e9a5b934db6905019371cfe0d9a9ede8\""));
        String search = bodies.get("/shop/search-proxy/search/v2/dataitem/list");
        // Prices go out as whole fen, that is yuan times 100: "12.5" becomes 1250 and "0.01"
        // becomes 1. The regex requires a comma or a closing brace after the 1, so 10 or 100 fail.
        assertTrue(search, search.contains("\"priceMax\":1250") && Pattern.compile("\"priceMin\":1[,}]").matcher(search).find());
        String[] keys = {"device", "mobile", "terminal", "t", "imei", "version", "osVersion", "uid", "channel", "terminalVersion", "imsi", "g", "cid"};
        // The sign is the MD5 of these 13 header values joined with no separator, in the keys'
        // sorted String order.
        Arrays.sort(keys);
        for (Headers h : heads.values()) {
            StringBuilder values = new StringBuilder();
            for (String k : keys) {
                assertTrue(k, h.containsKey(k));
                values.append(h.getFirst(k));
            }
            byte[] d = MessageDigest.getInstance("MD5").digest(values.toString().getBytes("UTF-8"));
            // BigInteger(1, d) reads the digest as positive, and %032x left-pads with zeros to the
            // full 32 hex digits.
            assertEquals(String.format("%032x", new BigInteger(1, d)), h.getFirst("sign"));
        }
        // Only the login and search paths were hit, and each was checked above.
        assertEquals(2, heads.size());
    }

    @Test
    public void orderRowsBindMoneyAndTimesAndRecycleOnReplaceAll() {
        // 12345 fen must show as ¥123.45; the group order's 10000 fen shows as ¥100, without a
        // ".00".
        MyOrderModel used = order(2, 0, 12345);
        // A late-evening local time, of which the row shows only the day, formatted
        // year-month-day.
        used.setValidDate(new GregorianCalendar(2024, 0, 2, 23, 30).getTimeInMillis());
        MyOrderModel group = order(1, 1, 10000);
        // (25·60+3)·60+4 = 90184 s, which is 90,184,000 ms plus 999 ms. It shows as 25:03:04, so
        // hours do not wrap at 24 and the spare milliseconds are dropped.
        group.setLimitTimeTuan(((25 * 60 + 3) * 60 + 4) * 1000L + 999);
        group.setLastTuanNum(2);
        List<MyOrderModel> shown = new ArrayList<>(Arrays.asList(used, group));
        ListView list = new ListView(app);
        // The adapter is made with `shown` itself, which is edited and passed back below.
        MyOrderAdapter adapter = new MyOrderAdapter(app, R.layout.layout_item_my_order, shown);
        list.setAdapter(adapter);
        // A null convertView makes the adapter inflate a new row.
        View row = adapter.getView(0, null, list);
        assertEquals("¥123.45|有效期至:2024-01-02|待使用", texts(row));
        // Handing the row back as convertView returns the same View rebound to the second order,
        // so every field must be overwritten, including the status line.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("¥100|25:03:04|待分享 差2人", texts(row));
        // as MoreTagsActivity does: edit the list the adapter was made with, then replaceAll with it
        shown.remove(0);
        adapter.replaceAll(shown);
        // replaceAll, given the very list it already holds, must end with that list's single
        // remaining order rather than with an empty list.
        assertEquals(1, adapter.getCount());
        assertSame(group, adapter.getItem(0));
    }

    @Test
    public void settingScreenGetsCacheEventsUntilDestroyed() {
        // setup() takes the activity through create, start and resume, so it is registered for
        // events from here on.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        final SettingActivity a = c.get();
        // the cache size comes from a background task
        TestApp.waitUntil(() -> Pattern.compile("\\d[KMG]?B\\n").matcher(TestApp.texts(a)).find());
        // Type 0 carries a size string that the screen shows on its own line.
        EventBusManager.post(event(0, "12.34MB"));
        TestApp.waitUntil(() -> TestApp.texts(a).contains("12.34MB\n"));
        // Type 1 reports a cleared cache; its toast is checked right after post with no looper
        // run, so the subscriber runs during post.
        EventBusManager.post(event(1, null));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
        // After the reset a null latest toast proves that no subscriber reacted once the screen
        // was destroyed.
        ShadowToast.reset();
        EventBusManager.post(event(1, null));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds an order with a status, an order type and a total in fen.
     */
    private static MyOrderModel order(int status, int type, long fen) {
        MyOrderModel m = new MyOrderModel();
        m.setOrderStatus(status);
        m.setOrderType(type);
        m.setTotalReservePrice(fen);
        return m;
    }

    /**
     * Builds a settings event; the size is null for type 1, which needs none.
     */
    private static SettingEvent event(int type, String size) {
        SettingEvent e = new SettingEvent();
        e.setType(type);
        e.setSize(size);
        return e;
    }

    /**
     * The price, time and status texts of a row joined by "|"; substring(1) drops the leading
     * separator.
     */
    private static String texts(View row) {
        String s = "";
        for (int id : new int[]{R.id.tv_reserve_price, R.id.tv_order_group_time, R.id.tv_my_order_status}) {
            s += "|" + ((TextView) row.findViewById(id)).getText();
        }
        return s.substring(1);
    }
}
