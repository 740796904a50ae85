// Stand-in for the Cocos2d-x engine's helper: the language of the default locale.
package org.cocos2dx.lib;

import java.util.Locale;

public class Cocos2dxHelper {
    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
