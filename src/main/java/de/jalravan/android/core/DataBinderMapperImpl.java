/*
 * Data-binding mapper whose layout table and tag table are both empty, so it builds no bindings
 * itself. getDataBinder returns null for every layout id, getLayoutId returns 0 for every tag, and
 * collectDependencies offers the base-adapters mapper as a dependency.
 */
package de.jalravan.android.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so 0 marks a layout this mapper does not
        // know.
        int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localLayoutId <= 0) {
            return null;
        }
        // The switch has only a default branch, so a known layout with a tag still gets null. Only
        // an untagged view reaches the exception.
        if (view.getTag() != null) {
            switch (localLayoutId) {
                default:
                    return null;
            }
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for an empty array, an unknown layout or a tagged first view, and throws
        // only when a known layout's first view has no tag.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        int layoutId = 0;
        if (tag == null) {
            return 0;
        }
        Integer found = LayoutTagLookup.INSTANCE.get(tag);
        if (found != null) {
            layoutId = found.intValue();
        }
        return layoutId;
    }

    public static final class LayoutTagLookup {
        public static final HashMap<String, Integer> INSTANCE = new HashMap(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
