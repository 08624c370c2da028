// Stand-in for the video-effects SDK's factory (not served by any registry): builds the pass-through image
// pipeline and the SDK's own frame factory.
package com.selveno.tsvb

import com.selveno.tsvb.frame.factory.FrameFactory
import com.selveno.tsvb.frame.factory.FrameFactoryImpl
import com.selveno.tsvb.pipeline.ImagePipeline

class SDKFactory {
    fun createImagePipelineBuilder(): ImagePipeline.Builder = ImagePipeline.Builder()

    fun createFrameFactory(): FrameFactory = FrameFactoryImpl()
}
