/*
 * Binds the quick-send screen's views to seven nullable Boolean flags and turns them into
 * visibility, rotation, text colour and background changes. Each setter stores its flag, sets one
 * bit in mDirtyFlags and requests a rebind. Later, executeBindings takes and clears those bits
 * under the object's lock and touches only the views whose inputs changed. Three included layouts
 * (sending splash, contact manager, suggestions) are held as child bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to each of those children.
 * The constructor wires every view before its final invalidateAll marks everything dirty.
 */
package com.lorrovio.prod.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorrovio.prod.android.R;
import com.lorrovio.prod.android.bindingAdapters.BindingAdaptersKt;

public class QuickSendFragmentBindingImpl extends QuickSendFragmentBinding {

    /**
     * Describes which included layouts sit inside which parent. Index 0, the root, holds the
     * sending splash at binding slot 22, and index 1 holds the contact manager and suggestions at
     * slots 20 and 21. The 37 is the total number of binding slots and matches the count passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 19 and 23 through 36 of
     * the bindings array, so mapBindings places them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0
            , new String[] {"include_quick_send_sending_splash"}
            , new int[] {22}
            , new int[] {R.layout.include_quick_send_sending_splash});
        sIncludes.setIncludes(1
            , new String[] {"include_contact_manager", "include_suggestions"}
            , new int[] {20, 21}
            , new int[] {R.layout.include_contact_manager,
                R.layout.include_suggestions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_quick_send_recipient_flexbox, 19);
        sViewsWithIds.put(R.id.fragment_toolbar, 23);
        sViewsWithIds.put(R.id.titleText, 24);
        sViewsWithIds.put(R.id.closeButton, 25);
        sViewsWithIds.put(R.id.fragmentQuicksendScrollView, 26);
        sViewsWithIds.put(R.id.fragment_quick_send_recipient_edit_text, 27);
        sViewsWithIds.put(R.id.fragment_quick_send_subject_edit_text, 28);
        sViewsWithIds.put(R.id.videoPreviewSubTitle, 29);
        sViewsWithIds.put(R.id.videoPreviewImage, 30);
        sViewsWithIds.put(R.id.templatePreviewImage, 31);
        sViewsWithIds.put(R.id.fragment_quick_send_message_edit_text, 32);
        sViewsWithIds.put(R.id.previewAndSendMainContent, 33);
        sViewsWithIds.put(R.id.previewAndSendWebView, 34);
        sViewsWithIds.put(R.id.previewAndSendBackButton, 35);
        sViewsWithIds.put(R.id.previewAndSendSendButton, 36);
    }
    /**
     * Views and child bindings kept only in this class. The number suffix is the view's slot in
     * the bindings array, except for the two included bindings, which come from slots 20 and 21.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    @NonNull
    private final com.lorrovio.prod.android.databinding.ContactManagerBinding mboundView11;
    @NonNull
    private final com.lorrovio.prod.android.databinding.SuggestionLayoutBinding mboundView12;
    @NonNull
    private final android.widget.TextView mboundView15;

    /**
     * Walks the inflated hierarchy once with mapBindings to fill a 37-slot array of views and
     * included bindings, then hands that array to the private constructor.
     */
    public QuickSendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects. Slot 19 is wrapped with
     * ItemCustomFlexboxBinding.bind only when it is non-null; otherwise null is passed. The 1 is
     * the number of observed local fields: the sending splash binding, which onFieldChange handles
     * as local field 0.
     */
    private QuickSendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[32]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[27]
            , (bindings[19] != null) ? com.lorrovio.prod.android.databinding.ItemCustomFlexboxBinding.bind((View) bindings[19]) : null
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[28]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (com.lorrovio.prod.android.views.CustomNestedScrollview) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.Button) bindings[36]
            , (android.webkit.WebView) bindings[34]
            , (com.lorrovio.prod.android.databinding.IncludeQuickSendSendingSplashBinding) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, so those tags are free
        // again.
        this.changeTemplateButton.setTag(null);
        this.fragmentQuickSendContactsFrameLayout.setTag(null);
        this.fragmentQuickSendMessageEditLayout.setTag(null);
        this.fragmentQuickSendParentLayout.setTag(null);
        this.fragmentQuickSendRecipientAddButton.setTag(null);
        this.fragmentQuickSendRecipientLayout.setTag(null);
        this.fragmentQuickSendSubjectLayout.setTag(null);
        this.fragmentQuickSendTemplatesFrameLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.lorrovio.prod.android.databinding.ContactManagerBinding) bindings[20];
        // Registers the included binding as a child, so its bindings run and invalidate together
        // with this one.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.lorrovio.prod.android.databinding.SuggestionLayoutBinding) bindings[21];
        setContainedBinding(this.mboundView12);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.messagePreviewTitle.setTag(null);
        this.previewAndSendFrame.setTag(null);
        setContainedBinding(this.quickSendSendingSplashLayout);
        this.sendButton.setTag(null);
        this.templatePreviewLayout.setTag(null);
        this.templatePreviewSubTitle.setTag(null);
        this.templatePreviewTitle.setTag(null);
        this.videoPreviewLayout.setTag(null);
        this.videoPreviewTitle.setTag(null);
        // Tags the root with this binding, so a later bind on the same root finds it.
        // invalidateAll then makes the first executeBindings write every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the all-inputs bit. Every block in executeBindings tests a mask that
                // contains it (0x102, 0x104 and so on), so a full invalidation reaches every
                // block. Assigning instead of OR-ing is enough because 0x100 already covers any
                // pending single bits.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated outside this object's lock; each one keeps its own flags.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        quickSendSendingSplashLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this object's flags under the lock first, then each child in turn, and returns
        // true at the first one that still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (quickSendSendingSplashLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setIsShowingSuggestions((Boolean) variable);
        }
        else if (65 == variableId) {
            setIsShowingContacts((Boolean) variable);
        }
        else if (69 == variableId) {
            setIsShowingPreviewAndSend((Boolean) variable);
        }
        else if (61 == variableId) {
            setIsSendEnabled((Boolean) variable);
        }
        else if (32 == variableId) {
            setHasLoadedTemplate((Boolean) variable);
        }
        else if (62 == variableId) {
            setIsSending((Boolean) variable);
        }
        else if (73 == variableId) {
            setIsShowingTemplates((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowingSuggestions(@Nullable Boolean IsShowingSuggestions) {
        // The value is stored before bit 0x2 is set under the lock, so an executeBindings that
        // sees the bit also sees the new value. notifyPropertyChanged(72) informs observers, and
        // requestRebind schedules executeBindings.
        this.mIsShowingSuggestions = IsShowingSuggestions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setIsShowingContacts(@Nullable Boolean IsShowingContacts) {
        // Bit 0x4. Besides the contact views, this flag also feeds the message-area visibility
        // through the 0x106 mask.
        this.mIsShowingContacts = IsShowingContacts;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setIsShowingPreviewAndSend(@Nullable Boolean IsShowingPreviewAndSend) {
        // Bit 0x8 drives only previewAndSendFrame.
        this.mIsShowingPreviewAndSend = IsShowingPreviewAndSend;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setIsSendEnabled(@Nullable Boolean IsSendEnabled) {
        // Bit 0x10 drives the send text colour and the send button background.
        this.mIsSendEnabled = IsSendEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setHasLoadedTemplate(@Nullable Boolean HasLoadedTemplate) {
        // Bit 0x20 drives the loaded-template views and the progress bar in mboundView10.
        this.mHasLoadedTemplate = HasLoadedTemplate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIsSending(@Nullable Boolean IsSending) {
        // Bit 0x40 drives only the sending splash's visibility.
        this.mIsSending = IsSending;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setIsShowingTemplates(@Nullable Boolean IsShowingTemplates) {
        // Bit 0x80 drives only the templates frame.
        this.mIsShowingTemplates = IsShowingTemplates;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        quickSendSendingSplashLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickSendSendingSplashLayout((com.lorrovio.prod.android.databinding.IncludeQuickSendSendingSplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickSendSendingSplashLayout(com.lorrovio.prod.android.databinding.IncludeQuickSendSendingSplashBinding QuickSendSendingSplashLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, telling the caller a rebind is needed.
        // Other property ids from the splash are left to its own binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter running after this point sets fresh
        // bits and requests its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every flag once into locals, so the rest of the pass works from one snapshot.
        java.lang.Boolean isShowingSuggestions = mIsShowingSuggestions;
        java.lang.Boolean isShowingContacts = mIsShowingContacts;
        java.lang.Boolean isShowingPreviewAndSend = mIsShowingPreviewAndSend;
        java.lang.Boolean isSendEnabled = mIsSendEnabled;
        java.lang.Boolean hasLoadedTemplate = mHasLoadedTemplate;
        java.lang.Boolean isSending = mIsSending;
        java.lang.Boolean isShowingTemplates = mIsShowingTemplates;
        // These defaults matter only where a block is skipped, and each view is written only under
        // the same mask that computed its value.
        boolean isShowingSuggestionsUnboxed = false;
        boolean suggestionsVisible = false;
        boolean isShowingContactsUnboxed = false;
        int recipientAddButtonRotation = 0;
        int contactsFrameVisibility = 0;
        int subjectLayoutVisibility = 0;
        int previewAndSendVisibility = 0;
        int sendTextColor = 0;
        Drawable sendButtonBackground = null;
        int loadedTemplateVisibility = 0;
        int templateProgressVisibility = 0;
        boolean isSendingUnboxed = false;
        int templatesFrameVisibility = 0;
        int messageAreaVisibility = 0;

        // Mask 0x102 runs when the suggestions flag changed or on full invalidation. safeUnbox
        // turns null into false, so a flag that was never set hides the suggestions.
        if ((dirtyFlags & 0x102L) != 0) {
            isShowingSuggestionsUnboxed = ViewDataBinding.safeUnbox(isShowingSuggestions);
            if(isShowingSuggestionsUnboxed) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            suggestionsVisible = isShowingSuggestionsUnboxed;
        }
        if ((dirtyFlags & 0x106L) != 0) {
            isShowingContactsUnboxed = ViewDataBinding.safeUnbox(isShowingContacts);
            // The inner 0x104 test separates the contact views, which depend only on the contacts
            // flag, from the message area. The message area also runs when only suggestions
            // changed, through the outer 0x106 mask.
            if ((dirtyFlags & 0x104L) != 0) {
                if(isShowingContactsUnboxed) {
                        dirtyFlags |= 0x400L | 0x4000L | 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L;
                }
            }
            if(isShowingContactsUnboxed) {
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }
            if ((dirtyFlags & 0x104L) != 0) {
                // Example: contacts shown gives rotation 90, contacts frame VISIBLE, and the
                // subject layout takes the xml_gone integer resource as its visibility. Contacts
                // hidden gives 270, GONE and xml_visible.
                recipientAddButtonRotation = isShowingContactsUnboxed ? 90 : 270;
                contactsFrameVisibility = isShowingContactsUnboxed ? View.VISIBLE : View.GONE;
                subjectLayoutVisibility = fragmentQuickSendSubjectLayout.getResources().getInteger(isShowingContactsUnboxed ? R.integer.xml_gone : R.integer.xml_visible);
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            boolean isShowingPreviewAndSendUnboxed = ViewDataBinding.safeUnbox(isShowingPreviewAndSend);
            dirtyFlags |= isShowingPreviewAndSendUnboxed ? 0x400000000L : 0x200000000L;
            previewAndSendVisibility = isShowingPreviewAndSendUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x110L) != 0) {
            boolean isSendEnabledUnboxed = ViewDataBinding.safeUnbox(isSendEnabled);
            if(isSendEnabledUnboxed) {
                    dirtyFlags |= 0x400000L | 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x200000L | 0x2000000L;
            }
            // The colour is resolved against mboundView15 and the drawable against sendButton's
            // context. Enabled gives white text on squared_edges_electric_blue; disabled gives
            // silver_sand_alt text on squared_edges_gray.
            sendTextColor = getColorFromResource(mboundView15, isSendEnabledUnboxed ? R.color.white : R.color.silver_sand_alt);
            sendButtonBackground = AppCompatResources.getDrawable(sendButton.getContext(), isSendEnabledUnboxed ? R.drawable.squared_edges_electric_blue : R.drawable.squared_edges_gray);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            boolean hasLoadedTemplateUnboxed = ViewDataBinding.safeUnbox(hasLoadedTemplate);
            if(hasLoadedTemplateUnboxed) {
                    dirtyFlags |= 0x40000L | 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x20000L | 0x80000000L;
            }
            loadedTemplateVisibility = hasLoadedTemplateUnboxed ? View.VISIBLE : View.GONE;
            // The two visibilities are always opposite: the progress bar shows until a template
            // has loaded, then the loaded-template views replace it.
            templateProgressVisibility = hasLoadedTemplateUnboxed ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            isSendingUnboxed = ViewDataBinding.safeUnbox(isSending);
            // isSendingUnboxed stays false when mask 0x140 is clear, but it is applied only under
            // that same mask.
            dirtyFlags |= isSendingUnboxed ? 0x100000L : 0x80000L;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            boolean isShowingTemplatesUnboxed = ViewDataBinding.safeUnbox(isShowingTemplates);
            dirtyFlags |= isShowingTemplatesUnboxed ? 0x1000000L : 0x800000L;
            templatesFrameVisibility = isShowingTemplatesUnboxed ? View.VISIBLE : View.GONE;
        }
        // suggestions only matter for the message area when contacts are hidden
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Bit 0x20000000 is set above only when the 0x106 block ran with contacts hidden, so
            // suggestions are unboxed again here. When contacts are shown, the suggestions value
            // is never consulted.
            isShowingSuggestionsUnboxed = ViewDataBinding.safeUnbox(isShowingSuggestions);
            if ((dirtyFlags & 0x102L) != 0) {
                if(isShowingSuggestionsUnboxed) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        if ((dirtyFlags & 0x106L) != 0) {
            // Example: contacts false and suggestions true gives true, so the message editor,
            // previews, titles and send button all go GONE. Both false leaves them VISIBLE.
            boolean contactsOrSuggestions = isShowingContactsUnboxed ? true : isShowingSuggestionsUnboxed;
            dirtyFlags |= contactsOrSuggestions ? 0x1000L : 0x800L;
            messageAreaVisibility = contactsOrSuggestions ? View.GONE : View.VISIBLE;
        }
        // Views are written only after every value has been computed, each under the same mask as
        // its value.
        if ((dirtyFlags & 0x120L) != 0) {
            this.changeTemplateButton.setVisibility(loadedTemplateVisibility);
            this.mboundView10.setVisibility(templateProgressVisibility);
            this.templatePreviewSubTitle.setVisibility(loadedTemplateVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.fragmentQuickSendContactsFrameLayout.setVisibility(contactsFrameVisibility);
            // Rotation is applied through BindingAdaptersKt.setRotation with an int degree value
            // of 90 or 270.
            BindingAdaptersKt.setRotation(this.fragmentQuickSendRecipientAddButton, recipientAddButtonRotation);
            this.fragmentQuickSendSubjectLayout.setVisibility(subjectLayoutVisibility);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            this.fragmentQuickSendMessageEditLayout.setVisibility(messageAreaVisibility);
            this.messagePreviewTitle.setVisibility(messageAreaVisibility);
            this.sendButton.setVisibility(messageAreaVisibility);
            this.templatePreviewLayout.setVisibility(messageAreaVisibility);
            this.templatePreviewTitle.setVisibility(messageAreaVisibility);
            this.videoPreviewLayout.setVisibility(messageAreaVisibility);
            this.videoPreviewTitle.setVisibility(messageAreaVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.fragmentQuickSendTemplatesFrameLayout.setVisibility(templatesFrameVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The suggestions child receives the flag as its own variable; its visibility is left
            // to that binding.
            this.mboundView12.setIsVisible(suggestionsVisible);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.mboundView15.setTextColor(sendTextColor);
            ViewBindingAdapter.setBackground(this.sendButton, sendButtonBackground);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.previewAndSendFrame.setVisibility(previewAndSendVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.quickSendSendingSplashLayout.setIsVisible(isSendingUnboxed);
        }
        // Child bindings run last, so they see the variables set on them earlier in this pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(quickSendSendingSplashLayout);
    }
    /**
     * All bits are set at creation, and the constructor's invalidateAll replaces this with 0x100.
     * Bits 0x1 to 0x80 are per-input, 0x100 means everything, and higher bits are set only on
     * executeBindings' local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
