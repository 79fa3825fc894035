/*
 * Turns the direct children of a view group into a single-choice segment bar. A click on a child
 * marks it selected, clears the others and then reports the child and its position to the
 * SegmentListener. The first child is selected during construction without calling the listener.
 */
package com.prilaren.commonui.manager;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PISegmentManager {
    private List<View> collections;
    private int curIndex;

    public PISegmentManager(ViewGroup segmentRootView,final SegmentListener listener) {
        final int size = segmentRootView.getChildCount();
        collections = new ArrayList<>();
        for(int i=0; i < size; i++ ){
            // Copied into final locals so each anonymous listener keeps its own child's position.
            final int index = i;
            final View view =  segmentRootView.getChildAt(index);
            collections.add(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(index);
                    listener.onClick(view,index);
                }
            });
        }
        // Needs at least one child, since get(0) on an empty list throws.
        setSelected(0);
    }

    private void setSelected(int index){
        for(View view : collections){
            view.setSelected(false);
        }
        curIndex = index;
        collections.get(index).setSelected(true);
    }
    public int getCurIndex() {
        return curIndex;
    }
    public List<View> getCollections() {
        return collections;
    }

    public interface SegmentListener{
        void onClick(View segment, int index);
    }
}
