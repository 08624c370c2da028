/*
 * Binds one video list row to three variables (a CTA flag, a compact flag and a Video) and updates
 * only the views whose inputs changed, tracked as bits in one mask. Each setter stores its value,
 * sets its bit under the object lock and asks for a rebind. executeBindings later takes and clears
 * the mask, works out visibilities and texts for the bits that are set, and pushes them to the
 * views. invalidateAll runs at the end of construction and sets a fourth bit that every mask
 * includes, so the first pass fills every bound view. Setters and the binding pass share the mask,
 * which is why every read and write of it is synchronized.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

/**
 * The constructor only looks up views; the view fields it assigns belong to VideoItemBinding.
 */
public class VideoItemBindingImpl extends VideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. None of these views, in slots 8 to 18, is
     * updated in executeBindings; they are only handed to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compactimage, 8);
        sViewsWithIds.put(R.id.checkbox, 9);
        sViewsWithIds.put(R.id.compactmetaContainer, 10);
        sViewsWithIds.put(R.id.compactplaysText, 11);
        sViewsWithIds.put(R.id.copyButton, 12);
        sViewsWithIds.put(R.id.copyButtonIndicator, 13);
        sViewsWithIds.put(R.id.insertBorder, 14);
        sViewsWithIds.put(R.id.nonSelectionLayout, 15);
        sViewsWithIds.put(R.id.image, 16);
        sViewsWithIds.put(R.id.metaContainer, 17);
        sViewsWithIds.put(R.id.shareCTABadgeTitle, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public VideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, slots 0 to 18, from the view tree, and the id table
        // decides slots 8 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each slot is cast to the type the parent expects, so a layout
        // whose view types differ fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once the views are mapped, so the bound views carry no leftover layout
        // tag.
        this.body.setTag(null);
        this.compactdate.setTag(null);
        this.compacttitle.setTag(null);
        this.content.setTag(null);
        this.date.setTag(null);
        // Slot 4 has no field in the parent, so it is kept here for the visibility update in
        // executeBindings.
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.shareCTABadge.setTag(null);
        this.title.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(root);
        // Must come last because it schedules the first full pass, which reads the views assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variable owns 0x8, but every mask in executeBindings includes it, so the next
                // pass rewrites all bound views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays non-zero until executeBindings takes and clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (27 == variableId) {
            setHasCTA((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setIsCompact((java.lang.Boolean) variable);
        }
        else if (146 == variableId) {
            setVideo((com.lorrovio.labs.api.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasCTA(@Nullable java.lang.Boolean HasCTA) {
        // The field is written before its bit is set, so a pass that sees bit 0x1 also sees the
        // new value.
        this.mHasCTA = HasCTA;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable routes to this setter.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setIsCompact(@Nullable java.lang.Boolean IsCompact) {
        this.mIsCompact = IsCompact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.lorrovio.labs.api.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during this
            // pass sets its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasCTA = mHasCTA;
        java.lang.Boolean isCompact = mIsCompact;
        com.lorrovio.labs.api.Video video = mVideo;
        java.lang.String videoGetCreatedFormatted = null;
        int isCompactViewVISIBLEViewGONE = 0;
        int isCompactViewGONEViewVISIBLE = 0;
        int hasCTAViewGONEViewVISIBLE = 0;
        java.lang.String videoGetName = null;

        // 0x9 is hasCTA's bit plus the invalidate-all bit. safeUnbox turns a null Boolean into
        // false, so a null flag hides the badge.
        if ((dirtyFlags & 0x9L) != 0) {



                // read hasCTA ? View.VISIBLE : View.GONE
                hasCTAViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(hasCTA)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after only setIsCompact(true) the mask is 0x2, so this block runs (0x2 & 0xa =
        // 0x2) while the 0x9 and 0xc blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // read isCompact ? View.VISIBLE : View.GONE
                isCompactViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isCompact)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isCompact ? View.GONE : View.VISIBLE
                isCompactViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isCompact)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null video both strings stay null, and null is passed to all four text
                // views.
                if (video != null) {
                    // read video.getCreatedFormatted()
                    videoGetCreatedFormatted = video.getCreatedFormatted();
                    // read video.getName()
                    videoGetName = video.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each string feeds two views, one in the compact variant and one in the full one, so
            // both stay in step whichever is visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compactdate, videoGetCreatedFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compacttitle, videoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, videoGetCreatedFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoGetName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The two visibilities are always opposite: true shows content and hides mboundView4,
            // while false or null does the reverse.
            this.content.setVisibility(isCompactViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isCompactViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.shareCTABadge.setVisibility(hasCTAViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasCTA
        flag 1 (0x2L): isCompact
        flag 2 (0x4L): video
        flag 3 (0x8L): null
        flag mapping end*/
}
