/*
 * Message content kinds that ChatAdapter.CellViewType.parseCellViewType maps to cell layouts.
 */
package com.prilaren.gifjaw.data.model.message;

public enum MessageType {

    MessageTypeText,
    MessageTypeImage,

}
