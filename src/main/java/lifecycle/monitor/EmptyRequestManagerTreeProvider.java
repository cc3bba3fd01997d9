/*
 * Supplies no RequestManagers, returning the shared immutable empty set on every call.
 */
package lifecycle.monitor;

import java.util.Collections;
import java.util.Set;

public final class EmptyRequestManagerTreeProvider implements RequestManagerTreeProvider {
    @Override
    public Set<com.bumptech.glide.RequestManager> getRequestManagers() {
        return Collections.emptySet();
    }
}
