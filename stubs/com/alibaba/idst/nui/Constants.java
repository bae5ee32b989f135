// Stand-in for the Alibaba Cloud speech SDK (NUI), com.alibaba.idst.nui.Constants (not served by any registry).
package com.alibaba.idst.nui;

public class Constants {
    public enum LogLevel {
        LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG
    }

    public enum VadMode {
        TYPE_P2T
    }

    public enum NuiEvent {
        EVENT_ASR_ERROR, EVENT_SENTENCE_END, EVENT_DIALOG_EX
    }

    public enum AudioState {
        STATE_OPEN, STATE_CLOSE
    }

    public enum NuiVprEvent {
        EVENT_VPR_ERROR
    }
}
