package lifecycle.monitor;

import java.util.Set;

/**
 * Supplies a set of g_2 instances; EmptyRequestManagerTreeProvider always returns an empty one.
 */
public interface RequestManagerTreeProvider {
    Set<com.bumptech.glide.g_2> getRequestManagers();
}
