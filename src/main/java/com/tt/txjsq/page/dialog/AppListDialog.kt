/*
 * Shows a bottom popup that lists installed non-system apps, each with a switch, and keeps the
 * checked ones as the white list in AppState. onCreate binds the view and starts fetchApps. On an
 * io thread, fetchApps marks whitelisted apps as checked and hides black-listed ones and this
 * package. It then hands the list to the lazily created ChooseAppAdapter on the main thread.
 * Toggling a switch updates the item and selectedApps, rewrites the stored white list and posts
 * the item on the WHITE_APP bus. allApps and selectedApps are shared between the background fetch
 * and the click handler.
 */
package com.tt.txjsq.page.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.proxy.gsougreen.R
import com.tt.txjsq.entity.AppInfoBean
import com.tt.txjsq.page.adapter.ChooseAppAdapter
import databinding.DialogAppListBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import state.AppState
import widget.LoadingDialog
import kotlin.math.roundToInt

class AppListDialog(context: Context) : BottomPopupView(context) {

    /**
     * This is null until onCreate binds popupImplView. Later calls dereference it with !!, so it
     * must not be used before onCreate.
     */
    private var binding: DialogAppListBinding? = null
    /**
     * onNext replaces this list as a whole and passes the new one to the adapter through setList.
     */
    private var allApps = mutableListOf<AppInfoBean>()
    /**
     * Holds the checked apps, newest click first. Their package names are what saveSelectedApps
     * stores, and each fetch clears and refills the list.
     */
    private val selectedApps = mutableListOf<AppInfoBean>()
    /**
     * Created by the first showLoadingDialog call and reused after that, so the message and cancel
     * flag from that first call stay in place.
     */
    private var loadingDialog:LoadingDialog?=null

    override fun onCreate() {
        binding = DataBindingUtil.bind(popupImplView)
        super.onCreate()
        // The fetch starts before the adapter is attached. onNext runs later on the main thread
        // and reaches the adapter through adapterLazy, which creates it if needed.
        refreshApps()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        // The change duration is zeroed and then the animator is removed entirely, so the full
        // refresh after each toggle redraws rows without change animations.
        val itemAnimator = binding!!.recyclerView.itemAnimator
        if (itemAnimator != null){
            itemAnimator.setChangeDuration(0)
        }
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.adapter = getNoSpeedAdapter()
    }

    /**
     * Listeners receive the same row object, and its check flag already holds the new state.
     */
    private fun postAppToBus(appBean: AppInfoBean){
        LiveEventBus.get<AppInfoBean>(
            "WHITE_APP"
        ).post(appBean)
        LogUtils.e("post(appBean)",appBean.toString())
    }

    fun dismissLoading() {
        loadingDialog?.cancel()
    }

    fun refreshApps() {
        fetchApps()
    }

    /**
     * Created on first access, from onCreate or onNext, over whichever allApps list exists at that
     * moment.
     */
    private val adapterLazy = lazy {
        ChooseAppAdapter(allApps).apply {
            //关闭动画
            animationEnable = false
            addChildClickViewIds(R.id.iv_switch)

            setOnItemChildClickListener{ adapter, view, position ->
                if (!DebouncingUtils.isValid(view, 1000)){
                    return@setOnItemChildClickListener
                }
                val appBean = getItem(position)
                when (view.id) {
                    R.id.iv_switch -> {
                        // getItem returns the adapter's own row object, so flipping check here
                        // changes what convert reads on the next rebind.
                        appBean.check =!appBean.check

                        ThreadUtils.runOnUiThreadDelayed({
                            //发推送
                            postAppToBus(appBean)
                        },100)

                        if (appBean.check){
                            // Newly checked apps go to the front, so the saved string lists the
                            // latest choice first.
                            selectedApps.add(0,appBean)
                        }else{
                            // Matching is by package name, because the entries restored in
                            // fetchApps are separate objects from the adapter rows. Every match is
                            // removed.
                            selectedApps.iterator().apply {
                                while (hasNext()){
                                    val next = next()
                                    if (next.packageName == appBean.packageName){
                                        remove()
                                    }
                                }
                            }
                        }
                    }
                }

                // Any child click that passes the debounce rewrites the whole white list from
                // selectedApps.
                saveSelectedApps()

                // A full refresh, so every row reads its check flag again.
                adapter.notifyDataSetChanged()
            }
        }
    }
    private fun getNoSpeedAdapter() = adapterLazy.value


