package com.prilaren.gifjaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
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

import java.io.File;

/**
 * The setup screen's jobs: title, characters, backgrounds, settings and the start.
 */
public class MainScreenTest extends AppTestCase {

    MainActivity main;
    ChatModel chatModel;

    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chatModel = DataInstance.instance.getChatModel();
    }

    View left(int id) {
        return main.findViewById(R.id.left_character_layout).findViewById(id);
    }

    static void touch(View view, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
    }

    @Test
    public void titleIsKeptForTheChat() {
        ((EditText) main.findViewById(R.id.title_edit)).setText("Our story");
        tap(main.findViewById(R.id.start));
        Intent started = shadowOf(main).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        assertEquals("Our story", ((TextView) chat.findViewById(R.id.nav_title)).getText().toString());
    }

    @Test
    public void avatarComesFromTheGallery() throws Exception {
        File file = picture("me.png", 80, 80);
        tap(left(R.id.character_profile));
        pickFirstPicture();
        assertEquals("file://" + file.getAbsolutePath(), chatModel.leftUser.profile);
        waitFor(() -> ((ImageView) left(R.id.character_profile)).getDrawable() != null);
    }

    @Test
    public void colourDialogWritesOnDoneOnly() {
        UserModel rose = chatModel.leftUser;
        int bubbleColor = rose.bubbleColor;
        tap(left(R.id.character_color));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        System.out.println("picker width " + dialog.findViewById(R.id.color_pickview).getWidth());
        touch(dialog.findViewById(R.id.color_pickview), 100);
        int picked = ((BubbleFrameLayout) dialog.findViewById(R.id.bubble_layout)).getBubbleContentColor();
        assertNotEquals(bubbleColor, picked);
        tap(dialog.findViewById(R.id.cancel_btn));
        assertEquals(bubbleColor, rose.bubbleColor);

        tap(left(R.id.character_color));
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touch(dialog.findViewById(R.id.color_pickview), 100);
        tap(dialog.findViewById(R.id.done_btn));
        assertEquals(picked, rose.bubbleColor);
    }

    @Test
    public void backgroundColourIsChosen() {
        View tile = main.findViewById(R.id.chat_bg_color_select);
        tap(tile);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touch(dialog.findViewById(R.id.color_pickview), 50);
        tap(dialog.findViewById(R.id.done_btn));
        assertEquals(ChatModel.ChatBgSelectIndex.BgSelectIndexColor, chatModel.bgSelectIndex);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.chat_bg_color_select_tip).getVisibility());
        assertEquals(chatModel.chatBgColor, ((ColorDrawable) tile.findViewById(R.id.chat_bg_color_bg).getBackground()).getColor());
    }
}
