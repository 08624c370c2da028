// Stand-in for the FullStory session-recording SDK's session data (not served by any registry).
package com.fullstory;

public final class FSSessionData {
}
