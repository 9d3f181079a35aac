package util;

/**
 * The one music flag that every screen shares.
 */
public class BackgroundMusicState {
    public static boolean muted = false;
}
