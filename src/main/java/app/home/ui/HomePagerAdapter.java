/*
 * Supplies a two-page pager whose fragments are created fresh on request, with their state tied to
 * the given activity's fragment manager and lifecycle.
 */
package app.home.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.norroria.cleaner.ui.home.HomeFragment;
import app.norroria.cleaner.ui.home.MainActivity;
import app.norroria.cleaner.ui.home.ToolkitFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        return 2;
    }

    public HomePagerAdapter(MainActivity requireActivity) {
        super(requireActivity.getSupportFragmentManager(),requireActivity.getLifecycle());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gets a ToolkitFragment; with a count of 2, that means only
        // position 1.
        if(position==0){
            return new HomeFragment();
        }else {
            return new ToolkitFragment();
        }
    }
}
