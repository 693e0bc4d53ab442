/*
 * Holds two arrays of attribute resource ids used for styled-attribute lookups.
 */
package app.orientation;

public final class OrientationStyleable {

    public static final int[] primaryAttrs = {2130903795};

    public static final int[] secondaryAttrs = {2130903793, 2130903794};
}
