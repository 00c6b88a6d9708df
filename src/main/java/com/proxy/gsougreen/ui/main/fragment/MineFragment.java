/*
 * Builds the user-centre screen, which holds a two-column menu grid, a banner row and the user's
 * name and membership line. initView wires the click handlers and starts observing the user-info
 * and banner results of two view models, and each result refreshes the views. Each onStart
 * registers with BusUtils, requests fresh banners and, when logged in, user info. userUpdate
 * requests user info again on a "success" message. Menu taps open the account, purchase record,
 * message or about screens, or the app store.
 */
package com.proxy.gsougreen.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseFragment;
import com.proxy.gsougreen.bean.BannerBean;
import com.proxy.gsougreen.bean.BannersBean;
import com.proxy.gsougreen.bean.MineBean;
import com.proxy.gsougreen.bean.UserBean;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.HomeBinding;
import com.proxy.gsougreen.ui.main.adapter.MineAdapter;
import com.proxy.gsougreen.ui.mine.activity.AboutV2Activity;
import com.proxy.gsougreen.ui.mine.activity.AccountInfoActivity;
import com.proxy.gsougreen.ui.mine.activity.BuyRecordActivity;
import com.proxy.gsougreen.ui.mine.activity.MessageActivity;
import com.proxy.gsougreen.ui.mine.adapter.BannerImageAdapter;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;
import com.proxy.gsougreen.ui.MineMenuFactory;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.gsougreen.viewmodel.message.MessageViewModel;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<HomeBinding> {
  private final AccountPresenter model = new AccountPresenter();
  private final MessageViewModel msg = new MessageViewModel();
  /**
   * The same list instance is given to BannerImageAdapter in initView, so updates clear and refill
   * it in place instead of reassigning the field.
   */
  private List<BannersBean> mBannerList = new ArrayList<>();

  private void updateBanners(final BannerBean bean) {
    mBannerList.clear();
    mBannerList.addAll(bean.getUcenterMiddle());
    // An empty list hides the banner row instead of showing an empty pager.
    if (ObjectUtils.isEmpty(mBannerList)) {
      binding.banner.setVisibility(View.GONE);
    } else {
      binding.banner.setVisibility(View.VISIBLE);
      binding.banner.setDatas(mBannerList);
    }

  }

  private void updateUserInfo(final UserBean bean) {
    binding.usernameText.setText(bean.getUsername());
    // A timeLimit above 0 shows the expiry text from getVipTimeShow. Zero or below shows the
    // expired-membership prompt and, through setMineUi, clears the selected state of the avatar
    // and promotion image.
    binding.contactText.setText(
        bean.getTimeLimit() > 0 ? String.format("会员到期时间：%s", bean.getVipTimeShow()) : "会员已过期，续费享加速～");
    setMineUi(bean.getTimeLimit() > 0 ? true : false);
  }

  private void onMineItemClick(MineAdapter adapter, BaseQuickAdapter baseAdapter, View view,
      int position) {
    // A second tap on the same view within 1000 ms is ignored.
    if (!DebouncingUtils.isValid(view, 1000L)) {
      return;
    }
    MineBean bean = adapter.getData().get(position);
    // Chooses by the menu bean's id, not its grid position, so the order of the menu list does not
    // change where a tap leads. Ids other than 0 to 4 do nothing.
    switch (bean.getId()) {
      // 账户信息
      case 0:
        AccountInfoActivity.start(getActivity());
        break;
      // 购买记录
      case 1:
        BuyRecordActivity.start(getActivity());
        break;
      // 通知消息
      case 2:
        MessageActivity.start(getActivity());
        break;
      // 关于我们
      case 3:
        AboutV2Activity.start(getActivity());
        break;
      // 立即评分
      case 4:
        toAppStore();
        break;
      default:
        break;
    }
  }

  private void getUser() {
    // Observation follows this fragment's lifecycle, and each user-info result refreshes the name,
    // the membership text and the selected state.
    model.userInfo.observe(this, userBean -> updateUserInfo(userBean));
  }

  /**
   * An isActive of "" opens the banner's jump URL in a web page, and "2" posts no_update_app.
   * Any other value does nothing.
   */
  private void onBannerItemClick(Object data, int position) {
    // Indexes mBannerList by position and ignores the data argument, so the list must still match
    // what the banner is showing.
    if (mBannerList.get(position).getIsActive().equals("")) {
      UrlWebActivity.start(getActivity(), new WebBean(mBannerList.get(position).getJumpTitle(),
          mBannerList.get(position).getJumpUrl()));
    } else if (mBannerList.get(position).getIsActive().equals("2")) {
      BusUtils.post("no_update_app", 1);
    }
  }

  @SuppressLint("NonConstantResourceId")
  private final View.OnClickListener listener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      onViewClick(view);
    }
  };

  /**
   * These ids must match views given this listener in initView. A view with no matching case
   * does nothing.
   */
  private void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.username:
        AccountInfoActivity.start(getActivity());
        break;
      case R.id.logo:
      case R.id.promotion:
        BusUtils.post("no_update_app", 1);
        break;
      default:
        break;
    }
  }

  public static MineFragment newInstance() {
    Bundle args = new Bundle();
    MineFragment fragment = new MineFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The selected state of both views follows membership, which is true when timeLimit is above 0.
   */
  private void setMineUi(boolean status) {
    binding.avatar.setSelected(status);
    binding.promotionImage.setSelected(status);
  }

  private void toAppStore() {
    try {
      //跳转应用商店
      Uri uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName());
      Intent intent = new Intent(new Intent(Intent.ACTION_VIEW, uri));
      // NEW_TASK lets the store app start in its own task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } catch (Exception e) {
      ToastUtils.showShort("你还没有安装应用商店");
    }
  }

  public void getBanner() {
    // Each banner result, from the fetchBanners call in onStart, replaces the contents shown by
    // the banner view.
    msg.bannerResult.observe(this, item -> updateBanners(item));
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    BarUtils.addMarginTopEqualStatusBarHeight(binding.logo);
    // These three views share one listener, and onViewClick decides by view id.
    binding.promotionImage.setOnClickListener(listener);
    binding.usernameText.setOnClickListener(listener);
    binding.logo.setOnClickListener(listener);
    // Menu entries come from MineMenuFactory, with the current top activity passed in.
    MineAdapter adapter = new MineAdapter(MineMenuFactory.buildMineMenus(ActivityUtils.getTopActivity()));
    binding.list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    binding.list.setAdapter(adapter);
    adapter.setOnItemClickListener((baseAdapter, view, position) ->
        onMineItemClick(adapter, baseAdapter, view, position));
    BannerImageAdapter mAdapter = new BannerImageAdapter(mBannerList);
    // The banner is bound to this fragment's lifecycle and reads mBannerList, which stays empty
    // until the first banner result arrives.
    binding.banner.addBannerLifecycleObserver(this).setAdapter(mAdapter)
        .setIndicator(new CircleIndicator(getActivity())).setOnBannerListener(
        (data, position) -> onBannerItemClick(data, position));
    // Observers are attached once here, while the requests themselves are made in onStart.
    getUser();
    getBanner();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes the BusUtils.register call made on every onStart.
    BusUtils.unregister(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    BusUtils.register(this);
    // Logged-out users skip the user-info request, while banners are fetched either way.
    if (AppPrefs.getInstance().isLoggedIn()) {
      model.fetchUserInfo();
    }
    msg.fetchBanners();
  }

  public void userUpdate(final String message) {
    // Only the exact string "success", which BuyFragment posts on update_user_info after result
    // code 9000, triggers a new request.
    if (message.equals("success")) {
      // 针对用户信息变更，需要重新请求
      if (AppPrefs.getInstance().isLoggedIn()) {
        model.fetchUserInfo();
      }
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_mine;
  }
}
