/*
 * Sets up the whole process at start-up. MultiDex is installed when the base context attaches,
 * then onCreate runs three steps in order. The first step sets up basic utilities and the default
 * EventBus. The second sets up analytics, ads and AliBC with the id constants below. The third
 * adds debug-only tooling. The EventBus has to be installed with the generated index before any
 * activity calls EventBus.getDefault(), which is why it sits in the first step.
 */
package com.prilaren.gifjaw;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.finalteam.rxgalleryfinal.utils.ModelUtils;

import com.prilaren.adproject.cache.AdConfig;
import com.prilaren.common.debug.Debugger;
import com.prilaren.common.init.UtilsInitiator;
import com.prilaren.common.res.SdUtil;
import com.prilaren.eventbus.MyEventBusIndex;
import com.prilaren.gifjaw.assist.AdHandler;
import com.prilaren.gifjaw.assist.GAManager;
import com.prilaren.setting.alibaichuan.AliBCManager;
import com.squareup.leakcanary.LeakCanary;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {


    private static final String admobScreenId = "YOUR_ADMOB_SCREEN_ID";
    private static final String admobBannerId = "YOUR_ADMOB_BANNER_ID";
    private static final String fbBannerId = "YOUR_FB_BANNER_ID";
    private static final String fbScreenId = "YOUR_FB_SCREEN_ID";
    public static final String fbNativeId = "YOUR_FB_NATIVE_ID";
    public static final String fbNative2Id = "YOUR_FB_NATIVE_ID";
    private static final String aliBaiChuanKey = "YOUR_ALIBAICHUAN_APP_KEY";


    /**
     * File name handed to AdConfig together with the ad ids.
     */
    private static final String versionFileName = "a_g03h4lcnml2eoh6.da";


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        baseInit();
        attachInit();
        businessInit();
    }


    void baseInit() {
        UtilsInitiator.instance.init(getApplicationContext(), BuildConfig.DEBUG);
        Debugger.setPrintDebugInfoFalse();
        SdUtil.instance.resetAppPath(getApplicationContext().getPackageName());
        // installDefaultEventBus throws if the default bus already exists, so this must run before
        // any EventBus.getDefault() call, such as the register calls in the activities.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
    }

    void attachInit() {

        GAManager.init(getApplicationContext());

        // AdConfig receives the banner and full-screen ids for both ad networks plus
        // versionFileName, in that argument order.
        AdHandler.instance.init(getApplicationContext(),
                new AdConfig(admobBannerId,
                        admobScreenId,
                        fbBannerId,
                        fbScreenId,
                        versionFileName));

        AliBCManager.instance.init(this, aliBaiChuanKey);
    }


    void businessInit() {


        // LeakCanary and the gallery library's debug mode are turned on only when Debugger reports
        // a debug build.
        if(Debugger.isDebug()) {
            LeakCanary.install(this);
            ModelUtils.setDebugModel(true);
        }

    }


}
