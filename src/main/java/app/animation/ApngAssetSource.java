package app.animation;

import android.content.Context;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

/**
 * An APNG file in the app's assets, read by the frame animation library's asset loader.
 */
public class ApngAssetSource extends AssetStreamLoader
{

    public ApngAssetSource(Context context, String assetName)
    {
        super(context, assetName);
    }
}
