// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMessageBody (not served): the body of
// a message (text, image, voice or command).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
