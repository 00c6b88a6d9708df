package com.proxy.gsougreen.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.proxy.gsougreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemCardBindingTest {
    @Test
    public void titleLayoutViewsAreMappedByTheirNumericIds() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_title_view, null);
        ItemCardBinding binding = new ItemCardBinding(null, root);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(2131231228), binding.container);
        assertSame(root.findViewById(2131231065), binding.icon);
        assertSame(root.findViewById(2131231426), binding.title);
    }
}
