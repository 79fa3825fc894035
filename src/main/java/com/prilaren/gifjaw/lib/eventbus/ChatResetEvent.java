/*
 * Bus event carrying a reset request or a reset; type stays null until a sender sets it.
 */
package com.prilaren.gifjaw.lib.eventbus;

public class ChatResetEvent {

    public enum ChatResetType{

        ChatResetTypeRequest,
        ChatResetTypeReset

    }

    public ChatResetType type;

}
