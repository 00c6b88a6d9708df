package com.tt.txjsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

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

import java.util.concurrent.atomic.AtomicReference;

import databinding.ActivityLinePageBinding;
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
        assertEquals("", AppState.INSTANCE.getToken());
        AppState.INSTANCE.saveSession("session-42");

        // a restart: MMKV reads its file again and AppState binds to it anew
        MMKV.initialize(app);
        AppState.INSTANCE.init();
        assertTrue(AppState.INSTANCE.isLogin());

        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new MyRequestInterceptor())
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/v6/sms")
                .post(new FormBody.Builder().add("mobile", "13800138000").build()).build()).execute().close();

        assertEquals("session-42", sent.get().header("token"));
        FormBody body = (FormBody) sent.get().body();
        assertEquals("mobile", body.name(0));
        assertEquals("13800138000", body.value(0));

        AppState.INSTANCE.clear();
        assertEquals("", AppState.INSTANCE.getToken());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewPageActivity.class)
                .putExtra("BEAN", new TitleInfo("用户协议", "http://127.0.0.1:1/agreement.html"));
        WebViewPageActivity activity = Robolectric.buildActivity(WebViewPageActivity.class, intent).setup().get();

        assertEquals("用户协议", activity.binding.titleLayout.tvTitle.getText().toString());
        assertEquals("http://127.0.0.1:1/agreement.html", shadowOf(activity.binding.webHtmlNotice).getLastLoadedUrl());
    }

    @Test
    public void txjsqMapperBindsItsLayoutsWithTheIncludedTitleAndBoundRows() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        ActivityLinePageBinding page = DataBindingUtil.inflate(inflater, R.layout.activity_line_page, null, false);
        assertNotNull(page.includeTitle.ivTitleBack);
        assertEquals(R.id.iv_title_back, page.includeTitle.ivTitleBack.getId());
        assertNotNull(page.rvLine.getLayoutManager());

        ItemOderBinding row = DataBindingUtil.inflate(inflater, R.layout.item_oder, null, false);
        row.setItem(new OrderEntity("VIP 月卡", "", "2026-12-01 10:00", "", "alipay", 30.0));
        row.executePendingBindings();
        ViewGroup root = (ViewGroup) row.getRoot();
        assertEquals("VIP 月卡", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("2026-12-01 10:00", ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals("30.0", ((TextView) root.getChildAt(2)).getText().toString());
    }
}
