/*
 * Drives the chat activity through Robolectric: its background, sending text and pictures,
 * switching sender, the input menu, screen recording and the end and reset flows. Each test edits
 * the shared ChatModel before open(), since the activity reads it when it is created. Helpers tap
 * views and idle the main looper; cell idles first so the RecyclerView has laid out its rows.
 * record walks the consent and permission steps and then builds the recording service from the
 * intent the activity started, and recorderOf reads the service's MediaRecorder by reflection so
 * that its state can be checked.
 */
package com.prilaren.gifjaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.adapter.ChatAdapter;
import com.prilaren.gifjaw.data.model.message.MessageModel;
import com.prilaren.gifjaw.data.model.message.MessageType;
import com.prilaren.gifjaw.data.model.message.SenderType;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.helper.ViewHelper;
import com.prilaren.gifjaw.lib.glide.GlideHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The chat screen's jobs: background, messages, sender, input menu, recording and its end.
 */
public class ChatScreenTest extends AppTestCase {

    ChatModel chatModel;
    ChatActivity chat;

    @Before
    public void model() {
        // The shared model is reset after every test, so changes made here affect only the current
        // test's screen.
        chatModel = DataInstance.instance.getChatModel();
    }

    ChatActivity open() {
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        return chat;
    }

    void send(String text) {
        ((EditText) chat.findViewById(R.id.input_content)).setText(text);
        // The tap runs the send button's handler and then idles the looper, so the new message is
        // in the adapter before any check.
        tap(chat.findViewById(R.id.input_send));
    }

    RecyclerView messages() {
        return chat.findViewById(R.id.recyclerview);
    }

    View cell(int index) {
        // Idling first lets the RecyclerView lay out newly added rows so that findViewByPosition
        // can return them.
        idle();
        return messages().getLayoutManager().findViewByPosition(index);
    }

