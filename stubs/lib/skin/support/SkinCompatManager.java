// Stand-in for Android-skin-support (skin.support), not served by the registry: remembers which
// built-in skin the app chose; the app's colours stay those of its own resources.
package skin.support;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();
    private String skinName = "";

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public void restoreDefaultTheme() {
        skinName = "";
    }

    public void loadSkin(String name, int strategy) {
        skinName = name;
    }
}
