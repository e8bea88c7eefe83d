package com.zhihu.matisse.engine;

/**
 * Stand-in for Matisse 0.5.x (not served by any registry here): the thumbnail loader a pick is
 * configured with. The stand-in picker hands the choice to the system, so it draws no thumbnails.
 */
public interface ImageEngine {
}
