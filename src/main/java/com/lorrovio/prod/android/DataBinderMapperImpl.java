/*
 * Turns layout resource ids and view tags into binding objects for this module's data-bound
 * layouts, and turns binding property ids into their names. getDataBinder first converts a layout
 * resource id to an internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two switch
 * methods by blocks of fifty, where the view's tag is checked against the one accepted string
 * before the matching binding class is built. getLayoutId runs the other way, from tag string to
 * layout resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * The resource-id table, the switch cases and the tag table must all list the same 77 layouts with
 * values that agree.
 */
package com.lorrovio.prod.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.databinding.AccountStatusFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.AdvancedCameraBindingImpl;
import com.lorrovio.prod.android.databinding.AdvancedCameraControlsBindingImpl;
import com.lorrovio.prod.android.databinding.AdvancedTrackingBindingImpl;
import com.lorrovio.prod.android.databinding.AdvancedVideoLibraryBindingImpl;
import com.lorrovio.prod.android.databinding.CTAMidFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.CameraFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.CircularProgressBindingImpl;
import com.lorrovio.prod.android.databinding.ComplexVideoBindingImpl;
import com.lorrovio.prod.android.databinding.CompoundDropboxBindingImpl;
import com.lorrovio.prod.android.databinding.ContactManagerBindingImpl;
import com.lorrovio.prod.android.databinding.ContactManagerContactBindingImpl;
import com.lorrovio.prod.android.databinding.ContactManagerViewBindingImpl;
import com.lorrovio.prod.android.databinding.ContentVideosEmptyBindingImpl;
import com.lorrovio.prod.android.databinding.ContentVideosNoNetworkBindingImpl;
import com.lorrovio.prod.android.databinding.CustomKeyboardBindingImpl;
import com.lorrovio.prod.android.databinding.CustomSliderBindingImpl;
import com.lorrovio.prod.android.databinding.CustomTipManagerBindingImpl;
import com.lorrovio.prod.android.databinding.CustomTrialNudgeBindingImpl;
import com.lorrovio.prod.android.databinding.DNDFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.DeleteAccountFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.DialogFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.DialogReviewFeedbackBindingImpl;
import com.lorrovio.prod.android.databinding.DynamicEnvironmentBindingImpl;
import com.lorrovio.prod.android.databinding.EditVideoBindingImpl;
import com.lorrovio.prod.android.databinding.EmailProviderBindingImpl;
import com.lorrovio.prod.android.databinding.FeedItemBindingImpl;
import com.lorrovio.prod.android.databinding.FolderItemBindingImpl;
import com.lorrovio.prod.android.databinding.FoldersActivityBindingImpl;
import com.lorrovio.prod.android.databinding.FragmentAccountBindingImpl;
import com.lorrovio.prod.android.databinding.FragmentSettingsAdvancedBindingImpl;
import com.lorrovio.prod.android.databinding.FragmentTeamLockoutBindingImpl;
import com.lorrovio.prod.android.databinding.GatewayActivityBindingImpl;
import com.lorrovio.prod.android.databinding.IncludeCTABadgeBindingImpl;
import com.lorrovio.prod.android.databinding.IncludeQuickSendSendingSplashBindingImpl;
import com.lorrovio.prod.android.databinding.ItemVideoStatsBindingImpl;
import com.lorrovio.prod.android.databinding.KeyboardOnboardingFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.ListActivityBindingImpl;
import com.lorrovio.prod.android.databinding.LoadingFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.LocalFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.MainActivityBindingImpl;
import com.lorrovio.prod.android.databinding.NavBarBindingImpl;
import com.lorrovio.prod.android.databinding.NotificationFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.NotificationSettingsFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.OnboardingBindingImpl;
import com.lorrovio.prod.android.databinding.OnboardingViewPageBindingImpl;
import com.lorrovio.prod.android.databinding.PermissionDialogFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.PlaybackFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.PowerWheelBindingImpl;
import com.lorrovio.prod.android.databinding.PushNotificationPromptActivityBindingImpl;
import com.lorrovio.prod.android.databinding.QuickPreviewBindingImpl;
import com.lorrovio.prod.android.databinding.QuickSendFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.ScreenRecorderBindingImpl;
import com.lorrovio.prod.android.databinding.ScreenRecorderRationaleFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.ScreenRecorderRationalePageViewBindingImpl;
import com.lorrovio.prod.android.databinding.SettingsFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.SpotlightFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.SuggestionLayoutBindingImpl;
import com.lorrovio.prod.android.databinding.TeamsFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.TemplateItemBindingImpl;
import com.lorrovio.prod.android.databinding.TemplatesFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.TrackingFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.TrackingItemBindingImpl;
import com.lorrovio.prod.android.databinding.UploadStatusSheetBindingImpl;
import com.lorrovio.prod.android.databinding.UploaderServiceBindingImpl;
import com.lorrovio.prod.android.databinding.VideoDetailBindingImpl;
import com.lorrovio.prod.android.databinding.VideoFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.VideoItemBindingImpl;
import com.lorrovio.prod.android.databinding.VideoPreviewFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.VideoStatsActivityBindingImpl;
import com.lorrovio.prod.android.databinding.WTUVItemBindingImpl;
import com.lorrovio.prod.android.databinding.WaysToUseVideoActivityBindingImpl;
import com.lorrovio.prod.android.databinding.WaysToUseVideoCategoryBindingImpl;
import com.lorrovio.prod.android.databinding.WaysToUseVideoFragmentBindingImpl;
import com.lorrovio.prod.android.databinding.WaysToUseVideoItemBindingImpl;
import com.lorrovio.prod.android.databinding.WebSubscriptionsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Covers only this module's layouts; layouts of other modules belong to the mappers returned by
 * collectDependencies. The class declares no instance fields. All lookup data lives in static
 * tables that are filled during class initialization, so every instance answers from the same
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout resource id to the internal id 1 to 77 used by the switch methods.
     * SparseIntArray.get returns 0 for a key it does not hold, and no layout is stored under 0. A
     * result of 0 therefore means the layout is not in this module's table, and getDataBinder
     * returns null. The capacity of 77 matches the number of put calls in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);
    /**
     * Internal ids run consecutively from 1 in the sorted order of the layout file names. The
     * number, not the name, decides which switch method handles a layout: ids 1 to 50 go to
     * internalGetViewDataBinding0, and ids 51 to 77 go to internalGetViewDataBinding1.
     */
    private static final int LAYOUT_ACTIVITYADVANCEDCAMERA = 1;
    private static final int LAYOUT_ACTIVITYADVANCEDTRACKING = 2;
    private static final int LAYOUT_ACTIVITYADVANCEDVIDEOLIBRARY = 3;
    private static final int LAYOUT_ACTIVITYFOLDERS = 4;
    private static final int LAYOUT_ACTIVITYGATEWAY = 5;
    private static final int LAYOUT_ACTIVITYLIST = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYPUSHNOTIFICATIONPROMPT = 8;
    private static final int LAYOUT_ACTIVITYQUICKPREVIEW = 9;
    private static final int LAYOUT_ACTIVITYVIDEOSTATS = 10;
    private static final int LAYOUT_ACTIVITYWAYSTOUSEVIDEO = 11;
    /**
     * From this constant onward the switch labels name the constants, while cases 1 to 11 use bare
     * literals. In both forms the label value must equal the number stored for that layout in the
     * static block, which also writes literals rather than these constants. Changing a constant
     * alone therefore changes the switch but not the table.
     */
    private static final int LAYOUT_CONTENTVIDEOSEMPTY = 12;
    private static final int LAYOUT_CONTENTVIDEOSNONETWORK = 13;
    private static final int LAYOUT_CUSTOMKEYBOARD = 14;
    private static final int LAYOUT_CUSTOMPOWERWHEEL = 15;
    private static final int LAYOUT_CUSTOMSCREENRECORDER = 16;
    private static final int LAYOUT_CUSTOMSLIDER = 17;
    private static final int LAYOUT_CUSTOMTIPMANAGER = 18;
    private static final int LAYOUT_CUSTOMUPLOADERSERVICE = 19;
    private static final int LAYOUT_DIALOGREVIEWFEEDBACK = 20;
    /**
     * Layouts whose names share a prefix still get their own ids and cases. Matching is by the
     * whole tag string, so layout/fragment_account_0 selects case 21 and can never select case 22.
     */
    private static final int LAYOUT_FRAGMENTACCOUNT = 21;
    private static final int LAYOUT_FRAGMENTACCOUNTSTATUS = 22;
    private static final int LAYOUT_FRAGMENTCAMERA = 23;
    private static final int LAYOUT_FRAGMENTCOMPLEXVIDEO = 24;
    private static final int LAYOUT_FRAGMENTCTAMID = 25;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 26;
    private static final int LAYOUT_FRAGMENTDIALOG = 27;
    private static final int LAYOUT_FRAGMENTDONOTDISTURB = 28;
    private static final int LAYOUT_FRAGMENTEDITVIDEO = 29;
    private static final int LAYOUT_FRAGMENTEMAILPROVIDER = 30;
    private static final int LAYOUT_FRAGMENTKEYBOARDONBOARDING = 31;
    private static final int LAYOUT_FRAGMENTLOADING = 32;
    private static final int LAYOUT_FRAGMENTLOCAL = 33;
    private static final int LAYOUT_FRAGMENTNAVBAR = 34;
    private static final int LAYOUT_FRAGMENTNOTIFICATION = 35;
    private static final int LAYOUT_FRAGMENTONBOARDING = 36;
    private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 37;
    private static final int LAYOUT_FRAGMENTPLAYBACK = 38;
    private static final int LAYOUT_FRAGMENTQUICKSEND = 39;
    private static final int LAYOUT_FRAGMENTSCREENRECORDERRATIONALE = 40;
    private static final int LAYOUT_FRAGMENTSETTINGS = 41;
    private static final int LAYOUT_FRAGMENTSETTINGSADVANCED = 42;
    private static final int LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS = 43;
    private static final int LAYOUT_FRAGMENTSHARE = 44;
    private static final int LAYOUT_FRAGMENTSPOTLIGHT = 45;
    private static final int LAYOUT_FRAGMENTTEAMLOCKOUT = 46;
    private static final int LAYOUT_FRAGMENTTEAMS = 47;
    private static final int LAYOUT_FRAGMENTTEMPLATES = 48;
    private static final int LAYOUT_FRAGMENTTRACKING = 49;
    private static final int LAYOUT_FRAGMENTVIDEODETAIL = 50;
    /**
     * This is the first id of the second block. (51 - 1) / 50 = 1 routes it to
     * internalGetViewDataBinding1, while id 50 just above gives (50 - 1) / 50 = 0 and stays in the
     * first method.
     */
    private static final int LAYOUT_FRAGMENTVIDEOPREVIEW = 51;
    private static final int LAYOUT_FRAGMENTVIDEOS = 52;
    private static final int LAYOUT_FRAGMENTWAYSTOUSEVIDEO = 53;
    private static final int LAYOUT_FRAGMENTWEBSUBSCRIPTIONS = 54;
    /**
     * Ids 55 to 63 cover the include_ layouts and ids 64 to 76 cover the item_ layouts. All of
     * them lie in the second block, so their cases live in internalGetViewDataBinding1.
     */
    private static final int LAYOUT_INCLUDECAMERACONTROLSADVANCED = 55;
    private static final int LAYOUT_INCLUDECOMPOUNDDROPBOX = 56;
    private static final int LAYOUT_INCLUDECONTACTMANAGER = 57;
    private static final int LAYOUT_INCLUDECTABADGE = 58;
    private static final int LAYOUT_INCLUDECUSTOMTRIALNUDGE = 59;
    private static final int LAYOUT_INCLUDEDYNAMICENVIRONMENTOVERLAY = 60;
    private static final int LAYOUT_INCLUDEQUICKSENDSENDINGSPLASH = 61;
    private static final int LAYOUT_INCLUDESUGGESTIONS = 62;
    private static final int LAYOUT_INCLUDEUPLOADSTATUSSHEET = 63;
    private static final int LAYOUT_ITEMCONTACTMANAGERCONTACT = 64;
    private static final int LAYOUT_ITEMCONTACTMANAGERVIEW = 65;
    private static final int LAYOUT_ITEMFEED = 66;
    private static final int LAYOUT_ITEMFOLDER = 67;
    private static final int LAYOUT_ITEMONBOARDINGVIEW = 68;
    private static final int LAYOUT_ITEMSCREENRECORDERRATIONALEPAGEVIEW = 69;
    private static final int LAYOUT_ITEMTEMPLATE = 70;
    private static final int LAYOUT_ITEMTRACKING = 71;
    private static final int LAYOUT_ITEMVIDEO = 72;
    private static final int LAYOUT_ITEMVIDEOSTATS = 73;
    private static final int LAYOUT_ITEMWAYSTOUSEVIDEOCATEGORY = 74;
    private static final int LAYOUT_ITEMWAYSTOUSEVIDEOITEM = 75;
    private static final int LAYOUT_ITEMWTUV = 76;
    /**
     * 77 is the highest id and equals the entry count of each of the three tables. A new layout
     * numbered 78 would still route to the second block, because (78 - 1) / 50 = 1. Any id of 101
     * or more would compute block 2, and the routing switch in getDataBinder has no case for that.
     */
    private static final int LAYOUT_PROGRESSCIRCULAR = 77;

    static {
        // Fills the resource-id table once, during class initialization. The keys are R.layout
        // constants, and no order of their numeric values is assumed. SparseIntArray keeps its
        // keys sorted and places each one by binary search, whatever the insertion order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_camera, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_tracking, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_video_library, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folders, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_notification_prompt, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quickpreview, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_stats, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waystousevideo, 11);
        // Each value here must match the case label that builds the binding for this layout. For
        // example, content_videos_empty is stored as 12, and case LAYOUT_CONTENTVIDEOSEMPTY, which
        // is 12, is the branch that checks for the tag layout/content_videos_empty_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_videos_empty, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_videos_no_network, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_keyboard, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_powerwheel, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_screenrecorder, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_slider, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tip_manager, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_uploader_service, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review_feedback, 20);
        // If two put calls used the same key, the later value would replace the earlier one and
        // leave one internal id unreachable. Each R.layout key here appears in exactly one call.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_status, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complex_video, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cta_mid, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_do_not_disturb, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_video, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_provider, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyboard_onboarding, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navbar, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_dialog, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_send, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_recorder_rationale, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_advanced, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_notifications, 43);
        // fragment_share is stored as 44, and its case builds ShareRedesignFragmentBindingImpl.
        // Binding class names do not always follow the layout file name. The switch methods are
        // where each layout is paired with its class, so the value here must lead to the right
        // case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_lockout, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teams, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_templates, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, 50);
        // From this entry on every value is above 50. These layouts are resolved by
        // internalGetViewDataBinding1, never by the first switch method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_preview, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ways_to_use_video, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_websubscriptions, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_camera_controls_advanced, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compound_dropbox, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contact_manager, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cta_badge, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_custom_trial_nudge, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_dynamic_environment_overlay, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_quick_send_sending_splash, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_suggestions, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_upload_status_sheet, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_manager_contact, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_manager_view, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_view, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_recorder_rationale_page_view, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tracking, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_stats, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ways_to_use_video_category, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ways_to_use_video_item, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wtuv, 76);
        // The last entry, 77, must stay equal to the highest case label in
        // internalGetViewDataBinding1. A value present here without a matching case would pass the
        // internalId > 0 test, hit that method's default branch and return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_circular, 77);
    }

    /**
     * Handles internal ids 1 to 50. For a matching case it compares the view's tag with the one
     * accepted string for that layout. On a match it builds the binding from the given component
     * and view; any other tag throws IllegalArgumentException naming the layout and the tag
     * received. An id outside 1 to 50 reaches default and returns null, which getDataBinder passes
     * straight back. The tag has already been checked for null, and calling equals on the string
     * literal returns false rather than throwing even for a null argument.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent dataBindingComponent, View view, int internalId, Object tag) {
        switch (internalId) {
            case 1:
                // Worked case: a view inflated from activity_advanced_camera arrives as internalId
                // 1. Its tag must read exactly layout/activity_advanced_camera_0, so a tag ending
                // in _1, or one with any other prefix, falls through to the throw below.
                if ("layout/activity_advanced_camera_0".equals(tag)) {
                    return new AdvancedCameraBindingImpl(dataBindingComponent, view);
                }
                // Each case ends in a throw rather than a break, so a tag mismatch never falls
                // into the next case or into the default null. The message includes the raw tag so
                // the view that carried it can be found.
                throw new IllegalArgumentException("The tag for activity_advanced_camera is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_advanced_tracking_0".equals(tag)) {
                    return new AdvancedTrackingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_advanced_tracking is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_advanced_video_library_0".equals(tag)) {
                    return new AdvancedVideoLibraryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_advanced_video_library is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_folders_0".equals(tag)) {
                    return new FoldersActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_folders is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_gateway_0".equals(tag)) {
                    return new GatewayActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gateway is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_list_0".equals(tag)) {
                    return new ListActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
            case 7:
                // activity_main is id 7 and pairs with MainActivityBindingImpl. As in every case,
                // the constructor runs only after the tag matches, so no binding object exists
                // when this method throws.
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_push_notification_prompt_0".equals(tag)) {
                    return new PushNotificationPromptActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_push_notification_prompt is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_quickpreview_0".equals(tag)) {
                    return new QuickPreviewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_quickpreview is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_video_stats_0".equals(tag)) {
                    return new VideoStatsActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_stats is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_waystousevideo_0".equals(tag)) {
                    return new WaysToUseVideoActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_waystousevideo is invalid. Received: " + tag);
            // The label constant and the value beside it are the same number, 12. It must equal
            // the value stored for R.layout.content_videos_empty in the static block, or this
            // branch would be reached for the wrong layout or not at all.
            case LAYOUT_CONTENTVIDEOSEMPTY /*12*/:
                if ("layout/content_videos_empty_0".equals(tag)) {
                    return new ContentVideosEmptyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_videos_empty is invalid. Received: " + tag);
            case LAYOUT_CONTENTVIDEOSNONETWORK /*13*/:
                if ("layout/content_videos_no_network_0".equals(tag)) {
                    return new ContentVideosNoNetworkBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_videos_no_network is invalid. Received: " + tag);
            case LAYOUT_CUSTOMKEYBOARD /*14*/:
                if ("layout/custom_keyboard_0".equals(tag)) {
                    return new CustomKeyboardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_keyboard is invalid. Received: " + tag);
            // custom_powerwheel builds PowerWheelBindingImpl, a class not named after the file. A
            // layout's binding class has to be read from this switch; it cannot be derived from
            // the file name.
            case LAYOUT_CUSTOMPOWERWHEEL /*15*/:
                if ("layout/custom_powerwheel_0".equals(tag)) {
                    return new PowerWheelBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_powerwheel is invalid. Received: " + tag);
            case LAYOUT_CUSTOMSCREENRECORDER /*16*/:
                if ("layout/custom_screenrecorder_0".equals(tag)) {
                    return new ScreenRecorderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_screenrecorder is invalid. Received: " + tag);
            case LAYOUT_CUSTOMSLIDER /*17*/:
                if ("layout/custom_slider_0".equals(tag)) {
                    return new CustomSliderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_slider is invalid. Received: " + tag);
            case LAYOUT_CUSTOMTIPMANAGER /*18*/:
                if ("layout/custom_tip_manager_0".equals(tag)) {
                    return new CustomTipManagerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_tip_manager is invalid. Received: " + tag);
            case LAYOUT_CUSTOMUPLOADERSERVICE /*19*/:
                if ("layout/custom_uploader_service_0".equals(tag)) {
                    return new UploaderServiceBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_uploader_service is invalid. Received: " + tag);
            case LAYOUT_DIALOGREVIEWFEEDBACK /*20*/:
                if ("layout/dialog_review_feedback_0".equals(tag)) {
                    return new DialogReviewFeedbackBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_review_feedback is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTACCOUNT /*21*/:
                if ("layout/fragment_account_0".equals(tag)) {
                    return new FragmentAccountBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTACCOUNTSTATUS /*22*/:
                if ("layout/fragment_account_status_0".equals(tag)) {
                    return new AccountStatusFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_status is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCAMERA /*23*/:
                if ("layout/fragment_camera_0".equals(tag)) {
                    return new CameraFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCOMPLEXVIDEO /*24*/:
                if ("layout/fragment_complex_video_0".equals(tag)) {
                    return new ComplexVideoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_complex_video is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCTAMID /*25*/:
                if ("layout/fragment_cta_mid_0".equals(tag)) {
                    return new CTAMidFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cta_mid is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDELETEACCOUNT /*26*/:
                if ("layout/fragment_delete_account_0".equals(tag)) {
                    return new DeleteAccountFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDIALOG /*27*/:
                if ("layout/fragment_dialog_0".equals(tag)) {
                    return new DialogFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog is invalid. Received: " + tag);
            // fragment_do_not_disturb, id 28, maps to DNDFragmentBindingImpl, yet the tag still
            // spells out the full file name. Every tag in this file has the form layout/, then the
            // file name, then _0, whatever the class is called.
            case LAYOUT_FRAGMENTDONOTDISTURB /*28*/:
                if ("layout/fragment_do_not_disturb_0".equals(tag)) {
                    return new DNDFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_do_not_disturb is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTEDITVIDEO /*29*/:
                if ("layout/fragment_edit_video_0".equals(tag)) {
                    return new EditVideoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_video is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTEMAILPROVIDER /*30*/:
                if ("layout/fragment_email_provider_0".equals(tag)) {
                    return new EmailProviderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_provider is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTKEYBOARDONBOARDING /*31*/:
                if ("layout/fragment_keyboard_onboarding_0".equals(tag)) {
                    return new KeyboardOnboardingFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_keyboard_onboarding is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLOADING /*32*/:
                if ("layout/fragment_loading_0".equals(tag)) {
                    return new LoadingFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLOCAL /*33*/:
                if ("layout/fragment_local_0".equals(tag)) {
                    return new LocalFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_local is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTNAVBAR /*34*/:
                if ("layout/fragment_navbar_0".equals(tag)) {
                    return new NavBarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_navbar is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTNOTIFICATION /*35*/:
                if ("layout/fragment_notification_0".equals(tag)) {
                    return new NotificationFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTONBOARDING /*36*/:
                if ("layout/fragment_onboarding_0".equals(tag)) {
                    return new OnboardingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPERMISSIONDIALOG /*37*/:
                if ("layout/fragment_permission_dialog_0".equals(tag)) {
                    return new PermissionDialogFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPLAYBACK /*38*/:
                if ("layout/fragment_playback_0".equals(tag)) {
                    return new PlaybackFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTQUICKSEND /*39*/:
                if ("layout/fragment_quick_send_0".equals(tag)) {
                    return new QuickSendFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_send is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSCREENRECORDERRATIONALE /*40*/:
                if ("layout/fragment_screen_recorder_rationale_0".equals(tag)) {
                    return new ScreenRecorderRationaleFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_screen_recorder_rationale is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSETTINGS /*41*/:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new SettingsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            // fragment_settings_advanced, id 42, builds FragmentSettingsAdvancedBindingImpl, while
            // its neighbour fragment_settings_notifications, id 43, builds
            // NotificationSettingsFragmentBindingImpl. Adjacent ids share nothing beyond their
            // place in the sorted list.
            case LAYOUT_FRAGMENTSETTINGSADVANCED /*42*/:
                if ("layout/fragment_settings_advanced_0".equals(tag)) {
                    return new FragmentSettingsAdvancedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_advanced is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS /*43*/:
                if ("layout/fragment_settings_notifications_0".equals(tag)) {
                    return new NotificationSettingsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSHARE /*44*/:
                if ("layout/fragment_share_0".equals(tag)) {
                    return new ShareRedesignFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSPOTLIGHT /*45*/:
                if ("layout/fragment_spotlight_0".equals(tag)) {
                    return new SpotlightFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_spotlight is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTEAMLOCKOUT /*46*/:
                if ("layout/fragment_team_lockout_0".equals(tag)) {
                    return new FragmentTeamLockoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_team_lockout is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTEAMS /*47*/:
                if ("layout/fragment_teams_0".equals(tag)) {
                    return new TeamsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_teams is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTEMPLATES /*48*/:
                if ("layout/fragment_templates_0".equals(tag)) {
                    return new TemplatesFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_templates is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTRACKING /*49*/:
                if ("layout/fragment_tracking_0".equals(tag)) {
                    return new TrackingFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tracking is invalid. Received: " + tag);
            // Case 50 is the last one in this method, because (50 - 1) / 50 = 0 in getDataBinder
            // sends id 50 here. A case for 51 or above placed in this switch would never be
            // reached through getDataBinder.
            case LAYOUT_FRAGMENTVIDEODETAIL /*50*/:
                if ("layout/fragment_video_detail_0".equals(tag)) {
                    return new VideoDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
            // Reached only when an id from 1 to 50 has no case, which does not happen with the
            // current tables, or when this method is called with some other id. The null tells
            // getDataBinder's caller that no binding was produced.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 51 to 77 the same way as internalGetViewDataBinding0: exact tag
     * comparison, construction on a match and IllegalArgumentException otherwise. The routing
     * arithmetic in getDataBinder decides which of the two methods runs, so each switch holds only
     * the ids of its own block.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent dataBindingComponent, View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 51 is the first case here, because (51 - 1) / 50 = 1 routes it from
            // getDataBinder. The same arithmetic sends every id up to 100 to this method.
            case LAYOUT_FRAGMENTVIDEOPREVIEW /*51*/:
                if ("layout/fragment_video_preview_0".equals(tag)) {
                    return new VideoPreviewFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_preview is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTVIDEOS /*52*/:
                if ("layout/fragment_videos_0".equals(tag)) {
                    return new VideoFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTWAYSTOUSEVIDEO /*53*/:
                if ("layout/fragment_ways_to_use_video_0".equals(tag)) {
                    return new WaysToUseVideoFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ways_to_use_video is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTWEBSUBSCRIPTIONS /*54*/:
                if ("layout/fragment_websubscriptions_0".equals(tag)) {
                    return new WebSubscriptionsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_websubscriptions is invalid. Received: " + tag);
            // include_camera_controls_advanced, id 55, builds AdvancedCameraControlsBindingImpl.
            // Views from include layouts are checked exactly like top-level ones, so the view
            // passed in must carry its own layout/..._0 tag.
            case LAYOUT_INCLUDECAMERACONTROLSADVANCED /*55*/:
                if ("layout/include_camera_controls_advanced_0".equals(tag)) {
                    return new AdvancedCameraControlsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_camera_controls_advanced is invalid. Received: " + tag);
            case LAYOUT_INCLUDECOMPOUNDDROPBOX /*56*/:
                if ("layout/include_compound_dropbox_0".equals(tag)) {
                    return new CompoundDropboxBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_compound_dropbox is invalid. Received: " + tag);
            case LAYOUT_INCLUDECONTACTMANAGER /*57*/:
                if ("layout/include_contact_manager_0".equals(tag)) {
                    return new ContactManagerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_contact_manager is invalid. Received: " + tag);
            case LAYOUT_INCLUDECTABADGE /*58*/:
                if ("layout/include_cta_badge_0".equals(tag)) {
                    return new IncludeCTABadgeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_cta_badge is invalid. Received: " + tag);
            case LAYOUT_INCLUDECUSTOMTRIALNUDGE /*59*/:
                if ("layout/include_custom_trial_nudge_0".equals(tag)) {
                    return new CustomTrialNudgeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_custom_trial_nudge is invalid. Received: " + tag);
            case LAYOUT_INCLUDEDYNAMICENVIRONMENTOVERLAY /*60*/:
                if ("layout/include_dynamic_environment_overlay_0".equals(tag)) {
                    return new DynamicEnvironmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_dynamic_environment_overlay is invalid. Received: " + tag);
            case LAYOUT_INCLUDEQUICKSENDSENDINGSPLASH /*61*/:
                if ("layout/include_quick_send_sending_splash_0".equals(tag)) {
                    return new IncludeQuickSendSendingSplashBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_quick_send_sending_splash is invalid. Received: " + tag);
            case LAYOUT_INCLUDESUGGESTIONS /*62*/:
                if ("layout/include_suggestions_0".equals(tag)) {
                    return new SuggestionLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_suggestions is invalid. Received: " + tag);
            case LAYOUT_INCLUDEUPLOADSTATUSSHEET /*63*/:
                if ("layout/include_upload_status_sheet_0".equals(tag)) {
                    return new UploadStatusSheetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_upload_status_sheet is invalid. Received: " + tag);
            case LAYOUT_ITEMCONTACTMANAGERCONTACT /*64*/:
                if ("layout/item_contact_manager_contact_0".equals(tag)) {
                    return new ContactManagerContactBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_contact_manager_contact is invalid. Received: " + tag);
            case LAYOUT_ITEMCONTACTMANAGERVIEW /*65*/:
                if ("layout/item_contact_manager_view_0".equals(tag)) {
                    return new ContactManagerViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_contact_manager_view is invalid. Received: " + tag);
            // item_feed, id 66, is one of the item_ layouts. A new binding object is constructed
            // on every call, so binding the same kind of row repeatedly through this path yields a
            // fresh object each time.
            case LAYOUT_ITEMFEED /*66*/:
                if ("layout/item_feed_0".equals(tag)) {
                    return new FeedItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
            case LAYOUT_ITEMFOLDER /*67*/:
                if ("layout/item_folder_0".equals(tag)) {
                    return new FolderItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
            // item_onboarding_view, id 68, builds OnboardingViewPageBindingImpl, which is separate
            // from fragment_onboarding, id 36, with OnboardingBindingImpl. The two sit in
            // different blocks, so editing one switch method leaves the other case untouched.
            case LAYOUT_ITEMONBOARDINGVIEW /*68*/:
                if ("layout/item_onboarding_view_0".equals(tag)) {
                    return new OnboardingViewPageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_onboarding_view is invalid. Received: " + tag);
            case LAYOUT_ITEMSCREENRECORDERRATIONALEPAGEVIEW /*69*/:
                if ("layout/item_screen_recorder_rationale_page_view_0".equals(tag)) {
                    return new ScreenRecorderRationalePageViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_screen_recorder_rationale_page_view is invalid. Received: " + tag);
            case LAYOUT_ITEMTEMPLATE /*70*/:
                if ("layout/item_template_0".equals(tag)) {
                    return new TemplateItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
            case LAYOUT_ITEMTRACKING /*71*/:
                if ("layout/item_tracking_0".equals(tag)) {
                    return new TrackingItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tracking is invalid. Received: " + tag);
            case LAYOUT_ITEMVIDEO /*72*/:
                if ("layout/item_video_0".equals(tag)) {
                    return new VideoItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
            case LAYOUT_ITEMVIDEOSTATS /*73*/:
                if ("layout/item_video_stats_0".equals(tag)) {
                    return new ItemVideoStatsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_video_stats is invalid. Received: " + tag);
            case LAYOUT_ITEMWAYSTOUSEVIDEOCATEGORY /*74*/:
                if ("layout/item_ways_to_use_video_category_0".equals(tag)) {
                    return new WaysToUseVideoCategoryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ways_to_use_video_category is invalid. Received: " + tag);
            case LAYOUT_ITEMWAYSTOUSEVIDEOITEM /*75*/:
                if ("layout/item_ways_to_use_video_item_0".equals(tag)) {
                    return new WaysToUseVideoItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ways_to_use_video_item is invalid. Received: " + tag);
            // item_wtuv, id 76, and item_ways_to_use_video_item, id 75, are distinct layouts with
            // distinct tags and classes. 75 comes first because item_wa sorts before item_wt.
            case LAYOUT_ITEMWTUV /*76*/:
                if ("layout/item_wtuv_0".equals(tag)) {
                    return new WTUVItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_wtuv is invalid. Received: " + tag);
            // Id 77 is the highest id in use. A new layout numbered from 78 to 100 needs its case
            // added in this method, since the second block covers 51 to 100.
            case LAYOUT_PROGRESSCIRCULAR /*77*/:
                if ("layout/progress_circular_0".equals(tag)) {
                    return new CircularProgressBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for progress_circular is invalid. Received: " + tag);
            // Returns null for any id this switch does not list, such as one below 51 passed in
            // directly. getDataBinder never routes such ids here.
            default:
                return null;
        }
    }

    /**
     * Looks up a binding from a layout resource id, with the steps in a fixed order. An unknown
     * layout returns null before the view is touched, and a known layout with an untagged view
     * throws RuntimeException. Only after both checks does the block switch choose the method that
     * compares the tag text and builds the binding. For any known layout the view must be
     * non-null, because getTag is called on it directly.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get without a default argument returns 0 for a missing key. A layout that
        // belongs to one of the dependency mappers, for example, yields 0 here.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Internal ids start at 1, so this test separates this module's layouts from all others.
        // For a layout that is not in the table, the tag is never read at all.
        if (internalId > 0) {
            Object tag = view.getTag();
            // A null tag is rejected before block selection, so the switch methods can rely on a
            // non-null tag. This RuntimeException is raised when the tag is absent; the switch
            // methods raise IllegalArgumentException when a tag is present but has the wrong text.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Lookups are split into blocks of 50 layouts each
            switch ((internalId - 1) / 50) {
                // Worked routing: internalId 1 gives (1 - 1) / 50 = 0, 50 gives 49 / 50 = 0, 51
                // gives 50 / 50 = 1, and 77 gives 76 / 50 = 1. Integer division truncates, and ids
                // here are positive, so the quotient is never negative.
                case 0:
                    return internalGetViewDataBinding0(dataBindingComponent, view, internalId, tag);
                // Ids 51 to 77 take this branch. A quotient of 2 or more has no case, so control
                // leaves the switch and reaches the null return below.
                case 1:
                    return internalGetViewDataBinding1(dataBindingComponent, view, internalId, tag);
            }
        }
        // Returned for layouts absent from this module's table and for a quotient without a case.
        // Null means this mapper has no binding for the layout.
        return null;
    }

    /**
     * Overload that takes several root views for one layout. It returns null for a null or empty
     * array. When the layout is in this module's table, it checks only views[0] for a tag and
     * throws RuntimeException if that tag is null. No layout is dispatched from here, so every
     * call that passes these checks also returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // This test comes first so that views[0] below is always in bounds. With views.length ==
        // 0, that index would otherwise throw ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same rule as the single-view overload, where 0 means absent: a layout missing from
        // INTERNAL_LAYOUT_ID_LOOKUP skips the tag check and returns null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            // Only the first element's tag is read, so later elements may be untagged without
            // effect. A null views[0] would itself throw NullPointerException from getTag.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached by every call that does not throw above. The internal id is used only for the >
        // 0 test, so the tag's text is never compared in this overload.
        return null;
    }

    /**
     * Looks up the layout resource id for a view tag string. A null tag returns 0 before the map
     * is touched, and so does any string the map lacks, such as layout/item_feed_1. A match such
     * as layout/item_feed_0 yields R.layout.item_feed. The result is the resource id, not the
     * internal id 1 to 77, so passing it to getDataBinder goes back through
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment inside the condition runs only when tag is non-null, because ||
        // short-circuits. HashMap.get returns null for an absent key, and the same condition turns
        // that into 0. The first access here also starts initialization of InnerLayoutIdLookup,
        // which fills its map.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // intValue unboxes the stored Integer. It cannot be null at this point, because the null
        // result has already returned 0 above.
        return layoutId.intValue();
    }

    /**
     * Looks up the name of a binding property id in InnerBrLookup. Ids 0 to 148 are defined.
     * SparseArray.get returns null for any other id, including negative ones, and that null is
     * returned unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call initializes InnerBrLookup and fills its 149 entries; later calls only
        // perform the lookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the other mappers whose layouts this one does not cover. Every call builds a new
     * ArrayList holding new mapper instances, so changing a returned list has no effect on later
     * calls. The four entries appear in the order they are added below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 4 equals the number of add calls, so the list never grows while it is
        // being filled.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        // Written with its fully qualified name because it shares the simple name
        // DataBinderMapperImpl with this class, and an import would clash with it.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The next three mappers also share the simple name DataBinderMapperImpl, so each is
        // written with its fully qualified name as a class in its own package.
        arrayList.add(new com.lorrovio.labs.camera.DataBinderMapperImpl());
        arrayList.add(new com.lorrovio.labs.common.DataBinderMapperImpl());
        arrayList.add(new com.lorrovio.labs.janus.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Holds the names of binding properties, keyed by id. As a nested static class, it is
     * initialized on first access to sKeys rather than when DataBinderMapperImpl loads, so the
     * table is built only once convertBrIdToString is first called.
     */
    private static class InnerBrLookup {
        /**
         * A capacity of 149 matches the puts for ids 0 through 148. The keys are inserted in
         * ascending order, so each put lands at the end of SparseArray's sorted key array.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(149);

        static {
            // Id 0 maps to _all, and the remaining names follow in case-sensitive character order,
            // uppercase before lowercase, each id one higher than the last. For example,
            // allowReRecord at 1 precedes allowRecordingRetakes at 2 because R sorts before c.
            sKeys.put(0, "_all");
            sKeys.put(1, "allowReRecord");
            sKeys.put(2, "allowRecordingRetakes");
            sKeys.put(3, "buttonTitle");
            sKeys.put(4, "canShowTrialBanner");
            sKeys.put(5, "categoryName");
            sKeys.put(6, "checkForDontAsk");
            sKeys.put(7, "contentIsEmpty");
            sKeys.put(8, "countdownAfterPauseEnabled");
            sKeys.put(9, "countdownEnabled");
            sKeys.put(10, "countdownTime");
            sKeys.put(11, "countingDown");
            sKeys.put(12, "cta");
            sKeys.put(13, "currentPage");
            sKeys.put(14, "currentTab");
            sKeys.put(15, "defaultTextMessageEnabled");
            sKeys.put(16, "duration");
            sKeys.put(17, "email");
            sKeys.put(18, "event");
            sKeys.put(19, "filterIsOpen");
            sKeys.put(20, "folder");
            sKeys.put(21, "forceUpdate");
            sKeys.put(22, "fromScreenRecorder");
            sKeys.put(23, "generalEnabled");
            sKeys.put(24, "hasActiveSubscription");
            sKeys.put(25, "hasAdminOf");
            sKeys.put(26, "hasAlert");
            sKeys.put(27, "hasCTA");
            sKeys.put(28, "hasCameraAccess");
            sKeys.put(29, "hasChangeOccurred");
            sKeys.put(30, "hasComment");
            sKeys.put(31, "hasLike");
            sKeys.put(32, "hasLoadedTemplate");
            sKeys.put(33, "hasMemberOf");
            sKeys.put(34, "hasNext");
            sKeys.put(35, "hasNextExtra");
            sKeys.put(36, "hasPersonalAccount");
            sKeys.put(37, "hasPrevious");
            sKeys.put(38, "hasPreviousExtra");
            sKeys.put(39, "hasSubContent");
            sKeys.put(40, "hasVideoEngagement");
            sKeys.put(41, "index");
            sKeys.put(42, "isAndroidO");
            sKeys.put(43, "isCompact");
            sKeys.put(44, "isCountingDown");
            sKeys.put(45, "isDeleting");
            sKeys.put(46, "isEmailOpensEnabled");
            // Only the id-to-name direction is stored, so a name cannot be turned back into an id
            // through this class. Each key must equal the id that is passed to convertBrIdToString
            // for that property, or the lookup would return the wrong name.
            sKeys.put(47, "isFullScreenCamera");
            sKeys.put(48, "isLandscape");
            sKeys.put(49, "isLinkClickEnabled");
            sKeys.put(50, "isList");
            sKeys.put(51, "isListing");
            sKeys.put(52, "isLoading");
            sKeys.put(53, "isLoadingEngagement");
            sKeys.put(54, "isPaused");
            sKeys.put(55, "isPreRecord");
            sKeys.put(56, "isPushEnabled");
            sKeys.put(57, "isRecording");
            sKeys.put(58, "isRequesting");
            sKeys.put(59, "isSelected");
            sKeys.put(60, "isSelectionModeEnabled");
            sKeys.put(61, "isSendEnabled");
            sKeys.put(62, "isSending");
            sKeys.put(63, "isShowingChild");
            sKeys.put(64, "isShowingConfirmation");
            sKeys.put(65, "isShowingContacts");
            sKeys.put(66, "isShowingDialog");
            sKeys.put(67, "isShowingError");
            sKeys.put(68, "isShowingPreview");
            sKeys.put(69, "isShowingPreviewAndSend");
            sKeys.put(70, "isShowingRationale");
            sKeys.put(71, "isShowingSuccess");
            sKeys.put(72, "isShowingSuggestions");
            sKeys.put(73, "isShowingTemplates");
            sKeys.put(74, "isToggledOn");
            sKeys.put(75, "isTrialExpired");
            sKeys.put(76, "isUploadEnabled");
            sKeys.put(77, "isUploading");
            sKeys.put(78, "isVideoPlaysEnabled");
            sKeys.put(79, "isVisible");
            sKeys.put(80, "keyboardEnabled");
            sKeys.put(81, "loading");
            sKeys.put(82, "mode");
            sKeys.put(83, "name");
            sKeys.put(84, "needShowTracking");
            sKeys.put(85, "needsCameraPermission");
            sKeys.put(86, "needsDrawPermission");
            sKeys.put(87, "needsLogin");
            sKeys.put(88, "networkErrors");
            sKeys.put(89, "offlineModeEnabled");
            sKeys.put(90, "onFront");
            sKeys.put(91, "pageNumber");
            sKeys.put(92, "productEnabled");
            sKeys.put(93, "promotionsEnabled");
            sKeys.put(94, "saveVideosToDevice");
            sKeys.put(95, "selectedButton");
            sKeys.put(96, "showAnimatedPreview");
            sKeys.put(97, "showAppLockout");
            sKeys.put(98, "showBanner");
            sKeys.put(99, "showDropbox");
            sKeys.put(100, "showLocal");
            sKeys.put(101, "showNoNetwork");
            sKeys.put(102, "showNoResults");
            sKeys.put(103, "showNoVideos");
            sKeys.put(104, "showSaveAsDefault");
            sKeys.put(105, "showStarRating");
            sKeys.put(106, "showThumbnail");
            sKeys.put(107, "showToolbar");
            sKeys.put(108, "showUploadStatus");
            sKeys.put(109, "showingAnimatedPreviewPrimer");
            sKeys.put(110, "showingCamera");
            sKeys.put(111, "showingCameraContent");
            sKeys.put(112, "showingCategories");
            sKeys.put(113, "showingChildFrame");
            sKeys.put(114, "showingConfirmation");
            sKeys.put(115, "showingContent");
            sKeys.put(116, "showingDialog");
            sKeys.put(117, "showingEditVideoSpotlight");
            sKeys.put(118, "showingExtras");
            sKeys.put(119, "showingFilter");
            sKeys.put(120, "showingFullDetails");
            sKeys.put(121, "showingInterstitial");
            sKeys.put(122, "showingNotificationFragment");
            sKeys.put(123, "showingPurchasing");
            sKeys.put(124, "showingSettings");
            sKeys.put(125, "showingShareScreen");
            sKeys.put(126, "showingSubFrame");
            sKeys.put(127, "showingSubscription");
            sKeys.put(128, "showingTracking");
            sKeys.put(129, "showingTrialHandler");
            sKeys.put(130, "showingVideoContent");
            sKeys.put(131, "showingVideoLibrary");
            sKeys.put(132, "showingVideoPreview");
            sKeys.put(133, "showingVideosForCategory");
            sKeys.put(134, "showingWaysToUseVideo");
            sKeys.put(135, "skipForEngagement");
            sKeys.put(136, "subscriptionType");
            sKeys.put(137, "template");
            sKeys.put(138, "trainingEnabled");
            sKeys.put(139, "uploadComplete");
            sKeys.put(140, "uploadProgress");
            sKeys.put(141, "uploadStatus");
            sKeys.put(142, "useAnimatedGif");
            sKeys.put(143, "usePreview");
            sKeys.put(144, "useSurfaceView");
            sKeys.put(145, "username");
            sKeys.put(146, "video");
            sKeys.put(147, "videoTitle");
            // 148 is the highest id, so convertBrIdToString(149) finds no key and returns null.
            sKeys.put(148, "videoUploaded");
        }
    }

    /**
     * Holds the tag-to-resource-id map used by getLayoutId, initialized on first access like
     * InnerBrLookup. Its keys are the 77 tag strings the switch methods accept, and its values are
     * the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP maps to internal ids. For each accepted tag
     * T, calling getDataBinder with getLayoutId(T) therefore reaches the very case that accepts T.
     */
    private static class InnerLayoutIdLookup {
        /**
         * final fixes the reference, not the contents. The map is written only in the static block
         * below.
         */
        static final HashMap<String, Integer> sKeys;

        static {
            // HashMap rounds the requested capacity of 77 up to a table of 128 buckets, with a
            // resize threshold of 96 at the default load factor of 0.75. The 77 puts below
            // therefore complete without a resize.
            sKeys = new HashMap<>(77);
            sKeys.put("layout/activity_advanced_camera_0", Integer.valueOf(R.layout.activity_advanced_camera));
            sKeys.put("layout/activity_advanced_tracking_0", Integer.valueOf(R.layout.activity_advanced_tracking));
            sKeys.put("layout/activity_advanced_video_library_0", Integer.valueOf(R.layout.activity_advanced_video_library));
            sKeys.put("layout/activity_folders_0", Integer.valueOf(R.layout.activity_folders));
            sKeys.put("layout/activity_gateway_0", Integer.valueOf(R.layout.activity_gateway));
            sKeys.put("layout/activity_list_0", Integer.valueOf(R.layout.activity_list));
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/activity_push_notification_prompt_0", Integer.valueOf(R.layout.activity_push_notification_prompt));
            sKeys.put("layout/activity_quickpreview_0", Integer.valueOf(R.layout.activity_quickpreview));
            sKeys.put("layout/activity_video_stats_0", Integer.valueOf(R.layout.activity_video_stats));
            sKeys.put("layout/activity_waystousevideo_0", Integer.valueOf(R.layout.activity_waystousevideo));
            // Round-trip trace: this tag maps to R.layout.content_videos_empty, which
            // INTERNAL_LAYOUT_ID_LOOKUP maps to 12. getDataBinder then reaches case
            // LAYOUT_CONTENTVIDEOSEMPTY and builds ContentVideosEmptyBindingImpl.
            sKeys.put("layout/content_videos_empty_0", Integer.valueOf(R.layout.content_videos_empty));
            sKeys.put("layout/content_videos_no_network_0", Integer.valueOf(R.layout.content_videos_no_network));
            sKeys.put("layout/custom_keyboard_0", Integer.valueOf(R.layout.custom_keyboard));
            sKeys.put("layout/custom_powerwheel_0", Integer.valueOf(R.layout.custom_powerwheel));
            sKeys.put("layout/custom_screenrecorder_0", Integer.valueOf(R.layout.custom_screenrecorder));
            sKeys.put("layout/custom_slider_0", Integer.valueOf(R.layout.custom_slider));
            sKeys.put("layout/custom_tip_manager_0", Integer.valueOf(R.layout.custom_tip_manager));
            sKeys.put("layout/custom_uploader_service_0", Integer.valueOf(R.layout.custom_uploader_service));
            sKeys.put("layout/dialog_review_feedback_0", Integer.valueOf(R.layout.dialog_review_feedback));
            sKeys.put("layout/fragment_account_0", Integer.valueOf(R.layout.fragment_account));
            sKeys.put("layout/fragment_account_status_0", Integer.valueOf(R.layout.fragment_account_status));
            sKeys.put("layout/fragment_camera_0", Integer.valueOf(R.layout.fragment_camera));
            sKeys.put("layout/fragment_complex_video_0", Integer.valueOf(R.layout.fragment_complex_video));
            sKeys.put("layout/fragment_cta_mid_0", Integer.valueOf(R.layout.fragment_cta_mid));
            sKeys.put("layout/fragment_delete_account_0", Integer.valueOf(R.layout.fragment_delete_account));
            sKeys.put("layout/fragment_dialog_0", Integer.valueOf(R.layout.fragment_dialog));
            sKeys.put("layout/fragment_do_not_disturb_0", Integer.valueOf(R.layout.fragment_do_not_disturb));
            sKeys.put("layout/fragment_edit_video_0", Integer.valueOf(R.layout.fragment_edit_video));
            sKeys.put("layout/fragment_email_provider_0", Integer.valueOf(R.layout.fragment_email_provider));
            sKeys.put("layout/fragment_keyboard_onboarding_0", Integer.valueOf(R.layout.fragment_keyboard_onboarding));
            sKeys.put("layout/fragment_loading_0", Integer.valueOf(R.layout.fragment_loading));
            sKeys.put("layout/fragment_local_0", Integer.valueOf(R.layout.fragment_local));
            sKeys.put("layout/fragment_navbar_0", Integer.valueOf(R.layout.fragment_navbar));
            sKeys.put("layout/fragment_notification_0", Integer.valueOf(R.layout.fragment_notification));
            sKeys.put("layout/fragment_onboarding_0", Integer.valueOf(R.layout.fragment_onboarding));
            sKeys.put("layout/fragment_permission_dialog_0", Integer.valueOf(R.layout.fragment_permission_dialog));
            sKeys.put("layout/fragment_playback_0", Integer.valueOf(R.layout.fragment_playback));
            sKeys.put("layout/fragment_quick_send_0", Integer.valueOf(R.layout.fragment_quick_send));
            sKeys.put("layout/fragment_screen_recorder_rationale_0", Integer.valueOf(R.layout.fragment_screen_recorder_rationale));
            sKeys.put("layout/fragment_settings_0", Integer.valueOf(R.layout.fragment_settings));
            sKeys.put("layout/fragment_settings_advanced_0", Integer.valueOf(R.layout.fragment_settings_advanced));
            sKeys.put("layout/fragment_settings_notifications_0", Integer.valueOf(R.layout.fragment_settings_notifications));
            // The key keeps the file name fragment_share even though the class built for it is
            // ShareRedesignFragmentBindingImpl. Lookups in this map go by tag text alone.
            sKeys.put("layout/fragment_share_0", Integer.valueOf(R.layout.fragment_share));
            sKeys.put("layout/fragment_spotlight_0", Integer.valueOf(R.layout.fragment_spotlight));
            sKeys.put("layout/fragment_team_lockout_0", Integer.valueOf(R.layout.fragment_team_lockout));
            sKeys.put("layout/fragment_teams_0", Integer.valueOf(R.layout.fragment_teams));
            sKeys.put("layout/fragment_templates_0", Integer.valueOf(R.layout.fragment_templates));
            sKeys.put("layout/fragment_tracking_0", Integer.valueOf(R.layout.fragment_tracking));
            sKeys.put("layout/fragment_video_detail_0", Integer.valueOf(R.layout.fragment_video_detail));
            sKeys.put("layout/fragment_video_preview_0", Integer.valueOf(R.layout.fragment_video_preview));
            sKeys.put("layout/fragment_videos_0", Integer.valueOf(R.layout.fragment_videos));
            sKeys.put("layout/fragment_ways_to_use_video_0", Integer.valueOf(R.layout.fragment_ways_to_use_video));
            sKeys.put("layout/fragment_websubscriptions_0", Integer.valueOf(R.layout.fragment_websubscriptions));
            sKeys.put("layout/include_camera_controls_advanced_0", Integer.valueOf(R.layout.include_camera_controls_advanced));
            sKeys.put("layout/include_compound_dropbox_0", Integer.valueOf(R.layout.include_compound_dropbox));
            sKeys.put("layout/include_contact_manager_0", Integer.valueOf(R.layout.include_contact_manager));
            sKeys.put("layout/include_cta_badge_0", Integer.valueOf(R.layout.include_cta_badge));
            sKeys.put("layout/include_custom_trial_nudge_0", Integer.valueOf(R.layout.include_custom_trial_nudge));
            sKeys.put("layout/include_dynamic_environment_overlay_0", Integer.valueOf(R.layout.include_dynamic_environment_overlay));
            sKeys.put("layout/include_quick_send_sending_splash_0", Integer.valueOf(R.layout.include_quick_send_sending_splash));
            sKeys.put("layout/include_suggestions_0", Integer.valueOf(R.layout.include_suggestions));
            sKeys.put("layout/include_upload_status_sheet_0", Integer.valueOf(R.layout.include_upload_status_sheet));
            sKeys.put("layout/item_contact_manager_contact_0", Integer.valueOf(R.layout.item_contact_manager_contact));
            sKeys.put("layout/item_contact_manager_view_0", Integer.valueOf(R.layout.item_contact_manager_view));
            sKeys.put("layout/item_feed_0", Integer.valueOf(R.layout.item_feed));
            sKeys.put("layout/item_folder_0", Integer.valueOf(R.layout.item_folder));
            sKeys.put("layout/item_onboarding_view_0", Integer.valueOf(R.layout.item_onboarding_view));
            sKeys.put("layout/item_screen_recorder_rationale_page_view_0", Integer.valueOf(R.layout.item_screen_recorder_rationale_page_view));
            sKeys.put("layout/item_template_0", Integer.valueOf(R.layout.item_template));
            sKeys.put("layout/item_tracking_0", Integer.valueOf(R.layout.item_tracking));
            sKeys.put("layout/item_video_0", Integer.valueOf(R.layout.item_video));
            sKeys.put("layout/item_video_stats_0", Integer.valueOf(R.layout.item_video_stats));
            sKeys.put("layout/item_ways_to_use_video_category_0", Integer.valueOf(R.layout.item_ways_to_use_video_category));
            sKeys.put("layout/item_ways_to_use_video_item_0", Integer.valueOf(R.layout.item_ways_to_use_video_item));
            sKeys.put("layout/item_wtuv_0", Integer.valueOf(R.layout.item_wtuv));
            // This is the last of 77 entries. A layout added to the other two tables also needs a
            // key here, or getLayoutId would return 0 for its tag.
            sKeys.put("layout/progress_circular_0", Integer.valueOf(R.layout.progress_circular));
        }
    }
}
