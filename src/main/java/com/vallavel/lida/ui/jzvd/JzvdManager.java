/*
 * Keeps two process-wide player slots in static fields that any caller may read or replace.
 * getCurrentPlayer picks which one should receive events, and releaseAll releases and clears the
 * secondary slot before the primary one.
 */
package com.vallavel.lida.ui.jzvd;

public class JzvdManager {

    public static JZVideoPlayer primaryPlayer;
    public static JZVideoPlayer secondaryPlayer;

    public static JZVideoPlayer getPrimaryPlayer() {
        return primaryPlayer;
    }

    public static void setPrimaryPlayer(JZVideoPlayer primaryPlayer) {
        JzvdManager.primaryPlayer = primaryPlayer;
    }

    public static JZVideoPlayer getSecondaryPlayer() {
        return secondaryPlayer;
    }

    public static void setSecondaryPlayer(JZVideoPlayer secondaryPlayer) {
        JzvdManager.secondaryPlayer = secondaryPlayer;
    }

    /**
     * The secondary player wins whenever it is set. Events therefore go to it until
     * setSecondaryPlayer(null) or releaseAll clears it, and only then fall back to the primary.
     */
    public static JZVideoPlayer getCurrentPlayer() {
        if (getSecondaryPlayer() != null) {
            return getSecondaryPlayer();
        }
        return getPrimaryPlayer();
    }

    /**
     * Each slot is nulled after release, so a second call finds both empty and does nothing.
     */
    public static void releaseAll() {
        if (secondaryPlayer != null) {
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
        if (primaryPlayer != null) {
            primaryPlayer.release();
            primaryPlayer = null;
        }
    }
}
