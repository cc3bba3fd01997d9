package lifecycle.monitor;

import java.util.Set;

/**
 * Supplies a set of RequestManager instances; EmptyRequestManagerTreeProvider always returns an empty one.
 */
public interface RequestManagerTreeProvider {
    Set<com.bumptech.glide.RequestManager> getRequestManagers();
}
