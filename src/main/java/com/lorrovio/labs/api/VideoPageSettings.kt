/*
 * Holds page display switches that Gson fills from JSON, each an Int? flag under its snake_case
 * key, plus a brand color. Callers get the color from getRealBrandColor, which accepts the custom
 * color only when showBrandColor is exactly 1; a missing, null or 0 switch gives
 * defaultBrandColor.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoPageSettings : BaseObject() {

    @Expose
    @SerializedName("show_brand_color")
    var showBrandColor: Int? = 0

    /**
     * With showBrandColor 1 and brandColor "#112233", getRealBrandColor returns "#112233"; if
     * brandColor is null it returns defaultBrandColor even with the switch on.
     */
    @Expose
    @SerializedName("brand_color")
    var brandColor: String? = "#0099cc"

    @Expose
    @SerializedName("show_business_address")
    var showBusinessAddress: Int? = 0

    @Expose
    @SerializedName("show_company_disclaimer")
    var showCompanyDisclaimer: Int? = 0

    @Expose
    @SerializedName("show_company_name")
    var showCompanyName: Int? = 0

    @Expose
    @SerializedName("show_contact_info")
    var showContactInfo: Int? = 0

    @Expose
    @SerializedName("show_email_address")
    var showEmailAddress: Int? = 0

    @Expose
    @SerializedName("show_footer_area")
    var showFooterArea: Int? = 0

    @Expose
    @SerializedName("show_header_button")
    var showHeaderButton: Int? = 0

    @Expose
    @SerializedName("show_license_number")
    var showLicenseNumber: Int? = 0

    @Expose
    @SerializedName("show_logo")
    var showLogo: Int? = 0

    @Expose
    @SerializedName("show_phone_number")
    var showPhoneNumber: Int? = 0

    @Expose
    @SerializedName("show_profile_picture")
    var showProfilePicture: Int? = 0

    @Expose
    @SerializedName("show_profile_title")
    var showPictureTitle: Int? = 0

    @Expose
    @SerializedName("show_social_media_icons")
    var showSocialMediaIcons: Int? = 0

    @Expose
    @SerializedName("show_website")
    var showWebsite: Int? = 0

    @Expose
    @SerializedName("show_reactions")
    var showReactions: Int? = 0

    @Expose
    @SerializedName("hide_reactions")
    var hideReactions: Int? = 0

    // Uses the custom brand color only when it is enabled and set
    fun getRealBrandColor(): String? = if (showBrandColor == 1 && brandColor != null) brandColor else defaultBrandColor

    var defaultBrandColor: String = "#0099cc"
}
