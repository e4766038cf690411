/*
 * Hosts the main tab strip. onCreateView inflates a TabLayout and a ViewPager, backs the pager
 * with MyAdapter's ten pages (eight language category lists, then favorites and more apps), and
 * links the tabs to the pages. Two listeners update static state: selecting a tab moves the pager
 * and counts the change in adCounter, showing a full-screen ad every third time, while selecting a
 * page stores its index in key, which StatusList later uses to pick its status table. All of these
 * fields are static, so every instance shares them.
 */
package ralvidor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvidor.statusbook.R;
import com.sm.adsint.ShowAds;

import java.util.List;

public class TabFragment extends Fragment
{
    List<String> listItem;
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    /**
     * int_items must match the positions handled in getItem and getPageTitle (0 to 9); a larger
     * count would make getItem return null for the extra pages.
     */
    public static int int_items = 10;
    public static String Status = "status";
    public static String tabName;
    /**
     * key stays 0 until a page is selected, which matches the first page (Hindi); adCounter is
     * static and so carries on across fragment instances.
     */
    public static int adCounter = 0, key;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        /**
         * Inflate tab_layout and setup Views.
         */
        View view = inflater.inflate(R.layout.tab_layout, null);
        // The static view fields are reassigned on each onCreateView, so they always point at the
        // newest inflated layout.
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        /**
         * Set an Adapter for the View Pager
         */
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        // setupWithViewPager builds one tab per page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Subclassing ViewPagerOnTabSelectedListener keeps tab and page in step; the overridden
        // onTabSelected still moves the pager itself before counting the change.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager)
        {
            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                viewPager.setCurrentItem(tab.getPosition());

                // Show a full screen ad on every third tab change
                adCounter++;
                // The counter is incremented before the test, so ads appear on the 3rd, 6th and
                // 9th tab change; it is never reset, so the cycle continues across visits.
                if (adCounter % 3 == 0)
                {
                    ShowAds.showFullScreenAds(getActivity());
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // This is the only place in this file that writes key; it records the page that is
                // current now, not the tab that was tapped.
                key = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });

        return view;

    }

    /**
     * Adapter that returns the fragment for each tab
     */

    class MyAdapter extends FragmentPagerAdapter
    {
        /**
         * FragmentPagerAdapter keeps created fragments in the given FragmentManager, so getItem
         * runs only when a page has no fragment yet.
         */
        public MyAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * Return fragment with respect to Position .
         */

        @Override
        public Fragment getItem(int position)
        {
            // Each call builds a new fragment; the order of cases must match the titles in
            // getPageTitle and the table order that StatusList indexes with key.
            Fragment fragment;
            switch (position)
            {
                case 0:
                    fragment = new HindiFragment();
                    break;
                case 1:
                    fragment = new EnglishFragment();
                    break;
                case 2:
                    fragment = new BanglaFragment();
                    break;
                case 3:
                    fragment = new TelguFragment();
                    break;
                case 4:
                    fragment = new MarathiFragment();
                    break;
                case 5:
                    fragment = new GujratiFragment();
                    break;
                case 6:
                    fragment = new TamilFragment();
                    break;
                case 7:
                    fragment = new KannadFragment();
                    break;
                case 8:
                    fragment = new FavoritesFragment();
                    break;
                case 9:
                    fragment = new MoreApps();
                    break;
                default:
                    // Positions outside 0 to 9 yield null; getCount keeps the pager from asking
                    // for them.
                    fragment = null;
                    break;
            }
            return fragment;

        }

        @Override
        public int getCount()
        {
            return int_items;
        }

        /**
         * This method returns the title of the tab according to the position.
         */

        @Override
        public CharSequence getPageTitle(int position)
        {
            switch (position)
            {
                case 0:
                    return "Hindi";
                case 1:
                    return "English";
                case 2:
                    return "Bangla";
                case 3:
                    return "Telugu";
                case 4:
                    return "Marathi";
                case 5:
                    return "Gujrati";
                case 6:
                    return "Tamil";
                case 7:
                    return "Kannad";
                case 8:
                    return "Favorites";
                case 9:
                    return "MoreApps";
            }
            // Positions without a case get a null title.
            return null;
        }
    }


}
