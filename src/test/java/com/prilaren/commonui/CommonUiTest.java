/*
 * Exercises the shared UI widgets inside Robolectric activities: the pull-to-refresh list, the
 * fragment switcher, the loading overlay and the keyboard watcher. Touches are sent as raw
 * MotionEvents at x 10, and the main looper is idled after each gesture so that posted work runs
 * before the checks. The list helpers share the static calls array, and inflateList replaces it
 * each time it builds a list.
 */
package com.prilaren.commonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.prilaren.commonui.keyboard.KeyBoardWatcher;
import com.prilaren.commonui.listview.RefreshLayout;
import com.prilaren.commonui.listview.RefreshListView;
import com.prilaren.commonui.loading.LoadingHelper;
import com.prilaren.commonui.manager.PIFragmentManager;
import com.prilaren.gifjaw.AppTestCase;
import com.prilaren.gifjaw.ChatActivity;
import com.wang.avi.AVLoadingIndicatorView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shared UI parts: the refreshing list, fragments, the loading overlay and the keyboard watcher.
 */
public class CommonUiTest extends AppTestCase {

    static void touch(View view, int action, float y) {
        // The event is built at x 10 and the given y, with down and event times of 0 and no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    /** Counts of onRefresh and onLoad while a RefreshLayout holding a ListView is pulled. */
    static int[] calls = new int[2];

    /**
     * Builds a RefreshLayout holding a two-item ListView in a fresh activity and wires its refresh
     * and load callbacks to the counters.
     */
    static RefreshLayout inflateList(RefreshListView refreshList) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshLayout layout = new RefreshLayout(activity);
        layout.addView(new ListView(activity));
        activity.setContentView(layout);
        // A new array per list means each list's counts start at zero; the lambdas read the static
        // field on every call, so they always count into the newest array.
        calls = new int[2];
        refreshList.buildInflate(layout,
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}),
                () -> calls[0]++, () -> calls[1]++);
        idle();
        return layout;
    }

    /** A finger moves from one height to another and lifts. */
    static void pull(View view, float from, float to) {
        touch(view, MotionEvent.ACTION_DOWN, from);
        // The midway move gives the layout a drag in progress before the finger reaches its final
        // height.
        touch(view, MotionEvent.ACTION_MOVE, (from + to) / 2);
        touch(view, MotionEvent.ACTION_MOVE, to);
        touch(view, MotionEvent.ACTION_UP, to);
        idle();
    }

    @Test
    public void listRefreshesAndLoadsMore() {
        RefreshListView refreshList = new RefreshListView();
        RefreshLayout layout = inflateList(refreshList);
        ListView list = layout.getListView();
        // Dragging downwards from y 100 to y 400 should start a refresh.
        pull(layout, 100, 400);
        assertTrue(layout.isRefreshing());
        refreshList.onRefreshFinish();
        assertFalse(layout.isRefreshing());

        // Dragging upwards from y 300 to y 200 should load more; while loading, the list shows one
        // extra footer view, which is removed when loading finishes.
        pull(layout, 300, 200);
        assertEquals(1, calls[1]);
        assertTrue(layout.isLoading());
        assertEquals(2, list.getFooterViewsCount());
        refreshList.onLoadingFinish();
        assertFalse(layout.isLoading());
        assertEquals(1, list.getFooterViewsCount());

        // Refresh forbidden: a pull-down shows no circle and calls nothing; a pull-up still loads.
        layout = inflateList(new RefreshListView().buildForbidRefresh());
        pull(layout, 100, 400);
        assertEquals(0, calls[0]);
        assertFalse(layout.isRefreshing());
        pull(layout, 300, 200);
        // inflateList reset the counters, so one load here comes from the pull-up on the second
        // list.
        assertEquals(1, calls[1]);
    }

    @Test
    public void oneFragmentIsShownAtATime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fragments = activity.getSupportFragmentManager();

        Fragment first = new Fragment();
        Fragment second = new Fragment();
        // Given a list of fragments, the manager adds only the first at once, as the asserts that
        // follow show.
        PIFragmentManager eager = new PIFragmentManager(Arrays.asList(first, second), fragments, container.getId());
        // Fragment commits are asynchronous, so they are run here before the fragments' states are
        // read.
        fragments.executePendingTransactions();
        assertTrue(first.isAdded() && !first.isHidden());
        assertFalse(second.isAdded());
        eager.showSubFragment(1);
        fragments.executePendingTransactions();
        assertTrue(first.isHidden());
        assertTrue(second.isAdded() && !second.isHidden());

        List<Integer> loaded = new ArrayList<>();
        Fragment third = new Fragment();
        // The lazy form takes a count and a factory; the factory is called with an index only when
        // that index is first shown.
        PIFragmentManager lazy = new PIFragmentManager(2, fragments, container.getId(), index -> {
            loaded.add(index);
            return third;
        });
        assertNull(lazy.getCurFragment());
        lazy.showSubFragment(1);
        fragments.executePendingTransactions();
        // Only index 1 was shown, so the factory ran exactly once, for that index.
        assertEquals(Arrays.asList(1), loaded);
        assertSame(third, lazy.getCurFragment());
        assertTrue(third.isAdded());
    }

    @Test
    public void loadingOverlayShowsAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // show puts a tagged container into the decor view and returns the spinner inside it.
        AVLoadingIndicatorView spinner = LoadingHelper.show(activity);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertSame(spinner.getParent(), decor.findViewWithTag(LoadingHelper.TAG));
        LoadingHelper.hide(activity);
        assertNull(decor.findViewWithTag(LoadingHelper.TAG));

        spinner = LoadingHelper.show(activity);
        LoadingHelper.hide(spinner);
        // A second hide on the same spinner must not fail, and the tagged container stays gone.
        LoadingHelper.hide(spinner);
        assertNull(decor.findViewWithTag(LoadingHelper.TAG));
    }

    @Test
    public void keyboardWatcherIsRemovedWithItsActivity() {
        // Creating and destroying the chat screen should leave two log lines under the watcher's
        // tag.
        Robolectric.buildActivity(ChatActivity.class).setup().destroy();
        assertEquals(2, ShadowLog.getLogsForTag("KeyBoardWatcher").size());
        try {
            new KeyBoardWatcher(Robolectric.buildActivity(Activity.class).setup().get());
            // This AssertionError is not caught below, so the test fails if the constructor
            // accepts the plain activity's window.
            throw new AssertionError("a window that does not resize is refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
