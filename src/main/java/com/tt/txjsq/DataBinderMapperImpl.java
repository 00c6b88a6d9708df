/*
 * Maps the app's data-bound layout resources to their binding classes for the Android data binding
 * library. A static table turns each R.layout id into a small local code from 1 to 19, and
 * getDataBinder switches on that code, checks the root view's tag and builds the matching binding.
 * getLayoutId does the reverse lookup, from a tag string back to the R.layout id, using a second
 * table in a nested holder class. Both tables are filled once in static initializers and only read
 * afterwards, and the base-adapters mapper is reported as a dependency.
 */
package com.tt.txjsq;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityAboutPageBinding;
import databinding.ActivityCancelPageBinding;
import databinding.ActivityLaunchPageBinding;
import databinding.ActivityLinePageBinding;
import databinding.ActivityLoginPageBinding;
import databinding.ActivityMainPageBinding;
import databinding.ActivityWebviewBinding;
import databinding.DialogAppListBinding;
import databinding.DialogCheckUpBinding;
import databinding.DialogPrivacyBinding;
import databinding.DialogRealNameBinding;
import databinding.FragmentPageBuyBinding;
import databinding.FragmentPageMineBinding;
import databinding.FragmentPageSpeedBinding;
import databinding.ItemChoosAppBinding;
import databinding.ItemHomeAppBinding;
import databinding.ItemLineBinding;
import databinding.ItemOderBinding;
import databinding.ViewTitleBinding;

