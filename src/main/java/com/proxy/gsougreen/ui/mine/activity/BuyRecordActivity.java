/*
 * Shows the user's purchase records in a list and offers a way back to buying. initView builds the
 * adapter over the records list, shows a progress dialog, starts loadRecords and attaches the
 * observer. onRecordsLoaded closes the dialog and refills that same list, then either hands it to
 * the adapter or installs an empty view. Both the empty view's buy button and an item's action
 * button post "no_update_app" with 1 on BusUtils and finish the activity.
 */
package com.proxy.gsougreen.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.databinding.ImageListBinding;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.BuyRecordBean;
import com.proxy.gsougreen.viewmodel.record.BuyRecordViewModel;
import com.proxy.gsougreen.ui.mine.adapter.BuyRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyRecordActivity extends BaseActivity<ImageListBinding> {
    /**
     * Shared with the adapter from construction; onRecordsLoaded clears and refills it in place
     * rather than replacing it.
     */
    private List<BuyRecordBean> records = new ArrayList<>();
    private BuyRecordAdapter adapter;
    private BuyRecordViewModel viewModel = new BuyRecordViewModel();

    private void onRecordsLoaded(List<BuyRecordBean> list) {
        stopProgressDialog();
        // list must be non-null, since addAll throws on null. Clearing first makes a repeated
        // result replace the old rows rather than append to them.
        records.clear();
        records.addAll(list);
        LogUtils.e("购买记录", GsonUtils.toJson(records));
        if (ObjectUtils.isNotEmpty(records)) {
            adapter.setList(records);
        } else {
            // An empty result inflates and installs a new empty view each time it arrives.
            showEmptyView();
        }
    }

    /**
     * Same steps as the empty view's buy button: post "no_update_app" with 1, then finish. Keep the
     * two paths in step.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BusUtils.post("no_update_app", 1);
        BuyRecordActivity.this.finish();
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buy_btn) {
            BusUtils.post("no_update_app", 1);
            BuyRecordActivity.this.finish();
        } else if (id == R.id.imageBack) {
            BuyRecordActivity.this.finish();
        }
    }

    private void showEmptyView() {
        // Inflated with no parent and handed to the adapter; its buy button shares clickListener
        // with the back image.
        View emptyView = getLayoutInflater().inflate(R.layout.buy_record_empty, null, false);
        emptyView.findViewById(R.id.buy_btn).setOnClickListener(clickListener);
        adapter.setEmptyView(emptyView);

    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,BuyRecordActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.container);
        binding.image.setOnClickListener(clickListener);
        adapter = new BuyRecordAdapter(records);
        binding.list.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.list.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.item_action_btn);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        startProgressDialog(true);
        // The request starts before the observer is attached, which relies on recordsResult
        // keeping its latest value for a late observer, as LiveData does.
        viewModel.loadRecords();
        observeRecords();
    }

    public void observeRecords() {
        viewModel.recordsResult.observe(this, this::onRecordsLoaded);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buy_record;
    }
}
