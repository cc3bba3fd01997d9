package app.router;

/**
 * 脸部认证相关 Url 集合
 */
public final class FaceAuthUrls {

    public static final FaceAuthUrls INSTANCE = new FaceAuthUrls();

    // 脸部认证 url
    public static final String FACE_AUTH_URL;

    public final String getFaceAuthUrl() {
        return FACE_AUTH_URL;
    }

    static {
        FACE_AUTH_URL = DeepLinkScheme.INSTANCE.getBaseUrl() + "/auth/faceAuth";
    }
}