/**
 * Holds no instance state, so any number of instances share the same two static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because 0 is what SparseIntArray.get returns for an absent key; a
   * layout coded 0 could not be told apart from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYABOUTPAGE = 1;

  private static final int LAYOUT_ACTIVITYCANCELPAGE = 2;

  private static final int LAYOUT_ACTIVITYLAUNCHPAGE = 3;

  private static final int LAYOUT_ACTIVITYLINEPAGE = 4;

  private static final int LAYOUT_ACTIVITYLOGINPAGE = 5;

  private static final int LAYOUT_ACTIVITYMAINPAGE = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_DIALOGAPPLIST = 8;

  private static final int LAYOUT_DIALOGCHECKUP = 9;

  private static final int LAYOUT_DIALOGPRIVACY = 10;

  private static final int LAYOUT_DIALOGREALNAME = 11;

  private static final int LAYOUT_FRAGMENTPAGEBUY = 12;

  private static final int LAYOUT_FRAGMENTPAGEMINE = 13;

  private static final int LAYOUT_FRAGMENTPAGESPEED = 14;

  private static final int LAYOUT_ITEMCHOOSAPP = 15;

  private static final int LAYOUT_ITEMHOMEAPP = 16;

  private static final int LAYOUT_ITEMLINE = 17;

  private static final int LAYOUT_ITEMODER = 18;

  private static final int LAYOUT_VIEWTITLE = 19;

  /**
   * The initial capacity of 19 matches the nineteen entries put below, so the array should not
   * need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each key is a resource id from R.layout and each value is one of the LAYOUT_ constants; if a
    // layout is added, it needs an entry here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_page, LAYOUT_ACTIVITYABOUTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_page, LAYOUT_ACTIVITYCANCELPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch_page, LAYOUT_ACTIVITYLAUNCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_page, LAYOUT_ACTIVITYLINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_page, LAYOUT_ACTIVITYLOGINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_page, LAYOUT_ACTIVITYMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_list, LAYOUT_DIALOGAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_up, LAYOUT_DIALOGCHECKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name, LAYOUT_DIALOGREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_buy, LAYOUT_FRAGMENTPAGEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_mine, LAYOUT_FRAGMENTPAGEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_speed, LAYOUT_FRAGMENTPAGESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choos_app, LAYOUT_ITEMCHOOSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_app, LAYOUT_ITEMHOMEAPP);
    // The resource here is item_line_txjsq while the constant is LAYOUT_ITEMLINE, so the case for
    // code 17 expects the tag "layout/item_line_txjsq_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_txjsq, LAYOUT_ITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oder, LAYOUT_ITEMODER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title, LAYOUT_VIEWTITLE);
  }

  /**
   * Returns a new one-element list holding the library's base-adapters mapper, so layouts this
   * class does not recognise can be looked up there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of this
   * module's nineteen layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0, so the check below falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from; a view that did not
      // come from a data-binding layout has no tag and fails with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag for its own layout and variant 0. For example,
      // R.layout.dialog_privacy looks up to 10, and a tag of "layout/dialog_privacy_0" yields a
      // DialogPrivacyBinding. Any other tag, such as one for a different layout, throws
      // IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTPAGE: {
          // equals is called on the literal, so a non-String tag compares false rather than
          // throwing ClassCastException.
          if ("layout/activity_about_page_0".equals(tag)) {
            return new ActivityAboutPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELPAGE: {
          if ("layout/activity_cancel_page_0".equals(tag)) {
            return new ActivityCancelPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHPAGE: {
          if ("layout/activity_launch_page_0".equals(tag)) {
            return new ActivityLaunchPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEPAGE: {
          if ("layout/activity_line_page_0".equals(tag)) {
            return new ActivityLinePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPAGE: {
          if ("layout/activity_login_page_0".equals(tag)) {
            return new ActivityLoginPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINPAGE: {
          if ("layout/activity_main_page_0".equals(tag)) {
            return new ActivityMainPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPLIST: {
          if ("layout/dialog_app_list_0".equals(tag)) {
            return new DialogAppListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKUP: {
          if ("layout/dialog_check_up_0".equals(tag)) {
            return new DialogCheckUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_up is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAME: {
          if ("layout/dialog_real_name_0".equals(tag)) {
            return new DialogRealNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEBUY: {
          if ("layout/fragment_page_buy_0".equals(tag)) {
            return new FragmentPageBuyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEMINE: {
          if ("layout/fragment_page_mine_0".equals(tag)) {
            return new FragmentPageMineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGESPEED: {
          if ("layout/fragment_page_speed_0".equals(tag)) {
            return new FragmentPageSpeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSAPP: {
          if ("layout/item_choos_app_0".equals(tag)) {
            return new ItemChoosAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_choos_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEAPP: {
          if ("layout/item_home_app_0".equals(tag)) {
            return new ItemHomeAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_app is invalid. Received: " + tag);
        }
        // Code 17 expects the tag with the _txjsq suffix, which matches the resource name and not
        // the constant name.
        case  LAYOUT_ITEMLINE: {
          if ("layout/item_line_txjsq_0".equals(tag)) {
            return new ItemLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMODER: {
          if ("layout/item_oder_0".equals(tag)) {
            return new ItemOderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_oder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLE: {
          if ("layout/view_title_0".equals(tag)) {
            return new ViewTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local code is 0, since every known code either returns a binding or
    // throws inside the switch.
    return null;
  }

  /**
   * The multi-view form applies the same null-tag check to the first view, and returns null for
   * every layout that passes it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, 0 means the layout is not one of this module's, and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example, "layout/view_title_0" gives
   * R.layout.view_title, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for a null tag follows the same "not found" value used for an unmatched tag
    // below.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which is mapped to 0 on the next line rather than unboxed, so it
    // cannot throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class, so its table is filled when the class is first initialised, which happens
   * on the first access to sKeys in getLayoutId and not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each "layout/<name>_0" tag string to its boxed R.layout id, with a capacity of 19 for
     * nineteen entries. It is the inverse of the tags tested in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_about_page_0", Integer.valueOf(R.layout.activity_about_page));
      sKeys.put("layout/activity_cancel_page_0", Integer.valueOf(R.layout.activity_cancel_page));
      sKeys.put("layout/activity_launch_page_0", Integer.valueOf(R.layout.activity_launch_page));
      sKeys.put("layout/activity_line_page_0", Integer.valueOf(R.layout.activity_line_page));
      sKeys.put("layout/activity_login_page_0", Integer.valueOf(R.layout.activity_login_page));
      sKeys.put("layout/activity_main_page_0", Integer.valueOf(R.layout.activity_main_page));
      sKeys.put("layout/activity_webview_0", Integer.valueOf(R.layout.activity_webview));
      sKeys.put("layout/dialog_app_list_0", Integer.valueOf(R.layout.dialog_app_list));
      sKeys.put("layout/dialog_check_up_0", Integer.valueOf(R.layout.dialog_check_up));
      sKeys.put("layout/dialog_privacy_0", Integer.valueOf(R.layout.dialog_privacy));
      sKeys.put("layout/dialog_real_name_0", Integer.valueOf(R.layout.dialog_real_name));
      sKeys.put("layout/fragment_page_buy_0", Integer.valueOf(R.layout.fragment_page_buy));
      sKeys.put("layout/fragment_page_mine_0", Integer.valueOf(R.layout.fragment_page_mine));
      sKeys.put("layout/fragment_page_speed_0", Integer.valueOf(R.layout.fragment_page_speed));
      sKeys.put("layout/item_choos_app_0", Integer.valueOf(R.layout.item_choos_app));
      sKeys.put("layout/item_home_app_0", Integer.valueOf(R.layout.item_home_app));
      // This tag keeps the _txjsq suffix of the resource name, which matches the string the
      // ITEMLINE case compares against.
      sKeys.put("layout/item_line_txjsq_0", Integer.valueOf(R.layout.item_line_txjsq));
      sKeys.put("layout/item_oder_0", Integer.valueOf(R.layout.item_oder));
      sKeys.put("layout/view_title_0", Integer.valueOf(R.layout.view_title));
    }
  }
}
