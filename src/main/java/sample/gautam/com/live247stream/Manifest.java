/*
 * Declares one permission name as a string constant.
 */
package sample.gautam.com.live247stream;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.live247stream.Z9TV.permission.C2D_MESSAGE";
    }
}
