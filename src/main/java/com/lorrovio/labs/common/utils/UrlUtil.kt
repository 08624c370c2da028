/*
 * Maps an Environment to the base URL of each backend service. Every function resolves DEV and
 * PROD to fixed hosts and LOCAL to a BaseEnvironment property, and many LOCAL branches share the
 * same baseUrl. Every when block except the one in getContentUrl lists each enum constant with no
 * else. A new Environment value therefore fails to compile in each of those blocks until a branch
 * is added, while getContentUrl would send it to the dev content host. Nothing is cached; each
 * call builds its string again.
 */
package com.lorrovio.labs.common.utils

import com.lorrovio.labs.common.base.BaseEnvironment
import com.lorrovio.labs.common.enums.Environment

class UrlUtil {
    companion object {
        /**
         * This is the root of the web app. getSubscriptionUrl and getClientEditorUrl append their
         * form paths to the same three roots.
         */
        fun getUrl(environment: Environment): String {
            return when (environment) {
                Environment.LOCAL -> BaseEnvironment.baseUrl
                Environment.DEV -> "https://dev.app.videomail.example"
                Environment.PROD -> "https://app.videomail.example"
            }
        }
        fun getApiUrl(environment: Environment, usePrefix: Boolean? = true): String =
            when (environment) {
                // LOCAL puts a slash after apiUrl itself, so an apiUrl ending in a slash would
                // produce a double slash.
                Environment.LOCAL -> "${BaseEnvironment.apiUrl}/${if (usePrefix == true) "v2/" else ""}"
                Environment.DEV -> "https://dev.api.videomail.example/${if (usePrefix == true) "v2/" else ""}"
                Environment.PROD -> "https://api.videomail.example/${if (usePrefix == true) "v2/" else ""}"
            }

        fun getLoginUrl(environment: Environment): String {
            return when (environment) {
                // Login has a host of its own in every environment, including its own loginUrl
                // property for LOCAL.
                Environment.LOCAL -> BaseEnvironment.loginUrl
                Environment.DEV -> "https://development-login.dev.videomail.example"
                Environment.PROD -> "https://login.videomail.example"
            }
        }

        /**
         * LOCAL has no branch of its own, so it reaches the dev content host through else.
         */
        fun getContentUrl(environment: Environment): String =
            when (environment) {
                Environment.PROD -> "https://content.videomail.example"
                else -> "https://dev.content.videomail.example"
            }

        fun getLiveFireUrl(environment: Environment): String {
            return when (environment) {
                // For LOCAL, this service and the snippet, lumberjack, yardstick, provider,
                // sanitize and APK services all resolve to the single baseUrl, the same value
                // getUrl returns.
                Environment.LOCAL -> BaseEnvironment.baseUrl
                Environment.DEV -> "https://dev-livefire.videomail.example"
                Environment.PROD -> "https://livefire.videomail.example"
            }
        }

        fun getSnippetUrl(environment: Environment): String {
            return when (environment) {
                Environment.LOCAL -> BaseEnvironment.baseUrl
                Environment.DEV -> "https://dev-sniplets.videomail.example"
                Environment.PROD -> "https://sniplets.videomail.example"
            }
        }

        fun getLumberjackUrl(environment: Environment): String {
            return when (environment) {
                Environment.LOCAL -> BaseEnvironment.baseUrl
                Environment.DEV -> "https://dev.lumberjack.videomail-svc.example"
                Environment.PROD -> "https://lumberjack.videomail-svc.example"
            }
        }

        fun getYardstickUrl(environment: Environment): String {
            return when (environment) {
                Environment.LOCAL -> BaseEnvironment.baseUrl
                Environment.DEV -> "https://dev.yardstick.videomail-svc.example"
                Environment.PROD -> "https://yardstick.videomail-svc.example"
            }
        }

        fun getProviderUrl(environment: Environment): String {
            return when (environment) {
                Environment.LOCAL -> BaseEnvironment.baseUrl
                Environment.DEV -> "https://dev-dns-lookup.dev.videomail-svc.example"
                Environment.PROD -> "https://dns-lookup.videomail-svc.example"
            }
        }

        fun getSanitizeUrl(environment: Environment): String {
            return when (environment) {
                // DEV and PROD include a /sanitize path, while LOCAL returns baseUrl with no path,
                // so the full request path differs between environments.
                Environment.LOCAL -> BaseEnvironment.baseUrl
                Environment.DEV -> "https://dev-link-sanitizer.videomail-svc.example/sanitize"
                Environment.PROD -> "https://link-sanitizer.videomail-svc.example/sanitize"
            }
        }

        fun getApkUrl(environment: Environment): String {
            return when (environment) {
                Environment.LOCAL -> BaseEnvironment.baseUrl
                // Both DEV and PROD use the same HTTPS host for this service.
                Environment.DEV -> "https://androidapk.videomail-svc.example"
                Environment.PROD -> "https://androidapk.videomail-svc.example"
            }
        }

        fun getOutlookStreamerUrl(environment: Environment): String {
            return when (environment) {
                // LOCAL uses outlookUrl here rather than the shared baseUrl.
                Environment.LOCAL -> BaseEnvironment.outlookUrl
                Environment.DEV -> "https://dev-outlook-stream.dev.videomail-svc.example"
                Environment.PROD -> "https://outlook-stream.videomail-svc.example"
            }
        }

        fun getSubscriptionUrl(environment: Environment): String =
            when (environment) {
                // The path is joined by plain concatenation and starts with a slash, so a baseUrl
                // ending in a slash would give "//".
                Environment.LOCAL -> BaseEnvironment.baseUrl + "/app/modules/users/purchase_form.php"
                Environment.DEV -> "https://dev.app.videomail.example/app/modules/users/purchase_form.php"
                Environment.PROD -> "https://app.videomail.example/app/modules/users/purchase_form.php"
            }

        fun getClientEditorUrl(environment: Environment): String =
            when (environment) {
                Environment.LOCAL -> BaseEnvironment.baseUrl + "/app/admin/client_editor_form.php"
                Environment.DEV -> "https://dev.app.videomail.example/app/admin/client_editor_form.php"
                Environment.PROD -> "https://app.videomail.example/app/admin/client_editor_form.php"
            }

        fun getMobileModuleUrl(environment: Environment): String {
            return when (environment) {
                // LOCAL uses moduleUrl both here and in getMobileConfigUrl, so module and config
                // share one local host while DEV and PROD keep them on separate hosts.
                Environment.LOCAL -> BaseEnvironment.moduleUrl
                Environment.DEV -> "https://dev-mobile-module.dev.videomail-svc.example"
                Environment.PROD -> "https://mobile-module.videomail-svc.example"
            }
        }

        fun getMobileConfigUrl(environment: Environment): String {
            return when (environment) {
                Environment.LOCAL -> BaseEnvironment.moduleUrl
                Environment.DEV -> "https://dev-mobile-config.dev.videomail-svc.example"
                Environment.PROD -> "https://mobile-config.videomail-svc.example"
            }
        }
    }
}
