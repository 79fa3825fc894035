/*
 * Chat message model that chooses its own list cell layout. viewType resolves the session type and
 * server type id to a GCCellViewType and caches it. It then picks a layout id by whether the local
 * user sent the message.
 */
package com.prilaren.gifjaw.data.model.gc;

import com.prilaren.common.adapter.recycleview.ICellViewType;

import org.json.JSONObject;

public class GCMessageModel implements ICellViewType {

    public static final long MyUserId = 0;
    public static final long SideUserId = 1;

    public GCSessionType sessionType;
    public long serverTypeId;
    public long senderId;
    public long receiverId;
    public String msg;

    public GCCellViewType cellViewType;

    @Override
    public int viewType() {

        // The result is resolved once and cached, so later changes to sessionType or serverTypeId
        // are ignored.
        if (cellViewType == null) {
            cellViewType = parseMessageType(sessionType, serverTypeId);
        }

        int viewType = 0;

        // One id serves both sides. Two ids mean index 0 for own messages and index 1 for the
        // other side, and any other length returns 0.
        if (cellViewType.layoutIds.length == 1) {

            viewType = cellViewType.layoutIds[0];

        } else if (cellViewType.layoutIds.length == 2) {

            if (isMeSend()) viewType = cellViewType.layoutIds[0];
            else viewType = cellViewType.layoutIds[1];

        }

        return viewType;
    }

    public String encodeMsg() {
        return "";
    }

    public GCMessageModel decodeMsg(JSONObject jsonObject) {
        return null;
    }

    public boolean isMeSend() {
        return MyUserId == senderId;
    }

    public static GCCellViewType parseMessageType(GCSessionType sessionType, long serverTypeId) {

        GCCellViewType[] values = GCCellViewType.values();
        for (GCCellViewType v : values) {

            // The first match in enum order wins. (SessionTypePrivate, 1) skips GroupBulletin,
            // which needs Room, and returns FriendAdd. (SessionTypePM, 1) matches nothing and
            // falls through to Illegal.
            if (v.serverTypeId == serverTypeId) {
                if (v.sessionType == null || v.sessionType == sessionType) {
                    return v;
                }
            }

        }

        return GCCellViewType.GCMessageTypeIllegal;
    }

}
