/*
 * Turns parallel arrays of scope kinds, names and indices into a "$"-rooted path, reading depths 0
 * to stackSize-1.
 */
package path;

public final class PathBuilder {

    public static String buildPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        StringBuilder path = new StringBuilder();
        path.append('$');
        for (int depth = 0; depth < stackSize; ++depth) {
            int scope = stack[depth];
            // Kinds 1 and 2 add [index], kinds 3 to 5 add "." plus the name, and any other kind
            // adds nothing. For example, stack {1,3}, indices {0,…} and names {…,"id"} give
            // "$[0].id".
            if (scope != 1 && scope != 2) {
                // object scopes append the current name, if any
                if (scope == 3 || scope == 4 || scope == 5) {
                    path.append('.');
                    // A null name still leaves the dot, so the path ends in ".".
                    if (pathNames[depth] != null) {
                        path.append(pathNames[depth]);
                    }
                }
            } else {
                // array scopes append the current index
                path.append('[');
                path.append(pathIndices[depth]);
                path.append(']');
            }
        }

        return path.toString();
    }
}
