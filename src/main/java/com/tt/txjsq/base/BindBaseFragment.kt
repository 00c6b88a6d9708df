/*
 * Fragment base that binds the view inflated from its layout id in onViewCreated, then runs
 * initView and initData, printing and swallowing any exception they throw. It reapplies the status
 * bar style on each resume and implements LoadingView with a single reusable LoadDialog.
 */
package com.tt.txjsq.base

import loading.LoadingView

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import widget.LoadDialog

abstract class BindBaseFragment<DB : ViewDataBinding> : Fragment, LoadingView {

    /**
     * With layout id 0, Fragment creates no view and onViewCreated is not called unless the
     * subclass overrides onCreateView.
     */
    constructor() : this(0)

    constructor(layoutId: Int) : super(layoutId)

    lateinit var binding: DB

    private var loadDialog: LoadDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DataBindingUtil.bind(view)!!
        try {
            initView()
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onResume() {
        super.onResume()
        com.gyf.immersionbar.ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    fun showDialog() {
        showDialog("加载中", false)
    }

    fun showDialog(msg: String, isCancel: Boolean) {
        if (loadDialog == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached; the
            // message and cancel flag come from the first call only.
            loadDialog = LoadDialog(requireActivity()).setMessage(msg).setCancel(isCancel)
        }
        loadDialog?.show()
    }

    fun hideDialog() {
        if (loadDialog != null) {
            loadDialog?.cancel()
        }
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        hideDialog()
    }

}
