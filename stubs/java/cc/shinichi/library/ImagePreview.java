// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves: the preview
// builder keeps what it is given; start() opens the preview screen (ImagePreviewActivity) on the
// chosen image of the list.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

/**
 * Keeps the preview settings on one shared instance, and setContext resets them. start() passes
 * only the chosen image to the preview screen, so the download button, long-click listener and
 * transition settings are stored but never used, whereas the library's own preview applies them.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<String> imageList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;
    private OnBigImageLongClickListener bigImageLongClickListener;
    private View transitionView;
    private String transitionShareElementName;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        reset();
        this.context = context;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        this.bigImageLongClickListener = listener;
        return this;
    }

    public ImagePreview setTransitionView(View transitionView) {
        this.transitionView = transitionView;
        return this;
    }

    public ImagePreview setTransitionShareElementName(String name) {
        this.transitionShareElementName = name;
        return this;
    }

    public ImagePreview setImage(String image) {
        imageList.clear();
        imageList.add(image);
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        imageList.clear();
        imageList.addAll(images);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_IMAGE, imageList.get(index));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void reset() {
        imageList.clear();
        index = 0;
        showDownButton = true;
        bigImageLongClickListener = null;
        transitionView = null;
        transitionShareElementName = null;
    }
}
