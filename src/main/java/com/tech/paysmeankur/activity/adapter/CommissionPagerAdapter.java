/*
 * Builds one CommissionFragment per tab page and hands it the tab index, a service id and the user
 * type through an arguments bundle. The tab count is fixed at construction and must not exceed the
 * size of the service id list, because each page reads the id at its own index.
 */
package com.tech.paysmeankur.activity.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tech.paysmeankur.activity.fragment.CommissionFragment;

import java.util.List;

public class CommissionPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    Context activity;
    List<String> serviceIdList;
    String userType;
    public CommissionPagerAdapter(FragmentManager fm, int mNumOfTabs, Context activity, List<String> serviceIdList,String userType) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
        this.activity = activity;
        this.serviceIdList = serviceIdList;
        this.userType=userType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // All three values go in as strings, so position 2 is stored as "2".
        Bundle bundle = new Bundle();
        bundle.putString("position", String.valueOf(position));
        bundle.putString("service_id",serviceIdList.get(position));
        bundle.putString("userType",userType);
        CommissionFragment fragment = new CommissionFragment(activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
