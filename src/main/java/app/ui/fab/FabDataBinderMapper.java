/*
 * Maps the two floating-actions-menu layouts to their generated binding classes. getDataBinder
 * turns a layout id into a small local index through layoutIds, checks the root view's tag against
 * the expected string and builds the matching binding. getLayoutId runs the reverse path, from tag
 * to layout id, through FabLayoutMap. collectDependencies gives the data-binding framework the
 * base adapters mapper as the one further mapper to consult.
 */
package app.ui.fab;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.fab.binding.FloatingActionsMenuBindingImpl;
import app.ui.fab.binding.FloatingActionsMenuItemBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FabDataBinderMapper extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        // Local indexes 1 and 2 select the switch case in getDataBinder. 0 is left for absent ids,
        // because SparseIntArray.get returns 0 for them.
        layoutIds.put(LayoutIds.floating_actions_menu, 1);
        layoutIds.put(LayoutIds.floating_actions_menu_item, 2);
    }

    public static class FabLayoutMap {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

        static {
            // Each tag is the layout name with the suffix _0, the same strings getDataBinder
            // compares against.
            layoutIdsByTag.put("layout/floating_actions_menu_0", LayoutIds.floating_actions_menu);
            layoutIdsByTag.put("layout/floating_actions_menu_item_0", LayoutIds.floating_actions_menu_item);
        }
    }

    public FabDataBinderMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: a layoutId equal to LayoutIds.floating_actions_menu maps to 1, and a root
            // tagged layout/floating_actions_menu_0 yields a FloatingActionsMenuBindingImpl. Any
            // other tag throws, and an id absent from layoutIds returns null.
            switch(localizedLayoutId) {
            case 1:
                if("layout/floating_actions_menu_0".equals(tag)) {
                    return new FloatingActionsMenuBindingImpl(c, view);
                }
                throw new IllegalArgumentException("The tag for floating_actions_menu is invalid. Received: " + tag);
            case 2:
                if("layout/floating_actions_menu_item_0".equals(tag)) {
                    return new FloatingActionsMenuItemBindingImpl(c, view);
                }
                throw new IllegalArgumentException("The tag for floating_actions_menu_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        // With several root views, only the first view's tag is checked and no binding is built,
        // so the result is null for any input that does not throw.
        if(views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = FabLayoutMap.layoutIdsByTag.get(tag);
        return tmpVal == null?0:tmpVal.intValue();
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
