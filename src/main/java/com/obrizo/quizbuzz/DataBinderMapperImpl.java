/*
 * Resolves data-binding classes for four layouts. A layout resource id is first mapped to a
 * private constant from 1 to 4, then the root view's tag must equal the matching "layout/<name>_0"
 * string before that binding class is built. getLayoutId maps those tag strings back to resource
 * ids, and collectDependencies chains in the base-adapters mapper.
 */
package com.obrizo.quizbuzz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.quizbuzz.databinding.BuyPackageChildBindingImpl;
import com.obrizo.quizbuzz.databinding.FragmentNotificationDetailsBindingImpl;
import com.obrizo.quizbuzz.databinding.HistoryChildBindingImpl;
import com.obrizo.quizbuzz.databinding.PolicyChildBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BUYPACKAGECHILD = 1;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAILS = 2;
    private static final int LAYOUT_HISTORYCHILD = 3;
    private static final int LAYOUT_POLICYCHILD = 4;
    /**
     * Keys are R.layout ids and values the local constants; SparseIntArray.get returns 0 for an
     * absent key, which both getDataBinder methods read as "not one of these layouts".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_package_child, LAYOUT_BUYPACKAGECHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_details, LAYOUT_FRAGMENTNOTIFICATIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_child, LAYOUT_HISTORYCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.policy_child, LAYOUT_POLICYCHILD);
    }

    /**
     * Holder class: the JVM builds this table only when the nested class is first used.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }

    /**
     * Each key includes the _0 suffix, so "layout/history_child" without it is not found.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(4);

        static {
            sKeys.put("layout/buy_package_child_0", R.layout.buy_package_child);
            sKeys.put("layout/fragment_notification_details_0", R.layout.fragment_notification_details);
            sKeys.put("layout/history_child_0", R.layout.history_child);
            sKeys.put("layout/policy_child_0", R.layout.policy_child);
        }
    }

    /**
     * Example: R.layout.history_child gives 3, and a view tagged "layout/history_child_0" yields a
     * HistoryChildBindingImpl. The same id with any other non-null tag throws
     * IllegalArgumentException, and a null tag throws RuntimeException. An unlisted layout id
     * returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == LAYOUT_BUYPACKAGECHILD) {
                    if ("layout/buy_package_child_0".equals(tag)) {
                        return new BuyPackageChildBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for buy_package_child is invalid. Received: " + tag);
                } else if (localizedLayoutId == LAYOUT_FRAGMENTNOTIFICATIONDETAILS) {
                    if ("layout/fragment_notification_details_0".equals(tag)) {
                        return new FragmentNotificationDetailsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification_details is invalid. Received: " + tag);
                } else if (localizedLayoutId == LAYOUT_HISTORYCHILD) {
                    if ("layout/history_child_0".equals(tag)) {
                        return new HistoryChildBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for history_child is invalid. Received: " + tag);
                } else if (localizedLayoutId == LAYOUT_POLICYCHILD) {
                    if ("layout/policy_child_0".equals(tag)) {
                        return new PolicyChildBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for policy_child is invalid. Received: " + tag);
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty array, an unlisted layout, or a tagged first view. It
     * throws its own exception only when a listed layout's first view has no tag, and it never
     * builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null) {
            return null;
        }
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns the layout id for a known tag string, and 0 for null or any unlisted tag.
     */
    @Override
    public int getLayoutId(String tag) {

        int layoutId;

        if (tag == null) {
            layoutId = 0;
        } else {
            Integer listedId = InnerLayoutIdLookup.sKeys.get(tag);
            layoutId = listedId == null ? 0 : listedId;
        }
        return layoutId;
    }

    /**
     * Only id 0 (BR._all) is registered, so any other id returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a new one-element list with the base-adapters mapper, so layouts it knows are
     * resolved as well.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
