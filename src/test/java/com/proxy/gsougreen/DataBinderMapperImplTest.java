/*
 * Checks the generated data-binding mapper for 43 layouts. For each row, the tag key
 * "layout/<name>_0" must resolve to the layout id, and inflating that id must give exactly the
 * binding class in the table. Every non-static View or nested binding field on that class and its
 * superclasses, up to ViewDataBinding, must be non-null after inflation. A second test hands the
 * mapper a view tagged for one layout while asking for another, and expects an
 * IllegalArgumentException.
 */
package com.proxy.gsougreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /** Each layout the mapper lists, with the binding class its switch names. */
    private static final Object[][] LAYOUTS = {
        {"activity_about", R.layout.activity_about, InitBindingImpl.class},
        {"activity_about_v2", R.layout.activity_about_v2, ListInitBindingImpl.class},
        {"activity_account_info", R.layout.activity_account_info, ItemSettingsBinding.class},
        {"activity_apply_cancellation", R.layout.activity_apply_cancellation, ActivityLogOffBinding.class},
        {"activity_bind_email", R.layout.activity_bind_email, ActivityEditBinding.class},
        {"activity_buy_record", R.layout.activity_buy_record, ImageListBindingImpl.class},
        {"activity_confirm_cancellation", R.layout.activity_confirm_cancellation, LogOffBindingImpl.class},
        {"activity_edit_app", R.layout.activity_edit_app, EditBindingImpl.class},
        {"activity_forgetpassword", R.layout.activity_forgetpassword, ProfileEditBindingImpl.class},
        {"activity_line", R.layout.activity_line, TabHomeBindingImpl.class},
        {"activity_login", R.layout.activity_login, UserInfoBindingImpl.class},
        {"activity_main", R.layout.activity_main, MainTabBinding.class},
        {"activity_message", R.layout.activity_message, HomeBindingImpl2.class},
        {"activity_modify_password", R.layout.activity_modify_password, FeedbackBindingImpl.class},
        {"activity_real_face", R.layout.activity_real_face, SearchBindingImpl.class},
        {"activity_regist", R.layout.activity_regist, ActivityOrderBinding.class},
        {"activity_spee_mode", R.layout.activity_spee_mode, ActivityMainBinding.class},
        {"activity_start", R.layout.activity_start, ItemSimpleBinding.class},
        {"activity_web", R.layout.activity_web, WebViewBindingImpl.class},
        {"dialog_agreement", R.layout.dialog_agreement, ThreeTextBindingImpl.class},
        {"dialog_app_update", R.layout.dialog_app_update, CheckAppBindingImpl.class},
        {"dialog_destroy_account", R.layout.dialog_destroy_account, CheckBoxItemBindingImpl.class},
        {"dialog_exprie", R.layout.dialog_exprie, ImagePairBindingImpl.class},
        {"dialog_line_tip", R.layout.dialog_line_tip, TextPairBindingImpl.class},
        {"dialog_speed", R.layout.dialog_speed, MineBindingImpl.class},
        {"dialog_speed_vip", R.layout.dialog_speed_vip, AvatarBindingImpl.class},
        {"dialog_user_time", R.layout.dialog_user_time, TwoTextBindingImpl.class},
        {"dialog_user_tip", R.layout.dialog_user_tip, TitleBindingImpl.class},
        {"dialog_wechat_face", R.layout.dialog_wechat_face, ItemTabBinding.class},
        {"fragment_buy", R.layout.fragment_buy, FragmentWebBinding.class},
        {"fragment_global", R.layout.fragment_global, FragmentScrollBinding.class},
        {"fragment_line", R.layout.fragment_line, RecyclerBindingImpl.class},
        {"fragment_mine", R.layout.fragment_mine, HomeBindingImpl.class},
        {"fragment_smart", R.layout.fragment_smart, RecyclerTextBindingImpl.class},
        {"fragment_speed", R.layout.fragment_speed, LottieHeaderBindingImpl.class},
        {"item_about", R.layout.item_about, AboutItemBindingImpl.class},
        {"item_buy_record", R.layout.item_buy_record, BuyRecordItemBindingImpl.class},
        {"item_line", R.layout.item_line, ServerLineItemBindingImpl.class},
        {"item_message", R.layout.item_message, MessageItemBindingImpl.class},
        {"item_mine", R.layout.item_mine, MineItemBindingImpl.class},
        {"item_smart", R.layout.item_smart, AppItemBindingImpl.class},
        {"layout_title_view", R.layout.layout_title_view, ItemCardBinding.class},
        {"view_dialog_loading", R.layout.view_dialog_loading, IncludeTitleBinding.class},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        // Pins the row count, so a row added to or dropped from the table shows up as a count
        // failure.
        assertEquals(43, LAYOUTS.length);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Wraps the application in AppTheme so that theme attributes used by the layouts resolve
        // while they inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] row : LAYOUTS) {
            String name = (String) row[0];
            // For example, the first row looks up "layout/activity_about_0" and must get
            // R.layout.activity_about. The name is the assertion message, so a failure names its
            // row.
            assertEquals(name, (int) row[1], mapper.getLayoutId("layout/" + name + "_0"));
            // A null parent with attachToRoot false returns the inflated root unattached, with the
            // binding built over it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) row[1], null, false);
            assertNotNull(name, binding);
            // Compares classes exactly rather than with instanceof, so a binding of a related
            // class also fails.
            assertEquals(name, row[2], binding.getClass());
            // Walks from the concrete binding up through its generated superclasses. Impl classes
            // declare views both in themselves and in their base binding. It stops before
            // ViewDataBinding so that the framework's own fields are not checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean viewLike = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Skips static fields and fields of non-view types, such as bound variables
                    // and dirty flags.
                    if (!viewLike || Modifier.isStatic(field.getModifiers())) continue;
                    // Impl classes may keep their views in non-public fields, so access is opened
                    // before reading.
                    field.setAccessible(true);
                    // The message "layout.field" names the exact view the binding left unset.
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aLayoutWithAnotherLayoutsTagIsRefused() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The tag belongs to item_line, while the id asked for is item_message. The component is
        // null, and the test expects the mismatch to throw.
        view.setTag("layout/item_line_0");
        new DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_message);
    }
}
