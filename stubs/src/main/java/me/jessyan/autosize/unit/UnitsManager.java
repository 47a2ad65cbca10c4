// Stand-in for AndroidAutoSize's UnitsManager (me.jessyan.autosize.unit): unit settings the app
// makes, which change nothing here.
package me.jessyan.autosize.unit;

/**
 * The setters ignore their arguments and return this, unlike the library, which records the
 * supported units.
 */
public class UnitsManager {
    public UnitsManager setSupportDP(boolean supportDP) {
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        return this;
    }
}
