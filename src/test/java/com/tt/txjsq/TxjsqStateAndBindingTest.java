/*
 * Robolectric tests without the shared base: one checks that a session saved in AppState survives
 * re-initialising MMKV and AppState and is sent by MyRequestInterceptor as the token header, with
 * the form body untouched; one opens the web page with a TitleInfo extra; one inflates every txjsq
 * layout through DataBindingUtil, checks that each binding found all its views, and binds an order
 * row.
 */
package com.tt.txjsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.R;
import com.tencent.mmkv.MMKV;
import com.tt.txjsq.entity.OrderEntity;
import com.tt.txjsq.entity.TitleInfo;
import com.tt.txjsq.http.MyRequestInterceptor;
import com.tt.txjsq.page.WebViewPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicReference;

import databinding.ItemOderBinding;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class TxjsqStateAndBindingTest {

    @Test
    public void savedSessionOutlivesARestartAndIsSentAsTheTokenHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token must start empty, so the session saved next is the only source of the login
        // seen after the restart.
        assertEquals("", AppState.INSTANCE.getToken());
        AppState.INSTANCE.saveSession("session-42");

        // a restart: MMKV reads its file again and AppState binds to it anew
        MMKV.initialize(app);
        AppState.INSTANCE.init();
        assertTrue(AppState.INSTANCE.isLogin());

        // Application interceptors run in the order they are added, so this second one records the
        // request as MyRequestInterceptor left it and answers a 200 with an empty JSON body; no
        // connection is made.
        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new MyRequestInterceptor())
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();
        // The response is closed at once; only the recorded request is checked.
        client.newCall(new Request.Builder().url("http://127.0.0.1/v6/sms")
                .post(new FormBody.Builder().add("mobile", "13800138000").build()).build()).execute().close();

        assertEquals("session-42", sent.get().header("token"));
        // The body must still be a FormBody with mobile as its first field, so the interceptor
        // kept the form while adding the header.
        FormBody body = (FormBody) sent.get().body();
        assertEquals("mobile", body.name(0));
        assertEquals("13800138000", body.value(0));

        // clear must drop the token again, which also leaves an empty token for later tests.
        AppState.INSTANCE.clear();
        assertEquals("", AppState.INSTANCE.getToken());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() {
        // Robolectric's WebView shadow only records the URL it is asked to load, so the address
        // never has to answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewPageActivity.class)
                .putExtra("BEAN", new TitleInfo("用户协议", "http://127.0.0.1:1/agreement.html"));
        WebViewPageActivity activity = Robolectric.buildActivity(WebViewPageActivity.class, intent).setup().get();

        assertEquals("用户协议", activity.binding.titleLayout.tvTitle.getText().toString());
        assertEquals("http://127.0.0.1:1/agreement.html", shadowOf(activity.binding.webHtmlNotice).getLastLoadedUrl());
    }

    @Test
    public void txjsqMapperBindsEachOfItsLayoutsWithAllViewsAndFillsTheOrderRow() throws Exception {
        // The AppTheme wrapper lets themed attributes in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int[] layouts = {R.layout.activity_about_page, R.layout.activity_cancel_page, R.layout.activity_launch_page,
                R.layout.activity_line_page, R.layout.activity_login_page, R.layout.activity_main_page,
                R.layout.activity_webview, R.layout.dialog_app_list, R.layout.dialog_check_up, R.layout.dialog_privacy,
                R.layout.dialog_real_name, R.layout.fragment_page_buy, R.layout.fragment_page_mine,
                R.layout.fragment_page_speed, R.layout.item_choos_app, R.layout.item_home_app, R.layout.item_line_txjsq, R.layout.item_oder,
                R.layout.view_title};
        for (int layout : layouts) {
            // Inflated without a parent, each layout gets its binding from the mapper, and that
            // binding's class must lie in the databinding package; the layout's entry name is the
            // failure message.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            String name = inflater.getContext().getResources().getResourceEntryName(layout);
            assertEquals(name, "databinding", binding.getClass().getPackage().getName());
            // Every non-static field of the binding that is a View or a nested binding must be
            // non-null, meaning each view the binding declares was found in the inflated tree;
            // static fields are skipped because they are not per-instance views.
            for (Field field : binding.getClass().getDeclaredFields()) {
                boolean viewLike = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                if (!viewLike || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }

        ItemOderBinding row = DataBindingUtil.inflate(inflater, R.layout.item_oder, null, false);
        row.setItem(new OrderEntity("VIP 月卡", "", "2026-12-01 10:00", "", "alipay", 30.0));
        // executePendingBindings applies the item at once instead of waiting for a posted rebind,
        // so the row's children 0, 1 and 2 must already show the name, the time string and the
        // money printed as 30.0.
        row.executePendingBindings();
        ViewGroup root = (ViewGroup) row.getRoot();
        assertEquals("VIP 月卡", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("2026-12-01 10:00", ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals("30.0", ((TextView) root.getChildAt(2)).getText().toString());
    }
}
