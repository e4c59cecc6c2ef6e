// Stand-in for Matisse: the image loader type the app hands to imageEngine(); the system picker draws its own thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
