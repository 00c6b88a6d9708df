/*
 * Shows the apps whose package names are saved in the allowed-packages preference and keeps that
 * list in step with check changes delivered through BusUtils. initView builds the adapter over
 * mAppList, attaches it to the recycler and then starts loadData. loadData resolves the packages
 * on an io thread and delivers the list on the main thread, with a progress dialog shown
 * meanwhile. upApp adds a checked app, or removes the row with the same package name when the app
 * is unchecked. The bus registration lasts from onStart to onDestroy.
 */
package com.proxy.gsougreen.ui.mode.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseFragment;
import com.proxy.gsougreen.bean.AppBean;
import com.proxy.gsougreen.bean.AppSectionBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.RecyclerTextBinding;
import com.proxy.gsougreen.ui.mode.adapter.SmartAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartFragment  extends BaseFragment<RecyclerTextBinding> {

    /**
     * Initial data handed to the adapter; later loads replace the rows through setList.
     */
    private List<AppSectionBean> mAppList = new ArrayList<>();
    private SmartAdapter mSmartAdapter;

    /**
     * 加载已安装的app信息
     */
    private void loadData() {
        // The preference holds comma-separated package names, read off the main thread. Names for
        // which getAppInfo returns null are skipped, so the list can be shorter than the preference.
        Observable.<List<AppSectionBean>>create(emitter -> {
            // An empty or null preference completes without emitting, so only onComplete closes
            // the dialog and the adapter keeps the rows it already has.
            if (ObjectUtils.isEmpty(AppPrefs.getInstance().getAllowedPackages())) {
                emitter.onComplete();
            } else {
                // Entries are split on commas; for example, "a,b" gives two lookups and at most
                // two rows.
                String[] listSplit = AppPrefs.getInstance().getAllowedPackages().split(",");
                List<AppSectionBean> list = new ArrayList<>();
                for (String sp : listSplit) {
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo(sp);
                    if (appInfo != null) {
                        AppBean appBean = new AppBean(appInfo.getName(), appInfo.getIcon(), appInfo.getPackageName());
                        list.add(new AppSectionBean(appBean));
                    }
                }
                // On this path the emitter never calls onComplete, so onNext is what closes the
                // dialog.
                emitter.onNext(list);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AppSectionBean>>() {

                    @Override
                    public void onComplete() {
                        stopProgressDialog();
                        com.blankj.utilcode.util.LogUtils.e("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before the emitter's work starts, so the dialog appears
                        // before any package lookup.
                        startProgressDialog(true);
                    }

                    @Override
                    public void onNext(List<AppSectionBean> value) {
                        mSmartAdapter.setList(value);
                        stopProgressDialog();
                    }
                });
    }

    public static SmartFragment newInstance() {
        Bundle args = new Bundle();
        SmartFragment fragment = new SmartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_smart;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSmartAdapter = new SmartAdapter(mAppList);

        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(mSmartAdapter);

        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the BusUtils.register call in onStart.
        BusUtils.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        BusUtils.register(this);
    }

    /**
     * The bean's check flag chooses between adding and removing. A checked bean is appended
     * without looking for an existing row with the same package.
     */
    public void upApp(AppSectionBean data) {
        com.blankj.utilcode.util.LogUtils.e("接收");
        if (data.getApp().isCheck()) {
            mSmartAdapter.addData(data);
        } else {
            // Rows are matched on package name only. The loop breaks right after remove, so the
            // list is not iterated again after it changes.
            for (AppSectionBean item : mSmartAdapter.getData()) {
                if(item.getApp().getPackageName().equals(data.getApp().getPackageName())){
                    mSmartAdapter.remove(item);
                    mSmartAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
