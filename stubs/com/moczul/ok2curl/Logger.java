// Stand-in for ok2curl's Logger (com.moczul:ok2curl, not served): receives each request as a curl command.
package com.moczul.ok2curl;

public interface Logger {
    void log(String message);
}
