// Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize.unit).
package me.jessyan.autosize.unit;

/**
 * The stub UnitsManager ignores these values.
 */
public enum Subunits {
    NONE, PT, IN, MM
}
