/*
 * Maps an Android package name to per-app configuration strings: which ad network to use, ad unit
 * and app identifiers for two ad networks, a license public key, achievement identifiers and a
 * leaderboard identifier. Every method is static and keeps no state. Each one compares the given
 * package against string literals in an if/else chain and returns the value of the first match. A
 * package that matches nothing is logged at debug level under the tag "PBG", the same tag
 * MessagingService uses. The fallback value differs per method, so callers must check each
 * method's own miss value.
 */
package org.cocos2dx.cpp;

import android.util.Log;

/**
 * Declares no fields, so nothing is shared between calls and they can be made in any order.
 */
public class Helper {

    /**
     * Picks the ad network name for a package. The pkg argument must be non-null, because
     * pkg.equals on null throws NullPointerException; the same holds for every method here. Of the
     * 22 listed packages, all but one return "admob".
     */
    public static String getAdType(String pkg){
        if (pkg.equals("org.garmenia.Alcatraz")){
            return "admob";
        }
        else if ( pkg.equals("org.garmenia.LuckyDrink") ) {
            return "admob";
        }
        else if ( pkg.equals("org.garmenia.RockClimber") ) {
            return "admob";
        }
        else if ( pkg.equals("org.garmenia.CrazyMonkeyDeluxe") ) {
            return "admob";
        }
        else if ( pkg.equals("org.garmenia.FairyLand3") ) {
            return "admob";
        }
        else if ( pkg.equals("org.garmenia.SuperJump") ) {
            return "admob";
        }
        else if (pkg.equals("org.garmenia.SpyTricks")){
            // This is the only branch in this method that returns a network other than "admob".
            return "appnext";
        }
        else if (pkg.equals("org.garmenia.LuckySlots")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.PiggyBank")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.NuPogodi")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.FruitCocktail")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.ElusiveGonzales")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.MoneyGame")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.SecretForest")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.Amazon")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.ContraBand")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.ItalianVacation")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.TreasuresOfNeptune")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.AladdinLamp")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.DragonSlayer")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.SwampLand")){
            return "admob";
        }
        else if (pkg.equals("org.garmenia.Bazar")){
            return "admob";
        }
        else {
            // An unknown package still gets "admob", so the return value alone can't reveal a
            // miss; only this debug log does. Example: "com.example.x" fails all 22 comparisons,
            // logs "ERROR getAdType: com.example.x invalid" and returns "admob".
            Log.d("PBG", "ERROR getAdType: " + pkg + " invalid");
            return "admob";
        }
    }

    /**
     * Returns the interstitial ad unit identifier for a package. It covers the same 22 packages as
     * getAdType and gives each its own literal.
     */
    public static String getInterstitialID(String pkg){
        if (pkg.equals("org.garmenia.Alcatraz")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_ALCATRAZ";
        }
        else if ( pkg.equals("org.garmenia.LuckyDrink") ) {
            return "YOUR_ADMOB_INTERSTITIAL_ID_LUCKYDRINK";
        }
        else if ( pkg.equals("org.garmenia.RockClimber") ) {
            return "YOUR_ADMOB_INTERSTITIAL_ID_ROCKCLIMBER";
        }
        else if ( pkg.equals("org.garmenia.CrazyMonkeyDeluxe") ) {
            return "YOUR_ADMOB_INTERSTITIAL_ID_CRAZYMONKEYDELUXE";
        }
        else if ( pkg.equals("org.garmenia.FairyLand3") ) {
            return "YOUR_ADMOB_INTERSTITIAL_ID_FAIRYLAND3";
        }
        else if ( pkg.equals("org.garmenia.SuperJump") ) {
            return "YOUR_ADMOB_INTERSTITIAL_ID_SUPERJUMP";
        }
        else if (pkg.equals("org.garmenia.SpyTricks")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_SPYTRICKS";
        }
        else if (pkg.equals("org.garmenia.LuckySlots")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_LUCKYSLOTS";
        }
        else if (pkg.equals("org.garmenia.PiggyBank")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_PIGGYBANK";
        }
        else if (pkg.equals("org.garmenia.NuPogodi")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_NUPOGODI";
        }
        else if (pkg.equals("org.garmenia.FruitCocktail")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_FRUITCOCKTAIL";
        }
        else if (pkg.equals("org.garmenia.ElusiveGonzales")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_ELUSIVEGONZALES";
        }
        else if (pkg.equals("org.garmenia.MoneyGame")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_MONEYGAME";
        }
        else if (pkg.equals("org.garmenia.SecretForest")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_SECRETFOREST";
        }
        else if (pkg.equals("org.garmenia.Amazon")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_AMAZON";
        }
        else if (pkg.equals("org.garmenia.ContraBand")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_CONTRABAND";
        }
        else if (pkg.equals("org.garmenia.ItalianVacation")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_ITALIANVACATION";
        }
        else if (pkg.equals("org.garmenia.TreasuresOfNeptune")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_TREASURESOFNEPTUNE";
        }
        else if (pkg.equals("org.garmenia.AladdinLamp")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_ALADDINLAMP";
        }
        else if (pkg.equals("org.garmenia.DragonSlayer")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_DRAGONSLAYER";
        }
        else if (pkg.equals("org.garmenia.SwampLand")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_SWAMPLAND";
        }
        else if (pkg.equals("org.garmenia.Bazar")){
            return "YOUR_ADMOB_INTERSTITIAL_ID_BAZAR";
        }
        else {
            Log.d("PBG", "ERROR getInterstitialID: " + pkg + " invalid");
            // Unlike getAppID and getAppnextID, the miss value here is a non-empty message text. A
            // caller testing for an empty string won't see the miss; it has to compare against
            // this literal.
            return "ADMOB ERROR: invalid game";
        }
    }

    /**
     * Returns the rewarded ad unit identifier for a package. It has the same 22 packages and the
     * same non-empty miss text as getInterstitialID.
     */
    public static String getRewardedID(String pkg){
        if (pkg.equals("org.garmenia.Alcatraz")){
            return "YOUR_ADMOB_REWARDED_ID_ALCATRAZ";
        }
        else if ( pkg.equals("org.garmenia.LuckyDrink") ) {
            return "YOUR_ADMOB_REWARDED_ID_LUCKYDRINK";
        }
        else if ( pkg.equals("org.garmenia.RockClimber") ) {
            return "YOUR_ADMOB_REWARDED_ID_ROCKCLIMBER";
        }
        else if ( pkg.equals("org.garmenia.CrazyMonkeyDeluxe") ) {
            return "YOUR_ADMOB_REWARDED_ID_CRAZYMONKEYDELUXE";
        }
        else if ( pkg.equals("org.garmenia.FairyLand3") ) {
            return "YOUR_ADMOB_REWARDED_ID_FAIRYLAND3";
        }
        else if ( pkg.equals("org.garmenia.SuperJump") ) {
            return "YOUR_ADMOB_REWARDED_ID_SUPERJUMP";
        }
        else if (pkg.equals("org.garmenia.SpyTricks")){
            return "YOUR_ADMOB_REWARDED_ID_SPYTRICKS";
        }
        else if (pkg.equals("org.garmenia.LuckySlots")){
            return "YOUR_ADMOB_REWARDED_ID_LUCKYSLOTS";
        }
        else if (pkg.equals("org.garmenia.PiggyBank")){
            return "YOUR_ADMOB_REWARDED_ID_PIGGYBANK";
        }
        else if (pkg.equals("org.garmenia.NuPogodi")){
            return "YOUR_ADMOB_REWARDED_ID_NUPOGODI";
        }
        else if (pkg.equals("org.garmenia.FruitCocktail")){
            return "YOUR_ADMOB_REWARDED_ID_FRUITCOCKTAIL";
        }
        else if (pkg.equals("org.garmenia.ElusiveGonzales")){
            return "YOUR_ADMOB_REWARDED_ID_ELUSIVEGONZALES";
        }
        else if (pkg.equals("org.garmenia.MoneyGame")){
            return "YOUR_ADMOB_REWARDED_ID_MONEYGAME";
        }
        else if (pkg.equals("org.garmenia.SecretForest")){
            return "YOUR_ADMOB_REWARDED_ID_SECRETFOREST";
        }
        else if (pkg.equals("org.garmenia.Amazon")){
            return "YOUR_ADMOB_REWARDED_ID_AMAZON";
        }
        else if (pkg.equals("org.garmenia.ContraBand")){
            return "YOUR_ADMOB_REWARDED_ID_CONTRABAND";
        }
        else if (pkg.equals("org.garmenia.ItalianVacation")){
            return "YOUR_ADMOB_REWARDED_ID_ITALIANVACATION";
        }
        else if (pkg.equals("org.garmenia.TreasuresOfNeptune")){
            return "YOUR_ADMOB_REWARDED_ID_TREASURESOFNEPTUNE";
        }
        else if (pkg.equals("org.garmenia.AladdinLamp")){
            return "YOUR_ADMOB_REWARDED_ID_ALADDINLAMP";
        }
        else if (pkg.equals("org.garmenia.DragonSlayer")){
            return "YOUR_ADMOB_REWARDED_ID_DRAGONSLAYER";
        }
        else if (pkg.equals("org.garmenia.SwampLand")){
            return "YOUR_ADMOB_REWARDED_ID_SWAMPLAND";
        }
        else if (pkg.equals("org.garmenia.Bazar")){
            return "YOUR_ADMOB_REWARDED_ID_BAZAR";
        }
        else {
            Log.d("PBG", "ERROR getRewardedID: " + pkg + " invalid");
            return "ADMOB ERROR: invalid game";
        }
    }

    /**
     * Returns the ad network app identifier for a package, over the same 22 packages.
     */
    public static String getAppID(String pkg){
        if (pkg.equals("org.garmenia.Alcatraz")){
            return "YOUR_ADMOB_APP_ID_ALCATRAZ";
        }
        else if ( pkg.equals("org.garmenia.LuckyDrink") ) {
            return "YOUR_ADMOB_APP_ID_LUCKYDRINK";
        }
        else if ( pkg.equals("org.garmenia.RockClimber") ) {
            return "YOUR_ADMOB_APP_ID_ROCKCLIMBER";
        }
        else if ( pkg.equals("org.garmenia.CrazyMonkeyDeluxe") ) {
            return "YOUR_ADMOB_APP_ID_CRAZYMONKEYDELUXE";
        }
        else if ( pkg.equals("org.garmenia.FairyLand3") ) {
            return "YOUR_ADMOB_APP_ID_FAIRYLAND3";
        }
        else if ( pkg.equals("org.garmenia.SuperJump") ) {
            return "YOUR_ADMOB_APP_ID_SUPERJUMP";
        }
        else if (pkg.equals("org.garmenia.SpyTricks")){
            return "YOUR_ADMOB_APP_ID_SPYTRICKS";
        }
        else if (pkg.equals("org.garmenia.LuckySlots")){
            return "YOUR_ADMOB_APP_ID_LUCKYSLOTS";
        }
        else if (pkg.equals("org.garmenia.PiggyBank")){
            return "YOUR_ADMOB_APP_ID_PIGGYBANK";
        }
        else if (pkg.equals("org.garmenia.NuPogodi")){
            return "YOUR_ADMOB_APP_ID_NUPOGODI";
        }
        else if (pkg.equals("org.garmenia.FruitCocktail")){
            return "YOUR_ADMOB_APP_ID_FRUITCOCKTAIL";
        }
        else if (pkg.equals("org.garmenia.ElusiveGonzales")){
            return "YOUR_ADMOB_APP_ID_ELUSIVEGONZALES";
        }
        else if (pkg.equals("org.garmenia.MoneyGame")){
            return "YOUR_ADMOB_APP_ID_MONEYGAME";
        }
        else if (pkg.equals("org.garmenia.SecretForest")){
            return "YOUR_ADMOB_APP_ID_SECRETFOREST";
        }
        else if (pkg.equals("org.garmenia.Amazon")){
            return "YOUR_ADMOB_APP_ID_AMAZON";
        }
        else if (pkg.equals("org.garmenia.ContraBand")){
            return "YOUR_ADMOB_APP_ID_CONTRABAND";
        }
        else if (pkg.equals("org.garmenia.ItalianVacation")){
            return "YOUR_ADMOB_APP_ID_ITALIANVACATION";
        }
        else if (pkg.equals("org.garmenia.TreasuresOfNeptune")){
            return "YOUR_ADMOB_APP_ID_TREASURESOFNEPTUNE";
        }
        else if (pkg.equals("org.garmenia.AladdinLamp")){
            return "YOUR_ADMOB_APP_ID_ALADDINLAMP";
        }
        else if (pkg.equals("org.garmenia.DragonSlayer")){
            return "YOUR_ADMOB_APP_ID_DRAGONSLAYER";
        }
        else if (pkg.equals("org.garmenia.SwampLand")){
            return "YOUR_ADMOB_APP_ID_SWAMPLAND";
        }
        else if (pkg.equals("org.garmenia.Bazar")){
            return "YOUR_ADMOB_APP_ID_BAZAR";
        }
        else {
            Log.d("PBG", "ERROR getAppID: " + pkg + " invalid");
            // Here a miss returns an empty string, not the message text that the interstitial and
            // rewarded lookups return.
            return "";
        }
    }

    /**
     * Covers only 9 packages, not the 22 of the other lookups. Eight of them return "", the same
     * as the miss branch, so a listed package and an unknown one differ only in whether the error
     * line is logged.
     */
    public static String getPublicKey(String pkg){
        if (pkg.equals("org.garmenia.Alcatraz")){
            return "";
        }
        else if ( pkg.equals("org.garmenia.LuckyDrink") ) {
            return "";
        }
        else if ( pkg.equals("org.garmenia.RockClimber") ) {
            return "";
        }
        else if ( pkg.equals("org.garmenia.CrazyMonkeyDeluxe") ) {
            return "";
        }
        else if ( pkg.equals("org.garmenia.FairyLand3") ) {
            return "";
        }
        else if ( pkg.equals("org.garmenia.SuperJump") ) {
            return "";
        }
        else if (pkg.equals("org.garmenia.SpyTricks")){
            return "";
        }
        else if (pkg.equals("org.garmenia.LuckySlots")){
            // This is the only branch in this method that returns a non-empty value. Storing it in
            // a local first does not change the result.
            final String base64EncodedPublicKey = "YOUR_BASE64_LICENSE_PUBLIC_KEY";
            return base64EncodedPublicKey;
        }
        else if (pkg.equals("org.garmenia.PiggyBank")){
            return "";
        }
        else {
            Log.d("PBG", "ERROR getPublicKey: " + pkg + " invalid");
            return "";
        }
    }

    /**
     * Returns the identifier for the second ad network, the one getAdType can name instead of
     * "admob", over 22 packages. Two entries appear in a different order than in the other
     * lookups. Each comparison is against a distinct literal, so the order of the checks never
     * changes which value is returned.
     */
    public static String getAppnextID(String pkg){
        if (pkg.equals("org.garmenia.Alcatraz")){
            return "YOUR_APPNEXT_ID_ALCATRAZ";
        }
        else if ( pkg.equals("org.garmenia.LuckyDrink") ) {
            return "YOUR_APPNEXT_ID_LUCKYDRINK";
        }
        else if ( pkg.equals("org.garmenia.RockClimber") ) {
            return "YOUR_APPNEXT_ID_ROCKCLIMBER";
        }
        else if ( pkg.equals("org.garmenia.CrazyMonkeyDeluxe") ) {
            return "YOUR_APPNEXT_ID_CRAZYMONKEYDELUXE";
        }
        else if ( pkg.equals("org.garmenia.FairyLand3") ) {
            return "YOUR_APPNEXT_ID_FAIRYLAND3";
        }
        else if ( pkg.equals("org.garmenia.SuperJump") ) {
            return "YOUR_APPNEXT_ID_SUPERJUMP";
        }
        else if (pkg.equals("org.garmenia.SpyTricks")){
            return "YOUR_APPNEXT_ID_SPYTRICKS";
        }
        else if (pkg.equals("org.garmenia.LuckySlots")){
            return "YOUR_APPNEXT_ID_LUCKYSLOTS";
        }
        else if (pkg.equals("org.garmenia.PiggyBank")){
            return "YOUR_APPNEXT_ID_PIGGYBANK";
        }
        else if (pkg.equals("org.garmenia.NuPogodi")){
            return "YOUR_APPNEXT_ID_NUPOGODI";
        }
        else if (pkg.equals("org.garmenia.FruitCocktail")){
            return "YOUR_APPNEXT_ID_FRUITCOCKTAIL";
        }
        else if (pkg.equals("org.garmenia.SecretForest")){
            return "YOUR_APPNEXT_ID_SECRETFOREST";
        }
        else if (pkg.equals("org.garmenia.MoneyGame")){
            return "YOUR_APPNEXT_ID_MONEYGAME";
        }
        else if (pkg.equals("org.garmenia.ElusiveGonzales")){
            return "YOUR_APPNEXT_ID_ELUSIVEGONZALES";
        }
        else if (pkg.equals("org.garmenia.Amazon")){
            return "YOUR_APPNEXT_ID_AMAZON";
        }
        else if (pkg.equals("org.garmenia.ContraBand")){
            return "YOUR_APPNEXT_ID_CONTRABAND";
        }
        else if (pkg.equals("org.garmenia.ItalianVacation")){
            return "YOUR_APPNEXT_ID_ITALIANVACATION";
        }
        else if (pkg.equals("org.garmenia.TreasuresOfNeptune")){
            return "YOUR_APPNEXT_ID_TREASURESOFNEPTUNE";
        }
        else if (pkg.equals("org.garmenia.AladdinLamp")){
            return "YOUR_APPNEXT_ID_ALADDINLAMP";
        }
        else if (pkg.equals("org.garmenia.DragonSlayer")){
            return "YOUR_APPNEXT_ID_DRAGONSLAYER";
        }
        else if (pkg.equals("org.garmenia.SwampLand")){
            return "YOUR_APPNEXT_ID_SWAMPLAND";
        }
        else if (pkg.equals("org.garmenia.Bazar")){
            return "YOUR_APPNEXT_ID_BAZAR";
        }
        else {
            Log.d("PBG", "ERROR getAppnextID: " + pkg + " invalid");
            // A miss returns an empty string, like getAppID.
            return "";
        }
    }

    /**
     * Returns one achievement identifier for a single supported package. The level argument is a
     * zero-based index into eight entries, so its valid range is 0 to 7. Example: level 3 returns
     * the fourth literal, the one ending in _4.
     */
    public static String getAchievementID(String pkg, int level) {
        if (pkg.equals("org.garmenia.LuckySlots")) {
            // The array is rebuilt on every call; its length of 8 sets the valid range of level.
            final String[] levels = {
                    "YOUR_ACHIEVEMENT_ID_1","YOUR_ACHIEVEMENT_ID_2","YOUR_ACHIEVEMENT_ID_3","YOUR_ACHIEVEMENT_ID_4",
                    "YOUR_ACHIEVEMENT_ID_5","YOUR_ACHIEVEMENT_ID_6","YOUR_ACHIEVEMENT_ID_7","YOUR_ACHIEVEMENT_ID_8"
            };
            // A level below 0 or above 7 throws ArrayIndexOutOfBoundsException here; nothing
            // clamps or checks it first.
            return levels[level];
        } else {
            // The package is checked before the array is indexed, so for any other package every
            // level, even an out-of-range one, returns "" without throwing.
            Log.d("PBG", "ERROR getAchievementID: " + pkg + " invalid");
            return "";
        }
    }

    /**
     * Returns the leaderboard identifier for the single supported package; every other package
     * gets "" and a log line.
     */
    public static String getScoreID(String pkg) {
        if (pkg.equals("org.garmenia.LuckySlots")) {
            return "YOUR_LEADERBOARD_ID";
        } else {
            Log.d("PBG", "ERROR getScoreID: " + pkg + " invalid");
            return "";
        }
    }
}