    /** A tap on the input asks for consent; the user agrees and the recording service starts. */
    ScreenRecordService record() throws Exception {
        tap(chat.findViewById(R.id.input_content));
        // The tap started the consent request for a result; that intent is needed to answer it.
        Intent consent = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bundle projection = new Bundle();
        // The result carries a binder under the media projection extra key, as a real consent
        // result would.
        projection.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(chat).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtras(projection));
        // The looper runs 500 ms of scheduled work, which covers any delayed start of the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent start = shadowOf(chat).getNextStartedService();
        // The service is built from the intent the activity started and receives one start
        // command, so it goes through its normal creation.
        return Robolectric.buildService(ScreenRecordService.class, start).create().startCommand(0, 1).get();
    }

    static MediaRecorder recorderOf(ScreenRecordService service) throws Exception {
        Field recorder = ScreenRecordService.class.getDeclaredField("mediaRecorder");
        recorder.setAccessible(true);
        return (MediaRecorder) recorder.get(service);
    }

    @Test
    public void chosenBackgroundColourIsShown() {
        chatModel.bgSelectIndex = ChatModel.ChatBgSelectIndex.BgSelectIndexColor;
        chatModel.chatBgColor = 0xFF336699;
        open();
        assertEquals(0xFF336699, ((ColorDrawable) ViewHelper.getActivityRootView(chat).getBackground()).getColor());
    }

    @Test
    public void chosenBackgroundPictureIsShown() throws Exception {
        chatModel.bgSelectIndex = ChatModel.ChatBgSelectIndex.BgSelectIndexPic;
        chatModel.chatBgPic = "file://" + picture("room.png", 30, 40).getAbsolutePath();
        open();
        // Glide decodes off the main thread, so the test polls until the background view holds a
        // drawable.
        waitFor(() -> ((ImageView) chat.findViewById(R.id.chat_bg)).getDrawable() != null);
    }

    @Test
    public void textIsSentWithTheSendersSound() throws Exception {
        chatModel.rightUser.sendPath = "sound/pop.wav";
        open();
        // An empty text sends nothing and leaves the list empty.
        send("");
        assertEquals(0, messages().getAdapter().getItemCount());
        send("Hi there");
        assertEquals(1, messages().getAdapter().getItemCount());
        assertEquals("Hi there", ((TextView) cell(0).findViewById(R.id.bubble_text)).getText().toString());
        // The default sender is the right-hand user, named Jack at setup.
        assertEquals("Jack", ((TextView) cell(0).findViewById(R.id.cell_name)).getText().toString());
        assertEquals("", ((EditText) chat.findViewById(R.id.input_content)).getText().toString());
        assertTrue(loadedSounds().containsKey("sound/pop.wav"));
        // Only a non-empty send path is loaded as a sound; no entry exists for the empty path.
        assertFalse(loadedSounds().containsKey(""));
    }

    @Test
    public void pictureIsSentWithinTheBounds() throws Exception {
        picture("tall.png", 400, 800);
        open();
        tap(chat.findViewById(R.id.input_pic));
        pickFirstPicture();
        ImageView image = cell(0).findViewById(R.id.bubble_image);
        waitFor(() -> image.getDrawable() != null);
        // A 400x800 picture is shown at 250x500, with the long side at 500 and the 1:2 ratio kept.
        assertEquals(250, image.getLayoutParams().width);
        assertEquals(500, image.getLayoutParams().height);

        // The row is reused for a wide picture, then for the tall one again before the wide one
        // arrives: the late wide picture stays out of it.
        ChatAdapter.ChatImageViewHolder row = (ChatAdapter.ChatImageViewHolder) messages().getChildViewHolder(cell(0));
        MessageModel wide = new MessageModel();
        wide.messageType = MessageType.MessageTypeImage;
        wide.message = "file://" + picture("wide.png", 1000, 500).getAbsolutePath();
        // Binding the wide picture and then the tall one again leaves a wide load in progress on a
        // row that now shows the tall message.
        row.bindData(1, wide);
        row.bindData(0, ((ChatAdapter) messages().getAdapter()).getDatas().get(0));
        boolean[] wideLoaded = new boolean[1];
        GlideHelper.loadBitmap(chat, wide.message, new GlideHelper.ImageLoadListener<String, Bitmap>() {
            @Override
            public void onLoadingComplete(String source, ImageView view, Bitmap resource) {
                wideLoaded[0] = true;
            }

            @Override
            public void onLoadingError(String source, Exception e) {
            }
        });
        // The separate load of the same file shows when the wide picture has been decoded; the row
        // must still keep the tall picture's bounds afterwards.
        waitFor(() -> wideLoaded[0]);
        assertEquals(250, image.getLayoutParams().width);
        assertEquals(500, image.getLayoutParams().height);
    }

    @Test
    public void senderSwitches() {
        open();
        // The right-hand menu switches the sender to the left user, and the send button takes that
        // user's bubble colour.
        tap(chat.findViewById(R.id.nav_right_menu));
        BubbleFrameLayout sendButton = chat.findViewById(R.id.input_send);
        assertEquals(chatModel.leftUser.bubbleColor, sendButton.getBubbleContentColor());
        send("Hello");
        assertEquals("Rose", ((TextView) cell(0).findViewById(R.id.cell_name)).getText().toString());
    }

    @Test
    public void inputMenuToggles() {
        open();
        View menu = chat.findViewById(R.id.input_left3_menu);
        View back = chat.findViewById(R.id.input_back);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        // The back button swaps the three-item menu for the send button, and a second tap restores
        // it.
        tap(back);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.input_send).getVisibility());
        tap(back);
        assertEquals(View.VISIBLE, menu.getVisibility());

        System.gc();
        View content = chat.findViewById(android.R.id.content);
        // The first layout pass records the full height; shrinking the content by 300 then looks
        // like the keyboard opening, which hides the menu.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        content.layout(0, 0, content.getWidth(), content.getHeight() - 300);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void screenIsRecorded() throws Exception {
        open();
        ScreenRecordService service = record();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorderOf(service)).getState());
        // The video path is set once recording starts and names an mp4 file.
        assertTrue(DataInstance.instance.videoSaver.getVideoPath().endsWith(".mp4"));
    }

    @Test
    public void recordingWithoutStorageLeadsToSettings() {
        open();
        tap(chat.findViewById(R.id.input_content));
        Intent consent = shadowOf(chat).getNextStartedActivityForResult().intent;
        // Consent without projection extras and without storage permission ends in a request for
        // the storage permission.
        shadowOf(chat).receiveResult(consent, Activity.RESULT_OK, new Intent());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(storage[0], shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 15 with a denial makes the activity show a toast and a rationale dialog.
        chat.onRequestPermissionsResult(15, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("the action needs write video into disk.", ShadowToast.getTextOfLatestToast());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        // Earlier starts are cleared so that the next started activity read is the one launched by
        // the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(rationale.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(chat).getNextStartedActivity().getAction());
        // Recording did not start, since the permission was refused.
        assertFalse(chat.screenRecord.isStarted());

        // Cancelled consent produces the user-cancelled toast.
        shadowOf(chat).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertEquals(chat.getString(R.string.user_cancelled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagesPickTheirSidesLayoutAndUser() {
        MessageModel mine = new MessageModel();
        // A new message defaults to text from the right-hand user, so it uses the right text
        // layout.
        assertEquals(R.layout.activity_chat_cell_text_right, mine.viewType());
        assertSame(chatModel.rightUser, mine.getUserModel());
        MessageModel theirs = new MessageModel();
        theirs.senderType = SenderType.SenderTypeSide;
        theirs.messageType = MessageType.MessageTypeImage;
        // An image from the side sender uses the left image layout and belongs to the left user.
        assertEquals(R.layout.activity_chat_cell_image_left, theirs.viewType());
        assertSame(chatModel.leftUser, theirs.getUserModel());
    }

    @Test
    public void widePictureIsBoundedToo() throws Exception {
        open();
        MessageModel wide = new MessageModel();
        wide.messageType = MessageType.MessageTypeImage;
        wide.message = "file://" + picture("wide.png", 1000, 500).getAbsolutePath();
        EventBus.getDefault().post(wide);
        ImageView image = cell(0).findViewById(R.id.bubble_image);
        waitFor(() -> image.getDrawable() != null);
        // A 1000x500 picture is shown at 500x250: the long side is capped at 500 and the 2:1 ratio
        // kept.
        assertEquals(500, image.getLayoutParams().width);
        assertEquals(250, image.getLayoutParams().height);
    }

    @Test
    public void doneEndsTheStory() throws Exception {
        open();
        tap(chat.findViewById(R.id.input_done));
        // Done before any recording shows the permission toast instead of finishing.
        assertEquals("video recorded failed, please open settings to give permission.", ShadowToast.getTextOfLatestToast());

        ScreenRecordService service = record();
        tap(chat.findViewById(R.id.input_done));
        // With a recording running, done opens VideoActivity and stops the recording service.
        assertEquals(VideoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ScreenRecordService.class.getName(), shadowOf(chat).getNextStoppedService().getComponent().getClassName());
        MediaRecorder recorder = recorderOf(service);
        // The shadow only records the stop, so onDestroy is called directly to check that the
        // recorder is released.
        service.onDestroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    @Test
    public void startOverClearsOrRecordsAgain() {
        open();
        send("one");
        DataInstance.instance.videoSaver.addVideo("/clip.mp4");
        tap(chat.findViewById(R.id.input_reset));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With messages and a saved video, the reset dialog offers two buttons.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.two_btn_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.one_btn_layout).getVisibility());
        tap(dialog.findViewById(R.id.dialog_tp_done));
        assertEquals(0, messages().getAdapter().getItemCount());
        // Confirming clears the messages and the saved video path and closes the dialog.
        assertEquals("", DataInstance.instance.videoSaver.getVideoPath());
        assertFalse(dialog.isShowing());

        // An earlier started-for-result intent is taken off the queue so that the next one read
        // comes from the cancel.
        shadowOf(chat).getNextStartedActivityForResult();
        tap(chat.findViewById(R.id.input_reset));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tp_cancel));
        // Cancelling in the dialog starts a new request with code 901.
        assertEquals(901, shadowOf(chat).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void quitAsksFirst() {
        open();
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The back key only asks for confirmation; the activity keeps running until the dialog is
        // confirmed.
        assertFalse(chat.isFinishing());
        tap(chat.findViewById(R.id.nav_back));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tp_done));
        assertTrue(chat.isFinishing());
    }
}
