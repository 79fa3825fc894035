/*
 * Checks that Robolectric runs the manifest's application class and that the launcher activity
 * opens on the setup screen. The two character panels share one layout, so each field is found
 * within its own panel; the background tiles likewise share a text id.
 */
package com.prilaren.gifjaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the manifest's application and its launcher activity.
 */
public class AppStartTest extends AppTestCase {

    @Test
    public void startsOnTheSetupScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.title_edit));
        // Both panels contain a view with the character_edit id, so the search starts from each
        // panel's root to tell them apart.
        EditText left = activity.findViewById(R.id.left_character_layout).findViewById(R.id.character_edit);
        EditText right = activity.findViewById(R.id.right_character_layout).findViewById(R.id.character_edit);
        assertEquals("Rose", left.getText().toString());
        assertEquals("Jack", right.getText().toString());
        // Both tiles use the chat_bg_color_text id for their label; the colour tile reads "Color"
        // and the picture tile reads "Picture".
        TextView colorTile = activity.findViewById(R.id.chat_bg_color_select).findViewById(R.id.chat_bg_color_text);
        TextView picTile = activity.findViewById(R.id.chat_bg_pic_select).findViewById(R.id.chat_bg_color_text);
        assertEquals("Color", colorTile.getText().toString());
        assertEquals("Picture", picTile.getText().toString());
    }
}
