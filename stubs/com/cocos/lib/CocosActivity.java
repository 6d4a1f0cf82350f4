// Stand-in for the Cocos engine's activity: the engine (its surface, renderer and game thread)
// is not here. It is a plain androidx ComponentActivity, so subclasses keep the back dispatcher.
package com.cocos.lib;

import androidx.activity.ComponentActivity;

public class CocosActivity extends ComponentActivity {
}
