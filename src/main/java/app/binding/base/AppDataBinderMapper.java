/*
 * Answers data-binding lookups by layout id or tag from two static tables that are created empty
 * here: layoutIds for layout ids and TagLayoutMap.layoutIdsByTag for tags. Both view-taking a
 * overloads only require a tag on a view whose id maps to a positive value, then return null.
 * a(String) turns a tag into an id, and a() supplies one e0.l.p.b.a instance.
 */
package app.binding.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import e0.l.d;
import e0.l.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends d {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class TagLayoutMap {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(0);
    }

    public AppDataBinderMapper() {
    }

    @Override
    public ViewDataBinding a(f c, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so an unmapped id skips the tag check and
        // the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding a(f c, View[] views, int layoutId) {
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
    public int a(String tag) {
        // A null tag returns 0 before the lookup, and an unknown tag also gives 0 through the null
        // check below.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutMap.layoutIdsByTag.get(tag);
        return tmpVal == null?0:tmpVal.intValue();
    }

    @Override
    public List<d> a() {
        // A new one-element list is built on every call.
        ArrayList<d> result = new ArrayList<d>(1);
        result.add(new e0.l.p.b.a());
        return result;
    }
}
