/*
 * Full-screen dialog fragment with a transparent background, inflated through data binding.
 * onCreateView fills binding from getLayoutId() and then calls initView, so subclasses can use
 * binding there. onResume reapplies the window size and cancel settings every time the dialog
 * resumes, reading isCancelable, which stays false unless a subclass overrides it.
 */
package com.tt.txjsq.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Description: dialog基类
 */
abstract class BaseCenterDialog<DB : ViewDataBinding> : DialogFragment(), DialogInterface.OnKeyListener {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DB

    //返回true表示已处理该按键事件
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes every back-key event, so once this listener is attached the back key never
        // dismisses the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK //拦截返回按键
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        //获取view
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        //初始化view
        initView()
        return binding.root
    }

    /**
     * 数据绑定layoutId
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onResume() {
        super.onResume()
        //设置窗口大小
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        //是否可取消
        dialog?.setCancelable(isCancelable)
        dialog?.setCanceledOnTouchOutside(isCancelable)
        // With isCancelable false, outside touches and back presses do not cancel the dialog, and
        // no key listener is set.
        if (isCancelable)//监听返回键，拦截取消
            dialog?.setOnKeyListener(this)
    }

    //View初始化相关操作
    protected abstract fun initView()

    override fun isCancelable(): Boolean {
        return false
    }
}
