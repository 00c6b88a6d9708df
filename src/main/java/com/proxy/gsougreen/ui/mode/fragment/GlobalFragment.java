/*
 * Fragment that inflates fragment_global over a BaseScrollBinding and does no setup of its own in
 * initView; newInstance attaches an empty argument bundle.
 */
package com.proxy.gsougreen.ui.mode.fragment;

import android.os.Bundle;

import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseFragment;
import com.proxy.gsougreen.databinding.BaseScrollBinding;

public class GlobalFragment extends BaseFragment<BaseScrollBinding> {

    public static GlobalFragment newInstance() {
        Bundle args = new Bundle();

        GlobalFragment fragment = new GlobalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_global;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
