package com.umeng.socialize.shareboard;

/**
 * Stand-in for the Umeng share SDK (not served by any registry here): one entry of the share board.
 * The app reads the tapped platform from the callback's SHARE_MEDIA, so the entry carries nothing.
 */
public class SnsPlatform {
}
