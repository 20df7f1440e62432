/*
 * Data-binding mapper for the floating actions menu layout and its item layout. Their resource ids
 * map to local ids 1 and 2. getDataBinder checks the view's tag against the expected layout tag
 * and builds the matching binding class. getLayoutId maps those same tag strings back to resource
 * ids through LayoutTagLookup, so both tables must list the same layouts for lookups in the two
 * directions to agree.
 */
package de.jalravan.android.floatingactionsmenu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import text.StringFormatter;

import de.drasatia.lawdroid.at.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import menubinding.FloatingActionsMenuBindingImpl;
import menubinding.FloatingActionsMenuItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_actions_menu, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_actions_menu_item, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Absent keys read as 0, so any layout outside the two menu layouts returns null before a
        // tag is read.
        int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // An untagged view is rejected before dispatch, so both branches below can compare the tag
        // directly.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localLayoutId == 1) {
            if ("layout/floating_actions_menu_0".equals(tag)) {
                return new FloatingActionsMenuBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for floating_actions_menu is invalid. Received: ", tag));
        } else if (localLayoutId != 2) {
            return null;
        } else {
            // Trace: layoutId R.layout.floating_actions_menu_item gives local id 2 and skips the
            // first branch. A tag of layout/floating_actions_menu_item_0 then yields
            // FloatingActionsMenuItemBindingImpl, while a tag such as
            // layout/floating_actions_menu_0 throws.
            if ("layout/floating_actions_menu_item_0".equals(tag)) {
                return new FloatingActionsMenuItemBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for floating_actions_menu_item is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Never builds a binding from an array. It returns null for an empty array, an unknown
        // layout or a tagged first view, and throws only for an untagged first view of a menu
        // layout.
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
        // For example, layout/floating_actions_menu_0 gives R.layout.floating_actions_menu, and an
        // unknown tag gives 0.
        Integer found = LayoutTagLookup.INSTANCE.get(tag);
        if (found != null) {
            layoutId = found.intValue();
        }
        return layoutId;
    }

    public static final class LayoutTagLookup {
        public static final HashMap<String, Integer> INSTANCE = new HashMap(2);

        static {
            LayoutTagLookup.INSTANCE.put("layout/floating_actions_menu_0", R.layout.floating_actions_menu);
            LayoutTagLookup.INSTANCE.put("layout/floating_actions_menu_item_0", R.layout.floating_actions_menu_item);
        }
    }
}
