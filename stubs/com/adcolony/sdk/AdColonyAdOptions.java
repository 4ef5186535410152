// Stand-in for the video ad network's ad options: the two dialogs, the user metadata and its JSON.
package com.adcolony.sdk;

import org.json.JSONObject;

public class AdColonyAdOptions {

    public boolean confirmationEnabled, resultsEnabled;
    public AdColonyUserMetadata userMetadata;
    public final JSONObject json = new JSONObject();
}
