/*
 * Appends resize query parameters to image URLs and classifies MIME types by substring.
 */
package app.system;

public final class ImageUrlUtil {
    public static final ImageUrlUtil INSTANCE = new ImageUrlUtil();

    public final String appendResize400(String imageUrl) {
        if (null == imageUrl) {
            return "";
        }
        // An existing query string gets the parameter after &, otherwise ? starts one, so "a.jpg"
        // becomes "a.jpg?x-oss-process=image/resize,w_400".
        if (imageUrl.contains("?")) {
            return imageUrl + "&x-oss-process=image/resize,w_400";
        } else {
            return imageUrl + "?x-oss-process=image/resize,w_400";
        }
    }

    public final String appendResize200(String imageUrl) {
        if (null == imageUrl) {
            return "";
        }
        if (imageUrl.contains("?")) {
            // A URL that ends in ? gets the parameter directly, so "a.jpg?" becomes
            // "a.jpg?x-oss-process=image/resize,w_200".
            if (imageUrl.endsWith("?")) {
                return imageUrl + "x-oss-process=image/resize,w_200";
            } else {
                return imageUrl + "&x-oss-process=image/resize,w_200";
            }
        } else {
            return imageUrl + "?x-oss-process=image/resize,w_200";
        }
    }

    public final boolean isImageMimeType(String mimeType) {
        // Matching is case-insensitive and by substring, so "image/JPEG" counts as an image; a
        // null mimeType throws.
        String lowerMimeType = mimeType.toLowerCase();
        return lowerMimeType.contains("jpg") ||
                lowerMimeType.contains("jpeg") ||
                lowerMimeType.contains("png") ||
                lowerMimeType.contains("bmp") ||
                lowerMimeType.contains("gif") ||
                lowerMimeType.contains("webp") ||
                lowerMimeType.contains("heif");
    }

    public final boolean isVideoMimeType(String mimeType) {
        String lowerMimeType = mimeType.toLowerCase();
        // Only 3gp and mp4 count as video; any other type returns false.
        return lowerMimeType.contains("3gp") || lowerMimeType.contains("mp4");
    }
}
