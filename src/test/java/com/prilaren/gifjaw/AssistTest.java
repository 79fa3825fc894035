/*
 * Tests the app's helper services: the event bus index and the toast shown at startup,
 * interstitial and in-house ads, analytics logs, a stored preference, group-chat message typing
 * and feedback with and without an app key. Several checks read Robolectric's log and toast
 * records instead of return values. The ad and feedback tests reach into library or singleton
 * state by reflection, and the feedback test resets that state in a finally block so that later
 * tests start without a key.
 */
package com.prilaren.gifjaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.prilaren.adproject.AdActivity;
import com.prilaren.gifjaw.assist.AdHandler;
import com.prilaren.gifjaw.assist.GAManager;
import com.prilaren.gifjaw.data.SPInstance;
import com.prilaren.gifjaw.data.model.gc.GCCellViewType;
import com.prilaren.gifjaw.data.model.gc.GCMessageModel;
import com.prilaren.gifjaw.data.model.gc.GCSessionType;
import com.prilaren.setting.alibaichuan.AliBCManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;


/**
 * Ads, analytics, preferences, group-chat cell types and feedback.
 */
public class AssistTest extends AppTestCase {

    @Test
    public void startInstallsTheEventIndexAndWarnsOfThePlaceholderKey() {
        // EventBus's toString reports the number of generated subscriber indexes, so this checks
        // that exactly one was installed on the default bus.
        assertTrue(EventBus.getDefault().toString().contains("indexCount=1"));
        // Startup shows this toast when no valid feedback key is set.
        assertEquals("你的阿里百川没有正确设置KEY", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolboxAdShowsOnEverySecondFinishAndSelfAdOpens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdHandler.instance.popToolboxInsertedAd(activity);
        idle();
        AdHandler.instance.popToolboxInsertedAd(activity);
        idle();
        // Two calls produce one log line, so the ad appears on every second call.
        assertEquals(1, ShadowLog.getLogsForTag("AdManager").size());

        AdHandler.instance.popSelfAd(activity);
        idle();
        // AdHandler starts it from the application it found when first used, which may be an
        // earlier test's: its own instrumentation records the start.
        Field field = AdHandler.class.getDeclaredField("context");
        field.setAccessible(true);
        Object thread = ReflectionHelpers.getField(((Application) field.get(null)).getBaseContext(), "mMainThread");
        Instrumentation instrumentation = ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation");
        Intent ad = ReflectionHelpers.callInstanceMethod(Shadow.extract(instrumentation), "getNextStartedActivity");
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // Starting an activity from an application context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((ad.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void analyticsEventsAreSent() {
        GAManager.sendEvent(GAManager.GAKey_Share);
        GAManager.sendEventToolbox("abc");
        String events = ShadowLog.getLogsForTag("GaManager").toString();
        assertTrue(events.contains("GAKey_Share"));
        // The toolbox event is named after the given label with a "_click" suffix.
        assertTrue(events.contains("abc_click"));
    }

    @Test
    public void arenaIndexIsKept() {
        // Without a stored value the arena index reads 1.
        assertEquals(1, SPInstance.instance.getArenaIndex());
        SPInstance.instance.setArenaIndex(3);
        assertEquals(3, SPInstance.instance.getArenaIndex());
    }

    @Test
    public void groupChatCellTypes() {
        // The same server type id 1 maps to a different cell in a room, a private session and a PM
        // session, where it is illegal.
        assertEquals(GCCellViewType.GCMessageTypeGroupBulletin, GCMessageModel.parseMessageType(GCSessionType.SessionTypeRoom, 1));
        assertEquals(GCCellViewType.GCMessageTypeFriendAdd, GCMessageModel.parseMessageType(GCSessionType.SessionTypePrivate, 1));
        assertEquals(GCCellViewType.GCMessageTypeText, GCMessageModel.parseMessageType(GCSessionType.SessionTypePM, 10001));
        assertEquals(GCCellViewType.GCMessageTypeIllegal, GCMessageModel.parseMessageType(GCSessionType.SessionTypePM, 1));
        GCMessageModel model = new GCMessageModel();
        model.sessionType = GCSessionType.SessionTypeRoom;
        model.serverTypeId = 10002;
        model.senderId = GCMessageModel.SideUserId;
        // Server type 10002 in a room gives view type 0; afterwards cellViewType holds the image
        // type.
        assertEquals(0, model.viewType());
        assertEquals(GCCellViewType.GCMessageTypeImage, model.cellViewType);
        // A message sent by SideUserId is not counted as the user's own.
        assertFalse(model.isMeSend());
    }

    @Test
    public void feedbackStartsOnlyWithARealKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AliBCManager.instance.isValid());
        boolean[] answer = new boolean[2];
        // The failure is reported on the library's thread and answered on the main thread.
        Thread request = new Thread(() -> AliBCManager.instance.getUnreadMsgCount(context,
                (success, count) -> answer[0] = !success && Looper.myLooper() == Looper.getMainLooper()));
        request.start();
        request.join();
        // join lets the library post its result; idle then runs that callback on the main looper.
        idle();
        assertTrue(answer[0]);

        AliBCManager.instance.init(RuntimeEnvironment.getApplication(), "a-real-key");
        try {
            assertNull(AliBCManager.instance.showBCFeedback(context));
            AliBCManager.instance.getUnreadMsgCount(context, (success, count) -> answer[1] = success && count == 0);
            idle();
            assertTrue(answer[1]);
        } finally {
            // FeedbackAPI keeps the key in a static field, so it is cleared even when an assertion
            // above fails.
            setStatic(FeedbackAPI.class, "appKey", null);
        }
    }
}
