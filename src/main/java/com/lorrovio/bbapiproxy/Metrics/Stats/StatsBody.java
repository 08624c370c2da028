/*
 * Empty class with no fields or methods.
 */
package com.lorrovio.bbapiproxy.Metrics.Stats;

public class StatsBody
{
}
