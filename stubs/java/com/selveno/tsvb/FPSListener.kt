// Stand-in for the video-effects SDK's frame-rate listener (not served by any registry); the project only
// passes it along, so it has no members.
package com.selveno.tsvb

interface FPSListener
