/*
 * Holds one team's settings as Gson-mapped fields on a BaseObject. Strings start as empty text,
 * booleans as false, and cgType and batchListName as "Ungrouped", so a key absent from the JSON
 * leaves that default in place. The types stay nullable, so an explicit JSON null still yields
 * null and readers must handle it. Only filteredOut lacks SerializedName and is read and written
 * under its own name.
 */
package com.lorrovio.labs.api.classes

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class Team : BaseObject() {
    var filteredOut: Boolean = false

    /**
     * Null until a mobileSettings object arrives; no default instance is created.
     */
    @SerializedName("mobileSettings")
    var mobileSettings: TeamMobileSettings? = null

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("created_date")
    var createdDate: String? = ""

    @SerializedName("rep_vs_company_unsubs")
    var repVsCompanyUbSubs: Boolean? = false

    @SerializedName("admins_can_login")
    var adminsCanLogin: Boolean? = false

    @SerializedName("admins_can_view_activity")
    var adminsCanViewActivity: Boolean? = false

    @SerializedName("hide_public_templates")
    var hidePublicTemplates: Boolean? = false

    @SerializedName("batch_send_group")
    var batchSendGroup: Boolean? = false

    /**
     * cgType and batchListName both start as "Ungrouped", unlike the other strings, which start
     * empty.
     */
    @SerializedName("cg_type")
    var cgType: String? = "Ungrouped"

    @SerializedName("batch_list_name")
    var batchListName: String? = "Ungrouped"

    @SerializedName("white_label")
    var whiteLabel: Boolean? = false

    @SerializedName("bulk_approved")
    var bulkapproved: Boolean? = false

    @SerializedName("wm_enabled")
    var wmEnabled: Boolean? = false

    @SerializedName("generate_reports")
    var generateReports: Boolean? = false

    @SerializedName("short_code")
    var shortCode: String? = ""

    /**
     * combineSuppression is text, not a boolean like the neighbouring flags.
     */
    @SerializedName("combine_suppression")
    var combineSuppression: String? = ""

    @SerializedName("admins_can_change_passwords")
    var adminsCanChangePasswords: Boolean? = false

    @SerializedName("send_welcome_email")
    var sendWelcomeEmail: Boolean? = false

    @SerializedName("disable_list_export")
    var disableListExport: Boolean? = false

    @SerializedName("wm_persisted_enabled")
    var wmPersistedEnabled: Boolean? = false

    @SerializedName("prompt_send_enabled")
    var promptSendEnabled: Boolean? = false

    @SerializedName("hide_custom_fields")
    var hideCustomFields: Boolean? = false

    @SerializedName("subgroups_can_add_members")
    var subGroupsCanAddMembers: Boolean? = false

    @SerializedName("skip_new_member_invite")
    var skipNewMemberInvite: Boolean? = false

    @SerializedName("is_disclaimer_required")
    var isDisclaimerRequired: Boolean? = false

    /**
     * Zero when the key is absent, but a JSON null leaves it null.
     */
    @SerializedName("minimum_seat_count")
    var minimumSeatCount: Int? = 0

    @SerializedName("insights_enabled")
    var insightsEnabled: Boolean? = false

    @SerializedName("override_acl")
    var overrideAcl: Boolean? = false

    @SerializedName("compliance_file_transfers")
    var complianceFileTransfers: Boolean? = false

    @SerializedName("transcription_enabled")
    var transcriptionEnabled: Boolean? = false
}
