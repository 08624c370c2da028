// Stand-in for the FullStory session-recording SDK's ready callback (not served by any registry).
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
