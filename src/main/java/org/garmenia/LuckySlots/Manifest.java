/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package org.garmenia.LuckySlots;

public final class Manifest 
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE="org.garmenia.LuckySlots.permission.C2D_MESSAGE";
    }
}
