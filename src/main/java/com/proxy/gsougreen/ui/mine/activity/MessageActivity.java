/*
 * Lists the user's messages. initView sets up the adapter with an empty layout, starts
 * loadMessages and observes messagesResult. Each result hands data.getList() to the adapter, which
 * shows the empty layout when that list is empty. The messages field only seeds the adapter and is
 * not refilled by results.
 */
package com.proxy.gsougreen.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.databinding.HomeBinding2;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.ListBean;
import com.proxy.gsougreen.bean.MessageBean;
import com.proxy.gsougreen.viewmodel.message.MessageViewModel;
import com.proxy.gsougreen.ui.mine.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<HomeBinding2> {
    private List<MessageBean> messages = new ArrayList<>();
    private MessageViewModel viewModel = new MessageViewModel();
    private MessageAdapter adapter;

    private void observeMessages() {
        viewModel.messagesResult.observe(this, this::onMessagesLoaded);
    }

    private void onMessagesLoaded(ListBean data) {
        // data must be non-null here, since getList is called on it without a check.
        adapter.setList(data.getList());
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);

    /**
     * Only the back button is handled, and unlike the other screens this listener has no debounce.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            MessageActivity.this.finish();
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.headerLayout);
        binding.iconView.setOnClickListener(clickListener);
        adapter = new MessageAdapter(messages);
        binding.listView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // loadMessages runs before observeMessages, which relies on messagesResult keeping its
        // latest value for a late observer, as LiveData does.
        viewModel.loadMessages();
        observeMessages();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }
}
