// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): the settings calls the app
// makes, which change nothing here since the stand-in keeps the system density.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * Each setter ignores its argument and only returns the singleton so calls can be chained. The
 * library stores these settings and applies them.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        return this;
    }

    public AutoSizeConfig setAutoAdaptStrategy(AutoAdaptStrategy autoAdaptStrategy) {
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
