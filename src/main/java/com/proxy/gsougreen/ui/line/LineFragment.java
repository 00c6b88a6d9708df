/*
 * Lists the proxy lines of one category so the user can pick one. The category name is passed
 * under "type". If it equals "影音专线", initView uses the yingyin list from LineMgr, and for any
 * other value it uses the youxi list. The list is logged as JSON and shown through a LineAdapter
 * in a vertical RecyclerView.
 */
package com.proxy.gsougreen.ui.line;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseFragment;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.config.LineMgr;
import com.proxy.gsougreen.databinding.RecyclerBinding;
import com.proxy.gsougreen.ui.line.adapter.LineAdapter;

public class LineFragment extends BaseFragment<RecyclerBinding> {

    private String type;

    /**
     * Handles a tapped line. A click DebouncingUtils.isValid rejects is dropped. Otherwise
     * the line's sn goes to GlobalState.selectedLineSn before the item is posted on "select_line",
     * and then the host activity is finished.
     */
    private void onItemClick(LineAdapter adapter, BaseQuickAdapter baseAdapter, View view, int index) {

        // Within 1000 ms of an accepted click on the same view, isValid returns false, so a double
        // tap posts only one selection.
        if (!DebouncingUtils.isValid(view, 1000)) {
            return;
        }

        GlobalState.selectedLineSn = adapter.getData().get(index).getSn();
        LiveDataBus.get().with("select_line").postValue(adapter.getData().get(index));
        // The fragment must still be attached here; otherwise getActivity() is null and finish()
        // throws.
        getActivity().finish();
    }

    public static LineFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        LineFragment fragment = new LineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // type must be present; a null argument throws on the equals calls below.
        type = getArguments().getString("type");
        LogUtils.e("线路", GsonUtils.toJson(type.equals("影音专线") ?
                LineMgr.getInstance().getLine().getYingyin() : LineMgr.getInstance().getLine().getYouxi()));
        // The list is fetched from LineMgr a second time with the same type test as the log line,
        // so both refer to the same category.
        LineAdapter adapter = new LineAdapter(type.equals("影音专线") ?
                LineMgr.getInstance().getLine().getYingyin() : LineMgr.getInstance().getLine().getYouxi());
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(adapter);
        // The lambda captures adapter so that onItemClick reads getData() from the typed
        // LineAdapter rather than from the generic baseAdapter.
        adapter.setOnItemClickListener((baseAdapter, view, i) -> onItemClick(adapter, baseAdapter, view, i));
    }
}
