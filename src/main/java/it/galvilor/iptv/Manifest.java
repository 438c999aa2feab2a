/*
 * Exposes one permission name as a compile-time string constant.
 */
package it.galvilor.iptv;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="it.example.iptv.permission.C2D_MESSAGE";
    }
}
