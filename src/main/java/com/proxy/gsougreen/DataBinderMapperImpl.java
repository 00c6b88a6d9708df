/*
 * Maps this module's inflated layouts to their binding classes for Android data binding. Two
 * lookup tables drive it: layoutIds turns an R.layout id into a local index from 1 to 43, and that
 * index selects a switch case in getDataBinder. TagIdLookup goes the other way, from a root view's
 * tag string to an R.layout id for getLayoutId. Each case accepts exactly one tag string and
 * builds one binding class; any other tag throws. Layouts missing from the tables yield null here,
 * leaving them to other mappers such as those returned by collectDependencies.
 */
package com.proxy.gsougreen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.databinding.AboutItemBindingImpl;
import com.proxy.gsougreen.databinding.ActivityEditBinding;
import com.proxy.gsougreen.databinding.ActivityLogOffBinding;
import com.proxy.gsougreen.databinding.ActivityMainBinding;
import com.proxy.gsougreen.databinding.ActivityOrderBinding;
import com.proxy.gsougreen.databinding.AppItemBindingImpl;
import com.proxy.gsougreen.databinding.AvatarBindingImpl;
import com.proxy.gsougreen.databinding.BuyRecordItemBindingImpl;
import com.proxy.gsougreen.databinding.CheckAppBindingImpl;
import com.proxy.gsougreen.databinding.CheckBoxItemBindingImpl;
import com.proxy.gsougreen.databinding.EditBindingImpl;
import com.proxy.gsougreen.databinding.FeedbackBindingImpl;
import com.proxy.gsougreen.databinding.FragmentScrollBinding;
import com.proxy.gsougreen.databinding.FragmentWebBinding;
import com.proxy.gsougreen.databinding.HomeBindingImpl;
import com.proxy.gsougreen.databinding.HomeBindingImpl2;
import com.proxy.gsougreen.databinding.ImageListBindingImpl;
import com.proxy.gsougreen.databinding.ImagePairBindingImpl;
import com.proxy.gsougreen.databinding.IncludeTitleBinding;
import com.proxy.gsougreen.databinding.InitBindingImpl;
import com.proxy.gsougreen.databinding.ItemCardBinding;
import com.proxy.gsougreen.databinding.ItemSettingsBinding;
import com.proxy.gsougreen.databinding.ItemSimpleBinding;
import com.proxy.gsougreen.databinding.ItemTabBinding;
import com.proxy.gsougreen.databinding.ListInitBindingImpl;
import com.proxy.gsougreen.databinding.LogOffBindingImpl;
import com.proxy.gsougreen.databinding.LottieHeaderBindingImpl;
import com.proxy.gsougreen.databinding.MainTabBinding;
import com.proxy.gsougreen.databinding.MessageItemBindingImpl;
import com.proxy.gsougreen.databinding.MineBindingImpl;
import com.proxy.gsougreen.databinding.MineItemBindingImpl;
import com.proxy.gsougreen.databinding.ProfileEditBindingImpl;
import com.proxy.gsougreen.databinding.RecyclerBindingImpl;
import com.proxy.gsougreen.databinding.RecyclerTextBindingImpl;
import com.proxy.gsougreen.databinding.SearchBindingImpl;
import com.proxy.gsougreen.databinding.ServerLineItemBindingImpl;
import com.proxy.gsougreen.databinding.TabHomeBindingImpl;
import com.proxy.gsougreen.databinding.TextPairBindingImpl;
import com.proxy.gsougreen.databinding.ThreeTextBindingImpl;
import com.proxy.gsougreen.databinding.TitleBindingImpl;
import com.proxy.gsougreen.databinding.TwoTextBindingImpl;
import com.proxy.gsougreen.databinding.UserInfoBindingImpl;
import com.proxy.gsougreen.databinding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run densely from 1 to 43 and never use 0. SparseIntArray.get returns 0 for an
   * absent key, so 0 alone marks a layout this mapper does not know. The values are used only as
   * switch labels inside this class, so their order need not follow the resource ids.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYABOUTV2 = 2;
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 3;
  private static final int LAYOUT_ACTIVITYAPPLYCANCELLATION = 4;
  private static final int LAYOUT_ACTIVITYBINDEMAIL = 5;
  private static final int LAYOUT_ACTIVITYBUYRECORD = 6;
  private static final int LAYOUT_ACTIVITYCONFIRMCANCELLATION = 7;
  private static final int LAYOUT_ACTIVITYEDITAPP = 8;
  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 9;
  private static final int LAYOUT_ACTIVITYLINE = 10;
  private static final int LAYOUT_ACTIVITYLOGIN = 11;
  private static final int LAYOUT_ACTIVITYMAIN = 12;
  private static final int LAYOUT_ACTIVITYMESSAGE = 13;
  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 14;
  private static final int LAYOUT_ACTIVITYREALFACE = 15;
  private static final int LAYOUT_ACTIVITYREGIST = 16;
  private static final int LAYOUT_ACTIVITYSPEEMODE = 17;
  private static final int LAYOUT_ACTIVITYSTART = 18;
  private static final int LAYOUT_ACTIVITYWEB = 19;
  private static final int LAYOUT_DIALOGAGREEMENT = 20;
  private static final int LAYOUT_DIALOGAPPUPDATE = 21;
  private static final int LAYOUT_DIALOGDESTROYACCOUNT = 22;
  private static final int LAYOUT_DIALOGEXPRIE = 23;
  private static final int LAYOUT_DIALOGLINETIP = 24;
  private static final int LAYOUT_DIALOGSPEED = 25;
  private static final int LAYOUT_DIALOGSPEEDVIP = 26;
  private static final int LAYOUT_DIALOGUSERTIME = 27;
  private static final int LAYOUT_DIALOGUSERTIP = 28;
  private static final int LAYOUT_DIALOGWECHATFACE = 29;
  private static final int LAYOUT_FRAGMENTBUY = 30;
  private static final int LAYOUT_FRAGMENTGLOBAL = 31;
  private static final int LAYOUT_FRAGMENTLINE = 32;
  private static final int LAYOUT_FRAGMENTMINE = 33;
  private static final int LAYOUT_FRAGMENTSMART = 34;
  private static final int LAYOUT_FRAGMENTSPEED = 35;
  private static final int LAYOUT_ITEMABOUT = 36;
  private static final int LAYOUT_ITEMBUYRECORD = 37;
  private static final int LAYOUT_ITEMLINE = 38;
  private static final int LAYOUT_ITEMMESSAGE = 39;
  private static final int LAYOUT_ITEMMINE = 40;
  private static final int LAYOUT_ITEMSMART = 41;
  private static final int LAYOUT_LAYOUTTITLEVIEW = 42;
  private static final int LAYOUT_VIEWDIALOGLOADING = 43;

  /**
   * Keys are R.layout resource ids and values are the local indexes above. A sparse array suits
   * keys that are large and far apart. 43 is only the initial capacity, equal to the number of
   * puts below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(43);

  static {
    // If a layout is left out of these puts, getDataBinder returns null for it even when a case
    // exists for its index, because the lookup yields 0 and the switch is never reached.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_about_v2, LAYOUT_ACTIVITYABOUTV2);
    layoutIds.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    layoutIds.put(R.layout.activity_apply_cancellation, LAYOUT_ACTIVITYAPPLYCANCELLATION);
    layoutIds.put(R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    layoutIds.put(R.layout.activity_buy_record, LAYOUT_ACTIVITYBUYRECORD);
    layoutIds.put(R.layout.activity_confirm_cancellation, LAYOUT_ACTIVITYCONFIRMCANCELLATION);
    layoutIds.put(R.layout.activity_edit_app, LAYOUT_ACTIVITYEDITAPP);
    layoutIds.put(R.layout.activity_forgetpassword, LAYOUT_ACTIVITYFORGETPASSWORD);
    layoutIds.put(R.layout.activity_line, LAYOUT_ACTIVITYLINE);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    layoutIds.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    layoutIds.put(R.layout.activity_real_face, LAYOUT_ACTIVITYREALFACE);
    layoutIds.put(R.layout.activity_regist, LAYOUT_ACTIVITYREGIST);
    layoutIds.put(R.layout.activity_spee_mode, LAYOUT_ACTIVITYSPEEMODE);
    layoutIds.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    layoutIds.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    layoutIds.put(R.layout.dialog_destroy_account, LAYOUT_DIALOGDESTROYACCOUNT);
    layoutIds.put(R.layout.dialog_exprie, LAYOUT_DIALOGEXPRIE);
    layoutIds.put(R.layout.dialog_line_tip, LAYOUT_DIALOGLINETIP);
    layoutIds.put(R.layout.dialog_speed, LAYOUT_DIALOGSPEED);
    layoutIds.put(R.layout.dialog_speed_vip, LAYOUT_DIALOGSPEEDVIP);
    layoutIds.put(R.layout.dialog_user_time, LAYOUT_DIALOGUSERTIME);
    layoutIds.put(R.layout.dialog_user_tip, LAYOUT_DIALOGUSERTIP);
    layoutIds.put(R.layout.dialog_wechat_face, LAYOUT_DIALOGWECHATFACE);
    layoutIds.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    layoutIds.put(R.layout.fragment_global, LAYOUT_FRAGMENTGLOBAL);
    layoutIds.put(R.layout.fragment_line, LAYOUT_FRAGMENTLINE);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.fragment_smart, LAYOUT_FRAGMENTSMART);
    layoutIds.put(R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
    layoutIds.put(R.layout.item_about, LAYOUT_ITEMABOUT);
    layoutIds.put(R.layout.item_buy_record, LAYOUT_ITEMBUYRECORD);
    layoutIds.put(R.layout.item_line, LAYOUT_ITEMLINE);
    layoutIds.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    layoutIds.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    layoutIds.put(R.layout.item_smart, LAYOUT_ITEMSMART);
    layoutIds.put(R.layout.layout_title_view, LAYOUT_LAYOUTTITLEVIEW);
    layoutIds.put(R.layout.view_dialog_loading, LAYOUT_VIEWDIALOGLOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are created on each call. The capacity of 2 matches the
    // two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These two mappers cover layouts from two libraries. Those layouts appear in neither of this
    // class's tables, so they can only be resolved through these dependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_web maps to 19 (LAYOUT_ACTIVITYWEB) and reaches the
    // WebViewBindingImpl case. An id that was never put returns 0, skips the whole block and ends
    // at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the second key. The layout id chooses the case, and the tag must
      // then match that layout's expected string exactly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless root throws instead of returning null, so a layout that is known here but
        // inflated without its tag fails at once, before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      // The binding class for each layout is fixed per case and often does not follow from the
      // layout's name. For example, activity_about gets InitBindingImpl and activity_line gets
      // TabHomeBindingImpl. When tracing which binding a screen receives, read this switch rather
      // than the class name.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Trace: R.layout.activity_about gives index 1, and the tag must equal
          // "layout/activity_about_0" to get an InitBindingImpl. Any other tag, even another
          // layout's valid one, falls through to the throw below, which reports the received tag.
          if("layout/activity_about_0".equals(tag)) {
            return new InitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTV2: {
          if("layout/activity_about_v2_0".equals(tag)) {
            return new ListInitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_v2 is invalid. Received: " + tag);
        }
        // Classes with and without an Impl suffix are both built the same way, from the binding
        // component and the root view, so the suffix makes no difference to how this mapper
        // creates them.
        case  LAYOUT_ACTIVITYACCOUNTINFO: {
          if("layout/activity_account_info_0".equals(tag)) {
            return new ItemSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCANCELLATION: {
          if("layout/activity_apply_cancellation_0".equals(tag)) {
            return new ActivityLogOffBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          if("layout/activity_bind_email_0".equals(tag)) {
            return new ActivityEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYRECORD: {
          if("layout/activity_buy_record_0".equals(tag)) {
            return new ImageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMCANCELLATION: {
          if("layout/activity_confirm_cancellation_0".equals(tag)) {
            return new LogOffBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITAPP: {
          if("layout/activity_edit_app_0".equals(tag)) {
            return new EditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_app is invalid. Received: " + tag);
        }
        // The forgot-password screen gets ProfileEditBindingImpl. Code that casts this screen's
        // binding must use that class.
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if("layout/activity_forgetpassword_0".equals(tag)) {
            return new ProfileEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINE: {
          if("layout/activity_line_0".equals(tag)) {
            return new TabHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new UserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main is bound with MainTabBinding, while ActivityMainBinding is returned for
        // activity_spee_mode further down. Code that casts either screen's binding must use the
        // class chosen here, or the cast fails at run time.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // HomeBindingImpl2 here and HomeBindingImpl for fragment_mine are separate classes, so the
        // bindings of those two layouts cannot be swapped for each other.
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new HomeBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if("layout/activity_modify_password_0".equals(tag)) {
            return new FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALFACE: {
          if("layout/activity_real_face_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_face is invalid. Received: " + tag);
        }
        // The registration layout is bound with ActivityOrderBinding. Changing which class this
        // case constructs changes the type every caller inflating activity_regist receives.
        case  LAYOUT_ACTIVITYREGIST: {
          if("layout/activity_regist_0".equals(tag)) {
            return new ActivityOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist is invalid. Received: " + tag);
        }
        // This is the case that hands out ActivityMainBinding. Changing it without updating the
        // activity_main case changes which screen that class belongs to.
        case  LAYOUT_ACTIVITYSPEEMODE: {
          if("layout/activity_spee_mode_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spee_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if("layout/activity_start_0".equals(tag)) {
            return new ItemSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        // The last activity layout. The dialog cases start with index 20, matching the order of
        // the constants.
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Dialog layouts follow the same rule as activities: the root view inflated for the dialog
        // must carry exactly this tag, or construction throws.
        case  LAYOUT_DIALOGAGREEMENT: {
          if("layout/dialog_agreement_0".equals(tag)) {
            return new ThreeTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if("layout/dialog_app_update_0".equals(tag)) {
            return new CheckAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDESTROYACCOUNT: {
          if("layout/dialog_destroy_account_0".equals(tag)) {
            return new CheckBoxItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_destroy_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPRIE: {
          if("layout/dialog_exprie_0".equals(tag)) {
            return new ImagePairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exprie is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINETIP: {
          if("layout/dialog_line_tip_0".equals(tag)) {
            return new TextPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_line_tip is invalid. Received: " + tag);
        }
        // dialog_speed gets MineBindingImpl and dialog_speed_vip gets AvatarBindingImpl. The two
        // speed dialogs therefore have bindings of different types and are not interchangeable.
        case  LAYOUT_DIALOGSPEED: {
          if("layout/dialog_speed_0".equals(tag)) {
            return new MineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEEDVIP: {
          if("layout/dialog_speed_vip_0".equals(tag)) {
            return new AvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERTIME: {
          if("layout/dialog_user_time_0".equals(tag)) {
            return new TwoTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERTIP: {
          if("layout/dialog_user_tip_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWECHATFACE: {
          if("layout/dialog_wechat_face_0".equals(tag)) {
            return new ItemTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat_face is invalid. Received: " + tag);
        }
        // Fragment layouts start at index 30. Each fragment's root view needs its own tag like the
        // others, so a fragment inflated without data binding can still reach the tagless throw
        // above.
        case  LAYOUT_FRAGMENTBUY: {
          if("layout/fragment_buy_0".equals(tag)) {
            return new FragmentWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLOBAL: {
          if("layout/fragment_global_0".equals(tag)) {
            return new FragmentScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINE: {
          if("layout/fragment_line_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line is invalid. Received: " + tag);
        }
        // fragment_mine is bound with HomeBindingImpl. Its sibling HomeBindingImpl2 belongs to
        // activity_message.
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMART: {
          if("layout/fragment_smart_0".equals(tag)) {
            return new RecyclerTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEED: {
          if("layout/fragment_speed_0".equals(tag)) {
            return new LottieHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
        }
        // Item layouts start at index 36 and use the same single-tag check. The exception text
        // names the tag actually found, which shows when a view was inflated from a different
        // layout.
        case  LAYOUT_ITEMABOUT: {
          if("layout/item_about_0".equals(tag)) {
            return new AboutItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYRECORD: {
          if("layout/item_buy_record_0".equals(tag)) {
            return new BuyRecordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINE: {
          if("layout/item_line_0".equals(tag)) {
            return new ServerLineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if("layout/item_message_0".equals(tag)) {
            return new MessageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if("layout/item_mine_0".equals(tag)) {
            return new MineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        // item_smart is bound with AppItemBindingImpl.
        case  LAYOUT_ITEMSMART: {
          if("layout/item_smart_0".equals(tag)) {
            return new AppItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart is invalid. Received: " + tag);
        }
        // layout_title_view gets ItemCardBinding and view_dialog_loading gets IncludeTitleBinding.
        // Both class names differ from their layouts, like most cases above.
        case  LAYOUT_LAYOUTTITLEVIEW: {
          if("layout/layout_title_view_0".equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_view is invalid. Received: " + tag);
        }
        // The last index, 43. Every index from 1 to 43 has a case, and each case either returns a
        // binding or throws.
        case  LAYOUT_VIEWDIALOGLOADING: {
          if("layout/view_dialog_loading_0".equals(tag)) {
            return new IncludeTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for the id. A known index always returns or throws
    // inside the switch, so null here means the layout is not one of this module's 43.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This overload is for layouts whose binding spans several root views. A null or empty array
    // returns null before any lookup, so the views[0] read below never fails on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. After the tag check, every known layout with a tagged first view
      // also ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "unknown layout" value that an unmatched tag gives.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up as a whole string, so it must match exactly. For example,
    // "layout/item_line_0" returns R.layout.item_line, while any tag not put below gives null,
    // which becomes 0.
    Integer tmpVal = TagIdLookup.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested holder class means its static block runs only when getLayoutId
   * first reads tagIds, not when the outer mapper loads.
   */
  private static class TagIdLookup {
    /**
     * Holds the same 43 layouts as layoutIds, keyed by tag string instead of layout id. The two
     * tables must list the same layouts for getLayoutId and getDataBinder to agree.
     */
    static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(43);

    static {
      // Each key must equal, character for character, the tag its case in getDataBinder expects.
      // Otherwise the layout id resolved here leads to a case that rejects the same tag.
      tagIds.put("layout/activity_about_0", R.layout.activity_about);
      tagIds.put("layout/activity_about_v2_0", R.layout.activity_about_v2);
      tagIds.put("layout/activity_account_info_0", R.layout.activity_account_info);
      tagIds.put("layout/activity_apply_cancellation_0", R.layout.activity_apply_cancellation);
      tagIds.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      tagIds.put("layout/activity_buy_record_0", R.layout.activity_buy_record);
      tagIds.put("layout/activity_confirm_cancellation_0", R.layout.activity_confirm_cancellation);
      tagIds.put("layout/activity_edit_app_0", R.layout.activity_edit_app);
      tagIds.put("layout/activity_forgetpassword_0", R.layout.activity_forgetpassword);
      tagIds.put("layout/activity_line_0", R.layout.activity_line);
      tagIds.put("layout/activity_login_0", R.layout.activity_login);
      tagIds.put("layout/activity_main_0", R.layout.activity_main);
      tagIds.put("layout/activity_message_0", R.layout.activity_message);
      tagIds.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      tagIds.put("layout/activity_real_face_0", R.layout.activity_real_face);
      tagIds.put("layout/activity_regist_0", R.layout.activity_regist);
      tagIds.put("layout/activity_spee_mode_0", R.layout.activity_spee_mode);
      tagIds.put("layout/activity_start_0", R.layout.activity_start);
      tagIds.put("layout/activity_web_0", R.layout.activity_web);
      tagIds.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      tagIds.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      tagIds.put("layout/dialog_destroy_account_0", R.layout.dialog_destroy_account);
      tagIds.put("layout/dialog_exprie_0", R.layout.dialog_exprie);
      tagIds.put("layout/dialog_line_tip_0", R.layout.dialog_line_tip);
      tagIds.put("layout/dialog_speed_0", R.layout.dialog_speed);
      tagIds.put("layout/dialog_speed_vip_0", R.layout.dialog_speed_vip);
      tagIds.put("layout/dialog_user_time_0", R.layout.dialog_user_time);
      tagIds.put("layout/dialog_user_tip_0", R.layout.dialog_user_tip);
      tagIds.put("layout/dialog_wechat_face_0", R.layout.dialog_wechat_face);
      tagIds.put("layout/fragment_buy_0", R.layout.fragment_buy);
      tagIds.put("layout/fragment_global_0", R.layout.fragment_global);
      tagIds.put("layout/fragment_line_0", R.layout.fragment_line);
      tagIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagIds.put("layout/fragment_smart_0", R.layout.fragment_smart);
      tagIds.put("layout/fragment_speed_0", R.layout.fragment_speed);
      tagIds.put("layout/item_about_0", R.layout.item_about);
      tagIds.put("layout/item_buy_record_0", R.layout.item_buy_record);
      tagIds.put("layout/item_line_0", R.layout.item_line);
      tagIds.put("layout/item_message_0", R.layout.item_message);
      tagIds.put("layout/item_mine_0", R.layout.item_mine);
      tagIds.put("layout/item_smart_0", R.layout.item_smart);
      tagIds.put("layout/layout_title_view_0", R.layout.layout_title_view);
      // The final pair, matching LAYOUT_VIEWDIALOGLOADING. After this the map holds 43 entries,
      // and no later code adds to it.
      tagIds.put("layout/view_dialog_loading_0", R.layout.view_dialog_loading);
    }
  }
}
