/*
 * Supplies the two pages of the package pager. Position 0 is the installed-apps list built with
 * the size-first flag, and position 1 is the APK file list.
 */
package com.ralrobex.app.security.tool.storages.packages.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrobex.app.security.tool.storages.packages.fragment.ApkFilesFragment;
import com.ralrobex.app.security.tool.storages.packages.fragment.InstalledFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    boolean sizeDefault = false;

    public TabPagerAdapter(FragmentManager fm, boolean sizeDefault) {
        super(fm);
        this.sizeDefault = sizeDefault;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // newInstance stores the flag in the fragment arguments, which survive fragment
                // recreation.
                return InstalledFragment.newInstance(sizeDefault);
            case 1:
                return new ApkFilesFragment();
        }
        return null;
    }


    @Override
    public int getCount() {
        // Must match the number of positions handled in getItem.
        return 2;
    }
}
