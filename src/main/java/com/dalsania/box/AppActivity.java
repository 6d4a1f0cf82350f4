/*
 * Game activity that starts the SDK layer, passes messages between native code and the script
 * engine, and forwards its lifecycle callbacks to SDKWrapper. onCreate sets up only when the
 * activity is its task's root: it reads the channel id and config from preferences, installs the
 * script bridge callback, publishes itself in instance, and lays a full-screen fragment container
 * over the content. Messages to the script go through sendToJs or sendJsonToJs, which URL-encode
 * the JSON and evaluate handlerPlatformMessage on the game thread.
 */
package com.dalsania.box;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.game.JsbInterface;
import com.cocos.game.SDKLog;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.lib.JsbBridge;
import com.cocos.service.SDKWrapper;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.BaseCommand;
import app.download.EventCommand;

import filechooser.WebViewFragment;

public class AppActivity extends CocosActivity {
    public FrameLayout rootLayout;
    public FrameLayout fragmentLayout;
    /**
     * Generated in onCreate and set on fragmentLayout, so fragment transactions can target that
     * container by id.
     */
    public int fragmentLayoutId;
    /**
     * Never assigned here; showWebviewFragment and onActivityResult skip it while it is null.
     */
    public WebViewFragment webviewFragment;
    /**
     * Empty until onCreate reads the stored value, which also falls back to empty.
     */
    public String configData;

    public static String channelId = "";

    /**
     * Set in onCreate, and only by the task-root instance; stays null before that.
     */
    public static AppActivity instance = null;

    public AppActivity() {
        configData = "";
    }

    /**
     * May be called from any thread; evaluation is posted to the game thread.
     */
    public static void sendJsonToJs(final String json) {
        Log.d("nativeToJs", "json:" + json);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Encoding keeps quotes in the JSON from closing the JS string literal; for
                    // example {"a":1} becomes %7B%22a%22%3A1%7D, and spaces become plus signs.
                    CocosJavascriptJavaBridge.evalString(String.format("handlerPlatformMessage(\"%s\")", URLEncoder.encode(json, "UTF-8")));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void sendToJs(BaseCommand baseCommand) {
        sendJsonToJs(new Gson().toJson(baseCommand));
    }

    public final void showWebviewFragment() {
        Fragment fragment = this.webviewFragment;
        // The visibility check keeps repeated calls from committing the show again and from
        // sending a duplicate show event.
        if (fragment != null && !fragment.isVisible()) {
            getFragmentManager().beginTransaction().show(this.webviewFragment).commit();
            EventCommand eventCommand = new EventCommand();
            eventCommand.setMClass("Webview");
            eventCommand.setFunction("eventListener");
            eventCommand.setArgs(new EventCommand.EventArgs());
            eventCommand.getArgs().setEvent("show");
            sendToJs(eventCommand);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
        WebViewFragment webViewFragment = this.webviewFragment;
        if (webViewFragment != null) {
            // The fragment receives every result, whatever the request code.
            webViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        SDKWrapper.shared().onConfigurationChanged(configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-root instance keeps only the base setup; the fields, instance, layouts and SDK
        // init below stay unset for it.
        if (!isTaskRoot()) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("ARCADE_PREFERENCES", MODE_PRIVATE);
        // A stored channel id wins; otherwise the application-wide one is used.
        channelId = sharedPreferences.getString("channel_id", MyApplication.channelId);
        if (channelId == null || channelId.isEmpty()) {
            // Startup fails outright without a channel id.
            throw new RuntimeException("channel id is empty");
        }
        this.configData = sharedPreferences.getString("v_getConfig_data_code", "");
        SDKWrapper.shared().init(this);
        // Only getNativeReflectionClassPath gets a reply; any other message is logged and ignored.
        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String arg0, String arg1) {

                Log.d("OnScriptTag", "arg0:" + arg0 + " arg1:" + arg1);
                if ("getNativeReflectionClassPath".equals(arg0)) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("class", "NativeReflection");
                        jSONObject.put("function", "getNativeReflectionClassPath");
                        JSONObject jSONObject2 = new JSONObject();
                        // Class names use slash form, so JsbInterface is reported as
                        // com/cocos/game/JsbInterface.
                        jSONObject2.put("class1", JsbInterface.class.getName().replace(".", "/"));
                        jSONObject2.put("class2", SDKLog.class.getName().replace(".", "/"));
                        jSONObject.put("args", jSONObject2);
                        JsbBridge.sendToScript("getNativeReflectionClassPath", jSONObject.toString());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else if ("showAd".equals(arg0)) {
                    // showAd needs no native handling here
                }
            }
        });
        // Assigned before JsbInterface and SDKLog are initialised with this activity.
        instance = this;
        JsbInterface.init(this);
        SDKLog.init(this);
        rootLayout = new FrameLayout(this);
        fragmentLayout = new FrameLayout(this);
        fragmentLayoutId = View.generateViewId();
        fragmentLayout.setId(fragmentLayoutId);
        rootLayout.addView(fragmentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CocosHelper.setKeepScreenOn(true);
        // Restored WebViewFragments left over from an earlier instance are removed; getFragments
        // exists on this fragment manager only from API 26.
        if (Build.VERSION.SDK_INT >= 26 && getFragmentManager().getFragments().size() > 0) {
            FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            Iterator<Fragment> it = getFragmentManager().getFragments().iterator();
            while (it.hasNext()) {
                Fragment next = it.next();
                if (next instanceof WebViewFragment) {
                    beginTransaction.remove(next);
                }
            }
            // commitNow applies the removals at once, before onCreate returns.
            beginTransaction.commitNow();
        }
        // Registered enabled and tied to this activity's lifecycle, so the dispatcher sends back
        // presses to BackPressedCallback.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches onCreate: only the root instance called init, so only it tears the SDK down.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is sent through onBackPressed and consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        SDKWrapper.shared().onRestoreInstanceState(bundle);
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        SDKWrapper.shared().onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        // Unlike onPause and onStop, the SDK is told before the base class runs.
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }
}
