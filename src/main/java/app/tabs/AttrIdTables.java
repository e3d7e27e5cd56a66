/*
 * Holds two shared static int tables: one with a single value, one with nine consecutive values.
 */
package app.tabs;

public abstract class AttrIdTables {
    public static final int[] attrSingle = {2130969056};
    public static final int[] attrGroup = {2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015};
}
