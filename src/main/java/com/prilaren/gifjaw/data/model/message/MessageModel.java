/*
 * Chat message whose sender side picks both the user shown and the cell layout. Self messages use
 * the chat's right user and layoutIds[1]; all others use the left user and layoutIds[0].
 */
package com.prilaren.gifjaw.data.model.message;

import com.prilaren.common.adapter.recycleview.ICellViewType;
import com.prilaren.gifjaw.data.DataInstance;
import com.prilaren.gifjaw.data.adapter.ChatAdapter;
import com.prilaren.gifjaw.data.model.other.UserModel;

public class MessageModel implements ICellViewType {

    public MessageType messageType = MessageType.MessageTypeText;
    public SenderType senderType = SenderType.SenderTypeSelf;

    public String message = "TEST";
    public ChatAdapter.CellViewType cellViewType;

    public UserModel getUserModel(){

        // Reads the current chat model on every call, so edits to its users show up here.
        if(senderType == SenderType.SenderTypeSelf)
            return DataInstance.instance.getChatModel().rightUser;
        else return DataInstance.instance.getChatModel().leftUser;

    }

    @Override
    public int viewType() {

        // Resolved from messageType once; later messageType changes keep the cached cell type.
        if(cellViewType == null){
            cellViewType = ChatAdapter.CellViewType.parseCellViewType(messageType);
        }

        int viewType = 0;

        if(senderType == SenderType.SenderTypeSelf){

            viewType = cellViewType.layoutIds[1];

        }
        else viewType = cellViewType.layoutIds[0];

        return viewType;
    }

}
