package com.norrinix.loader;

/**
 * The filing facts of an app that a download ad offers (developer, version, permissions, privacy
 * page). Feed ads that offer no app have none.
 */
public class ReaperAppMiitInfo {
}
