package com.norrinix.loader.adspace;

/**
 * A rewarded video position, with the screen orientation the video should play in (1: portrait,
 * 2: landscape).
 */
public class ReaperRewardedVideoAdSpace extends ReaperAdSpace {
    private int orientation = 1;

    public ReaperRewardedVideoAdSpace(String adPositionId) {
        super(adPositionId);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
