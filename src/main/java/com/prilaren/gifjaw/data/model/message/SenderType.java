/*
 * Which side sent a message; SenderTypeSelf maps to the chat's right user.
 */
package com.prilaren.gifjaw.data.model.message;

public enum SenderType {

    SenderTypeSelf,
    SenderTypeSide

}
