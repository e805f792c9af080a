/*
 * Feeds the activity's fragment list to a ViewPager2. Both the page count and each page come
 * straight from that list, so it must be filled before the pager asks for pages.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;
    public MainPagerAdapter(final MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.activity.fragments.size();
    }

    @Override
    public final Fragment createFragment(final int position) {
        // Returns the fragment instance already held in the list rather than creating one, so
        // position must lie within the list size.
        return this.activity.fragments.get(position);
    }
}
