/*
 * Holds a one-element array of resource ids, filled once when the class loads.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] ids;

    static {
        ids = new int[]{2130903815};
    }
}
