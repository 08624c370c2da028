package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.api.CTAObject
import com.lorrovio.prod.android.base.EEditVideoState
import java.io.File

/**
 * Every field except state is optional; didSaveEdits is nullable but defaults to false, not null.
 */
class EditVideoStateObject(val state:EEditVideoState, val title:String? = null, val thumbnail:File? = null, val cta:CTAObject? = null, val didSaveEdits:Boolean? = false)
{

}
