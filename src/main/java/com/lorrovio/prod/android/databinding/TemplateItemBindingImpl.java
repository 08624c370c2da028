/*
 * Binds the template list-item layout. The constructor has mapBindings sort the layout's views
 * into five slots, passes them to the parent's fields, tags the root and requests a first bind. A
 * template can be handed in through setVariable or setTemplate, and both only store it.
 * executeBindings clears the dirty flags and writes nothing to any view.
 */
package com.lorrovio.prod.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class TemplateItemBindingImpl extends TemplateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these four ids take slots 1 to 4 of five.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_template_checkbox, 1);
        sViewsWithIds.put(R.id.item_template_name, 2);
        sViewsWithIds.put(R.id.item_template_description, 3);
        sViewsWithIds.put(R.id.item_template_thumbnail, 4);
    }

    public TemplateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TemplateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, slot 3 (description) goes in before slot 2 (name).
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lorrovio.prod.android.views.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the root's tag once mapping has read it; setRootTag then links the root view to
        // this binding.
        this.itemTemplateBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so bit 0x2 is the only pending
                // bit and requestRebind schedules one pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // generated variable id of "template"
        if (137 == variableId) {
            // A value that is not a Template makes this cast throw ClassCastException.
            setTemplate((com.lorrovio.labs.api.Template) variable);
        }
        else {
            // Ids other than 137 return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplate(@Nullable com.lorrovio.labs.api.Template Template) {
        // Stores the reference only. No dirty bit is set and no rebind is requested.
        this.mTemplate = Template;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same monitor that hasPendingBindings reads them with.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
