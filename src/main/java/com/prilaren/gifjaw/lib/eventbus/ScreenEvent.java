/*
 * Bus event carrying a single start flag to its subscribers.
 */
package com.prilaren.gifjaw.lib.eventbus;

public class ScreenEvent {

    public boolean start;

    public ScreenEvent(boolean start){
        this.start = start;
    }

}
