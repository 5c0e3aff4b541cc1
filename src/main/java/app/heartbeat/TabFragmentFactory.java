package app.heartbeat;

import android.os.Bundle;

import tabs.FragmentStackHostFragment;

/** Builds the tab host fragments and formats player times. */
public final class TabFragmentFactory {

    /** A tab host for the nav graph navGraphId (argument "navigationId"). */
    public static FragmentStackHostFragment create(int navGraphId) {
        FragmentStackHostFragment fragment = new FragmentStackHostFragment();
        Bundle args = new Bundle();
        args.putInt("navigationId", navGraphId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String toTimeText(int ms) {
        int total = ms / 1000;
        int second = total % 60, min = total / 60 % 60, hour = total / 3600;
        return hour > 0 ? String.format("%02d:%02d:%02d", hour, min, second) : String.format("%02d:%02d", min, second);
    }
}
