/*
 * Stand-in for RxGalleryFinal's ImageLoaderType (not served by any registry).
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
