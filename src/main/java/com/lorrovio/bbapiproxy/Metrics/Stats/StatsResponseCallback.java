package com.lorrovio.bbapiproxy.Metrics.Stats;

/**
 * Base class should inherit this at minimum, then they can use this object to get the multiple calls as requestor
 * has done most of the work
 */
public interface StatsResponseCallback
{
    //StatsRequestReturned contains the response, or null on failure
    void StatsRequestReturned(StatsResponse response);
}
