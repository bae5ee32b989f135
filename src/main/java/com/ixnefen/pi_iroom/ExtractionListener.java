package com.ixnefen.pi_iroom;

import com.ixnefen.pi_iroom.impl.AndroidPSLogger;

/**
 * Hears how LibraryExtractor fares with each library; it writes each step to the SDK's log.
 */
class ExtractionListener {

    void onExtracted(String libFileName, String abi) {
        AndroidPSLogger.logSevere("PIiRoom", "extracted " + libFileName + " for " + abi);
    }

    void onNotFound(String libFileName) {
        AndroidPSLogger.logError("PIiRoom", "no " + libFileName + " in the apk for any supported abi");
    }

    void onError(String libFileName, Exception e) {
        AndroidPSLogger.logError("PIiRoom", "extract " + libFileName + " failed: " + e);
    }
}
