/*
 * Exposes one permission name as a compile-time constant string.
 */
package org.dravirel.mxxx.eldatia;

public final class Manifest {
    public static final class permission {
        public static final String eldatia="getui.permission.GetuiService.org.dravirel.mxxx.eldatia";
    }
}
