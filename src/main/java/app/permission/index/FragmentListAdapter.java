/*
 * Backs a ViewPager2 with a list of fragments that already exist: the item count is the list size,
 * and each position gets the fragment stored there.
 */
package app.permission.index;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentListAdapter(ArrayList arrayList, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Keeps the caller's list itself rather than a copy, so later changes to that list change
        // what the adapter reports.
        this.fragments = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        // The position must be below getItemCount(), or List.get throws.
        return this.fragments.get(i);
    }
}
