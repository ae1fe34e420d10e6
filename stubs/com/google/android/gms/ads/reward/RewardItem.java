// Stand-in for the Mobile Ads SDK (ad services are not rebuilt): the reward of a video watched to the end.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
