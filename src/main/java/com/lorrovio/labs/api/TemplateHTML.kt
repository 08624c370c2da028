package com.lorrovio.labs.api

/**
 * The template details that carry its HTML body.
 */
typealias TemplateHTML = TemplateInformation
