package com.norrinix.loader.adspace;

/**
 * An ad position the host asks ads for.
 */
public class ReaperAdSpace {
    private final String adPositionId;

    public ReaperAdSpace(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
