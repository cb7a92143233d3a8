package app.animation;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.loader.Loader;

public class AnimationDecoderFactory extends FrameAnimationDrawable<APNGDecoder>
{

    public AnimationDecoderFactory(Loader source)
    {
        super(source);
    }

    /**
     * Each call returns a fresh APNGDecoder over reader, handing loopCallback straight
     * to its constructor.
     */
    @Override
    protected APNGDecoder createFrameSeqDecoder(Loader reader, FrameSeqDecoder.RenderListener loopCallback)
    {
        return new APNGDecoder(reader, loopCallback);
    }
}
