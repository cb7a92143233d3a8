package app.animation;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import app.animation.base.AnimationDecoderBase;
import app.animation.decoder.AnimationFrameDecoder;
import app.animation.io.AnimationSource;

public class AnimationDecoderFactory extends AnimationDecoderBase<AnimationFrameDecoder>
{

    public AnimationDecoderFactory(AnimationSource source)
    {
        super(source);
    }

    /**
     * Each call returns a fresh AnimationFrameDecoder over reader, handing loopCallback straight
     * to its constructor.
     */
    @Override
    public AnimationFrameDecoder createDecoder(AnimationSource reader, FrameSeqDecoder.RenderListener loopCallback)
    {
        return new AnimationFrameDecoder(reader, loopCallback);
    }
}
