/*
 * Drives MainActivity, the chat setup screen, under Robolectric and checks what each control
 * writes into the shared ChatModel held by DataInstance.instance. Each test gets a fresh activity
 * from open() and then taps views, feeds touches to the colour picker or picks rows in the latest
 * shadow dialog. Assertions read the model's fields, the screen's views or the intent the start
 * button launched. Where the result shows on the chat screen, the test builds a ChatActivity from
 * that intent and checks its views.
 */
package com.prilaren.gifjaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilaren.commonui.mask.BubbleFrameLayout;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.model.other.ChatModel;
import com.prilaren.gifjaw.data.model.other.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;

import java.io.File;

import javax.imageio.ImageIO;

/**
 * The setup screen's jobs: title, characters, backgrounds, settings and the start.
 */
public class MainScreenTest extends AppTestCase {

    MainActivity main;
    ChatModel chatModel;

    /**
     * Runs before each test. setup() takes the activity through create, start and resume so its
     * views exist, and the model is read only after that.
     */
    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chatModel = DataInstance.instance.getChatModel();
    }

    /**
     * Both character panels reuse the same child ids (character_edit is also looked up under
     * right_character_layout), so lookups must be scoped to the left panel's layout.
     */
    View left(int id) {
        return main.findViewById(R.id.left_character_layout).findViewById(id);
    }

    /**
     * One ACTION_DOWN at horizontal position x and y 5, with zero times and meta state; the picker
     * tests use x (0, 50 or 100) to choose a colour.
     */
    static void touch(View view, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
    }

    @Test
    public void titleIsKeptForTheChat() {
        ((EditText) main.findViewById(R.id.title_edit)).setText("Our story");
        tap(main.findViewById(R.id.start));
        // The chat screen is built from the exact intent MainActivity launched, so the title is
        // checked however it travels, as long as nav_title shows it.
        Intent started = shadowOf(main).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        assertEquals("Our story", ((TextView) chat.findViewById(R.id.nav_title)).getText().toString());
    }

    @Test
    public void characterNamesReachTheChat() {
        ((EditText) left(R.id.character_edit)).setText("Ann");
        ((EditText) main.findViewById(R.id.right_character_layout).findViewById(R.id.character_edit)).setText("Jim");
        tap(main.findViewById(R.id.start));
        // The left name reaches the model as soon as start is tapped.
        assertEquals("Ann", chatModel.leftUser.name);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.input_content)).setText("Hi");
        // A message sent from the chat's input lands at position 0 under the right character's
        // name, so the right panel's text must reach that cell.
        tap(chat.findViewById(R.id.input_send));
        View cell = ((RecyclerView) chat.findViewById(R.id.recyclerview)).getLayoutManager().findViewByPosition(0);
        assertEquals("Jim", ((TextView) cell.findViewById(R.id.cell_name)).getText().toString());
    }

    @Test
    public void avatarComesFromTheGallery() throws Exception {
        File file = picture("me.png", 80, 80);
        tap(left(R.id.character_profile));
        pickFirstPicture();
        assertEquals("file://" + file.getAbsolutePath(), chatModel.leftUser.profile);
        // The avatar image appears later than the pick, so the check polls instead of asserting at
        // once.
        waitFor(() -> ((ImageView) left(R.id.character_profile)).getDrawable() != null);
    }

    @Test
    public void colourDialogWritesOnDoneOnly() {
        UserModel rose = chatModel.leftUser;
        int bubbleColor = rose.bubbleColor;
        tap(left(R.id.character_color));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Touching at x 100 must give a colour other than the current one; the assertion below
        // guards that, or the cancel check would prove nothing.
        touch(dialog.findViewById(R.id.color_pickview), 100);
        int picked = ((BubbleFrameLayout) dialog.findViewById(R.id.bubble_layout)).getBubbleContentColor();
        assertNotEquals(bubbleColor, picked);
        tap(dialog.findViewById(R.id.cancel_btn));
        assertEquals(bubbleColor, rose.bubbleColor);

        // Cancel closed the first dialog, so a new one is opened, and the same touch gives the
        // same colour that done must commit.
        tap(left(R.id.character_color));
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touch(dialog.findViewById(R.id.color_pickview), 100);
        tap(dialog.findViewById(R.id.done_btn));
        assertEquals(picked, rose.bubbleColor);
    }

    @Test
    public void segmentsPickWhatTheColourPaints() {
        UserModel rose = chatModel.leftUser;
        int bubbleColor = rose.bubbleColor;
        tap(left(R.id.character_color));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup segment = dialog.findViewById(R.id.segment);
        // Segment 0 is selected when the dialog opens and paints the bubble; segment 1 switches
        // the picker to the text colour, with single selection.
        assertTrue(segment.getChildAt(0).isSelected());
        tap(segment.getChildAt(1));
        assertTrue(segment.getChildAt(1).isSelected());
        assertFalse(segment.getChildAt(0).isSelected());
        // With the text segment on, x 0 gives Color.WHITE as the text colour, and the bubble
        // colour stays as it was.
        touch(dialog.findViewById(R.id.color_pickview), 0);
        tap(dialog.findViewById(R.id.done_btn));
        assertEquals(Color.WHITE, rose.textColor);
        assertEquals(bubbleColor, rose.bubbleColor);
    }

    @Test
    public void backgroundColourIsChosen() {
        View tile = main.findViewById(R.id.chat_bg_color_select);
        tap(tile);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touch(dialog.findViewById(R.id.color_pickview), 50);
        tap(dialog.findViewById(R.id.done_btn));
        // Done switches the background mode to colour, shows the tile's tip and paints
        // chat_bg_color_bg with chatModel.chatBgColor as a ColorDrawable.
        assertEquals(ChatModel.ChatBgSelectIndex.BgSelectIndexColor, chatModel.bgSelectIndex);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.chat_bg_color_select_tip).getVisibility());
        assertEquals(chatModel.chatBgColor, ((ColorDrawable) tile.findViewById(R.id.chat_bg_color_bg).getBackground()).getColor());
    }

    @Test
    public void sendSoundIsChosenAndPlayed() throws Exception {
        tap(left(R.id.character_sound));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // The sound dialog lists 3 sounds. Tapping row 1 stores "sound/" plus the row's shown name
        // as the left user's send path.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        tap(row);
        String path = "sound/" + ((TextView) row.findViewById(R.id.cell_name)).getText();
        assertEquals(path, chatModel.leftUser.sendPath);
        // The row is read again after the tap so the checks see the list as it now shows it: the
        // mark is on row 1 only.
        row = list.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cell_selected).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cell_selected).getVisibility());
        tap(row.findViewById(R.id.cell_play));
        // Play loads the sound under the same path key that was stored as sendPath.
        assertTrue(loadedSounds().containsKey(path));
    }

    @Test
    public void backgroundPictureComesFromTheAlbum() throws Exception {
        File file = picture("bg.png", 60, 40);
        View tile = main.findViewById(R.id.chat_bg_pic_select);
        tap(tile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.chat_pic_album_layout));
        pickFirstPicture();
        assertEquals("file://" + file.getAbsolutePath(), chatModel.chatBgPic);
        // The dialog's preview must load before done is tapped. The picture tile shows its tip
        // under the same id as the colour tile.
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.chat_bg_pic)).getDrawable() != null);
        tap(dialog.findViewById(R.id.done_btn));
        assertEquals(ChatModel.ChatBgSelectIndex.BgSelectIndexPic, chatModel.bgSelectIndex);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.chat_bg_color_select_tip).getVisibility());
    }

    @Test
    public void backgroundPictureComesFromTheCamera() throws Exception {
        tap(main.findViewById(R.id.chat_bg_pic_select));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.chat_pic_camera_layout));
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // The camera's answer carries a 30 by 20 bitmap in the "data" extra, as
        // ACTION_IMAGE_CAPTURE returns without an output URI.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The activity writes the bitmap to a non-empty file in a Pictures folder and stores its
        // URI; Uri.parse(...).getPath() turns it back into a file path.
        File saved = new File(Uri.parse(chatModel.chatBgPic).getPath());
        assertTrue(saved.length() > 0);
        assertTrue(saved.getParent().endsWith("Pictures"));
    }

    @Test
    public void settingsOpenFeedback() {
        tap(main.findViewById(R.id.setting));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.setting_feedback_unread).getVisibility());
        tap(dialog.findViewById(R.id.setting_feedback));
        // With no feedback server, the unread badge stays hidden and the tap shows this failure
        // toast, text checked verbatim.
        assertEquals("Feedback server connect failure.Try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensAFreshChat() {
        // A clip left over from an earlier session; start must clear it, so getVideoPath() returns
        // "".
        DataInstance.instance.videoSaver.addVideo("/old.mp4");
        tap(main.findViewById(R.id.start));
        assertEquals("", DataInstance.instance.videoSaver.getVideoPath());
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The first GaManager log line carries GAKey_Start.
        assertTrue(ShadowLog.getLogsForTag("GaManager").get(0).msg.contains("GAKey_Start"));
    }
}
