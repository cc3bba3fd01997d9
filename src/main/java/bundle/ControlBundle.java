package bundle;

/**
 * An effect bundle of the beauty renderer: its asset path (e.g. graphics/body_slim.bundle).
 */
public final class ControlBundle {
    private final String path;

    public ControlBundle(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
