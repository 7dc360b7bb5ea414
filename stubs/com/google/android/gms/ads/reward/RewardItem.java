package com.google.android.gms.ads.reward;

/**
 * Stand-in for AdMob's RewardItem (SDK 19): what the user earned.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
