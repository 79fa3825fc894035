/*
 * Maps a session type and server type id to a set of layout ids. GCMessageModel.parseMessageType
 * scans these constants in declaration order.
 */
package com.prilaren.gifjaw.data.model.gc;

public enum GCCellViewType {

    GCMessageTypeIllegal(null, 0, new int[]{0, 0}, null),

    GCMessageTypeText(null, 10001, new int[]{0, 0}, null),

    GCMessageTypeImage(null, 10002, new int[]{0, 0}, null),

    /**
     * Both entries share server id 1, so only their session type tells them apart. A null
     * sessionType on the other entries matches any session.
     */
    GCMessageTypeGroupBulletin(GCSessionType.SessionTypeRoom, 1, new int[]{0}, null),
    GCMessageTypeFriendAdd(GCSessionType.SessionTypePrivate, 1, new int[]{0}, null),;

    public final GCSessionType sessionType;
    public final long serverTypeId;
    public final int[] layoutIds;
    public final Class holderClass;

    GCCellViewType(GCSessionType sessionType, long serverTypeId, int[] layoutIds, Class holderClass){
        this.sessionType = sessionType;
        this.serverTypeId = serverTypeId;
        this.layoutIds = layoutIds;
        this.holderClass = holderClass;
    }

}
