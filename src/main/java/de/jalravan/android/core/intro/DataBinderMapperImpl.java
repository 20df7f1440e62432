/*
 * Data-binding mapper for the single layout fragment_base_intro_holder. Its resource id maps to
 * local id 1 in INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder builds
 * FragmentBaseIntroHolderBindingImpl when a view's tag matches the expected layout tag.
 * LayoutTagLookup runs the other way, from tag string to resource id, for getLayoutId. The
 * base-adapters mapper is offered as a dependency.
 */
package de.jalravan.android.core.intro;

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

import introbinding.FragmentBaseIntroHolderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_intro_holder, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Absent keys read as 0, so any layout other than the intro holder returns null before the
        // tag is examined.
        int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localLayoutId != 1) {
            return null;
        } else {
            // For example, layoutId R.layout.fragment_base_intro_holder gives local id 1. A tag of
            // exactly layout/fragment_base_intro_holder_0 then yields the binding, and any other
            // non-null tag throws below.
            if ("layout/fragment_base_intro_holder_0".equals(tag)) {
                return new FragmentBaseIntroHolderBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_base_intro_holder is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Never builds a binding. It returns null for an empty array, an unknown layout or a
        // tagged first view, and throws only when the intro layout's first view is untagged.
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
        // An unknown tag gives 0, the same value returned for a null tag.
        Integer found = LayoutTagLookup.INSTANCE.get(tag);
        if (found != null) {
            layoutId = found.intValue();
        }
        return layoutId;
    }

    public static final class LayoutTagLookup {
        public static final HashMap<String, Integer> INSTANCE = new HashMap(1);

        static {
            LayoutTagLookup.INSTANCE.put("layout/fragment_base_intro_holder_0", R.layout.fragment_base_intro_holder);
        }
    }
}
