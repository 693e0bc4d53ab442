/*
 * One array of eight attribute resource ids for styled-attribute lookups.
 */
package app.ui.attrs;

public final class CurvedNavStyleable {
    public static final int[] attrIds = {2130903272, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903280};
}
