package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's game activity (the engine is not built here): a plain
 * Activity, with no GL view and no game.
 */
public class Cocos2dxActivity extends Activity {
}
