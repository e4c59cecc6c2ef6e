package com.bt.smart.cargo_owner.utils.glide;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 选图的图片引擎。现用的 Matisse 替代实现由系统选图界面自行显示缩略图，
 * ImageEngine 不含需要实现的方法。
 */
public class MyGlideEngine implements ImageEngine {
}
