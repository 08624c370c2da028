package com.lorrovio.prod.android

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.lorrovio.prod.android.databinding.*
import com.lorrovio.prod.android.managers.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * The layouts against the binding classes that read them: every data-binding layout through the
 * constructor the app's DataBinderMapperImpl calls (after the same root tag check), every view
 * binding through its inflate; each public view field, and those of included bindings, must be set.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    private val dataBindingLayouts = listOf(
        R.layout.activity_advanced_tracking to AdvancedTrackingBindingImpl::class.java,
        R.layout.activity_list to ListActivityBindingImpl::class.java,
        R.layout.activity_main to MainActivityBindingImpl::class.java,
        R.layout.activity_quickpreview to QuickPreviewBindingImpl::class.java,
        R.layout.activity_video_stats to VideoStatsActivityBindingImpl::class.java,
        R.layout.content_videos_empty to ContentVideosEmptyBindingImpl::class.java,
        R.layout.content_videos_no_network to ContentVideosNoNetworkBindingImpl::class.java,
        R.layout.custom_screenrecorder to ScreenRecorderBindingImpl::class.java,
        R.layout.custom_tip_manager to CustomTipManagerBindingImpl::class.java,
        R.layout.custom_uploader_service to UploaderServiceBindingImpl::class.java,
        R.layout.dialog_review_feedback to DialogReviewFeedbackBindingImpl::class.java,
        R.layout.fragment_account to FragmentAccountBindingImpl::class.java,
        R.layout.fragment_account_status to AccountStatusFragmentBindingImpl::class.java,
        R.layout.fragment_complex_video to ComplexVideoBindingImpl::class.java,
        R.layout.fragment_delete_account to DeleteAccountFragmentBindingImpl::class.java,
        R.layout.fragment_dialog to DialogFragmentBindingImpl::class.java,
        R.layout.fragment_do_not_disturb to DNDFragmentBindingImpl::class.java,
        R.layout.fragment_email_provider to EmailProviderBindingImpl::class.java,
        R.layout.fragment_keyboard_onboarding to KeyboardOnboardingFragmentBindingImpl::class.java,
        R.layout.fragment_loading to LoadingFragmentBindingImpl::class.java,
        R.layout.fragment_local to LocalFragmentBindingImpl::class.java,
        R.layout.fragment_navbar to NavBarBindingImpl::class.java,
        R.layout.fragment_notification to NotificationFragmentBindingImpl::class.java,
        R.layout.fragment_onboarding to OnboardingBindingImpl::class.java,
        R.layout.fragment_permission_dialog to PermissionDialogFragmentBindingImpl::class.java,
        R.layout.fragment_screen_recorder_rationale to ScreenRecorderRationaleFragmentBindingImpl::class.java,
        R.layout.fragment_settings_notifications to NotificationSettingsFragmentBindingImpl::class.java,
        R.layout.fragment_spotlight to SpotlightFragmentBindingImpl::class.java,
        R.layout.fragment_team_lockout to FragmentTeamLockoutBindingImpl::class.java,
        R.layout.fragment_teams to TeamsFragmentBindingImpl::class.java,
        R.layout.fragment_templates to TemplatesFragmentBindingImpl::class.java,
        R.layout.fragment_video_detail to VideoDetailBindingImpl::class.java,
        R.layout.fragment_websubscriptions to WebSubscriptionsFragmentBindingImpl::class.java,
        R.layout.include_cta_badge to IncludeCTABadgeBindingImpl::class.java,
        R.layout.include_custom_trial_nudge to CustomTrialNudgeBindingImpl::class.java,
        R.layout.include_quick_send_sending_splash to IncludeQuickSendSendingSplashBindingImpl::class.java,
        R.layout.item_contact_manager_contact to ContactManagerContactBindingImpl::class.java,
        R.layout.item_contact_manager_view to ContactManagerViewBindingImpl::class.java,
        R.layout.item_feed to FeedItemBindingImpl::class.java,
        R.layout.item_onboarding_view to OnboardingViewPageBindingImpl::class.java,
        R.layout.item_screen_recorder_rationale_page_view to ScreenRecorderRationalePageViewBindingImpl::class.java,
        R.layout.item_video_stats to ItemVideoStatsBindingImpl::class.java,
        R.layout.item_ways_to_use_video_category to WaysToUseVideoCategoryBindingImpl::class.java
    )

    private val viewBindings = listOf(
        ActivityAdvancedBinding::class.java,
        ActivityInterstitialBinding::class.java,
        ActivityTransparentBinding::class.java,
        ButtonEditVideoRebrandBinding::class.java,
        ContentTrackingEmptyBinding::class.java,
        ContentTrackingNoResultsBinding::class.java,
        ContentVideosNoResultsBinding::class.java,
        CustomDialogBbvEmailUpsellBinding::class.java,
        CustomDialogButtonBinding::class.java,
        CustomDialogCtaWarningBinding::class.java,
        CustomDialogEmailVerificationBinding::class.java,
        CustomDialogSettingInfoBinding::class.java,
        CustomFolderDropdownItemBinding::class.java,
        CustomKeyboardBottombarBinding::class.java,
        CustomKeyboardBottombarSimpleBinding::class.java,
        CustomKeyboardMinimalBinding::class.java,
        CustomKeyboardRestrictedBinding::class.java,
        CustomScreenrecorderCountdownTextviewBinding::class.java,
        CustomSpotlightEditVideoBinding::class.java,
        CustomSpotlightUploadButtonBinding::class.java,
        CustomTeamItemBinding::class.java,
        CustomTeamMobileSettingItemBinding::class.java,
        CustomTeamMobileSettingsBinding::class.java,
        FragmentContactsBinding::class.java,
        FragmentEmailPreviewBinding::class.java,
        IncludeAwbScrollItemBinding::class.java,
        IncludeConnectionLayoutBinding::class.java,
        IncludeCustomBottomFadeBinding::class.java,
        IncludeCustomFlexboxItemTapContentRecipientBinding::class.java,
        IncludeDialogButtonBinding::class.java,
        IncludeDialogButtonRebrandBinding::class.java,
        IncludeFragmentToolbarBinding::class.java,
        IncludeInfoButtonBinding::class.java,
        IncludeSettingsMenuItemBinding::class.java,
        IncludeShareButtonsBinding::class.java,
        IncludeSharePreviewFauxPlayIconBinding::class.java
    )

    @Test
    fun everyLayoutBindsAllItsViews() {
        val failures = mutableListOf<String>()
        for ((layout, impl) in dataBindingLayouts) {
            val name = context.resources.getResourceEntryName(layout)
            try {
                val root = inflater.inflate(layout, null, false)
                assertEquals("layout/${name}_0", root.tag)
                val binding = impl.getConstructor(DataBindingComponent::class.java, View::class.java)
                    .newInstance(null, root) as ViewDataBinding
                binding.executePendingBindings()
                checkViews(binding, name, failures)
            } catch (e: Throwable) {
                failures += "$name: ${e.cause ?: e}"
            }
        }
        for (cls in viewBindings) {
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                checkViews(binding, cls.simpleName, failures)
            } catch (e: Throwable) {
                failures += "${cls.simpleName}: ${e.cause ?: e}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun checkViews(binding: Any, name: String, failures: MutableList<String>) {
        for (field in binding.javaClass.fields) {
            if (!Modifier.isFinal(field.modifiers)) continue
            val type = field.type
            if (!View::class.java.isAssignableFrom(type) && !ViewBinding::class.java.isAssignableFrom(type)) continue
            val value = field.get(binding)
            if (value == null) {
                failures += "$name.${field.name} is null"
            } else if (value is ViewBinding) {
                checkViews(value, "$name.${field.name}", failures)
            }
        }
    }

    @Test
    fun bothThemesResolveTheAttributesThemeManagerReads() {
        val drawables = intArrayOf(
            R.attr.checkmarkOn, R.attr.checkmarkOff, R.attr.dialogConfirmationResource,
            R.attr.dialogAlternateConfirmationResource, R.attr.dialogPrimaryConfirmationResource,
            R.attr.dialogSecondaryConfirmationResource, R.attr.emailProviderSelected, R.attr.quickSendTemplateBG,
            R.attr.quickSendTemplateCheck, R.attr.videoSelectedResource, R.attr.videoUnselectedResource
        )
        val colors = intArrayOf(
            R.attr.dialogConfirmationTitleColor, R.attr.dialogAlternateConfirmationTitleColor,
            R.attr.dialogPrimaryConfirmationTitleColor, R.attr.dialogSecondaryConfirmationTitleColor,
            R.attr.navbarColorCamera, R.attr.navbarColorInactive, R.attr.navbarColorSettings,
            R.attr.navbarColorTracking, R.attr.navbarColorVideos
        )
        assertEquals(2, Theme.values().size)
        for (theme in Theme.values()) {
            for (attr in drawables) {
                val array = context.theme.obtainStyledAttributes(theme.style, intArrayOf(attr))
                assertNotNull("$theme ${context.resources.getResourceEntryName(attr)}", array.getDrawable(0))
                array.recycle()
            }
            for (attr in colors) {
                val array = context.theme.obtainStyledAttributes(theme.style, intArrayOf(attr))
                assertTrue("$theme ${context.resources.getResourceEntryName(attr)}", array.hasValue(0))
                array.recycle()
            }
            val array = context.theme.obtainStyledAttributes(theme.style, intArrayOf(R.attr.dialogButtonTextSize))
            assertTrue("$theme dialogButtonTextSize", array.getDimensionPixelSize(0, 0) > 0)
            array.recycle()
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeResourcesSayLandscape() {
        assertTrue(context.resources.getBoolean(R.bool.is_landscape))
    }
}
