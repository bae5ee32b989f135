// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMucSharedFile (not served): a file
// shared in a group; only named by EMGroupChangeListener.
package com.hyphenate.chat;

public class EMMucSharedFile {
}
