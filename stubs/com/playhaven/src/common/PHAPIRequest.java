/* Stand-in for the Playhaven SDK's request base (outside code, not rebuilt). */
package com.playhaven.src.common;

import org.json.JSONObject;

public class PHAPIRequest {
    public interface Delegate {
        void requestSucceeded(PHAPIRequest request, JSONObject response);

        void requestFailed(PHAPIRequest request, Exception error);
    }
}
