/*
 * Returns a fresh list of four fixed "Mine" menu entries with ids 1 to 4, each with an icon and a
 * title: purchase records, notifications, about us and rate now.
 */
package com.proxy.gsougreen.ui;

import android.app.Activity;

import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.MineBean;

import java.util.ArrayList;
import java.util.List;

public class MineMenuFactory {
    public static List<MineBean> buildMineMenus(Activity activity) {
        // A new list is built per call, so callers may modify it freely.
        List<MineBean> list = new ArrayList<>();
        list.add(new MineBean(1, R.drawable.ic_data, "购买记录"));
        list.add(new MineBean(2, R.drawable.ic_payment_history, "通知消息"));
        list.add(new MineBean(3, R.drawable.ic_visit_web, "关于我们"));
        list.add(new MineBean(4, R.drawable.ic_share, "立即评分"));

        return list;
    }
}
