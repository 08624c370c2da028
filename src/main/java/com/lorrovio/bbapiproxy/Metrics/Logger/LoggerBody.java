/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrovio.bbapiproxy.Metrics.Logger;

public class LoggerBody {
}
