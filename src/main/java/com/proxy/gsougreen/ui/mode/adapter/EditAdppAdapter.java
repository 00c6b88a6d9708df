/*
 * Renders a sectioned list of apps and filters it by name. Header rows show a heading, and item
 * rows show an app's name, icon and a check view that mirrors the app's check flag. The filter
 * runs over the adapter's current data and hands its result back through setNewData, so each pass
 * replaces the list that the next pass will search. Clicks on the check view are registered as
 * child clicks for the host to handle.
 */
package com.proxy.gsougreen.ui.mode.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.AppSectionBean;
import com.proxy.gsougreen.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedList;
import java.util.List;

public class EditAdppAdapter  extends BaseSectionQuickAdapter<AppSectionBean, BaseViewHolder> implements Filterable {

    /**
     * The super call takes the header layout, and setNormalLayout supplies the layout for item
     * rows.
     */
    public EditAdppAdapter(int normalLyoutID, int sectionHeaderlayoutResId, List<AppSectionBean> data) {
        super(sectionHeaderlayoutResId, data);
        setNormalLayout(normalLyoutID);
        addChildClickViewIds(R.id.list_check);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppSectionBean item) {
        if (!item.isHeader()) {
            // Shows "暂无" in place of the name whenever it is empty.
            holder.setText(R.id.list_name, ObjectUtils.isEmpty(item.getApp().getName()) ? "暂无" : item.getApp().getName());
            // The check flag is shown through the view's selected state, and it only updates when
            // convert runs again after the flag changes.
            holder.getView(R.id.list_check).setSelected(item.getApp().isCheck());
            ImageLoader.loadDrawable(holder.getView(R.id.list_icono), item.getApp().getIcon());
        }
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull AppSectionBean item) {
        helper.setText(R.id.list_head, item.getHead());
    }

    @NotNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();
                final List<AppSectionBean> mFilteredTasks = new LinkedList<>();
                String keyword = constraint.toString();
                // Headers are always kept, and items are kept when their name contains the
                // keyword, matched case-sensitively, so an empty keyword keeps every row.
                for (AppSectionBean row : getData()) {

                    if (row.isHeader()) mFilteredTasks.add(row);
                    else {
                        if (row.getApp().getName().contains(keyword)) mFilteredTasks.add(row);
                    }
                }
                // A result of two or fewer rows is emptied; for example, one header plus one
                // matching app gives size 2, and nothing is shown.
                if (mFilteredTasks.size() <= 2) mFilteredTasks.clear();
                results.values = mFilteredTasks;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filtered list becomes the adapter's data, and the full refresh redraws every
                // row.
                setNewData((List<AppSectionBean>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