    private fun fetchApps() {
        showLoading()
        Observable.create<MutableList<AppInfoBean>> { e ->
            val installedApps = AppUtils.getAppsInfo()
            // Both strings are wrapped in commas, so searching for ",pkg," only matches whole
            // entries. For a white list "a.b,c.d" the text ",a.b,c.d," contains ",c.d," but not
            // ",b,".
            val whitePkgNames = "," + AppState.getWhiteApps() + ","
            val blackItemList = AppState.getBlackApps()
            // The white check runs first, so an app that is both whitelisted and black-listed is
            // still shown, checked.
            val blackItem =
                ("," + blackItemList + "," + AppState.getConfig().black_bundle + ",com.proxy.gsougreen,") //加上自身包名
            // Cleared so selectedApps is rebuilt from the saved white list on each fetch instead
            // of growing.
            selectedApps.clear()
            // Filled here, off the UI thread, and handed to the adapter in onNext.
            val apps = mutableListOf<AppInfoBean>()

            installedApps.forEach {
                //跳过系统应用
                if (!it.isSystem) {
                    if (whitePkgNames.contains(",${it.packageName},")) { //在白名单中的
                        apps.add(AppInfoBean(it.icon, it.name, it.packageName, true))

                        //restore selectedApps
                        selectedApps.add(AppInfoBean(it.icon, it.name, it.packageName, true))
                    } else {
                        if (!blackItem.contains(",${it.packageName},")) {
                            //不在黑名单中的
                            apps.add(AppInfoBean(it.icon, it.name, it.packageName, false))
                        }
                    }
                }
            }
            // Emits the full list once and then completes.
            e.onNext(apps)
            e.onComplete()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
            Observer<MutableList<AppInfoBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(unApps: MutableList<AppInfoBean>) {
                allApps = unApps
                adapterLazy.value.setList(allApps)
                dismissLoading()
            }

            // On failure the adapter keeps its current rows and only the loading dialog closes.
            override fun onError(e: Throwable) {
                dismissLoading()
            }

            override fun onComplete() {
            }
        })
    }

    //只保存selectedApps
    private fun saveSelectedApps() {
        // Joined with commas in selectedApps order, which matches the comma-bounded parsing in
        // fetchApps. An empty selection stores an empty string.
        val checkedList = mutableListOf<String>()
        selectedApps.forEach{
            checkedList.add(it.packageName)
        }
        AppState.setWhiteApps(checkedList.joinToString(","))
    }

    private fun showLoadingDialog(msg:String,isCancel:Boolean){
        if (loadingDialog == null){
            loadingDialog = LoadingDialog(context).setMessage(msg).setCancel(isCancel)
        }
        // show is called on every request, whether or not the dialog is already open.
        loadingDialog!!.show()
    }

    private fun showLoading(){
        // The loading dialog cannot be cancelled by the user; only dismissLoading closes it, once
        // the fetch succeeds or fails.
        showLoadingDialog("加载中",false)
    }

    override fun getMaxHeight(): Int {
        // 0.65 of XPopupUtils.getScreenHeight, rounded: 2000 gives 1300.
        return (XPopupUtils.getScreenHeight(context)* 0.65f).roundToInt()
    }

    /**
     * XPopup inflates this layout as popupImplView, which onCreate then binds to
     * DialogAppListBinding.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_list
    }
}
