/*
 * Switches one container view between fragments so only one is visible at a time. Each switch
 * opens one transaction that hides every non-null fragment in the list, adds the chosen one to
 * contentResId if it is not added yet, shows it and commits, then records its index. Fragments
 * come either as a ready list, where the default index is shown during construction, or as null
 * slots that an ILazyLoadFragment fills on first use. The lazy constructor shows nothing until
 * showSubFragment is called.
 */
package com.prilaren.commonui.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class PIFragmentManager {
    private int contentResId;
    private FragmentManager manager;
    private List<Fragment> fragments;
    private ILazyLoadFragment lazyLoader;

    /**
     * Index of the fragment last shown; in lazy mode it stays 0 until the first switch.
     */
    private int curIndex;
    public PIFragmentManager(List<Fragment> fragments, FragmentManager manager, int contentResId) {
        // Shows the first fragment by default.
        this(fragments,manager,contentResId,0);
    }
    public PIFragmentManager(List<Fragment> fragments, FragmentManager manager, int contentResId, int defaultIndex) {
        this.fragments = fragments;
        this.manager = manager;
        this.contentResId = contentResId;
        showSubFragment(defaultIndex);
    }
    public PIFragmentManager(int size, FragmentManager manager, int contentResId,ILazyLoadFragment loadFragment) {
        // Fills size null slots because a new ArrayList with capacity size is still empty, and
        // set(index, ...) needs an existing slot below size.
        fragments = new ArrayList<>(size);
        for(int i =0; i < size; i ++){
            fragments.add(null);
        }
        this.manager = manager;
        this.contentResId = contentResId;
        this.lazyLoader = loadFragment;
    }

    public void showSubFragment(int index){
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding everything in the same transaction makes the old fragment disappear in the same
        // commit that shows the new one.
        hideSubFragment(transaction);
        showSubFragment(transaction,index);
    }
    private void showSubFragment(FragmentTransaction transaction,int index){
        Fragment target = fragments.get(index);
        // Empty lazy slot: ask the loader once and store the result so later switches reuse that
        // instance.
        if(target == null && lazyLoader != null){
            target = lazyLoader.loadFragment(index);
            fragments.set(index, target);
        }
        if(!target.isAdded()){
                //如果没有添加过
            transaction.add(contentResId,target);
        }
        transaction.show(target);
        transaction.commit();
        curIndex = index;
    }
    private void hideSubFragment(FragmentTransaction transaction){
        for(Fragment f : fragments){
            if(f != null) {
                transaction.hide(f);
            }
        }
    }
    public List<Fragment> getFragments() {
        return fragments;
    }
    public int getCurIndex() {
        return curIndex;
    }
    /**
     * Reads the slot at curIndex, so in lazy mode before any switch this returns whatever slot 0
     * holds, possibly null.
     */
    public Fragment getCurFragment() {
        return fragments.get(curIndex);
    }
    public interface ILazyLoadFragment{
        Fragment loadFragment(int index);
    }
}
