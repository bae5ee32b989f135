package com.ixnefen.pi_iroom;

import android.os.Build;

/**
 * The abis this device runs, most preferred first, as the apk's lib/ folders name them.
 */
class LibraryAbiProvider {

    String[] supportedAbis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        if (Build.CPU_ABI2 != null && !Build.CPU_ABI2.isEmpty()) {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        return new String[]{Build.CPU_ABI};
    }
}
