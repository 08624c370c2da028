/*
 * Pairs a substring with the text that replaces it in String.replace.
 */
package com.lorrovio.labs.common.enums

class ReplacementObject(val original: String, val new: String)
