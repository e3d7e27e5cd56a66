/*
 * Supplies the pages of a ViewPager2, with a variant fixed at construction choosing one of three
 * page sets. getItemCount and createFragment both switch on the same variant, so the count decides
 * which positions the pager asks for. Most list pages get a Bundle with a fileType number and a
 * dataType label, paired as 1 with Photo, 2 with Video and 3 with Audio.
 */
package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.feed.ShortsFragment;
import app.media2.DownloadLibraryFragment;
import app.media2.HomeFragment;
import app.media2.MediaFragment;
import app.media2.StatusMediaFragment;
import app.media2.MediaListFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter whose variant selects the set of tab fragments it creates.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * Variant 0 gives four mixed pages, 1 gives three StatusMediaFragment pages, and any other
     * value gives four media list pages.
     */
    public final int variant;

    /**
     * Variant 1 reports 3 pages and every other variant reports 4.
     */
    @Override
    public final int getItemCount() {
        int variant=this.variant;

        switch (variant) {
            case 0:
                return 4;
            case 1:
                return 3;
            default:
                return 4;
        }
    }

    /**
     * Each call builds a new fragment instance with fresh arguments. A position past the ones
     * listed falls to the innermost else of its variant.
     */
    @Override
    public final Fragment createFragment(int i) {
        int variant=this.variant;
        Fragment fragment;
        switch (variant) {
            case 0:
                // Variant 0: positions 0 and 3 (or higher) build HomeFragment, 1 builds
                // ShortsFragment and 2 builds DownloadLibraryFragment.
                if (i!=0) {
                    if (i!=1) {
                        if (i!=2) {
                            fragment=new HomeFragment();
                            return fragment;
                        } else {
                            fragment=new DownloadLibraryFragment();
                            return fragment;
                        }
                    } else {
                        fragment=new ShortsFragment();
                        // ShortsFragment is given isFromHotVideos set to false and a videoUrl
                        // entry as its arguments.
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("isFromHotVideos",false);
                        bundle.putString("videoUrl","");
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                } else {
                    fragment=new HomeFragment();
                    return fragment;
                }
            case 1:
                // Variant 1: position 0, and any position above 2, gives the Photo page; 1 gives
                // Video and 2 gives Audio, each as a StatusMediaFragment.
                if (i!=0) {
                    if (i!=1) {
                        if (i!=2) {

                            fragment=new StatusMediaFragment();
                            Bundle bundle=new Bundle();
                            bundle.putInt("fileType",1);
                            bundle.putString("dataType","Photo");
                            fragment.setArguments(bundle);
                            return fragment;
                        } else {
                            fragment=new StatusMediaFragment();
                            Bundle bundle=new Bundle();
                            bundle.putInt("fileType",3);
                            bundle.putString("dataType","Audio");
                            fragment.setArguments(bundle);
                            return fragment;
                        }
                    } else {
                        fragment=new StatusMediaFragment();
                        Bundle bundle=new Bundle();
                        bundle.putInt("fileType",2);
                        bundle.putString("dataType","Video");
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                } else {
                    fragment=new StatusMediaFragment();
                    Bundle bundle=new Bundle();
                    bundle.putInt("fileType",1);
                    bundle.putString("dataType","Photo");
                    fragment.setArguments(bundle);
                    return fragment;
                }
            default:
                // Default variant: positions 0, 1 and 2 give Photo, Video and Audio
                // MediaListFragments, 3 gives a MediaFragment with no arguments, and any other
                // position gives another Photo list.
                if (i!=0) {
                    if (i!=1) {
                        if (i!=2) {
                            if (i!=3) {
                                fragment=new MediaListFragment();
                                Bundle bundle=new Bundle();
                                bundle.putInt("fileType",1);
                                bundle.putString("dataType","Photo");
                                fragment.setArguments(bundle);
                                return fragment;
                            } else {
                                fragment=new MediaFragment();
                                return fragment;
                            }
                        } else {
                            fragment=new MediaListFragment();
                            Bundle bundle=new Bundle();
                            bundle.putInt("fileType",3);
                            bundle.putString("dataType","Audio");
                            fragment.setArguments(bundle);
                            return fragment;
                        }
                    } else {
                        fragment=new MediaListFragment();
                        Bundle bundle=new Bundle();
                        bundle.putInt("fileType",2);
                        bundle.putString("dataType","Video");
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                } else {
                    fragment=new MediaListFragment();
                    Bundle bundle=new Bundle();
                    bundle.putInt("fileType",1);
                    bundle.putString("dataType","Photo");
                    fragment.setArguments(bundle);
                    return fragment;
                }
        }
    }

    /**
     * The manager and lifecycle are passed to FragmentStateAdapter, which hosts the page fragments
     * with them. The variant stays fixed for the adapter's life.
     */
    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int variant) {
        super(fragmentManager,lifecycle);
        this.variant=variant;
    }
}
