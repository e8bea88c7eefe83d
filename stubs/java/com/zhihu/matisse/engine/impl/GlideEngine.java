package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Stand-in for Matisse 0.5.x's Glide engine (not served by any registry here).
 */
public class GlideEngine implements ImageEngine {
}
