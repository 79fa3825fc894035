/*
 * Kinds of chat session that a GCCellViewType entry can be restricted to.
 */
package com.prilaren.gifjaw.data.model.gc;

public enum GCSessionType {

    SessionTypeRoom,
    SessionTypePrivate,
    SessionTypePM

}
