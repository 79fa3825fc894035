/*
 * Stand-in for RxGalleryFinal's ImageRadioResultEvent (not served by any registry): one picked
 * image file.
 */
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class ImageRadioResultEvent {

    private final Image result;

    public ImageRadioResultEvent(String originalPath) {
        result = new Image(originalPath);
    }

    public Image getResult() {
        return result;
    }

    public static class Image {
        private final String originalPath;

        Image(String originalPath) {
            this.originalPath = originalPath;
        }

        public String getOriginalPath() {
            return originalPath;
        }
    }
}
