/*
 * Lets the user choose which installed non-system apps are accelerated, storing the choice in
 * AppPrefs as a comma-separated string of allowed packages. loadApps builds a sectioned list off
 * the main thread: a header and the allowed apps, then a header and the remaining apps. That list
 * is copied into the appList field and the adapter. Every child click toggles the entry in
 * appList, rebuilds the preference from it, and posts the item on BusUtils under
 * "allowedPackages".
 */
package com.proxy.gsougreen.ui.mode.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.AppBean;
import com.proxy.gsougreen.bean.AppSectionBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.EditBinding;
import com.proxy.gsougreen.ui.EmptyTextWatcher;
import com.proxy.gsougreen.ui.mode.adapter.EditAdppAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditAppActivity extends BaseActivity<EditBinding> {

    private EditAdppAdapter adapter;
    /**
     * Master list, with header rows included. The adapter may show only a filtered subset, so
     * toggling and saving go through this list.
     */
    private ArrayList<AppSectionBean> appList = new ArrayList<>();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener toolbarClickListener = v -> onCloseClick(v);

    /**
     * The toggle, the save and the bus post happen for every child click. Only the row move
     * depends on the clicked view being list_check.
     */
    private void onAppChildClick(BaseQuickAdapter quickAdapter, View view, int pos) {
        AppSectionBean item = adapter.getItem(pos);
        AppBean app = item.getApp();
        toggleAppByPackage(app.getPackageName());
        // isCheck is read after toggleAppByPackage has flipped the matching appList entry. When
        // that entry is this item, a newly checked app moves to position 1, just under the first
        // header, and an unchecked app moves to the end.
        if (view.getId() == R.id.list_check) {
            if (app.isCheck()) {
                app.setCheck(true);
                adapter.removeAt(pos);
                adapter.addData(1, item);
            } else {
                app.setCheck(false);
                adapter.removeAt(pos);
                adapter.addData(item);
            }
        }
        // Saving after the toggle stores the new state. notifyDataSetChanged then redraws check
        // boxes whose state changed outside the adapter.
        saveAllowedPackages();
        adapter.notifyDataSetChanged();
        LogUtils.e("传递");
        BusUtils.post("allowedPackages", item);
    }

    private void onCloseClick(View view) {
        if (view.getId() == R.id.imageBack)
            finish();
    }

    private void loadApps() {
        startProgressDialog(false);
        // Runs on the io scheduler and delivers on the main thread. This local appList shadows the
        // field.
        Observable.<List<AppSectionBean>>create(emitter -> {
            List<AppUtils.AppInfo> array = AppUtils.getAppsInfo();
            List<AppSectionBean> appList = new ArrayList<>();
            List<AppSectionBean> allowedList = new ArrayList<>();
            List<AppSectionBean> disallowedList = new ArrayList<>();
            allowedList.add(new AppSectionBean(true, "已加速应用"));
            disallowedList.add(new AppSectionBean(true, "未加速应用"));
            // Wrapping in commas makes only whole entries match. With "a.b,c.d" stored,
            // ",a.b,c.d," contains ",c.d," but not ",c,". Packages in the disallowed string appear
            // in neither section.
            String allowed = "," + AppPrefs.getInstance().getAllowedPackages() + ",";
            String disallowed = "," + AppPrefs.getInstance().getDisallowedPackages() + ",";
            for (AppUtils.AppInfo _app : array) {
                if (!_app.isSystem()) {
                    if (allowed.contains("," + _app.getPackageName() + ",")) {
                        AppBean appBean = new AppBean(_app.getName(), _app.getIcon(), _app.getPackageName(), true);
                        allowedList.add(new AppSectionBean(appBean));
                    } else if (!disallowed.contains("," + _app.getPackageName() + ",")) {
                        AppBean appBean = new AppBean(_app.getName(), _app.getIcon(), _app.getPackageName(), false);
                        disallowedList.add(new AppSectionBean(appBean));
                    }
                }
            }
            appList.addAll(allowedList);
            appList.addAll(disallowedList);
            emitter.onNext(appList);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<List<AppSectionBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<AppSectionBean> appList) {
                // Keeping the list in the field as well as the adapter lets later searches and
                // saves see every app.
                EditAppActivity.this.appList.addAll(appList);
                adapter.addData(appList);
                adapter.setEmptyView(R.layout.empty);
                stopProgressDialog();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A linear search skips headers, and an unknown package changes nothing. The entry is moved
     * before its flag flips. A checked entry goes to the end, and an unchecked one goes to index
     * 1, after the header at index 0.
     */
    private void toggleAppByPackage(String packageName) {
        AppSectionBean sectionBean = null;
        for (AppSectionBean bean : appList) {
            if (!bean.isHeader() && bean.getApp().getPackageName().equals(packageName)) {
                sectionBean = bean;
                break;
            }
        }
        if (sectionBean == null) return;
        appList.remove(sectionBean);
        if (sectionBean.getApp().isCheck())
            appList.add(sectionBean);
        else
            appList.add(1, sectionBean);
        sectionBean.getApp().setCheck(!sectionBean.getApp().isCheck());
    }

    private void saveAllowedPackages() {
        // Checked apps a and b give "a,b". With nothing checked, the stored value is an empty
        // string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < appList.size(); ++i) {
            AppSectionBean sectionBean = appList.get(i);
            if (!sectionBean.isHeader() && sectionBean.getApp().isCheck())
                builder.append(sectionBean.getApp().getPackageName()).append(",");
        }
        String value = builder.toString();
        if (value.endsWith(","))
            value = value.substring(0, value.length() - 1);
        AppPrefs.getInstance().setAllowedPackages(value);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditAppActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_app;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.inputLayout);
        binding.logo.setOnClickListener(toolbarClickListener);
        adapter = new EditAdppAdapter(R.layout.item_smart, R.layout.app_header, null);
        binding.list.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.list.setAdapter(adapter);
        adapter.setOnItemChildClickListener((app, view, pos) -> onAppChildClick(app, view, pos));
        binding.editText.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // An empty query restores a shallow clone of appList, so the adapter can change
                // its own list without touching the master list.
                if (text.length() == 0)
                    adapter.setList((List<AppSectionBean>) appList.clone());
                else
                    adapter.getFilter().filter(text);
            }
        });
        // Called after the adapter exists, because onNext writes into it.
        loadApps();
    }
}
