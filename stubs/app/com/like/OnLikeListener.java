package com.like;

/**
 * Stand-in for the LikeButton library's listener (com.github.jd-alexander:LikeButton, not served by the registries):
 * told when a click likes or unlikes.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
