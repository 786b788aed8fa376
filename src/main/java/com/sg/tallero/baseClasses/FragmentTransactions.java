/*
 * Static helpers that change an AppCompatActivity's fragments and back stack. replaceFragment
 * either stacks a new fragment or makes it the only back-stack entry. The lookup methods query the
 * support FragmentManager by container id or by tag. The remove helpers either pop back-stack
 * entries or remove every attached fragment.
 */
package com.sg.tallero.baseClasses;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentTransactions {
    public static void replaceFragment(Context context, Fragment mFragment,
                                       String fragmentTag, int layoutToReplace, Boolean isAddFrag) {
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentManager fManager = activity.getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fManager.beginTransaction();

        // isAddFrag false means add and true means replace; either way the transaction goes on the
        // back stack.
        if (!isAddFrag) {
            fragmentTransaction.add(layoutToReplace, mFragment, fragmentTag);
        } else {
            fragmentTransaction.replace(layoutToReplace, mFragment, fragmentTag);
        }
        fragmentTransaction.addToBackStack(null);

        if (!isAddFrag) {
            // When adding, every earlier entry is popped before commit, so after commit the new
            // fragment's transaction is the only entry; for example, 3 entries become 1.
            while (fManager.getBackStackEntryCount() > 0) {
                try {
                    fManager.popBackStackImmediate();
                } catch (IllegalStateException exception) {
                    // After the state is saved no pop can succeed, so trying again would never end.
                    Log.e("Fragment Error", exception.getMessage());
                    break;
                }
            }
        }

        // Logged before commit, so the count does not include the new entry.
        Log.e("FragmentCount", activity.getSupportFragmentManager().
                getBackStackEntryCount() + " Tag " + fragmentTag);

        fragmentTransaction.commit();
    }

    public static String getCurrentFragmentTag(Activity mContext, int fragmentContainer) {
        return "";
    }

    public static Fragment getCurrentFragment(Activity mContext, int fragmentContainer) {
        return ((AppCompatActivity) mContext).getSupportFragmentManager().
                findFragmentById(fragmentContainer);
    }

    public static Fragment getCurrentFragment(Activity mContext, String fragmentTag) {
        return ((AppCompatActivity) mContext).getSupportFragmentManager().
                findFragmentByTag(fragmentTag);
    }


    public static void removeAllFragments(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            // Each fragment is removed in its own committed transaction.
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    public static void removePreviousFragment(Context context, int removeFragNo) {
        AppCompatActivity activity = (AppCompatActivity) context;
        // With one entry or none, nothing happens. The loop runs removeFragNo times, since i falls
        // from start to start - removeFragNo + 1. popBackStack is asynchronous, so each call
        // queues one pop of the top entry; for example, 4 entries with removeFragNo 2 leave 2.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            int start = activity.getSupportFragmentManager()
                    .getBackStackEntryCount() - 2;
            for (int i = start; i > start - removeFragNo; i--) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

}
