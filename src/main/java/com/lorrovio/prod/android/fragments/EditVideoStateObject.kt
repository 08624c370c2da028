package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.api.CTAObject
import com.lorrovio.prod.android.base.EEditVideoState
import java.io.File

/**
 * Every field except state is optional; didSaveEdits (editsSaved) is nullable but defaults to false, not null.
 */
class EditVideoStateObject(val state:EEditVideoState, val title:String? = null, thumbnailFile:File? = null, ctaObject:CTAObject? = null, editsSaved:Boolean? = false)
{
    val thumbnail = thumbnailFile
    val cta = ctaObject
    val didSaveEdits = editsSaved
}
