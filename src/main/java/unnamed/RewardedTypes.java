/*
 * Maps the slot's format type to a label: 3 gives "rewarded_interstitial", and any other value
 * gives "rewarded".
 */
package unnamed;

public final class RewardedTypes {
    public static String getRewardedType(AdRequestConfig adRequestConfig) {
        int typeCat = adRequestConfig.adSlot.formatType;
        if (typeCat == 3) {
            return "rewarded_interstitial";
        }
        return "rewarded";
    }
}
